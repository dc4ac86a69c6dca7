/*
 * Connects a request to BusinessExActivity by casting a one-argument success result to
 * MaintainEntity and passing it to showMaintainInfo. Every other callback method forwards
 * unchanged to the matching CallbackDispatcher method, with this instance as its first argument.
 */
package cn.fenrator.dcb.activity.commonlity;

import cn.fenrator.dcb.common.utils.ApiCallback;
import cn.fenrator.dcb.common.utils.CallbackDispatcher;
import cn.fenrator.dcb.common.vo.BaseResponse;
import cn.fenrator.dcb.entity.MaintainEntity;

// 请求回调：把维护信息交给 BusinessExActivity
public final class MaintainCallback implements ApiCallback {
    public final BusinessExActivity activity;

    public MaintainCallback(BusinessExActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object response) {
        // The cast fails with ClassCastException for any other type, so the result produced for
        // this callback has to be a MaintainEntity or null.
        activity.showMaintainInfo((MaintainEntity) response);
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
