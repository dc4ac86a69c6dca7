package com.rallaria.router;

@SuppressWarnings("unchecked")
public class BillDetailActivityHelper extends ActivityHelper {
    public BillDetailActivityHelper() {
        super("dcb://billDetail");
    }

    public BillDetailActivityHelper withFormActivity(String val) {
        put("formActivity", val);
        return this;
    }

    /**
     * The method name says Json but the key is "billDetails"; the target reads that key.
     */
    public BillDetailActivityHelper withBillDetailsJson(String val) {
        put("billDetails", val);
        return this;
    }
}
