package com.rallaria.router;

public class SelectRechargeOrgActivityHelper extends ActivityHelper {

    public SelectRechargeOrgActivityHelper() {
        super("dcb://selectRechargeOrg");
    }

    public SelectRechargeOrgActivityHelper withFormActivity(String formActivity) {
        put("formActivity", formActivity);
        return this;
    }

    public SelectRechargeOrgActivityHelper withRechargeType(String rechargeType) {
        // The key is rechargeType here, but type in the account-selection helper, so the receiving
        // screen must read this exact key.
        put("rechargeType", rechargeType);
        return this;
    }

    public SelectRechargeOrgActivityHelper withCurrentSelectedOrgName(String currentSelectedOrgName) {
        // The name passes as plain text under the same key as the parameter.
        put("currentSelectedOrgName", currentSelectedOrgName);
        return this;
    }
}
