/*
 * Builder for the retrievePassword route; withFormActivity records a formActivity string and
 * returns this for chaining.
 */
package com.rallaria.router;

@SuppressWarnings("unchecked")
public class RetrievePasswordActivityHelper extends ActivityHelper {
    public RetrievePasswordActivityHelper() {
        super("retrievePassword");
    }

    public RetrievePasswordActivityHelper withFormActivity(String val) {
        put("formActivity", val);
        return this;
    }
}
