package cn.fenrator.dcb.utils.web;

import cn.fenrator.dcb.common.utils.ApiCallback;
import cn.fenrator.dcb.common.utils.CallbackDispatcher;
import cn.fenrator.dcb.common.vo.BaseResponse;
import cn.fenrator.dcb.common.vo.CreateOrderResp;

public final class FragmentOrderResultCallback implements ApiCallback {
    public final DCBJsFragmentApi api;

    public FragmentOrderResultCallback(DCBJsFragmentApi api) {
        this.api = api;
    }

    @Override // cn.fenrator.dcb.common.utils.ApiCallback
    public void complete() {
        CallbackDispatcher.defaultComplete(this);
    }

    @Override // cn.fenrator.dcb.common.utils.ApiCallback
    public void onError() {
        CallbackDispatcher.defaultOnError(this);
    }

    @Override // cn.fenrator.dcb.common.utils.ApiCallback
    public void onFailure(Object errorMess) {
        CallbackDispatcher.defaultOnFailure(this, errorMess);
    }

    @Override // cn.fenrator.dcb.common.utils.ApiCallback
    public void onSuccess(BaseResponse baseResponse, Object raw) {
        CallbackDispatcher.defaultOnSuccess(this, baseResponse, raw);
    }

    @Override // cn.fenrator.dcb.common.utils.ApiCallback
    public final void onSuccess(Object data) {
        this.api.onCreateOrderSuccess((CreateOrderResp.DataBean) data);
    }

    @Override // cn.fenrator.dcb.common.utils.ApiCallback
    public void onUpExce(BaseResponse baseResponse) {
        CallbackDispatcher.defaultOnUpExce(this, baseResponse);
    }
}
