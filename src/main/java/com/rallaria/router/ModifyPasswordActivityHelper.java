/*
 * Builder for the modifyPassword route; withFormActivity records a formActivity string and returns
 * this so calls chain.
 */
package com.rallaria.router;

@SuppressWarnings("unchecked")
public class ModifyPasswordActivityHelper extends ActivityHelper {
    public ModifyPasswordActivityHelper() {
        super("modifyPassword");
    }

    public ModifyPasswordActivityHelper withFormActivity(String val) {
        put("formActivity", val);
        return this;
    }
}
