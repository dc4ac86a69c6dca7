/*
 * Builder for paySuccess, mapped by PaymentRouterInitializer to PaySuccessActivity, carrying
 * formActivity, a pay result under payResult, and billData.
 */
package com.rallaria.router;

@SuppressWarnings("unchecked")
public class PaySuccessActivityHelper extends ActivityHelper {
    public PaySuccessActivityHelper() {
        super("paySuccess");
    }

    public PaySuccessActivityHelper withFormActivity(String val) {
        put("formActivity", val);
        return this;
    }

    /**
     * The method name says Json while the key is payResult; the string is forwarded as given, with
     * no parsing here.
     */
    public PaySuccessActivityHelper withPayResultJson(String val) {
        put("payResult", val);
        return this;
    }

    public PaySuccessActivityHelper withBillData(String val) {
        put("billData", val);
        return this;
    }
}
