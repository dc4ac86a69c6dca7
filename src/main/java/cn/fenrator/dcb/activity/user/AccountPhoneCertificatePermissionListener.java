/*
 * Reports a granted permission back to AccountPhoneCertificateActivity. On success,
 * onCallPhoneChosen receives the string stored at construction, then the request code
 * and list; the other outcomes use the default helpers.
 */
package cn.fenrator.dcb.activity.user;

import cn.fenrator.dcb.common.utils.PermissionListener;
import cn.fenrator.dcb.common.utils.PermissionListenerDefaults;

import java.util.List;

public final class AccountPhoneCertificatePermissionListener implements PermissionListener {
    public final AccountPhoneCertificateActivity activity;
    public final String phone;

    public AccountPhoneCertificatePermissionListener(AccountPhoneCertificateActivity accountPhoneCertificateActivity, String phone) {
        this.activity = accountPhoneCertificateActivity;
        this.phone = phone;
    }

    public void onAnather(int requestCode, List permissions) {
        PermissionListenerDefaults.$default$onAnather(this, requestCode, permissions);
    }

    public void onFailed(int requestCode, List permissions) {
        PermissionListenerDefaults.$default$onFailed(this, requestCode, permissions);
    }

    /**
     * The stored text is passed first, so each listener keeps its own string.
     */
    public final void onSucceed(int requestCode, List permissions) {
        this.activity.onCallPhoneChosen(this.phone, requestCode, permissions);
    }
}
