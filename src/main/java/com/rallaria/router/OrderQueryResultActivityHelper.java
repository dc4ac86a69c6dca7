package com.rallaria.router;

@SuppressWarnings("unchecked")
public class OrderQueryResultActivityHelper extends ActivityHelper {
    public OrderQueryResultActivityHelper() {
        super("dcb://orderQueryResult");
    }

    public OrderQueryResultActivityHelper withFormActivity(String val) {
        put("formActivity", val);
        return this;
    }

    public OrderQueryResultActivityHelper withRechargeType(String val) {
        put("rechargeType", val);
        return this;
    }

    public OrderQueryResultActivityHelper withOrgNo(String val) {
        put("orgNo", val);
        return this;
    }

    /**
     * billData is also a key in PaymentActivityHelper and PaySuccessActivityHelper, so the same
     * string can be handed on to those builders under the same name.
     */
    public OrderQueryResultActivityHelper withBillData(String val) {
        put("billData", val);
        return this;
    }

    public OrderQueryResultActivityHelper withAccount(String val) {
        put("account", val);
        return this;
    }
}
