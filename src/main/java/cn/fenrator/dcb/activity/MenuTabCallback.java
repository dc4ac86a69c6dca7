/*
 * Delivers a MenuTabBean from a successful request to NewUserGuideActivity.onMenuTabLoaded.
 */
package cn.fenrator.dcb.activity;

import cn.fenrator.dcb.common.utils.ApiCallback;
import cn.fenrator.dcb.model.MenuTabBean;

public final class MenuTabCallback implements ApiCallback<MenuTabBean> {
    public final NewUserGuideActivity activity;

    public MenuTabCallback(NewUserGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(MenuTabBean data) {
        // No other state is kept, so the result goes straight through.
        activity.onMenuTabLoaded(data);
    }
}
