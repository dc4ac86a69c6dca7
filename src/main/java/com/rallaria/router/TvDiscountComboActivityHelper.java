package com.rallaria.router;

public class TvDiscountComboActivityHelper extends ActivityHelper {

    public TvDiscountComboActivityHelper() {
        super("dcb://tvDiscountCombo");
    }

    public TvDiscountComboActivityHelper withFormActivity(String formActivity) {
        put("formActivity", formActivity);
        return this;
    }
}
