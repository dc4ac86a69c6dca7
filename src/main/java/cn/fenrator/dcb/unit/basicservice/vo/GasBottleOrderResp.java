/*
 * Holds the answer listing the user's gas bottle orders: a status and message beside a data
 * wrapper whose list has one entry per order. Each entry keeps the order number, creation time,
 * order status, payment type, amount and goods, every one as text. No member parses, checks or
 * derives anything.
 */
package cn.fenrator.dcb.unit.basicservice.vo;

import cn.fenrator.dcb.common.model.BaseResp;
import java.util.List;

/**
 * The user's gas bottle orders.
 */
public class GasBottleOrderResp extends BaseResp {
    private int status;
    private String msg;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Null until set; getOrders returns this same list rather than a copy.
         */
        private List<OrdersBean> orders;

        public List<OrdersBean> getOrders() {
            return orders;
        }

        public void setOrders(List<OrdersBean> orders) {
            this.orders = orders;
        }

        public static class OrdersBean {
            private String orderNo;
            /**
             * Plain text with no date parsing here, so comparing two values compares strings, not
             * times.
             */
            private String createTime;
            /**
             * Order status and payment type are free strings, not enums, so any value set is kept
             * as is.
             */
            private String orderStatus;
            private String orderPaymentType;
            /**
             * Amount is text; turning it into a number, and any rounding, is left to the caller.
             */
            private String amount;
            private String goods;

            public String getOrderNo() {
                return orderNo;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getOrderStatus() {
                return orderStatus;
            }

            public void setOrderStatus(String orderStatus) {
                this.orderStatus = orderStatus;
            }

            public String getOrderPaymentType() {
                return orderPaymentType;
            }

            public void setOrderPaymentType(String orderPaymentType) {
                this.orderPaymentType = orderPaymentType;
            }

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public String getGoods() {
                return goods;
            }

            public void setGoods(String goods) {
                this.goods = goods;
            }
        }
    }
}
