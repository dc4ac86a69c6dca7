/*
 * Mutable carrier of a finished payment's status, order number, org code and pay type; each starts
 * null until set.
 */
package cn.fenrator.dcb.common.event;

/** Tells the page that started a payment how it ended. */
public class CallbackPaySuccessEvent {
    /**
     * Status is kept as the text it was given, and no values are checked here.
     */
    private String status;
    private String orderNo;
    private String orgCode;
    private String payType;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }
}
