/*
 * A Weex module that lets page scripts reach native media features: OCR entry points, album
 * picking, a photo browser, video playback, image saving, selecting photos into a cache folder,
 * taking a photo and recording video. Methods that need runtime permissions pass a listener to
 * SwipeBackActivity.request. That listener's onSucceed calls back into one of the on…Granted
 * methods, which does the work. The DataMap flags "isHasCameraPermission" and "isAudioPermission"
 * are shared across calls: once stored, they skip the API 22-and-below permission probe. Results
 * reach the page through a JSCallback, which is either invoked here or stored on WXPageActivity
 * for it to invoke later.
 */
package com.solmera.app.extend;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.Toast;

import cn.finalteam.rxgalleryfinal.bean.MediaBean;
import cn.finalteam.rxgalleryfinal.RxGalleryFinal;
import cn.finalteam.rxgalleryfinal.rxbus.RxBus;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageMultipleResultEvent;
import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;
import cn.fenrator.dcb.activity.commonlity.SwipeBackActivity;
import cn.fenrator.dcb.common.account.AuthManager;
import cn.fenrator.dcb.common.utils.FileUtils2;
import cn.fenrator.dcb.common.utils.PermissionChecker2;
import cn.fenrator.dcb.common.utils.UrlUtils2;
import cn.fenrator.dcb.common.utils.log.LogUtil;
import cn.fenrator.dcb.utils.commonlity.ActivityUtils;
import cn.fenrator.dcb.utils.commonlity.DownloadImagesTask;
import cn.fenrator.thirdparty.db.DataMap;
import cn.fenrator.thirdparty.picker.ICCameraEvent;

