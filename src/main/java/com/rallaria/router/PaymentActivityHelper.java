package com.rallaria.router;

@SuppressWarnings("unchecked")
public class PaymentActivityHelper extends ActivityHelper {
    public PaymentActivityHelper() {
        super("dcb://payment/submitOrder");
    }

    public PaymentActivityHelper withFormActivity(String val) {
        put("formActivity", val);
        return this;
    }

    public PaymentActivityHelper withRechargeType(String val) {
        put("rechargeType", val);
        return this;
    }

    public PaymentActivityHelper withQuantity(String val) {
        put("quantity", val);
        return this;
    }

    /**
     * orgCode and orgNo are separate keys, so setting one never fills the other; callers needing
     * both must call both setters.
     */
    public PaymentActivityHelper withOrgCode(String val) {
        put("orgCode", val);
        return this;
    }

    public PaymentActivityHelper withOrgNo(String val) {
        put("orgNo", val);
        return this;
    }

    /**
     * The key here is accountNo, whereas OrderQueryResultActivityHelper stores its value under
     * account, so a value moved between the two builders changes key.
     */
    public PaymentActivityHelper withAccountNo(String val) {
        put("accountNo", val);
        return this;
    }

    public PaymentActivityHelper withBillData(String val) {
        put("billData", val);
        return this;
    }
}
