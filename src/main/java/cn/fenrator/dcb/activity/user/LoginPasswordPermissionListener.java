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

    public void onAnather(int i, List list) {
        PermissionListenerDefaults.$default$onAnather(this, i, list);
    }

    public void onFailed(int i, List list) {
        PermissionListenerDefaults.$default$onFailed(this, i, list);
    }

    /**
     * The stored values are passed before the request code, matching retryLoginRequest's parameter
     * order.
     */
    public final void onSucceed(int i, List list) {
        this.activity.retryLoginRequest(this.phoneNum, this.stream.toObservable(), i, list);
    }
}
