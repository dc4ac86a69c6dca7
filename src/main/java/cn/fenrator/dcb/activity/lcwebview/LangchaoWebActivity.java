/*
 * Hosts a web page and answers its requests for native features. The page calls
 * lineDoBridge.postMessage with a JSON object whose type selects face comparison, file or image
 * selection and upload, file download, or user info. Each answer goes back later through
 * javascript:callbacktojs, carrying the request object extended with status and msg. File inputs
 * on the page are served by onShowFileChooser and openFileChooser, which request camera and
 * storage permissions and then open a gallery or the system picker. Picker, crop and chooser
 * results meet in onActivityResult, and video choices reach the page through an EventBus event.
 */
package cn.fenrator.dcb.activity.lcwebview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.finalteam.rxgalleryfinal.RxGalleryFinal;
import cn.finalteam.rxgalleryfinal.bean.MediaBean;
import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;
import cn.finalteam.rxgalleryfinal.rxbus.RxBus;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageMultipleResultEvent;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;
import cn.fenrator.dcb.R;
import cn.fenrator.dcb.Statistics;
import cn.fenrator.dcb.activity.user.ActiveCheckBaseActivity;
import cn.fenrator.dcb.api.commonlity.ApiServiceFactory;
import cn.fenrator.dcb.common.event.PostMessagedEvent;
import cn.fenrator.dcb.common.utils.ApiCallback;
import cn.fenrator.dcb.common.utils.FileUtils2;
import cn.fenrator.dcb.common.utils.ImageCompressor;
import cn.fenrator.dcb.common.utils.PermissionChecker2;
import cn.fenrator.dcb.common.utils.PermissionListener;
import cn.fenrator.dcb.common.utils.encrypt.Base64Helper;
import cn.fenrator.dcb.common.vo.BaseResponse;
import cn.fenrator.dcb.entity.LangChaoUserEntity;
import cn.fenrator.dcb.utils.crypto.JsonUtils;
import cn.fenrator.dcb.utils.web.DCBWebView;
import cn.fenrator.thirdparty.db.DataMap;
import cn.fenrator.thirdparty.picker.FileResultEvent;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.yalantis.ucrop.UCrop;

import io.reactivex.Flowable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.rosuh.filepicker.config.FilePickerConfig;
import me.rosuh.filepicker.config.FilePickerManager;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/dcb/langchaoWeb")
public class LangchaoWebActivity extends ActiveCheckBaseActivity implements View.OnClickListener {

    private static final String TAG = "LangchaoWebActivity";
    /**
     * Both descriptors are built once in the static initializer. They are passed to the Statistics
     * aspect when the face comparison throws and when a view is clicked.
     */
    private static JoinPoint.StaticPart compareExceptionPoint;
    private static JoinPoint.StaticPart onClickPoint;
    /**
     * Application context, set in initEventAndData.
     */
    private Context context;
    private DCBWebView mWebview;
    @Autowired
    public String requestUrl = "http://203.0.113.1:84/apply/mobile/00KDiI4kEn?itemCode=520000-20170216100530000507-QT-047-02";
    @Autowired
    public String saveFilesUrl = "http://203.0.113.2:86/WebDiskServerDemo/doc";
    @Autowired
    public String uploadFileUrl = "http://203.0.113.3:84/ftapp_ga/uploadFile";
    private TextView langchaoBack;
    /**
     * Created on first upload and then reused, so each new upload replaces its file name and
     * listener.
     */
    private UploadFileDialog mUpDialog;

    /**
     * Request object from the last faceRecognition message. onV6ActiveBitmapComplete reads its
     * name and idno fields and sends it back with status and msg added, so it must be set before a
     * liveness result arrives.
     */
    private JSONObject liveFaceJsonObj;
    /**
     * Holds the page's file callback between onShowFileChooser and the gallery result, and is set
     * back to null once answered.
     */
    private ValueCallback<Uri[]> mFileCallBack;
    /**
     * Set to "video" or "image" while a chooser is pending and reset to "" afterwards.
     */
    private String fileType;

    /**
     * Crop destination inside the cache directory; every crop writes to this same file.
     */
    private File photoCutFile;
    /**
     * Selection list handed to the gallery in selectImage, replaced by the picked media.
     */
    private ArrayList<MediaBean> mPhotoList;
    //选择文件rxjson
    private JSONObject selectJsonObj;
    //选择图片rxjson
    private JSONObject selectImageJsonObj;
    /**
     * Filled from the last successful getUserInfo response.
     */
    private String certNo;
    private String userName;

    /**
     * Must run after the content view is set, because it looks up the WebView and the back button
     * by id.
     */
    public void initEventAndData() {
        mWebview = findViewById(R.id.langchao_webview);
        langchaoBack = findViewById(R.id.activity_langchao_back);
        langchaoBack.setOnClickListener(this);


        context = LangchaoWebActivity.this.getApplicationContext();
        WebSettings ws = mWebview.getSettings();


        ws.setDomStorageEnabled(true);
        //针对5.0以上兼容https中包含http请求的部分资源加载不出来的问题
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            ws.setMixedContentMode(0);
        }


