package com.rallaria.router;

public class SelectAccountActivityHelper extends ActivityHelper {

    public SelectAccountActivityHelper() {
        super("dcb://recharge/common");
    }

    public SelectAccountActivityHelper withFormActivity(String formActivity) {
        put("formActivity", formActivity);
        return this;
    }

    public SelectAccountActivityHelper withRechargeType(String rechargeType) {
        // The recharge type goes under the key type here, while the org-selection helper stores it
        // under rechargeType.
        put("type", rechargeType);
        return this;
    }
}
