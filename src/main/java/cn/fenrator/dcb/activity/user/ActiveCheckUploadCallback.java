/*
 * Keeps the file path and bitmap through an asynchronous call whose result is a string. On
 * success it hands all three to ActiveCheckActivity.onLivenessImageReady; both kept values are
 * fixed at construction.
 */
package cn.fenrator.dcb.activity.user;

import android.graphics.Bitmap;

import cn.fenrator.dcb.common.utils.ApiCallback;

public final class ActiveCheckUploadCallback implements ApiCallback<String> {

    public final ActiveCheckActivity activity;

    public final String filePath;

    public final Bitmap bitmap;

    public ActiveCheckUploadCallback(ActiveCheckActivity activity, String filePath, Bitmap bitmap) {
        this.activity = activity;
        this.filePath = filePath;
        this.bitmap = bitmap;
    }

    @Override
    public void onSuccess(String data) {
        activity.onLivenessImageReady(filePath, bitmap, data);
    }
}