import com.alibaba.fastjson.JSON;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;
import com.solmera.app.WXPageActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class MediaModule extends WXModule {
    private RxBusResultDisposable<ICCameraEvent> mCameraDisposable;

    @JSMethod
    public void OCRBankCard(JSCallback callback) {
        if (mWXSDKInstance.getContext() instanceof WXPageActivity) {
            WXPageActivity activity = (WXPageActivity) mWXSDKInstance.getContext();
            activity.setResultCallback(callback);

            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
                if (TextUtils.isEmpty(DataMap.get("isHasCameraPermission").getValue())) {
                    if (!PermissionChecker2.hasCameraPermission()) {
                        Toast.makeText(activity, "此服务需开启相机权限才能使用", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
            }
        }
    }

    @JSMethod
    public void OCRIDCard(JSCallback callback) {
        if (mWXSDKInstance.getContext() instanceof WXPageActivity) {
            WXPageActivity activity = (WXPageActivity) mWXSDKInstance.getContext();
            activity.setResultCallback(callback);

            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
                if (TextUtils.isEmpty(DataMap.get("isHasCameraPermission").getValue())) {
                    if (!PermissionChecker2.hasCameraPermission()) {
                        Toast.makeText(activity, "此服务需开启相机权限才能使用", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
            }
        }
    }

    @JSMethod
    public void openAlbum(int count, JSCallback callback) {
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                if (TextUtils.isEmpty(DataMap.get("isHasCameraPermission").getValue())) {
                    if (!PermissionChecker2.hasCameraPermission()) {
                        Toast.makeText(mWXSDKInstance.getContext(), "此服务需开启相机权限才能使用", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                // Any non-empty value makes the isEmpty check above false, so later calls skip the
                // camera probe altogether.
                DataMap.put("isHasCameraPermission", "hasCameraPermission");
            }
            if (mWXSDKInstance.getContext() instanceof SwipeBackActivity) {
                SwipeBackActivity activity = (SwipeBackActivity) mWXSDKInstance.getContext();
                activity.request(new OpenAlbumPermissionListener(this, count, callback),
                        new String[]{"android.permission.CAMERA"});
            }
        } catch (Exception e) {
            LogUtil.logWithTag("DCBError", e.getMessage());
        }
    }

    @JSMethod
    public void photoBrowser(String[] imageUrls) {
        try {
            Intent intent = new Intent();
            intent.putExtra("imageUrls", imageUrls);
            // The first URL becomes the current image, so the array must be non-empty. An empty or
            // null array throws, and the catch leaves nothing opened.
            intent.putExtra("curImageUrl", imageUrls[0]);
            Class clazz = Class.forName("cn.fenrator.dcb.activity.commonlity.PhotoBrowserActivity");
            Activity activity = ActivityUtils.getTopActivity();
            intent.setClass(activity, clazz);
            activity.startActivity(intent);
        } catch (Exception e) {
            // ignore
        }
    }

    @JSMethod
    public void playVideoUrl(String url){
        if (mWXSDKInstance.getContext() instanceof WXPageActivity) {
            WXPageActivity activity = (WXPageActivity) mWXSDKInstance.getContext();
            UrlUtils2.openUrl(activity, "dcb://ICVideoPlayer?url=" + url);
        }
    }

    @JSMethod
    public void saveImage(String[] imageUrls) {
        if (mWXSDKInstance.getContext() instanceof SwipeBackActivity) {
            SwipeBackActivity activity = (SwipeBackActivity) mWXSDKInstance.getContext();
            activity.request(new SaveImagePermissionListener(this, activity, imageUrls),
                    new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"});
        }
    }

    @JSMethod
    public void selectPhoto(HashMap<String, Object> params, final JSCallback jSCallback) {
        if (mWXSDKInstance.getContext() instanceof SwipeBackActivity) {
            SwipeBackActivity activity = (SwipeBackActivity) mWXSDKInstance.getContext();
            final SelectPhotoPermissionListener permissionListener = new SelectPhotoPermissionListener(this, jSCallback, params);
            activity.request(permissionListener,
                    new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE"});
        }
    }

    @JSMethod
    public void takePhoto(final JSCallback jSCallback) {
        try {
            Intent intent = new Intent();
            intent.putExtra("fromResouce", "weexTake");
            Class clazz = Class.forName("cn.fenrator.dcb.activity.user.ICCameraPreActivity");
            Activity activity = ActivityUtils.getTopActivity();
            intent.setClass(activity, clazz);
            activity.startActivity(intent);

            if (mCameraDisposable != null) {
                mCameraDisposable.dispose();
            }
            mCameraDisposable = RxBus.getDefault().toObservable(ICCameraEvent.class)
                    .subscribeWith(new RxBusResultDisposable<ICCameraEvent>() {
                @Override
                protected void onEvent(ICCameraEvent iCCameraEvent) {
                    jSCallback.invoke(iCCameraEvent.getImgBase64());
                }
            });
        } catch (Exception e) {
            // ignore
        }
    }

    @JSMethod
    public void videoRecord(JSCallback callback) {
        if (mWXSDKInstance.getContext() instanceof WXPageActivity) {
            WXPageActivity activity = (WXPageActivity) mWXSDKInstance.getContext();
            activity.setVideoCallback(callback);
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                String[] permissions = new String[]{"android.permission.CAMERA",
                        "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO"};
                activity.request(new VideoRecordPermissionListener(activity), permissions);
            } else {
                if (TextUtils.isEmpty(DataMap.get("isHasCameraPermission").getValue())) {
                    if (!PermissionChecker2.hasCameraPermission()) {
                        Toast.makeText(activity, "此服务需开启相机权限才能使用", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                // The camera flag is stored before the audio check. If audio is then refused, the
                // next call skips the camera probe and fails only at the audio step.
                DataMap.put("isHasCameraPermission", "hasCameraPermission");
                if (TextUtils.isEmpty(DataMap.get("isAudioPermission").getValue())) {
                    if (!PermissionChecker2.hasRecordAudioPermission(activity)) {
                        Toast.makeText(activity, "此服务需开启录音权限才能使用", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                DataMap.put("isAudioPermission", "hasAudioPermission");
                activity.startVideoCapture();
            }
        }
    }

    /**
     * All URLs go to one DownloadImagesTask; fetching and writing each image happens inside that
     * task.
     */
    private void saveImages(Activity activity, String[] imageUrls) {
        new DownloadImagesTask(activity).execute(imageUrls);
    }

    /**
     * Runs on the worker thread started by selectPhotoInBackground. It picks images, writes each
     * one as a JPEG under the cache folder <phone>/<path>, and calls back with a list of {image:
     * base64, fileUrl: absolute path} maps.
     */
    private void selectAndSavePhotos(JSCallback jSCallback, HashMap params) {
        try {
            if (TextUtils.isEmpty(AuthManager.getInstance().getAuthToken().getToken())) {
                new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(mWXSDKInstance.getContext(), "请先登录", Toast.LENGTH_SHORT).show());
                jSCallback.invoke(null);
                return;
            }

            // fastjson turns the HashMap into JSON text so that org.json can read it with
            // defaults. A missing "count" gives 0, and a missing "path" or "name" gives "".
            JSONObject jsonParams = new JSONObject(JSON.toJSONString(params));
            int num = jsonParams.optInt("count");
            String route = jsonParams.optString("path");
            String name = jsonParams.optString("name");

            String phone = AuthManager.getInstance().getProfile().getPhone();
            String imageFilePath = phone + "/" + route;
            File baseDir = FileUtils2.getCacheSubDir(mWXSDKInstance.getContext(), phone);
            // Paths are compared canonically, so a path such as "../other" resolves outside the
            // phone folder and the callback receives null. The check is skipped when baseDir is
            // null.
            if (baseDir != null && !isInsideDir(baseDir, new File(baseDir, route))) {
                jSCallback.invoke(null);
                return;
            }
            // The folder is resolved again with the full phone/path relative path; this is the
            // folder the files are written into.
            final File dir = FileUtils2.getCacheSubDir(mWXSDKInstance.getContext(), imageFilePath);

            RxGalleryFinal gallery = RxGalleryFinal.with(mWXSDKInstance.getContext());
            gallery.image();
            gallery.a();
            gallery.multiple();
            gallery.maxSize(num);
            gallery.imageLoader(ImageLoaderType.GLIDE);
            gallery.subscribe(new RxBusResultDisposable<ImageMultipleResultEvent>() {
                    @Override
                    protected void onEvent(ImageMultipleResultEvent resultEvent) throws IOException {
                        if (resultEvent != null) {
                            List<MediaBean> mMediaInfoList = resultEvent.getResult();
                            if (!mMediaInfoList.isEmpty()) {
                                if (dir != null && dir.exists() && dir.isDirectory()) {
                                    ArrayList<HashMap> imageItems = new ArrayList<>();
                                    FileOutputStream fos = null;
                                    ByteArrayOutputStream baos = null;
                                    try {
                                        for (MediaBean mediaBean : mMediaInfoList) {
                                            long ts = SystemClock.currentThreadTimeMillis();
                                            // Files are named name_ts.jpg; for example, name
                                            // "card" with ts 1520 gives card_1520.jpg.
                                            File file = new File(dir.getAbsolutePath(), name + "_" + ts + ".jpg");
                                            // name comes from the page and may contain separators,
                                            // so every file is checked against dir. A file that
                                            // fails the check is skipped and adds no entry to the
                                            // result.
                                            if (!isInsideDir(dir, file)) {
                                                continue;
                                            }
                                            fos = new FileOutputStream(file);
                                            Bitmap bm = FileUtils2.decodeSampledBitmap(mediaBean.getOriginalPath());
                                            baos = new ByteArrayOutputStream();
                                            // The JPEG is encoded at quality 100, and the same
                                            // bytes are written to disk and base64-encoded, so
                                            // "image" and "fileUrl" hold identical data.
                                            bm.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                                            byte[] bytes = baos.toByteArray();
                                            fos.write(bytes);
                                            fos.flush();
                                            fos.close();
                                            fos = null;
                                            String fileUrl = file.getAbsolutePath();
                                            String base64 = Base64.encodeToString(bytes, Base64.DEFAULT);
                                            HashMap image = new HashMap();
                                            image.put("image", base64);
                                            image.put("fileUrl", fileUrl);
                                            imageItems.add(image);
                                        }
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    } finally {
                                        if (fos != null) {
                                            fos.close();
                                        }
                                        if (baos != null) {
                                            baos.close();
                                        }
                                    }
                                    jSCallback.invoke(imageItems);
                                }
                            }
                        }
                    }
                });
            gallery.openGallery();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * getCanonicalPath resolves ".." and links before comparing, and can throw IOException. A
     * separator is added to the base so that a sibling such as /a/bc is not taken as inside /a/b.
     * The base folder itself counts as inside.
     */
    private static boolean isInsideDir(File base, File target) throws IOException {
        String basePath = base.getCanonicalPath();
        String targetPath = target.getCanonicalPath();
        return targetPath.equals(basePath) || targetPath.startsWith(basePath + File.separator);
    }

    private void pickImagesAsBase64(int count, JSCallback jSCallback, int requestCode, List<String> grantPermissions) {
        // imageItems is declared outside the subscriber so it can collect entries across the loop.
        final ArrayList imageItems = new ArrayList();
        RxGalleryFinal gallery = RxGalleryFinal.with(mWXSDKInstance.getContext());
        gallery.d();
        gallery.image();
        gallery.a();
        gallery.multiple();
        gallery.maxSize(count);
        gallery.imageLoader(ImageLoaderType.GLIDE);
        gallery.subscribe(new RxBusResultDisposable<ImageMultipleResultEvent>() {
                @Override
                protected void onEvent(ImageMultipleResultEvent resultEvent) {
                    if (resultEvent != null) {
                        List<MediaBean> mMediaInfoList = resultEvent.getResult();
                        if (!mMediaInfoList.isEmpty()) {
                            for (MediaBean mediaBean : mMediaInfoList) {
                                // Each picked image is compressed to a small base64 string by
                                // FileUtils2 and added to imageItems, which is what the callback
                                // receives.
                                String base64 = FileUtils2.compressImageFileToBase64Small(mediaBean.getOriginalPath());
                                imageItems.add(base64);
                            }
                            jSCallback.invoke(imageItems);
                        }
                    }
                }
            });
        gallery.openGallery();
    }

    private void selectPhotoInBackground(final JSCallback jSCallback, HashMap params, int requestCode, List<String> grantPermissions) {
        // The decoding, file writes and base64 encoding run off the calling thread, so the
        // permission callback returns at once.
        new Thread(() -> selectAndSavePhotos(jSCallback, params)).start();

    }

    /* Called by the permission listeners once the permissions are granted */
    public void onAlbumGranted(int count, JSCallback jSCallback, int requestCode, List<String> grantPermissions) {
        // Forwards the count the page asked for; requestCode and grantPermissions are passed along
        // unchanged.
        pickImagesAsBase64(count, jSCallback, requestCode, grantPermissions);
    }

    public void onSaveImageGranted(SwipeBackActivity activity, String[] imageUrls, int requestCode, List<String> grantPermissions) {
        saveImages(activity, imageUrls);
    }

    public void onSelectPhotoGranted(JSCallback callback, HashMap params, int requestCode, List<String> grantPermissions) {
        selectPhotoInBackground(callback, params, requestCode, grantPermissions);
    }
}
