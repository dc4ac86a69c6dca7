/*
 * Forwards a successful API result to RevokeUserInfoActivity.onDestroyWithoutLogout, passing the
 * response object through unchanged; this class implements only onSuccess.
 */
package cn.fenrator.dcb.activity.user;

import cn.fenrator.dcb.common.utils.ApiCallback;

public final class RevokeUserInfoCallback2 implements ApiCallback<Object> {

    public final RevokeUserInfoActivity activity;

    public RevokeUserInfoCallback2(RevokeUserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data) {
        activity.onDestroyWithoutLogout(data);
    }
}
