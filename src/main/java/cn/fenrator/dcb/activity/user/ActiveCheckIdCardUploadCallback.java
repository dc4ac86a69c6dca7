/*
 * Continues an ID-card flow in ActiveCheckIdCardActivity once an API call succeeds. The path and
 * bitmap captured at construction travel with the result. Every other callback event is handed,
 * with this instance, to CallbackDispatcher.
 */
package cn.fenrator.dcb.activity.user;

import android.graphics.Bitmap;

import cn.fenrator.dcb.common.utils.CallbackDispatcher;
import cn.fenrator.dcb.common.utils.ApiCallback;
import cn.fenrator.dcb.common.vo.BaseResponse;

public final class ActiveCheckIdCardUploadCallback implements ApiCallback {
    public final ActiveCheckIdCardActivity activity;
    public final String filePath;
    public final Bitmap bitmap;

    public ActiveCheckIdCardUploadCallback(ActiveCheckIdCardActivity activeCheckIdCardActivity, String filePath, Bitmap bitmap) {
        this.activity = activeCheckIdCardActivity;
        this.filePath = filePath;
        this.bitmap = bitmap;
    }

    /**
     * The result is cast to String, so a result of any other type throws ClassCastException before
     * submitLivenessImage runs; path and bitmap are passed through unchanged.
     */
    public final void onSuccess(Object data) {
        this.activity.submitLivenessImage(this.filePath, this.bitmap, (String) data);
    }

    public void onSuccess(BaseResponse baseResponse, Object data) {
        CallbackDispatcher.onSuccess(this, baseResponse, data);
    }

    public void onFailure(Object data) {
        CallbackDispatcher.onFailure(this, data);
    }

    public void onError() {
        CallbackDispatcher.onError(this);
    }

    public void complete() {
        CallbackDispatcher.complete(this);
    }

    public void onUpExce(BaseResponse baseResponse) {
        CallbackDispatcher.onUpExce(this, baseResponse);
    }
}
