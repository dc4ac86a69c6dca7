/*
 * Runs after ChromeClient.onShowFileChooser has asked for camera and storage permissions, and
 * decides how to fill the page's file input. Only the first accept type is inspected. Video and
 * image types store the callback in the activity's filePathCallback and set mediaType before
 * opening the gallery, and the result subscribers later answer and clear them. On the bank page,
 * images come from a camera capture with request code 8001, whose result the activity handles.
 * Other types use the system chooser with request code 1001 and a FileResultEvent subscriber.
 * Denied permissions answer null.
 */
package cn.fenrator.dcb.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import cn.finalteam.rxgalleryfinal.RxGalleryFinal;
import cn.finalteam.rxgalleryfinal.rxbus.RxBus;
import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;
import cn.fenrator.dcb.common.utils.PermissionListener;
import cn.fenrator.thirdparty.picker.FileResultEvent;

import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;

import java.io.File;
import java.util.List;

class FileChooserPermissionListener implements PermissionListener {
    final ValueCallback callback;
    final ChromeClient chromeClient;
    final WebChromeClient.FileChooserParams params;

    FileChooserPermissionListener(ChromeClient chromeClient, WebChromeClient.FileChooserParams fileChooserParams, ValueCallback valueCallback) {
        this.chromeClient = chromeClient;
        this.params = fileChooserParams;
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
        String[] acceptTypes = this.params.getAcceptTypes();
        // An empty accept-type array opens no picker and answers null.
        if (acceptTypes.length > 0) {
            String type = acceptTypes[0];
            if (type.contains("video")) {
                this.chromeClient.activity.mediaType = "video";
                // The callback is stored on the activity before the gallery opens because
                // VideoResultSubscriber reads and clears that activity field, not this.callback.
                this.chromeClient.activity.filePathCallback = this.callback;
                RxGalleryFinal gallery = RxGalleryFinal.with(this.chromeClient.activity.mContext);
                gallery.video();
                gallery.radio();
                gallery.imageLoader(ImageLoaderType.GLIDE);
                gallery.subscribe(new VideoResultSubscriber(this));
                this.chromeClient.activity.jsApi.awaitMessage();
                gallery.openGallery();
            } else if (type.contains("image")) {
                this.chromeClient.activity.mediaType = "image";
                this.chromeClient.activity.filePathCallback = this.callback;
                // The bank's mobile page takes a new photo with the camera instead of the gallery
                if (this.chromeClient.activity.targetUrl.startsWith("https://wap.psbc.com/mobilebank")) {
                    // The photo goes to DCIM/Camera on external storage, named by the current time
                    // in milliseconds plus .jpg. It is kept in cameraFile so the activity can find
                    // it when request 8001 returns.
                    File fileDir = new File(Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera");
                    this.chromeClient.activity.cameraFile = new File(fileDir, System.currentTimeMillis() + ".jpg");
                    Intent captureIntent = new Intent("android.media.action.IMAGE_CAPTURE");
                    // Below API 24 a plain file Uri is passed. From API 24 on, exposing a file Uri
                    // to another app throws, so a FileProvider content Uri is used and
                    // FLAG_GRANT_READ_URI_PERMISSION grants access to it.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        captureIntent.putExtra("output", Uri.fromFile(this.chromeClient.activity.cameraFile));
                    } else {
                        captureIntent.putExtra("output", FileProvider.getUriForFile(this.chromeClient.activity.appContext, "com.fenrator.dcb.fileprovider", this.chromeClient.activity.cameraFile));
                        captureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    }
                    this.chromeClient.activity.startActivityForResult(captureIntent, 8001);
                    return;
                }
                RxGalleryFinal gallery = RxGalleryFinal.with(this.chromeClient.activity.mContext);
                gallery.image();
                gallery.radio();
                gallery.imageLoader(ImageLoaderType.GLIDE);
                gallery.subscribe(new ImageResultSubscriber(this));
                gallery.openGallery();
            } else {
                // The subscriber is registered before the chooser starts, so the FileResultEvent
                // carrying the picked Uris reaches FileResultSubscriber.
                FileResultSubscriber fileResultSubscriber = new FileResultSubscriber(this);
                RxBus.getDefault().add(RxBus.getDefault().toObservable(FileResultEvent.class).subscribeWith(fileResultSubscriber));
                Intent intent = new Intent("android.intent.action.GET_CONTENT");
                intent.addCategory("android.intent.category.OPENABLE");
                intent.setType("*/*");
                this.chromeClient.activity.startActivityForResult(Intent.createChooser(intent, "File Browser"), 1001);
            }
        } else {
            this.callback.onReceiveValue(null);
        }
    }
}
