/*
 * Builder for the feedback route; withFormActivity records a formActivity string and returns this
 * for chaining.
 */
package com.rallaria.router;

@SuppressWarnings("unchecked")
public class FeedbackActivityHelper extends ActivityHelper {
    public FeedbackActivityHelper() {
        super("feedback");
    }

    public FeedbackActivityHelper withFormActivity(String val) {
        put("formActivity", val);
        return this;
    }
}
