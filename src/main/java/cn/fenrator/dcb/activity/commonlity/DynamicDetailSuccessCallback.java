/*
 * Keeps no fields, so one shared INSTANCE can be passed to any request. The one-argument success
 * result goes uncast to the static DynamicDetailActivity.onDetailSuccess. Every other callback
 * method forwards to CallbackDispatcher with this instance.
 */
package cn.fenrator.dcb.activity.commonlity;

import cn.fenrator.dcb.common.utils.ApiCallback;
import cn.fenrator.dcb.common.utils.CallbackDispatcher;
import cn.fenrator.dcb.common.vo.BaseResponse;

// 无状态的请求回调单例，成功结果交给 DynamicDetailActivity 的静态方法
public final class DynamicDetailSuccessCallback implements ApiCallback {
    public static final DynamicDetailSuccessCallback INSTANCE = new DynamicDetailSuccessCallback();

    /**
     * Private so that INSTANCE stays the only object of this class.
     */
    private DynamicDetailSuccessCallback() {}

    @Override
    public void onSuccess(Object response) {
        // The response is passed as a plain Object, leaving any type check to the receiving
        // method.
        DynamicDetailActivity.onDetailSuccess(response);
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
