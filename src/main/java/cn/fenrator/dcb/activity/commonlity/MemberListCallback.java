/*
 * Forwards a list result to MemberActivity. The one-argument success value is cast to a raw List
 * and passed to onLevelUp. The other five callback methods hand off to CallbackDispatcher with
 * this instance.
 */
package cn.fenrator.dcb.activity.commonlity;

import cn.fenrator.dcb.common.utils.ApiCallback;
import cn.fenrator.dcb.common.utils.CallbackDispatcher;
import cn.fenrator.dcb.common.vo.BaseResponse;

import java.util.List;

// 请求回调：把列表数据交给 MemberActivity
public final class MemberListCallback implements ApiCallback {
    public final MemberActivity activity;

    public MemberListCallback(MemberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object response) {
        // The raw cast checks only that the value is a List; the types of its elements are not
        // checked here.
        activity.onLevelUp((List) response);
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
