/*
 * Binds an index to an address-lookup callback. On success,
 * HomeAddressSelectActivity.onAddressLoaded receives that index together with the
 * AddressSelBean.
 */
package cn.fenrator.dcb.activity;

import cn.fenrator.dcb.common.utils.ApiCallback;
import cn.fenrator.dcb.model.city.AddressSelBean;

public final class AddressSelectIndexCallback implements ApiCallback<AddressSelBean> {
    public final HomeAddressSelectActivity activity;
    /**
     * Final and set once, so each request gets its own instance and its own index.
     */
    public final int index;

    public AddressSelectIndexCallback(HomeAddressSelectActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onSuccess(AddressSelBean data) {
        activity.onAddressLoaded(index, data);
    }
}