        // 不允许访问本地文件
        ws.setAllowFileAccess(false);

        // 允许JavaScript自动打开窗口
        ws.setJavaScriptCanOpenWindowsAutomatically(true);
        // 不启用缓存
        ws.setAppCacheEnabled(false);
        // Uses the android.webkit constant value; no cache means every page and resource is
        // fetched from the network.
        ws.setCacheMode(android.webkit.WebSettings.LOAD_NO_CACHE);
        //自适应屏幕
        ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        ws.setPluginState(WebSettings.PluginState.ON_DEMAND);
        ws.setBuiltInZoomControls(true);
        // JavaScript must be on for the page to reach the lineDoBridge interface added below.
        ws.setJavaScriptEnabled(true);
        ws.setLoadWithOverviewMode(true);
        //调整到适合webview的大小
        ws.setUseWideViewPort(true);
        // Handles new windows, geolocation prompts and file inputs for the page.
        mWebview.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
                // A child WebView is nested inside the requesting view and handed back through the
                // transport in resultMsg. Sending the message completes the window creation.
                WebView webview = new WebView(LangchaoWebActivity.this);
                view.addView(webview);
                WebView.WebViewTransport webViewTransport = (WebView.WebViewTransport) resultMsg.obj;
                webViewTransport.setWebView(webview);
                resultMsg.sendToTarget();
                webview.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        // Every navigation in the child window is loaded in that same child;
                        // returning true stops default handling.
                        view.loadUrl(url);
                        return true;
                    }
                });
                return true;
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissionsCallback callback) {
                //询问用户是否允许定位,不保留授权
                new AlertDialog.Builder(LangchaoWebActivity.this)
                        .setMessage("是否允许 " + origin + " 获取您的位置信息?")
                        .setCancelable(false)
                        .setPositiveButton("允许", (dialog, which) -> callback.invoke(origin, true, false))
                        .setNegativeButton("拒绝", (dialog, which) -> callback.invoke(origin, false, false))
                        .show();
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

            // h5页面选择文件
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                //判断权限
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    // Before Android M the permission flag cached in DataMap is checked. If it is
                    // empty and the camera permission is missing, the chooser is cancelled with
                    // null. Otherwise the flag is stored so later calls skip the check.
                    if (TextUtils.isEmpty(DataMap.get("isHasCameraPermission").getValue()) && !PermissionChecker2.hasCameraPermission()) {
                        Toast.makeText(LangchaoWebActivity.this, "此服务需开启相机权限才能使用", Toast.LENGTH_SHORT).show();
                        filePathCallback.onReceiveValue(null);
                        return true;
                    } else {
                        DataMap.put("isHasCameraPermission", "hasCameraPermission");
                    }
                }
                // Cleared so a callback left over from an earlier chooser is not answered by this
                // request.
                mFileCallBack = null;
                // request comes from the base activity. Denial through onAnather or onFailed
                // cancels the chooser with null.
                request(new PermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
                        //有敏感权限相关的操作
                        String[] acceptTypes = fileChooserParams.getAcceptTypes();
                        String acceptType = "";
                        if (acceptTypes.length > 0) {
                            acceptType = acceptTypes[0];
                            if (acceptType.contains("video")) {
                                //拍摄视频
                                fileType = "video";
                                mFileCallBack = filePathCallback;
                                // Registers for PostMessagedEvent so that onPostMessaged forwards
                                // the video thumbnail and path to the page.
                                awaitMessage();
                                RxGalleryFinal.with(mContext).video().radio().imageLoader(ImageLoaderType.GLIDE).subscribe(new RxBusResultDisposable<ImageRadioResultEvent>() {
                                    @Override
                                    protected void onEvent(ImageRadioResultEvent event) {
                                        try {
                                            File file = new File(event.getResult().getOriginalPath());
                                            Uri uri = Uri.fromFile(file);
                                            // Gives the chosen video to the page's file input; the
                                            // same path then goes out as a chooseVideo event with
                                            // a base64 first-frame thumbnail.
                                            mFileCallBack.onReceiveValue(new Uri[]{uri});
                                            JSONObject json = new JSONObject();
                                            Bitmap videoFrame = FileUtils2.getVideoFrame(event.getResult().getOriginalPath());
                                            json.put("thumbImage", FileUtils2.bitmapToBase64(videoFrame));
                                            json.put("path", event.getResult().getOriginalPath());
                                            EventBus.getDefault().post(new PostMessagedEvent("chooseVideo", json.toJSONString()));
                                        } catch (Exception e) {
                                            // On any failure a chooseVideo event with null data is
                                            // still posted, so the page gets an answer and
                                            // onPostMessaged unregisters.
                                            EventBus.getDefault().post(new PostMessagedEvent("chooseVideo", null));
                                        } finally {
                                            // Runs on success and on failure, so the next chooser
                                            // starts with no pending callback.
                                            mFileCallBack = null;
                                            fileType = "";
                                        }
                                    }
                                }).openGallery();
                            } else if (acceptType.contains("image")) {
                                //拍摄图片
                                fileType = "image";
                                mFileCallBack = filePathCallback;

                                //手机银行页面不打开图库
                                if (!requestUrl.startsWith("https://wap.psbc.com/mobilebank")) {
                                    //选择的照片
                                    RxGalleryFinal.with(mContext).image().radio().imageLoader(ImageLoaderType.GLIDE).subscribe(new RxBusResultDisposable<ImageRadioResultEvent>() {
                                        @Override
                                        protected void onEvent(ImageRadioResultEvent event) {
                                            // An empty path or a file that does not exist answers
                                            // the input with null instead of a URI.
                                            String imagePath = event.getResult().getOriginalPath();
                                            if (!TextUtils.isEmpty(imagePath)) {
                                                File file = new File(imagePath);
                                                if (file.exists()) {
                                                    Uri uri = Uri.fromFile(file);
                                                    mFileCallBack.onReceiveValue(new Uri[]{uri});
                                                } else {
                                                    mFileCallBack.onReceiveValue(null);
                                                }
                                            } else {
                                                mFileCallBack.onReceiveValue(null);
                                            }
                                            mFileCallBack = null;
                                            fileType = "";
                                        }
                                    }).openGallery();
                                }

                            } else {
                                //其它类型的文件
                                RxBusResultDisposable rxCallback = new RxBusResultDisposable<FileResultEvent>() {
                                    @Override
                                    protected void onEvent(FileResultEvent event) {
                                        dispose();
                                        filePathCallback.onReceiveValue(event.getUris());
                                    }
                                };
                                // The subscription is added before the picker starts, so the event
                                // posted from onActivityResult for request 1001 is received.
                                RxBus.getDefault().add(RxBus.getDefault().toObservable(FileResultEvent.class).subscribeWith(rxCallback));
                                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                                i.addCategory(Intent.CATEGORY_OPENABLE);
                                i.setType("*/*");
                                startActivityForResult(Intent.createChooser(i, "File Browser"), 1001);
                            }
                        } else {
                            // No accept types given, so the chooser is cancelled.
                            filePathCallback.onReceiveValue(null);
                        }
                    }

                    @Override
                    public void onAnather(int requestCode, @NonNull List<String> notGrantPermissions) {
                        filePathCallback.onReceiveValue(null);
                    }

                    @Override
                    public void onFailed(int requestCode, @NonNull List<String> notGrantPermissions) {
                        filePathCallback.onReceiveValue(null);
                    }
                }, new String[]{
                        android.Manifest.permission.CAMERA,
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        android.Manifest.permission.READ_EXTERNAL_STORAGE
                });
                // Returning true tells the WebView that filePathCallback will be answered by this
                // code.
                return true;
            }

            // Single-Uri variant of the chooser with the same permission gate and branches. It
            // answers uploadMsg directly and leaves mFileCallBack and fileType untouched.
            @Override
            public void openFileChooser(final ValueCallback<Uri> uploadMsg, final String acceptType, String capture) {
                //判断权限
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    // Same pre-M camera check and DataMap flag as in onShowFileChooser.
                    if (TextUtils.isEmpty(DataMap.get("isHasCameraPermission").getValue()) && !PermissionChecker2.hasCameraPermission()) {
                        Toast.makeText(LangchaoWebActivity.this, "此服务需开启相机权限才能使用", Toast.LENGTH_SHORT).show();
                        uploadMsg.onReceiveValue(null);
                        return;
                    } else {
                        DataMap.put("isHasCameraPermission", "hasCameraPermission");
                    }
                }
                request(new PermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
                        //有敏感权限相关的操作
                        if (acceptType.contains("video")) {
                            //录制视频
                            awaitMessage();
                            RxGalleryFinal.with(mContext).video().radio().imageLoader(ImageLoaderType.GLIDE).subscribe(new RxBusResultDisposable<ImageRadioResultEvent>() {
                                @Override
                                protected void onEvent(ImageRadioResultEvent event) {
                                    File file = new File(event.getResult().getOriginalPath());
                                    Uri uri = Uri.fromFile(file);
                                    uploadMsg.onReceiveValue(uri);
                                    JSONObject json = new JSONObject();
                                    Bitmap videoFrame = FileUtils2.getVideoFrame(event.getResult().getOriginalPath());
                                    json.put("thumbImage", FileUtils2.bitmapToBase64(videoFrame));
                                    json.put("path", event.getResult().getOriginalPath());
                                    EventBus.getDefault().post(new PostMessagedEvent("chooseVideo", json.toJSONString()));
                                }
                            }).openGallery();
                        } else if (acceptType.contains("image")) {
                            // When requestUrl starts with this prefix, no gallery is opened.
                            if (!requestUrl.startsWith("https://wap.psbc.com/mobilebank")) {
                                //选择的照片
                                RxGalleryFinal.with(mContext).image().radio().imageLoader(ImageLoaderType.GLIDE).subscribe(new RxBusResultDisposable<ImageRadioResultEvent>() {
                                    @Override
                                    protected void onEvent(ImageRadioResultEvent event) {
                                        File file = new File(event.getResult().getOriginalPath());
                                        Uri uri = Uri.fromFile(file);
                                        uploadMsg.onReceiveValue(uri);
                                    }
                                }).openGallery();
                            }
                        } else {
                            RxBusResultDisposable rxCallback = new RxBusResultDisposable<FileResultEvent>() {
                                @Override
                                protected void onEvent(FileResultEvent event) {
                                    dispose();
                                    // An empty URI array cancels the input; otherwise only the
                                    // first URI is passed on.
                                    if (event.getUris().length == 0) {
                                        uploadMsg.onReceiveValue(null);
                                    } else {
                                        uploadMsg.onReceiveValue(event.getUris()[0]);
                                    }
                                }
                            };
                            // Registered before the picker starts so the result event from
                            // onActivityResult is caught.
                            RxBus.getDefault().add(RxBus.getDefault().toObservable(FileResultEvent.class).subscribeWith(rxCallback));
                            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                            i.addCategory(Intent.CATEGORY_OPENABLE);
                            i.setType("*/*");
                            startActivityForResult(Intent.createChooser(i, "File Browser"), 1001);
                        }
                    }

                    @Override
                    public void onAnather(int requestCode, @NonNull List<String> notGrantPermissions) {
                        uploadMsg.onReceiveValue(null);
                    }

                    @Override
                    public void onFailed(int requestCode, @NonNull List<String> notGrantPermissions) {
                        uploadMsg.onReceiveValue(null);
                    }
                }, new String[]{
                        android.Manifest.permission.CAMERA,
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        android.Manifest.permission.READ_EXTERNAL_STORAGE
                });
            }
        });
        // Exposes the bridge to page scripts as window.lineDoBridge.
        mWebview.addJavascriptInterface(new JavascriptInterface(), "lineDoBridge");
        mWebview.loadUrl(requestUrl);
        // Passes the same URL to the analytics SDK's JS-bridge hook after the load has started.
        JSHookAop.loadUrl(mWebview, requestUrl);
    }

    /**
     * Bridge called from page scripts. Every action replies asynchronously through callbacktojs;
     * postMessage itself returns "" every time.
     */
    public class JavascriptInterface {

        @android.webkit.JavascriptInterface
        public String postMessage(final String value) {
            // The value must be a JSON object; its type field picks the action.
            JSONObject jsonObj = JSON.parseObject(value);
            String type = jsonObj.getString("type");
            switch (type) {
                case "faceRecognition": //人脸识别
                    // Clears the stored liveness file before a new liveness check starts.
                    DataMap.put("DCBAliveFile", "");
                    // startLiveness comes from the base activity; its result is handled in
                    // onV6ActiveBitmapComplete.
                    startLiveness();
                    liveFaceJsonObj = jsonObj;
                    break;
                case "selectFiles": //选择文件
                    // Single-choice file picker limited to one file; the result returns with
                    // request code 10401.
                    FilePickerConfig filePickerConfig = FilePickerManager.from(LangchaoWebActivity.this);
                    filePickerConfig.maxSelectable(1);
                    filePickerConfig.enableSingleChoice();
                    filePickerConfig.forResult(10401);
                    selectJsonObj = jsonObj;
                    break;
                case "saveFiles": //保存文件
                    String uuid = jsonObj.getString("uuid");
                    // For example, uuid "abc" gives saveFilesUrl + "?doc_id=abc".
                    String docUrl = saveFilesUrl + "?doc_id=" + uuid;
                    String fileName = jsonObj.getString("filename");
                    // The page's filename becomes the local file name under filesDir; downloadFile
                    // rejects names that resolve outside it.
                    downloadFile(docUrl, fileName);
                    break;
                case "selectImages": //选择图片
                    // The stored request is later completed by dispatchImage after the picked
                    // image has been cropped and uploaded.
                    selectImage();
                    selectImageJsonObj = jsonObj;
                    break;
                case "getUserInfo": //获取用户信息
                    Map<String, String> params = new HashMap<>();
                    // Posts an empty JSON body to the getUserInfo endpoint of the service created
                    // for "usHostReq".
                    Flowable<BaseResponse<LangChaoUserEntity>> langChaoUserEntityObservable = ApiServiceFactory.createServiceOther(LangChaoApi.class, "usHostReq").getUserInfo(JsonUtils.toJsonRequestBody(params));
                    post(langChaoUserEntityObservable, new ApiCallback<LangChaoUserEntity>() {
                        @Override
                        public void onSuccess(LangChaoUserEntity entity) {
                            // status and msg are set on the entity itself, so they appear in the
                            // serialized reply.
                            entity.setStatus("0");
                            entity.setMsg("获取成功");
                            certNo = entity.getCertNo();
                            userName = entity.getUserName();
                            // The entity is serialized with Gson and reparsed with fastjson, then
                            // every field of the page's request is copied over it as a string. A
                            // request key that matches an entity field replaces that field.
                            JSONObject imageJsonobj = JSON.parseObject(new Gson().toJson(entity));
                            for (Map.Entry<String, Object> entry : jsonObj.entrySet()) {
                                imageJsonobj.put(entry.getKey().toString(), entry.getValue().toString());
                            }
                            // The network callback is not on the UI thread, while
                            // evaluateJavascript must run on it.
                            runOnUiThread(() -> {
                                // Encoding twice passes the JSON as a JavaScript string literal.
                                // For example, {"status":"0"} arrives as the string
                                // "{\"status\":\"0\"}", which callbacktojs receives as text.
                                String data = "javascript:callbacktojs(" + JSON.toJSONString(imageJsonobj.toJSONString()) + ")";
                                mWebview.evaluateJavascript(data, s -> {

                                });
                            });

                        }

                        @Override
                        public void onUpExce(BaseResponse baseResponse) {
                            // On every failure path the page's own request object is returned with
                            // status "1".
                            jsonObj.put("status", "1");
                            jsonObj.put("msg", "获取用户信息失败");
                            runOnUiThread(() -> {
                                String data = "javascript:callbacktojs(" + JSON.toJSONString(jsonObj.toJSONString()) + ")";
                                mWebview.evaluateJavascript(data, s -> {

                                });
                            });
                        }

                        @Override
                        public void onFailure(Object failure) {
                            jsonObj.put("status", "1");
                            jsonObj.put("msg", "获取用户信息失败");
                            runOnUiThread(() -> {
                                String data = "javascript:callbacktojs(" + JSON.toJSONString(jsonObj.toJSONString()) + ")";
                                mWebview.evaluateJavascript(data, s -> {

                                });
                            });
                        }

                        @Override
                        public void onError() {
                            jsonObj.put("status", "1");
                            jsonObj.put("msg", "获取用户信息失败");
                            runOnUiThread(() -> {
                                String data = "javascript:callbacktojs(" + JSON.toJSONString(jsonObj.toJSONString()) + ")";
                                mWebview.evaluateJavascript(data, s -> {

                                });
                            });
                        }
                    });
                default:

                    break;

            }
            return "";
        }
    }

    /**
     * 人脸比对
     */
    @Override
    protected void onV6ActiveBitmapComplete(Bitmap bitmap, String filePath) {

        // Receives the liveness bitmap from the base activity. It compresses the bitmap, uploads
        // it with the name and id number from liveFaceJsonObj, and reports the comparison result
        // to the page.
        try {
            // The last path segment becomes the uploaded file name; for example, "/a/b/live.jpg"
            // gives "live.jpg".
            String[] layname = filePath.split("/");
            ImageCompressor imageCompressor = new ImageCompressor();
            // The size cap is 100 * 1024 = 102400 bytes.
            byte[] bitmapBytes = imageCompressor.compressToMaxSize(bitmap, 100 * 1024L);
            String big64 = Base64Helper.encodeBase64(bitmapBytes);
            big64 = big64.replaceAll("\n", "").replaceAll("\r\n", "");
            big64 = big64.replaceAll("\r", "");
            big64 = big64.replaceAll(" ", "");

            MediaType MEDIA_TYPE_JPEG = MediaType.parse("image/jpeg");
            // The compressed bytes are sent as an image/jpeg multipart part named "file".
            RequestBody fileBody = RequestBody.create(MEDIA_TYPE_JPEG, bitmapBytes);
            MultipartBody.Builder builder = new MultipartBody.Builder();
            builder.setType(MultipartBody.FORM).addFormDataPart("file", layname[layname.length - 1], fileBody);
            // The page must have supplied name and idno in its faceRecognition message.
            builder.addFormDataPart("idCardName", liveFaceJsonObj.getString("name"));
            builder.addFormDataPart("idCardNo", liveFaceJsonObj.getString("idno"));
            LangChaoApi langChaoApi = ApiServiceFactory.createServiceOther(LangChaoApi.class, "usHostReq");
            Flowable observable = langChaoApi.witnessComparison(builder.build());
            post(observable, new ApiCallback<Boolean>() {
                @Override
                public void onSuccess(Boolean result) {
                    runOnUiThread(() -> {
                        liveFaceJsonObj.put("status", "0");
                        liveFaceJsonObj.put("msg", "获取成功");
                        String data = "javascript:callbacktojs(" + JSON.toJSONString(liveFaceJsonObj.toJSONString()) + ")";
                        mWebview.evaluateJavascript(data, s -> {

                        });
                    });
                }

                @Override
                public void onUpExce(BaseResponse baseResponse) {
                    liveFaceJsonObj.put("status", "1");
                    liveFaceJsonObj.put("msg", "获取失败");
                    String data = "javascript:callbacktojs(" + JSON.toJSONString(liveFaceJsonObj.toJSONString()) + ")";
                    mWebview.evaluateJavascript(data, s -> {

                    });
                }

                @Override
                public void onFailure(Object failure) {
                    runOnUiThread(() -> {
                        liveFaceJsonObj.put("status", "1");
                        liveFaceJsonObj.put("msg", "获取失败");
                        String data = "javascript:callbacktojs(" + JSON.toJSONString(liveFaceJsonObj.toJSONString()) + ")";
                        mWebview.evaluateJavascript(data, s -> {

                        });
                    });
                }

                @Override
                public void onError() {
                    liveFaceJsonObj.put("status", "1");
                    liveFaceJsonObj.put("msg", "获取失败");
                    String data = "javascript:callbacktojs(" + JSON.toJSONString(liveFaceJsonObj.toJSONString()) + ")";
                    mWebview.evaluateJavascript(data, s -> {

                    });
                }
            });
        } catch (Exception e) {
            // A thrown exception is reported to the Statistics aspect, and the page is then
            // answered with status "1".
            Statistics.aspectOf().anyFuncThrows(Factory.makeJP(compareExceptionPoint, this, e));
            e.printStackTrace();
            liveFaceJsonObj.put("status", "1");
            liveFaceJsonObj.put("msg", "获取失败");
            String data = "javascript:callbacktojs(" + JSON.toJSONString(liveFaceJsonObj.toJSONString()) + ")";
            mWebview.evaluateJavascript(data, s -> {

            });
        }
    }

    /**
     * Checks first because EventBus rejects a second register call for the same subscriber.
     */
    private void awaitMessage() {
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
    }

    /** The chosen video (chooseVideo: its thumbnail and path) goes to the page with its model and message. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPostMessaged(PostMessagedEvent event) {
        // Unregisters after the first event, so each awaitMessage call delivers one video result.
        EventBus.getDefault().unregister(this);
        // The whole event object is serialized and then encoded again as a string literal, in the
        // same way as the other callbacktojs replies.
        String data = "javascript:callbacktojs(" + JSON.toJSONString(JSON.toJSONString(event)) + ")";
        mWebview.evaluateJavascript(data, s -> {

        });
    }

    /**
     * Opens the gallery for one image and sends it to UCrop. The crop result returns through
     * onActivityResult with UCrop.REQUEST_CROP and goes on to dispatchImage.
     */
    private void selectImage() {

        mPhotoList = new ArrayList<>();
        RxGalleryFinal.with(this).image().selected(mPhotoList).multiple().maxSize(1)
                .imageLoader(ImageLoaderType.GLIDE).subscribe(new RxBusResultDisposable<ImageMultipleResultEvent>() {
            private final JoinPoint.StaticPart cropExceptionPoint;

            {
                Factory factory = new Factory("LangchaoWebActivity.java", getClass());
                // Descriptor passed to the Statistics aspect when preparing the crop file throws
                // an IOException.
                cropExceptionPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "printStackTrace", "java.io.IOException", "", "", "", "void"), 532);
            }

            @Override
            protected void onEvent(ImageMultipleResultEvent event) {
                if (event != null) {
                    List<MediaBean> mMedias = event.getResult();
                    // An empty selection leaves everything as it was and starts no crop.
                    if (!mMedias.isEmpty()) {
                        mPhotoList.clear();
                        mPhotoList.addAll(mMedias);
                        // The crop target is <cacheDir>/LangchaoCut/Image/photoCut.jpg, created if
                        // missing.
                        File fileCutBase = new File(getCacheDir().getAbsolutePath() + "/LangchaoCut" + "/Image");
                        if (!fileCutBase.exists()) {
                            fileCutBase.mkdirs();
                        }
                        photoCutFile = new File(fileCutBase, "photoCut.jpg");
                        try {
                            if (!photoCutFile.exists()) {
                                photoCutFile.createNewFile();
                            }
                            // Because useSourceImageAspectRatio is applied after withAspectRatio,
                            // the source image's own ratio is used; the output is capped at 6000
                            // by 6000 pixels.
                            UCrop.of(Uri.fromFile(new File(mMedias.get(0).getOriginalPath())), Uri.fromFile(photoCutFile))
                                    .withAspectRatio(16, 9)
                                    .useSourceImageAspectRatio()
                                    .withMaxResultSize(6000, 6000)
                                    .start(LangchaoWebActivity.this);
                        } catch (IOException e) {
                            Statistics.aspectOf().anyFuncThrows(Factory.makeJP(cropExceptionPoint, this, e));
                            e.printStackTrace();
                        }
                    }
                }
            }
        }).openGallery();
    }

    /**
     * Downloads url asynchronously into filesDir under fileName while a loading dialog shows. Any
     * cached copy stored under the URL is deleted first, and a new OkHttpClient is built on every
     * call.
     */
    private void downloadFile(String url, String fileName) {
        showLoadingDialog();
        //调用之前先删除之前缓存的文件
        FileManager.getInstance().deleteFile(url);
        OkHttpClient okHttpClient = new OkHttpClient();
        Request request = new Request.Builder()
                .url(url)
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            private final JoinPoint.StaticPart downloadExceptionPoint;

            {
                Factory factory = new Factory("LangchaoWebActivity.java", getClass());
                downloadExceptionPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "printStackTrace", "java.io.IOException", "", "", "", "void"), 637);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideLoadingDialog();
                runOnUiThread(() -> Toast.makeText(LangchaoWebActivity.this, "下载失败", Toast.LENGTH_SHORT).show());
                // The failure is reported to the Statistics aspect with this callback's own
                // descriptor.
                Statistics.aspectOf().anyFuncThrows(Factory.makeJP(downloadExceptionPoint, this, e));
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                File filesDir = getFilesDir();
                File file = new File(filesDir, fileName);
                // A non-2xx response, or a name that resolves outside filesDir, ends the download.
                // For example, "../x" has a canonical path outside filesDir and is refused.
                if (!response.isSuccessful() || !file.getCanonicalPath().startsWith(filesDir.getCanonicalPath() + File.separator)) {
                    response.close();
                    hideLoadingDialog();
                    runOnUiThread(() -> Toast.makeText(LangchaoWebActivity.this, "下载失败", Toast.LENGTH_SHORT).show());
                    return;
                }
                InputStream is = response.body().byteStream();
                if (!file.exists()) {
                    file.createNewFile();
                }
                FileOutputStream fos = new FileOutputStream(file);
                // Copies the body in chunks of 10240 bytes.
                byte[] buf = new byte[1024 * 10];
                int len = 0;
                try {
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                    }
                } finally {
                    is.close();
                    fos.close();
                    hideLoadingDialog();
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showShort("下载成功");
                    }
                });
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first because initEventAndData looks up views by id.
        LangchaoWebActivity.this.setContentView(R.layout.activity_langchao);
        initEventAndData();
    }

    @Override
    protected void onDestroy() {
        // Drops a registration left by awaitMessage when no video result arrived.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Uploads the cropped image at filePath and reports the outcome to the page through
     * selectImageJsonObj; an empty path only shows a toast.
     */
    private void dispatchImage(String filePath) {
        if (!TextUtils.isEmpty(filePath)) {
            if (mUpDialog == null) {
                mUpDialog = new UploadFileDialog(this);
            }
            mUpDialog.setBaseUrl(uploadFileUrl)
                    .setFileName(filePath)
                    .setListener(new UploadFileDialog.onEventListener() {
                        @Override
                        public void upLoadFail() {
                            mUpDialog.dismiss();
                            if (selectImageJsonObj != null) {
                                selectImageJsonObj.put("status", "1");
                                selectImageJsonObj.put("msg", "获取失败,网络请求错误");
                            }
                            runOnUiThread(() -> {
                                String data = "javascript:callbacktojs(" + JSON.toJSONString(selectImageJsonObj.toJSONString()) + ")";
                                mWebview.evaluateJavascript(data, s -> {

                                });
                            });
                        }

                        @Override
                        public void upLoadSucc(JSONObject returnJsonObj) {
                            mUpDialog.dismiss();
                            if (selectImageJsonObj != null) {
                                selectImageJsonObj.put("status", "0");
                                selectImageJsonObj.put("msg", "获取成功");
                                selectImageJsonObj.put("file", filePath);
                                // For example, name "photo" and mime_type "jpg" give "photo.jpg".
                                selectImageJsonObj.put("filename", returnJsonObj.getString("name") + "." + returnJsonObj.getString("mime_type"));
                                selectImageJsonObj.put("filetype", returnJsonObj.getString("mime_type"));
                                selectImageJsonObj.put("callbackfiletype", "url");
                                selectImageJsonObj.put("uuid", returnJsonObj.getString("uuid"));
                                selectImageJsonObj.put("docid", returnJsonObj.getString("docid"));
                                LogUtils.dTag("DEV", "最终的json为: " + selectImageJsonObj.toJSONString());
                            }
                            runOnUiThread(() -> {
                                String data = "javascript:callbacktojs(" + JSON.toJSONString(selectImageJsonObj.toJSONString()) + ")";
                                mWebview.evaluateJavascript(data, s -> {

                                });
                            });
                        }
                    });
            // When the dialog is already open, the new settings apply to the visible dialog and it
            // is not built again.
            if (!mUpDialog.isShowing()) {
                mUpDialog.build();
            }
        } else {
            Toast.makeText(this, "没有选择文件", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, @Nullable final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.dTag(TAG, "langchao: onActivityResult" + "  请求: " + requestCode + " 返回: " + resultCode);
        // 10401 is the request code used by the selectFiles picker.
        if (requestCode == 10401) {
            if (resultCode == RESULT_OK) {
                // Only the first picked path is uploaded; an empty list does nothing.
                List<String> docPaths = FilePickerManager.obtainData();
                if (docPaths.size() > 0) {
                    String filePath = docPaths.get(0);
                    if (mUpDialog == null) {
                        mUpDialog = new UploadFileDialog(this);
                    }
                    mUpDialog.setBaseUrl(uploadFileUrl)
                            .setFileName(filePath)
                            .setListener(new UploadFileDialog.onEventListener() {
                                @Override
                                public void upLoadFail() {
                                    mUpDialog.dismiss();
                                    if (selectJsonObj != null) {
                                        selectJsonObj.put("status", "1");
                                        selectJsonObj.put("msg", "获取失败,网络请求错误");
                                    }
                                    runOnUiThread(() -> {
                                        String data = "javascript:callbacktojs(" + JSON.toJSONString(selectJsonObj.toJSONString()) + ")";
                                        mWebview.evaluateJavascript(data, s -> {

                                        });
                                    });
                                }

                                @Override
                                public void upLoadSucc(JSONObject returnJsonObj) {
                                    mUpDialog.dismiss();
                                    if (selectJsonObj != null) {
                                        selectJsonObj.put("status", "0");
                                        selectJsonObj.put("msg", "获取成功");
                                        selectJsonObj.put("file", filePath);
                                        selectJsonObj.put("filename", returnJsonObj.getString("name") + "." + returnJsonObj.getString("mime_type"));
                                        selectJsonObj.put("filetype", returnJsonObj.getString("mime_type"));
                                        selectJsonObj.put("callbackfiletype", "url");
                                        selectJsonObj.put("uuid", returnJsonObj.getString("uuid"));
                                        selectJsonObj.put("docid", returnJsonObj.getString("docid"));
                                        LogUtils.dTag(TAG, "选择文件最终的json为: " + selectJsonObj.toJSONString());
                                    }
                                    runOnUiThread(() -> {
                                        String data = "javascript:callbacktojs(" + JSON.toJSONString(selectJsonObj.toJSONString()) + ")";
                                        mWebview.evaluateJavascript(data, s -> {

                                        });
                                    });
                                }
                            });
                    if (!mUpDialog.isShowing()) {
                        mUpDialog.build();
                    }
                }

            } else {
                Toast.makeText(this, "没有选择任何东西~", Toast.LENGTH_SHORT).show();
            }

        } else if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            // A successful crop sends the cropped file's path on for upload.
            dispatchImage(UCrop.getOutput(data).getPath());
        } else if (resultCode == UCrop.RESULT_ERROR) {
            // A crop error is only logged; the page gets no reply.
            final Throwable cropError = UCrop.getError(data);
            LogUtils.dTag(TAG, "选择图片:onActivityResult失败:  原因: " + cropError.getMessage());
        } else if (requestCode == 1001) {
            // parseResult gives null when the picker was cancelled, and no data gives an empty
            // array. Either way a FileResultEvent is posted so the waiting subscriber can answer
            // the page.
            if (data != null) {
                Uri[] results = null;
                results = android.webkit.WebChromeClient.FileChooserParams.parseResult(resultCode, data);
                RxBus.getDefault().post(new FileResultEvent(results));
            } else {
                RxBus.getDefault().post(new FileResultEvent(new Uri[]{}));
            }
        }
    }

    static {
        // Builds the static join-point descriptors before any instance uses them.
        ajc$preClinit();
    }

    private static /* synthetic */ void ajc$preClinit() {
        Factory factory = new Factory("LangchaoWebActivity.java", LangchaoWebActivity.class);
        compareExceptionPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "printStackTrace", "java.lang.Exception", "", "", "", "void"), 607);
        onClickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "cn.fenrator.dcb.activity.lcwebview.LangchaoWebActivity", "android.view.View", "view", "", "void"), 802);
    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // The click is passed to the Statistics aspect before it is handled and to the analytics
        // tracker afterwards.
        JoinPoint joinPoint = Factory.makeJP(onClickPoint, this, this, view);
        Statistics.aspectOf().onItemPreClick(joinPoint);
        // The back button closes this screen.
        if (view.getId() == R.id.activity_langchao_back) {
            finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
