/*
 * Builder for the contactUs route with no extra values; it only fixes the key.
 */
package com.rallaria.router;

@SuppressWarnings("unchecked")
public class ContactUsActivityHelper extends ActivityHelper {
    public ContactUsActivityHelper() {
        super("contactUs");
    }
}
