package cn.fenrator.dcb.common.event;

import java.util.Map;

/** Alipay payment over the EventBus: a screen posts RequestEvent, the home shell pays and posts ResponseEvent. */
public class AliPayEvent {
    public static class RequestEvent {
        private final String orderInfo;

        public RequestEvent(String orderInfo) {
            this.orderInfo = orderInfo;
        }

        public String getOrderInfo() {
            return orderInfo;
        }
    }

    public static class ResponseEvent {
        private final Map<String, String> payResult;

        public ResponseEvent(Map<String, String> payResult) {
            this.payResult = payResult;
        }

        public Map<String, String> getPayResult() {
            return payResult;
        }
    }
}
