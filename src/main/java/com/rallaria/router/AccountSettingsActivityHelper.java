/*
 * Builder bound to the route key accountSetting; withFormActivity records a formActivity string
 * and returns the same instance so further calls can chain.
 */
package com.rallaria.router;

@SuppressWarnings("unchecked")
public class AccountSettingsActivityHelper extends ActivityHelper {
    public AccountSettingsActivityHelper() {
        super("accountSetting");
    }

    public AccountSettingsActivityHelper withFormActivity(String val) {
        put("formActivity", val);
        return this;
    }
}
