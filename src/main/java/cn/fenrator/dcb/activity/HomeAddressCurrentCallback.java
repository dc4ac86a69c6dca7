/*
 * Adapts an ApiCallback for a current-address lookup by handing the successful CurrentAddBean
 * straight to the HomeAddressSelectActivity passed in at construction.
 */
package cn.fenrator.dcb.activity;

import cn.fenrator.dcb.common.utils.ApiCallback;
import cn.fenrator.dcb.model.city.CurrentAddBean;

public final class HomeAddressCurrentCallback implements ApiCallback<CurrentAddBean> {
    public final HomeAddressSelectActivity activity;

    public HomeAddressCurrentCallback(HomeAddressSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(CurrentAddBean data) {
        // Only onSuccess is overridden here, and the bean is passed on unchanged.
        activity.onCurrentAddressLoaded(data);
    }
}
