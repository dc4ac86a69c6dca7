package com.rallaria.router;

@SuppressWarnings("unchecked")
public class RechargePhoneFeeActivityHelper extends ActivityHelper {
    public RechargePhoneFeeActivityHelper() {
        super("dcb://phone");
    }

    /**
     * Stored under "formActivity".
     */
    public RechargePhoneFeeActivityHelper withFormActivity(String val) {
        put("formActivity", val);
        return this;
    }
}
