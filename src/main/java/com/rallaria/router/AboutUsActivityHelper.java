/*
 * Builder for the aboutUs route whose one setter records a formActivity string and returns itself
 * for chaining.
 */
package com.rallaria.router;

@SuppressWarnings("unchecked")
public class AboutUsActivityHelper extends ActivityHelper {
    public AboutUsActivityHelper() {
        super("aboutUs");
    }

    public AboutUsActivityHelper withFormActivity(String val) {
        put("formActivity", val);
        return this;
    }
}
