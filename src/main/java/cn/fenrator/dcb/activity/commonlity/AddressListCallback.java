/*
 * Adapts a request callback to AddressManagerActivity. The one-argument success result is cast to
 * AddressBean and passed to updateAddressList. Failure, error, the two-argument success, onUpExce
 * and complete all go to CallbackDispatcher along with this instance.
 */
package cn.fenrator.dcb.activity.commonlity;

import cn.fenrator.dcb.common.utils.ApiCallback;
import cn.fenrator.dcb.common.utils.CallbackDispatcher;
import cn.fenrator.dcb.common.vo.BaseResponse;
import cn.fenrator.dcb.model.AddressBean;

// 请求回调：把地址数据交给 AddressManagerActivity
public final class AddressListCallback implements ApiCallback {
    public final AddressManagerActivity activity;

    public AddressListCallback(AddressManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object response) {
        // A response that is not an AddressBean makes the cast throw ClassCastException before the
        // activity is called.
        activity.updateAddressList((AddressBean) response);
    }

    @Override
    public void onFailure(Object errorMsg) {
        CallbackDispatcher.onFailure(this, errorMsg);
    }

    @Override
    public void onSuccess(BaseResponse errResponse, Object response) {
        CallbackDispatcher.onSuccess(this, errResponse, response);
    }

    @Override
    public void onError() {
        CallbackDispatcher.onError(this);
    }

    @Override
    public void onUpExce(BaseResponse errResponse) {
        CallbackDispatcher.onUpExce(this, errResponse);
    }

    @Override
    public void complete() {
        CallbackDispatcher.complete(this);
    }
}
