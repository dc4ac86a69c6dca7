/*
 * Passes an address lookup result to GovAddressSelectDialog. The single-argument onSuccess casts
 * the payload to AddressSelBean and hands it to setAddressData. Every other callback goes
 * unchanged to CallbackDispatcher, with this instance first, so only the success path touches the
 * dialog.
 */
package cn.fenrator.dcb.ui.widget;

import cn.fenrator.dcb.common.utils.ApiCallback;
import cn.fenrator.dcb.common.utils.CallbackDispatcher;
import cn.fenrator.dcb.common.vo.BaseResponse;
import cn.fenrator.dcb.model.city.AddressSelBean;

public final class AddressSelectCallback implements ApiCallback {
    public final GovAddressSelectDialog dialog;

    public AddressSelectCallback(GovAddressSelectDialog dialog) {
        this.dialog = dialog;
    }

    @Override public final void onSuccess(Object object) {
        // A payload that is not an AddressSelBean throws ClassCastException here, and a null
        // payload reaches setAddressData as null.
        dialog.setAddressData((AddressSelBean) object);
    }

    @Override public void complete() {
        CallbackDispatcher.complete(this);
    }

    @Override public void onError() {
        CallbackDispatcher.onError(this);
    }

    @Override public void onFailure(Object object) {
        CallbackDispatcher.onFailure(this,object);
    }

    @Override public void onSuccess(BaseResponse baseResponse,Object object) {
        CallbackDispatcher.onSuccess(this,baseResponse,object);
    }

    @Override public void onUpExce(BaseResponse baseResponse) {
        CallbackDispatcher.onUpExce(this,baseResponse);
    }
}
