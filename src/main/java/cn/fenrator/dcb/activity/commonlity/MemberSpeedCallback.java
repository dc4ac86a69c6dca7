/*
 * Passes a speed-up response to MemberActivity by casting the one-argument success result to
 * MemberSpeedBean for onSpeedUpBean. Failure, error, onUpExce, complete and the two-argument
 * success are all forwarded to CallbackDispatcher with this callback.
 */
package cn.fenrator.dcb.activity.commonlity;

import cn.fenrator.dcb.common.utils.ApiCallback;
import cn.fenrator.dcb.common.utils.CallbackDispatcher;
import cn.fenrator.dcb.common.vo.BaseResponse;
import cn.fenrator.dcb.model.common.MemberSpeedBean;

// 请求回调：把会员加速信息交给 MemberActivity
public final class MemberSpeedCallback implements ApiCallback {
    public final MemberActivity activity;

    public MemberSpeedCallback(MemberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object response) {
        // A response of another type throws ClassCastException before onSpeedUpBean runs; null
        // passes through unchanged.
        activity.onSpeedUpBean((MemberSpeedBean) response);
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
