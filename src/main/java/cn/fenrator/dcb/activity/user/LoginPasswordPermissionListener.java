/*
 * Resumes a login in LoginPasswordActivity once the needed permission is granted. The string and
 * Flowable given at construction are kept and replayed into retryLoginRequest together with the
 * request code and list. Refusals use the default helpers.
 */
package cn.fenrator.dcb.activity.user;

import cn.fenrator.dcb.common.utils.PermissionListener;
import cn.fenrator.dcb.common.utils.PermissionListenerDefaults;

import io.reactivex.Flowable;

import java.util.List;

public final class LoginPasswordPermissionListener implements PermissionListener {
    public final LoginPasswordActivity activity;
    public final String phoneNum;
    public final Flowable stream;

    public LoginPasswordPermissionListener(LoginPasswordActivity loginPasswordActivity, String phoneNum, Flowable flowable) {
        this.activity = loginPasswordActivity;
        this.phoneNum = phoneNum;
        this.stream = flowable;
    }

    public void onAnather(int requestCode, List permissions) {
        PermissionListenerDefaults.$default$onAnather(this, requestCode, permissions);
    }

    public void onFailed(int requestCode, List permissions) {
        PermissionListenerDefaults.$default$onFailed(this, requestCode, permissions);
    }

    /**
     * The stored values are passed before the request code, matching retryLoginRequest's parameter
     * order.
     */
    public final void onSucceed(int requestCode, List permissions) {
        this.activity.retryLoginRequest(this.phoneNum, this.stream.toObservable(), requestCode, permissions);
    }
}
