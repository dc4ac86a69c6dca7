/*
 * Builder for the key gasadressmanager, matching the initializer entry for
 * GasAddressManageActivity; withFormActivity adds a formActivity string and returns this.
 */
package com.rallaria.router;

@SuppressWarnings("unchecked")
public class GasAddressManageActivityHelper extends ActivityHelper {
    public GasAddressManageActivityHelper() {
        super("gasadressmanager");
    }

    public GasAddressManageActivityHelper withFormActivity(String val) {
        put("formActivity", val);
        return this;
    }
}
