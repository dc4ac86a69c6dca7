/*
 * Forwards an AddressSelBean result to HomeAddressSelectActivity.onOuterAddressLoaded. Unlike
 * AddressSelectIndexCallback, it keeps no extra state alongside the activity.
 */
package cn.fenrator.dcb.activity;

import cn.fenrator.dcb.common.utils.ApiCallback;
import cn.fenrator.dcb.model.city.AddressSelBean;

public final class AddressSelectCallback implements ApiCallback<AddressSelBean> {
    public final HomeAddressSelectActivity activity;

    public AddressSelectCallback(HomeAddressSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(AddressSelBean data) {
        activity.onOuterAddressLoaded(data);
    }
}
