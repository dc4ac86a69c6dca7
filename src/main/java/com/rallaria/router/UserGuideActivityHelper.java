/*
 * Route helper for the userGuide key, with no parameters to set.
 */
package com.rallaria.router;

public class UserGuideActivityHelper extends ActivityHelper {

    public UserGuideActivityHelper() {
        super("userGuide");
    }
}
