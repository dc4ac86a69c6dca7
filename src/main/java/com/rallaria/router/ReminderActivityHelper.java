package com.rallaria.router;

@SuppressWarnings("unchecked")
public class ReminderActivityHelper extends ActivityHelper {
    public ReminderActivityHelper() {
        super("dcb://reminder");
    }

    public ReminderActivityHelper withFormActivity(String val) {
        put("formActivity", val);
        return this;
    }

    /**
     * The account data travels as a single String under "accountData".
     */
    public ReminderActivityHelper withAccountData(String val) {
        put("accountData", val);
        return this;
    }
}
