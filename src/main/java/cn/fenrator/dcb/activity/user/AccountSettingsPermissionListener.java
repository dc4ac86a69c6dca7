/*
 * Returns a granted permission request to AccountSettingsActivity through
 * onGalleryPermissionGranted. Unsuccessful outcomes use the shared default helpers.
 */
package cn.fenrator.dcb.activity.user;

import cn.fenrator.dcb.common.utils.PermissionListener;
import cn.fenrator.dcb.common.utils.PermissionListenerDefaults;

import java.util.List;

public final class AccountSettingsPermissionListener implements PermissionListener {
    public final AccountSettingsActivity activity;

    public AccountSettingsPermissionListener(AccountSettingsActivity accountSettingsActivity) {
        this.activity = accountSettingsActivity;
    }

    public void onAnather(int i, List list) {
        PermissionListenerDefaults.$default$onAnather(this, i, list);
    }

    public void onFailed(int i, List list) {
        PermissionListenerDefaults.$default$onFailed(this, i, list);
    }

    /**
     * The request code and list are passed through so the activity can match the grant to its
     * request.
     */
    public final void onSucceed(int i, List list) {
        this.activity.onGalleryPermissionGranted(i, list);
    }
}
