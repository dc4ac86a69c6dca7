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

    public void onAnather(int requestCode, List permissions) {
        PermissionListenerDefaults.$default$onAnather(this, requestCode, permissions);
    }

    public void onFailed(int requestCode, List permissions) {
        PermissionListenerDefaults.$default$onFailed(this, requestCode, permissions);
    }

    /**
     * The request code and list are passed through so the activity can match the grant to its
     * request.
     */
    public final void onSucceed(int requestCode, List permissions) {
        this.activity.onGalleryPermissionGranted(requestCode, permissions);
    }
}
