/*
 * Route helper for the tradeRecord key, with one chainable call that stores a formActivity value.
 */
package com.rallaria.router;

public class TradeRecordActivityHelper extends ActivityHelper {

    public TradeRecordActivityHelper() {
        super("tradeRecord");
    }

    public TradeRecordActivityHelper withFormActivity(String formActivity) {
        put("formActivity", formActivity);
        return this;
    }
}
