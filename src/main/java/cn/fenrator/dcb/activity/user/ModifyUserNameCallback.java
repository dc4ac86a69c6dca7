/*
 * Keeps the requested user name until the asynchronous rename call succeeds, then passes that name
 * and the response to AccountSettingsActivity.onModifyUserNameResult, so the activity knows which
 * name the result belongs to.
 */
package cn.fenrator.dcb.activity.user;

import cn.fenrator.dcb.common.utils.ApiCallback;
import cn.fenrator.dcb.common.vo.ModifyUserNameResp;

public final class ModifyUserNameCallback implements ApiCallback<ModifyUserNameResp> {

    public final AccountSettingsActivity activity;

    public final String userName;

    public ModifyUserNameCallback(AccountSettingsActivity activity, String userName) {
        this.activity = activity;
        this.userName = userName;
    }

    @Override
    public void onSuccess(ModifyUserNameResp data) {
        activity.onModifyUserNameResult(userName, data);
    }
}
