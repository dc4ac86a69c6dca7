/*
 * Links a task request back to the service item it was made for. The one-argument success result
 * is cast to MemberTaskInfo and passed with the captured service to onTaskRemoved on
 * MemberActivity. Every other outcome is forwarded to CallbackDispatcher with this instance.
 */
package cn.fenrator.dcb.activity.commonlity;

import cn.fenrator.dcb.common.utils.ApiCallback;
import cn.fenrator.dcb.common.utils.CallbackDispatcher;
import cn.fenrator.dcb.common.vo.BaseResponse;
import cn.fenrator.dcb.model.common.MemberTaskInfo;
import cn.fenrator.dcb.model.common.ServiceListBean;

// 请求回调：把任务信息连同捕获的 service 交给 MemberActivity
public final class MemberTaskCallback implements ApiCallback {
    public final MemberActivity activity;
    /**
     * Final and stored per instance, so each response is paired with the service this callback was
     * built with rather than any value read later.
     */
    public final ServiceListBean service;

    public MemberTaskCallback(MemberActivity activity, ServiceListBean service) {
        this.activity = activity;
        this.service = service;
    }

    @Override
    public void onSuccess(Object response) {
        activity.onTaskRemoved(service, (MemberTaskInfo) response);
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
