/*
 * Builder for addAccount, the key BasicServiceRouterInitializer maps to AddAccountActivity; both
 * setters return this, so formActivity and rechargeType can be chained in either order.
 */
package com.rallaria.router;

@SuppressWarnings("unchecked")
public class AddAccountActivityHelper extends ActivityHelper {
    public AddAccountActivityHelper() {
        super("addAccount");
    }

    public AddAccountActivityHelper withFormActivity(String val) {
        put("formActivity", val);
        return this;
    }

    public AddAccountActivityHelper withRechargeType(String val) {
        put("rechargeType", val);
        return this;
    }
}
