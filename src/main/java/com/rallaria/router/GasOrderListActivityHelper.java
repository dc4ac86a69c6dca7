package com.rallaria.router;

@SuppressWarnings("unchecked")
public class GasOrderListActivityHelper extends ActivityHelper {
    public GasOrderListActivityHelper() {
        super("dcb://gasbottle/orderList");
    }

    /**
     * Stored under "formActivity".
     */
    public GasOrderListActivityHelper withFormActivity(String val) {
        put("formActivity", val);
        return this;
    }
}
