/*
 * Route helper for the shareApp key; its one chainable call stores a formActivity value.
 */
package com.rallaria.router;

public class ShareAppActivityHelper extends ActivityHelper {

    public ShareAppActivityHelper() {
        super("shareApp");
    }

    public ShareAppActivityHelper withFormActivity(String formActivity) {
        put("formActivity", formActivity);
        return this;
    }
}
