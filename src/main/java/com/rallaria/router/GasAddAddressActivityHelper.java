/*
 * Builder for addGasAddress, which BasicServiceRouterInitializer maps to GasAddAddressActivity;
 * withFormActivity chains a formActivity string.
 */
package com.rallaria.router;

@SuppressWarnings("unchecked")
public class GasAddAddressActivityHelper extends ActivityHelper {
    public GasAddAddressActivityHelper() {
        super("addGasAddress");
    }

    public GasAddAddressActivityHelper withFormActivity(String val) {
        put("formActivity", val);
        return this;
    }
}
