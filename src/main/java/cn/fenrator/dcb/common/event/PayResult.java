/*
 * Holds the outcome of a payment as a success flag plus four text fields, and renders itself as
 * JSON through fastjson.
 */
package cn.fenrator.dcb.common.event;

import com.alibaba.fastjson.JSON;

/**
 * @Description 支付结果事件
 */
public class PayResult {
    private boolean succ;
    /**
     * The text fields start as empty strings rather than null, so a reader gets "" for any value
     * that was never set.
     */
    private String quantity = "";
    private String accountNo = "";
    private String rechargeType = "";
    private String unitName = "";

    public String getAccountNo() {
        return accountNo;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getRechargeType() {
        return rechargeType;
    }

    public String getUnitName() {
        return unitName;
    }

    public boolean isSucc() {
        return succ;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public void setRechargeType(String rechargeType) {
        this.rechargeType = rechargeType;
    }

    public void setSucc(boolean succ) {
        this.succ = succ;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    /**
     * fastjson builds the JSON from the public getters, including isSucc for the flag, so a new
     * field needs a getter before it appears in this output.
     */
    @Override
    public String toString() {
        return JSON.toJSONString(this);
    }
}
