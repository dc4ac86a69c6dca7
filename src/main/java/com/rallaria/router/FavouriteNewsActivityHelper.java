/*
 * Builder for favouriteNews; its one setter stores a formActivity string and returns this so calls
 * can chain.
 */
package com.rallaria.router;

@SuppressWarnings("unchecked")
public class FavouriteNewsActivityHelper extends ActivityHelper {
    public FavouriteNewsActivityHelper() {
        super("favouriteNews");
    }

    public FavouriteNewsActivityHelper withFormActivity(String val) {
        put("formActivity", val);
        return this;
    }
}
