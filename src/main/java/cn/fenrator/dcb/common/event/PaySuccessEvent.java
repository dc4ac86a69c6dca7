package cn.fenrator.dcb.common.event;

/** A payment of the given order has ended; order lists reload. */
public class PaySuccessEvent {
    private final String orderNo;

    public PaySuccessEvent(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderNo() {
        return orderNo;
    }
}
