/*
 * Builder for message, mapped by AptRouterInitializer to MessageActivity; withFormActivity chains
 * a formActivity string.
 */
package com.rallaria.router;

@SuppressWarnings("unchecked")
public class MessageActivityHelper extends ActivityHelper {
    public MessageActivityHelper() {
        super("message");
    }

    public MessageActivityHelper withFormActivity(String val) {
        put("formActivity", val);
        return this;
    }
}
