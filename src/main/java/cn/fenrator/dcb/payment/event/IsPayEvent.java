package cn.fenrator.dcb.payment.event;

/**
 * The result message the ABC bank app returns for a payment ("支付成功" when paid).
 */
public class IsPayEvent {
    private String msg;

    public IsPayEvent(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
