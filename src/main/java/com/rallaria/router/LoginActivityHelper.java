/*
 * Builder for the login route; withFormActivity records a formActivity string and returns this for
 * chaining.
 */
package com.rallaria.router;

@SuppressWarnings("unchecked")
public class LoginActivityHelper extends ActivityHelper {
    public LoginActivityHelper() {
        super("login");
    }

    public LoginActivityHelper withFormActivity(String val) {
        put("formActivity", val);
        return this;
    }
}
