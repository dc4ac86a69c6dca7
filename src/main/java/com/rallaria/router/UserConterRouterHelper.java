/*
 * Static factory for the user-center route helpers. Every getter builds a fresh helper with new,
 * so values set through one returned helper never show up in a later call. Callers chain the
 * helper's with-calls on the returned object. Of the route keys registered by
 * UserConterRouterInitializer, only ContactUs has a getter here and no registration there.
 */
package com.rallaria.router;

/**
 * Router帮助类
 */
public class UserConterRouterHelper {

    /**
     * Each getter takes no arguments and returns a new, unconfigured helper.
     */
    public static AboutUsActivityHelper getAboutUsActivityHelper() {
        return new AboutUsActivityHelper();
    }
    public static AccountManagerActivityHelper getAccountManagerActivityHelper() {
        return new AccountManagerActivityHelper();
    }
    public static AccountSettingsActivityHelper getAccountSettingsActivityHelper() {
        return new AccountSettingsActivityHelper();
    }
    public static ContactUsActivityHelper getContactUsActivityHelper() {
        return new ContactUsActivityHelper();
    }
    public static FavouriteNewsActivityHelper getFavouriteNewsActivityHelper() {
        return new FavouriteNewsActivityHelper();
    }
    public static FeedbackActivityHelper getFeedbackActivityHelper() {
        return new FeedbackActivityHelper();
    }
    public static FeedbackSuccessActivityHelper getFeedbackSuccessActivityHelper() {
        return new FeedbackSuccessActivityHelper();
    }
    public static LoginActivityHelper getLoginActivityHelper() {
        return new LoginActivityHelper();
    }
    public static ModifyPasswordActivityHelper getModifyPasswordActivityHelper() {
        return new ModifyPasswordActivityHelper();
    }
    public static RegisterActivityHelper getRegisterActivityHelper() {
        return new RegisterActivityHelper();
    }
    public static ReminderActivityHelper getReminderActivityHelper() {
        return new ReminderActivityHelper();
    }
    public static RetrievePasswordActivityHelper getRetrievePasswordActivityHelper() {
        return new RetrievePasswordActivityHelper();
    }
    /**
     * Returns the same helper type whose shareApp key UserConterRouterInitializer maps to the
     * user-package ShareAppActivity.
     */
    public static ShareAppActivityHelper getShareAppActivityHelper() {
        return new ShareAppActivityHelper();
    }
}
