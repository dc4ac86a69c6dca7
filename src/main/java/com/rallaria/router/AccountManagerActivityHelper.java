/*
 * Builder for the accountManager route; withFormActivity passes a string to the inherited put
 * under formActivity and returns this so calls chain.
 */
package com.rallaria.router;

@SuppressWarnings("unchecked")
public class AccountManagerActivityHelper extends ActivityHelper {
    public AccountManagerActivityHelper() {
        super("accountManager");
    }

    public AccountManagerActivityHelper withFormActivity(String val) {
        put("formActivity", val);
        return this;
    }
}
