/*
 * Carries the result of a permission request back to AboutUsActivity. Success goes to
 * onCallPermissionResult with the request code and permission list, and the other two outcomes go
 * to the shared default helpers.
 */
package cn.fenrator.dcb.activity.user;

import cn.fenrator.dcb.common.utils.PermissionListener;
import cn.fenrator.dcb.common.utils.PermissionListenerDefaults;

import java.util.List;

public final class AboutUsPermissionListener implements PermissionListener {
    public final AboutUsActivity activity;

    public AboutUsPermissionListener(AboutUsActivity aboutUsActivity) {
        this.activity = aboutUsActivity;
    }

    /**
     * The listener passes itself first, so the default helper sees which listener fired.
     */
    public void onAnather(int i, List list) {
        PermissionListenerDefaults.$default$onAnather(this, i, list);
    }

    public void onFailed(int i, List list) {
        PermissionListenerDefaults.$default$onFailed(this, i, list);
    }

    public final void onSucceed(int i, List list) {
        this.activity.onCallPermissionResult(i, list);
    }
}
