/*
 * When permissions are granted, calls dialServiceTel on the stored TradeDetailActivity with the
 * action name captured at construction, the request code and the list of granted permissions.
 */
package cn.fenrator.dcb.activity.payment;

import cn.fenrator.dcb.common.utils.PermissionListener;

import java.util.List;

public final class TradeDetailPermissionCallback implements PermissionListener {
    public final TradeDetailActivity activity;
    public final String actionName;

    public TradeDetailPermissionCallback(TradeDetailActivity activity, String actionName) {
        this.activity = activity;
        this.actionName = actionName;
    }

    @Override
    public void onSucceed(int requestCode, List grantPermissions) {
        this.activity.dialServiceTel(actionName, requestCode, grantPermissions);
    }
}
