/*
 * Keeps the liveness photo's path and bitmap while the realNamePass request runs. On success it
 * passes them, with the returned string as the encryption key, to onFaceImageReady, which builds
 * and sends the upload.
 */
package cn.fenrator.dcb.activity.newActive;

import android.graphics.Bitmap;

import cn.fenrator.dcb.common.utils.ApiCallback;

public final class CidImageCallback implements ApiCallback<String> {

    public final ActiveCheckCidActivity activity;
    public final String picturePath;
    public final Bitmap bitmap;

    public CidImageCallback(ActiveCheckCidActivity activity, String picturePath, Bitmap bitmap) {
        this.activity = activity;
        this.picturePath = picturePath;
        this.bitmap = bitmap;
    }

    @Override
    public final void onSuccess(String realNamePass) {
        // The realNamePass result becomes the authapply key used to encrypt the photo digest.
        this.activity.onFaceImageReady(picturePath, bitmap, realNamePass);
    }
}
