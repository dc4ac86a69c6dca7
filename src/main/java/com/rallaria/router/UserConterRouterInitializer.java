/*
 * Fills the route table that maps route keys to user-center Activity classes. The static block
 * passes an instance to Router.register as soon as this class is initialized, so nothing else is
 * needed to add these routes once the class is loaded. The map handed to init is written in place,
 * and the keys must be the same strings the helper classes pass to their superclass, such as
 * shareApp.
 */
package com.rallaria.router;

import android.app.Activity;

import cn.fenrator.dcb.usercenter.activity.AboutUsActivity;
import cn.fenrator.dcb.activity.accountManager.AccountManagerList;
import cn.fenrator.dcb.activity.user.AccountSettingsActivity;
import cn.fenrator.dcb.usercenter.activity.FavouriteNewsActivity;
import cn.fenrator.dcb.usercenter.activity.FeedbackActivity;
import cn.fenrator.dcb.usercenter.activity.FeedbackSuccessActivity;
import cn.fenrator.dcb.usercenter.activity.LoginActivity;
import cn.fenrator.dcb.usercenter.activity.ModifyPasswordActivity;
import cn.fenrator.dcb.usercenter.activity.RegisterActivity;
import cn.fenrator.dcb.usercenter.activity.ReminderActivity;
import cn.fenrator.dcb.usercenter.activity.RetrievePasswordActivity;
import cn.fenrator.dcb.usercenter.activity.ShareAppActivity;

import java.util.Map;

/**
 * Router初始化器
 */
public class UserConterRouterInitializer implements RouterInitializer {

    static {
        // Runs once per class load, because it is a static initializer. If the class is never
        // loaded, these routes are never registered.
        Router.register(new UserConterRouterInitializer());
    }

    @Override
    public void init(Map<String, Class<? extends Activity>> activities) {
        // Map.put replaces any earlier class stored under the same key, so a key reused by another
        // initializer would override one of these entries or be overridden, depending on call
        // order.
        activities.put("aboutUs", AboutUsActivity.class);
        activities.put("accountManager", AccountManagerList.class);
        activities.put("accountSetting", AccountSettingsActivity.class);
        activities.put("favouriteNews", FavouriteNewsActivity.class);
        activities.put("feedback", FeedbackActivity.class);
        activities.put("dcb://feedbackSuccess", FeedbackSuccessActivity.class);
        activities.put("login", LoginActivity.class);
        activities.put("modifyPassword", ModifyPasswordActivity.class);
        activities.put("register", RegisterActivity.class);
        activities.put("dcb://reminder", ReminderActivity.class);
        activities.put("retrievePassword", RetrievePasswordActivity.class);
        // The fully qualified name picks ShareAppActivity from the activity.user package rather
        // than the imported usercenter class.
        activities.put("shareApp", cn.fenrator.dcb.activity.user.ShareAppActivity.class);
    }
}
