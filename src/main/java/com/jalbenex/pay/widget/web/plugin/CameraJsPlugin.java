/*
 * Lets a web page take a photo and upload it. execute moves to the UI thread to ask for camera and
 * storage permissions, then fires the system capture intent, which writes into a fixed cache file.
 * On a confirmed shot the image is compressed with Luban into a camera_pic cache folder and the
 * result is uploaded. The outcome, or a refusal or cancel message, goes back to the page through
 * loadJsMethod with the inherited error, success and method values. The loading dialog is shared
 * by compression and upload, and whichever step ends the flow closes it.
 */
package com.jalbenex.pay.widget.web.plugin;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.GsonUtils;
import com.jalbenex.pay.R;
import com.jalbenex.pay.launcher.ActivityLauncher;
import com.jalbenex.pay.utils.FileProviderUtil;
import com.jalbenex.pay.utils.TFHttpUtil;
import com.jalbenex.pay.utils.UploadUtil;
import com.jalbenex.pay.utils.listener.OnUploadListener;
import com.jalbenex.pay.widget.loading.LoadingDialog2;
import com.jalbenex.pay.widget.web.base.JsPlugin;
import com.jalbenex.pay.widget.web.bean.UploadBean;

import java.io.File;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class CameraJsPlugin extends JsPlugin {

    private final static String TAG = "CameraJsPlugin";
    /**
     * Created on the first compression and reused by later ones; shown when Luban starts,
     * dismissed on a compression error or when the upload answers.
     */
    private LoadingDialog2 loadingDialog;

    /**
     * 申请相机权限
     */
    private void requestCameraPermission(AppCompatActivity activity) {
        // All three permissions are asked for in one call, and the subscriber gets a single
        // Boolean for the group.
        mRxPermissions.n(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(permission -> handleCameraPermission(activity, permission));
    }

    private void handleCameraPermission(AppCompatActivity activity, Boolean permission) throws Exception {
        if (permission) {
            startCamera(activity);
        } else {
            // On refusal the camera is never opened and the page gets a localized error message.
            loadJsMethod(activity.getString(R.string.tf_permission_camera_error), error, method);
        }
    }

    private void checkPermission(AppCompatActivity activity) {
        // Posted to the activity's UI thread, whichever thread execute runs on.
        activity.runOnUiThread(() -> requestCameraPermission(activity));
    }

    /**
     * 压缩图片
     * @param srcPath
     */
    private void compressImage(String srcPath) {
        if (loadingDialog == null)
            loadingDialog = new LoadingDialog2(mActivity);
        File cacheFile = new File(mActivity.getExternalCacheDir(), "/camera_pic");
        if (!cacheFile.exists()) {
            cacheFile.mkdirs();
        }
        Luban.Builder builder = Luban.with(mActivity);
        builder.k(srcPath);
        builder.i(1024);
        builder.m(cacheFile.getPath());
        // Only paths ending in .jpg or .png, in any letter case, are compressed, and empty or null
        // paths are skipped; the capture file is always tempPhoto.jpg, so it passes.
        builder.filter(s -> !TextUtils.isEmpty(s) && (s.toLowerCase().endsWith(".jpg") ||
                s.toLowerCase().endsWith(".png")));
        builder.setCompressListener(new OnCompressListener() {
            @Override
            public void onError(Throwable throwable) {
                loadJsMethod(String.valueOf(throwable.getMessage()), error, method);
                loadingDialog.dismiss();
            }

            @Override
            public void onStart() {
                loadingDialog.show();
            }

            @Override
            public void onSuccess(File file) {
                // The compressed copy is uploaded, not the original capture, and the dialog stays
                // open until the upload listener answers.
                uploadImage(file.getPath());
            }
        });
        builder.launch();
    }

    /**
     * 拍照返回结果处理
     */
    private void onCameraResult(File tempFile, int resultCode, Intent data) {
        // -1 is Activity.RESULT_OK; any other code, such as backing out of the camera (0), is
        // reported as a cancel.
        if (-1 == resultCode) {
            compressImage(tempFile.getPath());
        } else {
            loadJsMethod("取消拍照", error, method);
        }
    }

    private void startCamera(AppCompatActivity activity) {
        Intent mIntent = new Intent();
        if (Build.VERSION.SDK_INT >= 24) {
            mIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); //添加这一句表示对目标应用临时授权该Uri所代表的文件具有读的权限
        }
        // A fixed file name is used, so the previous photo is deleted first and the camera always
        // writes a fresh file.
        File tempFile = new File(activity.getExternalCacheDir(), "/tempPhoto.jpg");
        String tempFileInfo = "tempFile " + tempFile.getPath();
        if (tempFile.exists()) {
            tempFile.delete();
        }
        // With EXTRA_OUTPUT set, the camera saves the full image to this Uri, so the data intent
        // in the result is not read.
        mIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProviderUtil.getUriForFile(activity, tempFile));
        mIntent.setAction("android.media.action.IMAGE_CAPTURE");
        ActivityLauncher.with(activity).launchIntent(mIntent, (resultCode, data) -> {
            onCameraResult(tempFile, resultCode, data);
        });
    }

    /**
     * 上传图片文件 成功后回调给js页面
     * @param filePath
     */
    private void uploadImage(String filePath) {
        String fileName = mHashMap.get("fileName");
        String url = TFHttpUtil.getMainUrl() + "tianfupay/sdk/uploadFile";
        UploadUtil.getInstance().setOnUploadListener(new OnUploadListener() {
            @Override
            public void onFailure(String errorMsg) {
                loadJsMethod(errorMsg, error, method);
                loadingDialog.dismiss();
            }

            @Override
            public void onResponse(String result) {
                try {
                    UploadBean uploadBean = GsonUtils.fromJson(result, UploadBean.class);
                    // A retCode of "0000" counts as success and sends the returned id to the page;
                    // any other code sends an empty error, and an unparseable body is sent back
                    // raw.
                    if ("0000".equals(uploadBean.getRetCode())) {
                        loadJsMethod(uploadBean.getId(), success, method);
                    } else {
                        loadJsMethod("", error, method);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    loadJsMethod(result, error, method);
                } finally {
                    // Runs on every response path, including parse failures, so the dialog always
                    // closes once the server answers.
                    loadingDialog.dismiss();
                }
            }
        });
        UploadUtil.getInstance().upload(mActivity, url, filePath, fileName, "image/jpeg");
    }

    @Override
    public void execute(AppCompatActivity activity, String action, WebView webView) {
        super.execute(activity, action, webView);
        checkPermission(activity);
    }

}
