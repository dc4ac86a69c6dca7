/*
 * Completes an image pick from onShowFileChooser by answering the activity's pending
 * filePathCallback. It answers with the file Uri, or with null when the path is empty or no file
 * exists there. Every branch clears filePathCallback and mediaType afterwards.
 */
package cn.fenrator.dcb.activity;

import android.net.Uri;
import android.text.TextUtils;

import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;

import java.io.File;

class ImageResultSubscriber extends RxBusResultDisposable<ImageRadioResultEvent> {
    final FileChooserPermissionListener listener;

    ImageResultSubscriber(FileChooserPermissionListener listener) {
        this.listener = listener;
    }

    @Override // cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable
    protected void onEvent(ImageRadioResultEvent mediaResultEvent) {
        String imagepath = mediaResultEvent.getResult().getOriginalPath();
        // An empty or null path skips straight to the null answer at the end.
        if (!TextUtils.isEmpty(imagepath)) {
            File imagefile = new File(imagepath);
            if (imagefile.exists()) {
                Uri imageuri = Uri.fromFile(imagefile);
                // The callback takes Uri[], so the single Uri is wrapped in a one-element array.
                this.listener.chromeClient.activity.filePathCallback.onReceiveValue(new Uri[]{imageuri});
                this.listener.chromeClient.activity.filePathCallback = null;
                this.listener.chromeClient.activity.mediaType = "";
                return;
            }
            // The path names a file that does not exist, so the pick is reported as cancelled.
            this.listener.chromeClient.activity.filePathCallback.onReceiveValue(null);
            this.listener.chromeClient.activity.filePathCallback = null;
            this.listener.chromeClient.activity.mediaType = "";
            return;
        }
        this.listener.chromeClient.activity.filePathCallback.onReceiveValue(null);
        this.listener.chromeClient.activity.filePathCallback = null;
        this.listener.chromeClient.activity.mediaType = "";
    }
}
