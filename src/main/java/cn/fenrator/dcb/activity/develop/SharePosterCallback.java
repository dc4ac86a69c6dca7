/*
 * Only the single-argument onSuccess does its own work: it casts the payload to SharePosterBean
 * and passes it to ProductActivity.onSharePosterLoaded. Every other method forwards this object,
 * with its arguments, to CallbackDispatcher.
 */
package cn.fenrator.dcb.activity.develop;

import cn.fenrator.dcb.common.utils.ApiCallback;
import cn.fenrator.dcb.common.utils.CallbackDispatcher;
import cn.fenrator.dcb.common.vo.BaseResponse;
import cn.fenrator.dcb.model.common.SharePosterBean;

// Hands the loaded poster to the activity; the other callbacks use the shared default handling.
public final class SharePosterCallback implements ApiCallback {
    /**
     * Holds a strong reference to the activity for as long as the request keeps this callback.
     */
    public final ProductActivity activity;

    public SharePosterCallback(ProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void complete() {
        CallbackDispatcher.complete(this);
    }

    @Override
    public void onError() {
        CallbackDispatcher.onError(this);
    }

    @Override
    public void onFailure(Object obj) {
        CallbackDispatcher.onFailure(this, obj);
    }

    @Override
    public void onSuccess(BaseResponse baseResponse, Object obj) {
        CallbackDispatcher.onSuccess(this, baseResponse, obj);
    }

    @Override
    public final void onSuccess(Object obj) {
        // The cast throws ClassCastException if the payload is not a SharePosterBean.
        this.activity.onSharePosterLoaded((SharePosterBean) obj);
    }

    @Override
    public void onUpExce(BaseResponse baseResponse) {
        CallbackDispatcher.onUpExce(this, baseResponse);
    }
}
