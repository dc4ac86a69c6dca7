package com.rallaria.router;

@SuppressWarnings("unchecked")
public class FeedbackSuccessActivityHelper extends ActivityHelper {
    public FeedbackSuccessActivityHelper() {
        super("dcb://feedbackSuccess");
    }

    /**
     * Stored under "formActivity".
     */
    public FeedbackSuccessActivityHelper withFormActivity(String val) {
        put("formActivity", val);
        return this;
    }
}
