/*
 * Keeps the user name and avatar bitmap through an asynchronous call whose result is a string. On
 * success it hands all three to ActiveCheckActivity.onLivenessImageReady; both kept values are
 * fixed at construction.
 */
package cn.fenrator.dcb.activity.user;

import android.graphics.Bitmap;

import cn.fenrator.dcb.common.utils.ApiCallback;

public final class ActiveCheckUploadCallback implements ApiCallback<String> {

    public final ActiveCheckActivity activity;

    public final String userName;

    public final Bitmap avatarBitmap;

    public ActiveCheckUploadCallback(ActiveCheckActivity activity, String userName, Bitmap avatarBitmap) {
        this.activity = activity;
        this.userName = userName;
        this.avatarBitmap = avatarBitmap;
    }

    @Override
    public void onSuccess(String data) {
        activity.onLivenessImageReady(userName, avatarBitmap, data);
    }
}
