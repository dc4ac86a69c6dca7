/*
 * After an upload step succeeds, calls AuthNewPersonIDActivity.submitAliveInfo with the string and
 * bitmap captured at construction plus the returned value. All other events are handed, with this
 * instance, to CallbackDispatcher.
 */
package cn.fenrator.dcb.activity.user;

import android.graphics.Bitmap;

import cn.fenrator.dcb.common.utils.CallbackDispatcher;
import cn.fenrator.dcb.common.utils.ApiCallback;
import cn.fenrator.dcb.common.vo.BaseResponse;

public final class AuthNewPersonIdUploadCallback implements ApiCallback {
    public final AuthNewPersonIDActivity activity;
    public final String filePath;
    public final Bitmap bitmap;

    public AuthNewPersonIdUploadCallback(AuthNewPersonIDActivity authNewPersonIDActivity, String filePath, Bitmap bitmap) {
        this.activity = authNewPersonIDActivity;
        this.filePath = filePath;
        this.bitmap = bitmap;
    }

    /**
     * The result must be a String; any other type throws ClassCastException before the activity is
     * reached.
     */
    public final void onSuccess(Object data) {
        this.activity.submitAliveInfo(this.filePath, this.bitmap, (String) data);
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
