/*
 * Builder for the register route; withFormActivity records a formActivity string and returns this.
 */
package com.rallaria.router;

@SuppressWarnings("unchecked")
public class RegisterActivityHelper extends ActivityHelper {
    public RegisterActivityHelper() {
        super("register");
    }

    public RegisterActivityHelper withFormActivity(String val) {
        put("formActivity", val);
        return this;
    }
}
