package com.rallaria.router;

public class WeiQianFeiActivityHelper extends ActivityHelper {

    public WeiQianFeiActivityHelper() {
        super("dcb://noNeedRecharge");
    }

    public WeiQianFeiActivityHelper withFormActivity(String formActivity) {
        put("formActivity", formActivity);
        return this;
    }

    public WeiQianFeiActivityHelper withResult(String result) {
        put("result", result);
        return this;
    }
}
