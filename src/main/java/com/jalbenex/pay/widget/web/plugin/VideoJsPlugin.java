/*
 * Records a video for a web page and uploads it. execute asks for camera, audio and storage
 * permissions on the UI thread, then opens CameraActivity. When that activity returns RESULT_OK, a
 * loading dialog is shown and the compression step is handed to b_2.a. That step compresses
 * tf_video.mp4 from a videoKit folder with SiliCompressor, renames the output to a fixed name and
 * uploads it. The upload outcome reaches the page through loadJsMethod, while a refusal or a
 * non-OK result sends nothing to the page.
 */
package com.jalbenex.pay.widget.web.plugin;

import android.Manifest;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jalbenex.pay.R;
import com.jalbenex.pay.launcher.ActivityLauncher;
import com.jalbenex.pay.utils.TFHttpUtil;
import com.jalbenex.pay.utils.UploadUtil;
import com.jalbenex.pay.utils.listener.OnUploadListener;
import com.jalbenex.pay.widget.camera.CameraActivity;
import com.jalbenex.pay.widget.loading.LoadingDialog2;
import com.jalbenex.pay.widget.web.base.JsPlugin;
import com.jalbenex.pay.widget.web.bean.UploadBean;
import com.pelvivel.thread.b_2;

import java.io.File;
import java.net.URISyntaxException;

public class VideoJsPlugin extends JsPlugin {

    private final static String TAG = "VideoJsPlugin";

    private LoadingDialog2 loadingDialog;
    /**
     * Fallback upload name, replaced by the page's fileName parameter when that is non-empty; once
     * replaced, the new value stays for later recordings on this instance.
     */
    private String fileName = "12034241#34241#abc";

    /**
     * 申请相机权限
     */
    private void requestCameraPermissions(AppCompatActivity activity) {
        mRxPermissions.n(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(permission -> handleCameraPermission(activity, permission));

    }

    private void handleCameraPermission(AppCompatActivity activity, Boolean permission) throws Exception {
        if (permission) {
            // startActivity here is the private helper below, not Activity.startActivity.
            startActivity(activity);
        } else {
            // On refusal only ToastUtils.r is called; the page is not told.
            ToastUtils.showShort(R.string.tf_permission_camera);
        }
    }

    private void checkPermission(AppCompatActivity activity) {
        activity.runOnUiThread(() -> requestCameraPermissions(activity));
    }

    /**
     * 跳转视频录制界面
     */
    private void startActivity(AppCompatActivity activity) {
        ActivityLauncher.with(activity).startActivity(CameraActivity.class, (resultCode, data) -> onVideoResult(activity, resultCode, data));
    }

    /**
     * 压缩录制的视频，并上传
     */
    private void compressVideo(AppCompatActivity activity) {
        if (!TextUtils.isEmpty(mHashMap.get("fileName"))) {
            fileName = mHashMap.get("fileName");
        }
        String path;
        // Above N, that is API 25 and up, the folder lives under the app's external Movies
        // directory; on older versions it lives under the shared external storage root.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
            File file = new ContextWrapper(activity.getApplicationContext()).getExternalFilesDir(Environment.DIRECTORY_MOVIES);
            path = new File(file, "/videoKit/").getPath() + File.separator;
        } else {
            path = Environment.getExternalStorageDirectory().getPath() + "/videoKit/";
        }
        String videoPath = path + "tf_video.mp4";
        try {
            // SiliCompressor writes the compressed copy into path and returns where it put it; a
            // URISyntaxException is printed and sent to the page as an error, and nothing is
            // uploaded then.
            String outVideoPath = com.iceteck.silicompressorr.SiliCompressor.with(activity).compressVideo(videoPath, path);
            File file = new File(outVideoPath);
            String outFilePath = path + "tf_video_compressed.mp4";
            // Renamed so the upload below always reads tf_video_compressed.mp4, whatever name the
            // compressor chose.
            file.renameTo(new File(outFilePath));
            String url = TFHttpUtil.getMainUrl() + "tianfupay/sdk/uploadFile";
            // Unlike the photo plugin, this listener never touches the loading dialog.
            UploadUtil.getInstance().setOnUploadListener(new OnUploadListener() {
                @Override
                public void onFailure(String errorMsg) {
                    loadJsMethod(errorMsg, error, method);
                }

                @Override
                public void onResponse(String result) {
                    try {
                        UploadBean uploadBean = GsonUtils.fromJson(result, UploadBean.class);
                        // "0000" counts as success and sends the returned id to the page; other
                        // codes send an empty error, and a body that fails to parse is sent back
                        // raw.
                        if ("0000".equals(uploadBean.getRetCode())) {
                            loadJsMethod(uploadBean.getId(), success, method);
                        } else {
                            loadJsMethod("", error, method);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        loadJsMethod(result, error, method);
                    }

                }
            });
            UploadUtil.getInstance().upload(activity, url, outFilePath, fileName, "video/mp4");
        } catch (URISyntaxException e) {
            e.printStackTrace();
            loadJsMethod(String.valueOf(e.getMessage()), error, method);
        } finally {
            // Dismissed whenever this method exits, whether compression threw or the upload call
            // returned.
            loadingDialog.dismiss();
        }
    }

    /**
     * 压缩录制的视频并上传
     */
    private void runCompressVideo(AppCompatActivity activity) {
        compressVideo(activity);
    }

    /**
     * 视频录制完成回调
     */
    private void onVideoResult(AppCompatActivity activity, int resultCode, Intent data) {
        // -1 is RESULT_OK; any other result, such as leaving CameraActivity without recording, is
        // dropped with no reply to the page.
        if (-1 == resultCode) {
            // A new dialog is made for each recording; compressVideo later dismisses it through
            // this field.
            loadingDialog = new LoadingDialog2(activity);
            loadingDialog.show();
            b_2.a(() -> runCompressVideo(activity));
        }
    }

    @Override
    public void execute(AppCompatActivity activity, String action, WebView webView) {
        super.execute(activity, action, webView);
        checkPermission(activity);
    }

}
