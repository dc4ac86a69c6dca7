/*
 * Runs after the permission request made by ChromeClient.openFileChooser and opens a picker that
 * matches the page's accept type. Both kinds of denial answer the callback with null, so the page
 * is not left waiting. On success, a video or image type opens the gallery with a subscriber that
 * reports one Uri. Any other type registers FileSelectedSubscriber on the event bus and launches
 * the system chooser with request code 1001, so the pick reaches the callback only through a
 * FileResultEvent on that bus.
 */
package cn.fenrator.dcb.activity;

import android.content.Intent;

import androidx.annotation.NonNull;

import cn.finalteam.rxgalleryfinal.RxGalleryFinal;
import cn.finalteam.rxgalleryfinal.rxbus.RxBus;
import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;
import cn.fenrator.dcb.common.utils.PermissionListener;
import cn.fenrator.thirdparty.picker.FileResultEvent;

import com.tencent.smtt.sdk.ValueCallback;

import java.util.List;

class OpenFileChooserPermissionListener implements PermissionListener {
    final ChromeClient chromeClient;
    final String acceptType;
    final ValueCallback callback;

    OpenFileChooserPermissionListener(ChromeClient chromeClient, String acceptType, ValueCallback valueCallback) {
        this.chromeClient = chromeClient;
        this.acceptType = acceptType;
        this.callback = valueCallback;
    }

    @Override // cn.fenrator.dcb.common.utils.PermissionListener
    public void onAnather(int requestCode, @NonNull List<String> deniedPermissions) {
        this.callback.onReceiveValue(null);
    }

    @Override // cn.fenrator.dcb.common.utils.PermissionListener
    public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
        this.callback.onReceiveValue(null);
    }

    @Override // cn.fenrator.dcb.common.utils.PermissionListener
    public void onSucceed(int requestCode, @NonNull List<String> grantedPermissions) {
        // The test uses contains rather than equals, so a type such as video/mp4 matches. The
        // video test runs first, so a type naming both video and image goes to the video gallery.
        if (this.acceptType.contains("video")) {
            RxGalleryFinal gallery = RxGalleryFinal.with(this.chromeClient.activity.mContext);
            gallery.video();
            gallery.radio();
            gallery.imageLoader(ImageLoaderType.GLIDE);
            gallery.subscribe(new VideoSelectedSubscriber(this));
            this.chromeClient.activity.jsApi.awaitMessage();
            gallery.openGallery();
        } else if (this.acceptType.contains("image")) {
            // The bank's mobile page gets no gallery picker here
            if (this.chromeClient.activity.targetUrl.startsWith("https://wap.psbc.com/mobilebank")) {
                return;
            }
            RxGalleryFinal gallery = RxGalleryFinal.with(this.chromeClient.activity.mContext);
            gallery.image();
            gallery.radio();
            gallery.imageLoader(ImageLoaderType.GLIDE);
            gallery.subscribe(new ImageSelectedSubscriber(this));
            gallery.openGallery();
        } else {
            // The subscriber is registered before the chooser starts, so the result event cannot
            // arrive before anyone is listening.
            FileSelectedSubscriber fileSelectedSubscriber = new FileSelectedSubscriber(this);
            RxBus.getDefault().add(RxBus.getDefault().toObservable(FileResultEvent.class).subscribeWith(fileSelectedSubscriber));
            Intent intent = new Intent("android.intent.action.GET_CONTENT");
            intent.addCategory("android.intent.category.OPENABLE");
            intent.setType("*/*");
            this.chromeClient.activity.startActivityForResult(Intent.createChooser(intent, "File Browser"), 1001);
        }
    }
}
