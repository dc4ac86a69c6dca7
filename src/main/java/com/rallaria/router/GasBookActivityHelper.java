/*
 * Builder for gasBottle, the key mapped to GasBookActivity; besides formActivity it can carry
 * parentUriName, the same key GroupItemListActivityHelper.withGroupName writes.
 */
package com.rallaria.router;

@SuppressWarnings("unchecked")
public class GasBookActivityHelper extends ActivityHelper {
    public GasBookActivityHelper() {
        super("gasBottle");
    }

    public GasBookActivityHelper withFormActivity(String val) {
        put("formActivity", val);
        return this;
    }

    public GasBookActivityHelper withParentUriName(String val) {
        put("parentUriName", val);
        return this;
    }
}
