/*
 * Binds a type to an address-lookup callback. On success,
 * HomeAddressSelectActivity.onAddressLoaded receives that type together with the
 * AddressSelBean.
 */
package cn.fenrator.dcb.activity;

import cn.fenrator.dcb.common.utils.ApiCallback;
import cn.fenrator.dcb.model.city.AddressSelBean;

public final class AddressSelectIndexCallback implements ApiCallback<AddressSelBean> {
    public final HomeAddressSelectActivity activity;
    /**
     * Final and set once, so each request gets its own instance and its own type.
     */
    public final int type;

    public AddressSelectIndexCallback(HomeAddressSelectActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onSuccess(AddressSelBean data) {
        activity.onAddressLoaded(type, data);
    }
}
