/*
 * Hosts a Weex page and connects it to native features. onCreate picks the page address from the
 * intent data, the injected targetUrl or a default, derives pageId from the last path segment,
 * and, for addresses containing "dibao", loads dictionary data on a background task. Lifecycle
 * changes and EventBus events are either forwarded to the Weex instance as global events
 * (onResume, viewWillDisappear, socketMessage) or handled natively as refresh, title, empty-state
 * and finish requests. Setters store JSCallbacks for dictionary, video and address requests. Each
 * callback is invoked when its picker, video capture or address event completes, and several are
 * cleared after use.
 */
package com.solmera.app;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.Statistics;
import cn.fenrator.dcb.common.ServerUrls;
import cn.fenrator.dcb.common.account.AuthManager;
import cn.fenrator.dcb.common.event.WXChooseAddressEvent;
import cn.fenrator.dcb.common.event.WXEmptyEvent;
import cn.fenrator.dcb.common.event.WXFinishEvent;
import cn.fenrator.dcb.common.event.WXNoNetEvent;
import cn.fenrator.dcb.common.event.WXRefreshEvent;
import cn.fenrator.dcb.common.event.WXTitleEvent;
import cn.fenrator.dcb.common.model.AreaInfo;
import cn.fenrator.dcb.common.model.DictionaryDataBean;
import cn.fenrator.dcb.common.model.SocketMessage;
import cn.fenrator.dcb.common.utils.FileUtils2;
import cn.fenrator.dcb.common.utils.KeyboardHeightObserver;
import cn.fenrator.dcb.common.utils.NetworkUtils3;
import cn.fenrator.dcb.common.utils.PhoneUtils;
import cn.fenrator.dcb.common.utils.StatusBarUtil;
import cn.fenrator.dcb.common.utils.UrlUtils;
import cn.fenrator.dcb.common.utils.log.LogUtil;
import cn.fenrator.dcb.common.widget.ActionSheetDialog;
import cn.fenrator.dcb.common.widget.AreaSelector;
import cn.fenrator.dcb.common.widget.LoadingDialog;
import cn.fenrator.dcb.common.zip.ZipEvent;
import cn.fenrator.dcb.model.AddressBean;
import cn.fenrator.dcb.utils.DictionaryHolder;
import cn.fenrator.dcb.utils.PhoneUtils2;
import cn.fenrator.dcb.utils.videocompressor.VideoCompressor;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXErrorCode;
import com.taobao.weex.ui.component.NestedContainer;
import com.taobao.weex.utils.WXSoInstallMgrSdk;
import com.solmera.app.config.DefaultUrls;

import ly.count.android.sdk.Countly;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/dcb/WXPageActivity")
public class WXPageActivity extends AbsWeexActivity implements WXSDKInstance.NestedInstanceInterceptor {

    /**
     * Filled from the "targetUrl" extra by the generated injector. onCreate uses it only when the
     * intent has no data URI, and an empty value falls back to the default URL.
     */
    @Autowired
    public String targetUrl = "";
    //标记页面是否暂停
    boolean paused = false;
    /**
     * Page address after resolveUrl and the CardHome unwrapping in onCreate; this is the value
     * passed to setPageUrl and searched for "dibao".
     */
    String currentUrl = "";

    private ProgressBar progressBar;
    private LoadingDialog loadingDialog;
    private TextView indexTipView;

    //标记是否已发送viewWillDisappear事件
    boolean viewDisappeared;
    //用于添加键盘弹起 关闭 监听
    private LinearLayout wxParentView;

    /**
     * Created lazily by showPicker and dropped after each selection, so the next picker is built
     * with the dictData and params current at that time.
     */
    private AreaSelector pickerDialog;
    //视频录制文件
    private File recordedVideo;
    /**
     * Destination the recording is copied or compressed into. deliverVideoResult clears it once
     * its URI has been handed to videoCallback.
     */
    private File signatureVideo;
    /**
     * Started from onCreate or onUnZipSucc; onStop cancels it and clears the reference.
     */
    private DictionaryLoadTask dictLoadTask;
    /**
     * Parsed dictionary, also stored in DictionaryHolder so later loads reuse it instead of
     * reading the file again; null until a load completes.
     */
    private DictionaryDataBean dictData;
    private String action; //方法名称
    private String sign; //字典分类标识
    private HashMap<String, Object> params; //当前省市区信息
    private String dictFilePath;//当还没有字典数据时，默认从缓存中获取对应字典数据
    /**
     * Receives either a dictionary item list or the picked AreaInfo; unlike the address and video
     * callbacks it is not cleared after use.
     */
    private JSCallback dictCallback;
    private JSCallback videoCallback;
    private JSCallback resultCallback;
    /**
     * Static, so all instances of this activity share it; the WXChooseAddressEvent handler invokes
     * it once and then sets it to null.
     */
    public static JSCallback addressCallback;
    private JSCallback selectedAddressCallback;

    /**
     * 获取选择的地址信息
     *
     * @param selectedAddressCallback
     */
    public void setSelectedAddressCallback(JSCallback selectedAddressCallback) {
        this.selectedAddressCallback = selectedAddressCallback;
    }

    public DictionaryDataBean getDictData() {
        return dictData;
    }

    public void setDictCallback(JSCallback dictCallback) {
        this.dictCallback = dictCallback;
    }

    @Override
    protected void initViews() {
        super.initViews();
    }

    public void setResultCallback(JSCallback resultCallback) {
        this.resultCallback = resultCallback;
    }

    /**
     * Only switches the overlay from GONE to VISIBLE; an INVISIBLE or missing view is left as it
     * is.
     */
    @Override
    protected void showBgLoading() {
        View bgLoading = $(R.id.bgLoading);
        if (bgLoading != null && bgLoading.getVisibility() == View.GONE) {
            bgLoading.setVisibility(View.VISIBLE);
        }
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setParams(HashMap<String, Object> params) {
        this.params = params;
    }

    public void setVideoCallback(JSCallback videoCallback) {
        this.videoCallback = videoCallback;
    }

    /**
     * Order matters here: views are bound before the keyboard listener and the CPU check, and the
     * URL must be resolved before pageId, setPageUrl and the dictionary load use it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setTranslucentStatus(this);
        // Registered here and unregistered in onDestroy; every @Subscribe handler below depends on
        // this.
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_wxpage);

        initBackButton();
        setPageName("dcb://WXPageActivity");
        setPageTitle("weex加载页面");

        // containerView, pageUri, pageId, isCardHome and startCardHomeUrl are not declared in this
        // class, so they are inherited fields filled in here.
        containerView = findViewById(R.id.container);
        progressBar = findViewById(R.id.progress);
        indexTipView = findViewById(R.id.index_tip);
        wxParentView = findViewById(R.id.wx_parent_view);

        TextView tvRight = findViewById(R.id.tvRight);
        tvRight.setVisibility(View.VISIBLE);
        // The right-hand text button reloads the page by recreating the Weex instance and
        // rendering again.
        tvRight.setOnClickListener(this::onRightTextClick);

        viewDisappeared = false;
        // Lifts the Weex container above the soft keyboard by changing its bottom margin; the
        // casts require wxParentView's layout params to be FrameLayout params.
        KeyboardHeightObserver.attach(this, new KeyboardHeightObserver.KeyboardListener() {
            @Override
            public void onKeyboardHidden(int keyboardHeight) {
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) wxParentView.getLayoutParams();
                params.bottomMargin = 0;
                wxParentView.setLayoutParams(params);
            }

            @Override
            public void onKeyboardShown(int keyboardHeight) {
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) wxParentView.getLayoutParams();
                // For example, an 800 px keyboard gives a 640 px bottom margin, and a keyboard
                // shorter than 160 px gives a negative margin.
                params.bottomMargin = keyboardHeight - 160;
                wxParentView.setLayoutParams(params);
            }
        });
        // Precedence: the intent data URI, then a non-empty targetUrl, then
        // DefaultUrls.getDefaultUrl().
        pageUri = getIntent().getData();
        if (pageUri == null) {
            if (!TextUtils.isEmpty(targetUrl)) {
                pageUri = Uri.parse(targetUrl);
            } else {
                pageUri = Uri.parse(DefaultUrls.getDefaultUrl());
            }
        }
        // On unsupported CPUs the page shows a tip and returns here, so no URL, pageId or
        // dictionary is set up.
        if (!WXSoInstallMgrSdk.isCPUSupport()) {
            progressBar.setVisibility(View.INVISIBLE);
            indexTipView.setText(R.string.cpu_not_support_tip);
            return;
        }
        currentUrl = resolveUrl(pageUri);
        // For non-file addresses the action bar title is set to the URL and the bar is then
        // hidden.
        if (!currentUrl.startsWith("file://") && getSupportActionBar() != null) {
            getSupportActionBar().setTitle(currentUrl);
            getSupportActionBar().hide();
        }
        // pageId is the last path segment with ".js" removed; for example, the path
        // /pages/list/Detail.js gives "Detail". WXFinishEvent page ids are compared against this
        // value.
        String realPath = UrlUtils.getPath(currentUrl);
        String[] _result = realPath.split("/");
        pageId = _result[_result.length - 1];
        pageId = pageId.replace(".js", "");
        if (currentUrl.contains("CardHome.js") || currentUrl.contains("CardHome")) {
            isCardHome = "CardHome";
            startCardHomeUrl = currentUrl;
            if (currentUrl.contains("dcb://WXPageActivity?" + "CardHomeUrl")) {
                String[] strArr = currentUrl.split("=");
                if (strArr.length > 1) {
                    startCardHomeUrl = strArr[1];
                    currentUrl = strArr[1];
                }
            }
        }
        setPageUrl(currentUrl);
        // Pages whose address contains "dibao" need dictionary data. It is loaded in the
        // background from the cached dict_data.json, and if that file is missing the page closes
        // with a prompt to download it first.
        if (currentUrl.contains("dibao") && dictData == null) {
            File file = new File(FileUtils2.getDibaoDataDir(WXPageActivity.this), "dict_data.json");
            if (file.exists()) {
                dictFilePath = file.getAbsolutePath();
                dictLoadTask = new DictionaryLoadTask();
                dictLoadTask.execute();
            } else {
                Toast.makeText(this, "请先下载字典数据", Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }

    private String resolveUrl(Uri uri) {
        String _url = uri.toString();

        String _scheme = uri.getScheme();
        if (uri.isHierarchical() &&
                (TextUtils.equals(_scheme, "http") || TextUtils.equals(_scheme, "https"))) {
            //http(s)地址带有_wx_tpl参数时，以该参数作为实际页面地址
            String _tplUrl = uri.getQueryParameter("_wx_tpl");
            if (!TextUtils.isEmpty(_tplUrl)) {
                _url = _tplUrl;
            }
        }
        return _url;
    }

    /**
     * Dismisses any loading dialog left by the video flow and stops EventBus delivery to this
     * instance.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Hides the loading indicators. It shows the no-network view unconditionally for error code
     * "-1002" or for Weex's content-length network check failure, then reports the error to
     * Countly.
     */
    @Override
    public void onException(WXSDKInstance instance, String errCode, String msg) {
        progressBar.setVisibility(View.GONE);
        $(R.id.bgLoading).setVisibility(View.GONE);

        if (errCode.equals("-1002") || TextUtils.equals(errCode, WXErrorCode.WX_DEGRAD_ERR_NETWORK_CHECK_CONTENT_LENGTH_FAILED.getErrorCode())) {
            showNoNetwork(true);
        }
        //统计异常
        try {
            // Reporting is skipped when there are no common parameters or a system proxy is set,
            // and any failure while reporting is swallowed so the page is unaffected.
            WeakHashMap commonParam = Statistics.getCommonParams(true);
            if (commonParam == null) return;
            // Copying into a new map keeps the shared common parameters free of the event-specific
            // keys added next.
            WeakHashMap attributes = new WeakHashMap(commonParam);
            attributes.put("control_value", Statistics.getErrInfo(new Exception(errCode + "," + msg)).toString());
            attributes.put("event_type", "weex_exception");
            if (!ServerUrls.hasSystemProxy()) {
                Countly.sharedInstance().recordEvent("weex_exception", attributes, 1);
            }

        } catch (Exception e) {

        }

    }

    @Override
    public void onRenderSuccess(WXSDKInstance instance, int width, int height) {
        progressBar.setVisibility(View.GONE);
        indexTipView.setVisibility(View.GONE);
    }


    @Override
    public void onViewCreated(WXSDKInstance instance, View view) {
        super.onViewCreated(instance, view);
        $(R.id.bgLoading).setVisibility(View.GONE);

    }

    @Override
    public void onCreateNestInstance(WXSDKInstance nestInstance, NestedContainer rootContainer) {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        this.paused = true;
    }

    /**
     * Rebuilds and re-renders only when this activity is not paused, so the refresh applies only
     * to pages that are not paused.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshWX(WXRefreshEvent event) {
        if (paused) {
            return;
        }
        recreateInstance();
        renderPage();
    }

    /**
     * Shows the empty-data view with the event's tip text; it is skipped while paused.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshWX(WXEmptyEvent event) {
        if (paused) {
            return;
        }
        TextView mTitle = $(R.id.tvEmptyTip);
        mTitle.setText(event.getTip());
        $(R.id.emptyDataTip).setVisibility(View.VISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshWX(WXTitleEvent event) {
        if (paused) {
            return;
        }
        TextView mTitle = findViewById(R.id.tvNavTitle);
        mTitle.setText(event.getTitle());
        findViewById(R.id.tvNavTitle).setVisibility(View.VISIBLE);

    }

    /**
     * Unlike the handlers above, this one ignores paused: any instance whose pageId matches the
     * event closes, even in the background.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshWX(WXFinishEvent event) {
        if (event.getPageId().equals(pageId)) {
            finish();
        }
    }

    /**
     * Shows the no-network view only if the device currently has no network.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshWX(WXNoNetEvent event) {
        onNoNetwork();
    }

    /**
     * Parses the chosen address JSON into a map, hands it to the static addressCallback and clears
     * the callback on success; parse or callback errors are only logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshWX(WXChooseAddressEvent event) {
        try {
            if (addressCallback != null) {
                HashMap selectedAddress = JSON.parseObject(event.getSelectedAddress(), HashMap.class);
                addressCallback.invoke(selectedAddress);
                addressCallback = null;
            }
        } catch (Exception e) {
            LogUtil.logWithTag("DCBError", e.getMessage());
        }
    }

    /**
     * Relays every socket message to the page as a "socketMessage" global event, turning the
     * object into a map through a JSON round trip; unlike the other handlers it also runs while
     * paused.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshWX(SocketMessage message) {
        HashMap hashMap = JSON.parseObject(JSON.toJSONString(message), HashMap.class);
        weexInstance.fireGlobalEventCallback("socketMessage", hashMap);
    }


    /**
     * 返回键按钮
     */
    public void initBackButton() {
        View backButton = findViewById(R.id.lrLeft);
        if (backButton != null) {
            backButton.setOnClickListener(this::onBackClick);
        }
    }

    /**
     * Clears both flags so refresh events are handled again and the next onStop or finish sends
     * viewWillDisappear again, then tells the page it is visible with an "onResume" event carrying
     * pageId.
     */
    @Override
    public void onResume() {
        super.onResume();
        this.paused = false;
        viewDisappeared = false;
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageId", getPageId());
        weexInstance.fireGlobalEventCallback("onResume", params);
    }

    /**
     * Cancels any running dictionary load and sends viewWillDisappear at most once per visible
     * period. The flag set here stops finishPage from sending the event a second time.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (dictLoadTask != null) {
            dictLoadTask.cancel(true);
            dictLoadTask = null;
        }
        if (!viewDisappeared) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("pageId", getPageId());
            weexInstance.fireGlobalEventCallback("viewWillDisappear", params);
            viewDisappeared = true;
        }
    }

    /**
     * 加载字典数据
     */
    @SuppressLint("StaticFieldLeak")
    private class DictionaryLoadTask extends AsyncTask<Void, Integer, Void> {
        /**
         * Resolves dictData from three sources in order: the field itself, the process-wide
         * DictionaryHolder, and finally dict_data.json parsed with Gson and stored back into the
         * holder. After the source that supplies it, dispatchDictionary runs on this background
         * thread if a callback is waiting. Errors are printed, and the reader is closed in
         * finally.
         */
        @Override
        protected Void doInBackground(Void... voids) {
            BufferedReader bufferedReader = null;
            try {
                if (dictData != null) {
                    if (dictCallback != null) {
                        dispatchDictionary();
                    }
                } else {
                    if (DictionaryHolder.getInstance().getDictionaryData() != null) {
                        dictData = DictionaryHolder.getInstance().getDictionaryData();
                        if (dictCallback != null) {
                            dispatchDictionary();
                        }
                    } else {
                        // dictFilePath must already be set; onCreate and onUnZipSucc assign it
                        // just before starting the task.
                        bufferedReader = new BufferedReader(new FileReader(dictFilePath));
                        Gson gson = new Gson();
                        dictData = gson.fromJson(bufferedReader, DictionaryDataBean.class);
                        DictionaryHolder.getInstance().setDictionaryData(dictData);
                        if (dictCallback != null) {
                            dispatchDictionary();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (bufferedReader != null) {
                    try {
                        bufferedReader.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            return null;
        }
    }

    /**
     * 分发字典数据
     * action 为 getDataByKey 时回调 sign 对应的字典项；否则弹出省市区选择框
     * sign 获取字典数据的类型
     * params 当前省市区信息，传给选择框
     */
    private void dispatchDictionary() {
        // Both branches do nothing without a sign. For getDataByKey only the first entry whose
        // sign matches is sent, and nothing is sent when none matches. The picker is posted to the
        // UI thread because this method can run on the loader thread.
        if (!TextUtils.isEmpty(action) && action.equals("getDataByKey")) {
            if (TextUtils.isEmpty(sign)) {
                return;
            }
            if (dictData != null && dictData.getDictList() != null && dictData.getDictList().size() > 0) {
                for (DictionaryDataBean.DictList dict : dictData.getDictList()) {
                    if (dict.getSign().equals(sign)) {
                        dictCallback.invoke(dict.getDictMetadataList());
                        break;
                    }
                }
            }
        } else {
            if (TextUtils.isEmpty(sign)) {
                return;
            }
            runOnUiThread(() -> {
                showPicker();
            });
        }
    }

    /**
     * An existing picker is reused and shown only when hidden, so repeated requests do not stack
     * dialogs. The constructor arguments, including dictData and params, are captured when the
     * picker is first built.
     */
    private void showPicker() {
        //主线程中进行操作
        if (pickerDialog == null) {
            pickerDialog = new AreaSelector(WXPageActivity.this, 4, dictData, params, (area) -> {
                onAreaSelected(area);
            });
            pickerDialog.setTitleBackground(android.R.color.white);
        }
        if (pickerDialog.isDialogHidden()) {
            pickerDialog.show();
        }
    }

    /**
     * Resets sign and params so the next request must supply them again, passes the area to
     * dictCallback, and drops the picker so it is rebuilt next time.
     */
    private void onAreaSelected(AreaInfo area) {
        params = null;
        sign = null;
        dictCallback.invoke(area);
        pickerDialog = null;
    }

    /**
     * Runs on the worker thread started by onActivityResult. Without a login token it answers
     * videoCallback with null. Otherwise it creates Signature_video.mp4 under
     * cacheDir/<phone>/dibao/signture and either copies or compresses the recording into it,
     * delivering the result through deliverVideoResult. Any exception hides the dialog and answers
     * the callback with null once.
     */
    private void prepareSignatureVideo() {
        try {
            if (TextUtils.isEmpty(AuthManager.getInstance().getAuthToken().getToken())) {
                runOnUiThread(() -> Toast.makeText(this, "请先登录", Toast.LENGTH_SHORT).show());
                videoCallback.invoke(null);
            } else {
                String phone = AuthManager.getInstance().getProfile().getPhone();
                File dir = new File(getCacheDir(), phone + "/dibao/signture");
                if (!dir.exists()) dir.mkdirs();
                signatureVideo = new File(dir.getAbsolutePath(), "Signature_video.mp4");
                if (!signatureVideo.exists()) {
                    signatureVideo.createNewFile();
                }
                //录制文件小于10M则直接拷贝，否则去转码压缩
                if (recordedVideo == null || !recordedVideo.exists() || recordedVideo.length() >= 10 * 1024 * 1024) {
                    //压缩视频文件
                    if (recordedVideo == null) {
                        // A null recording ends here with no callback. Otherwise, a missing file
                        // or one of 10 MiB (10,485,760 bytes) or more is compressed, while a
                        // smaller file is copied; for example, 12 MiB is compressed and 4 MiB is
                        // copied.
                        return;
                    }
                    //使用VideoCompressor.compress()压缩视频
                    VideoCompressor.compress(recordedVideo.getAbsolutePath(), signatureVideo.getAbsolutePath(), new VideoCompressor.VideoCompressListener() {
                        @Override
                        public void onStart() {
                            // The progress dialog is built only if none exists yet; onProgress
                            // relies on it having been created here.
                            if (loadingDialog == null) {
                                loadingDialog = new LoadingDialog(WXPageActivity.this, R.style.DialogStyle);
                                loadingDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                                // 设置ProgressDialog 进度条进度
                                loadingDialog.setProgress(0);
                                loadingDialog.setMax(100);
                                loadingDialog.setCanceledOnTouchOutside(true);
                                // 设置ProgressDialog 是否可以按退回按键取消
                                loadingDialog.setCancelable(true);
                                loadingDialog.setIndeterminate(false);
                                loadingDialog.setCancelable(true);
                                loadingDialog.setTitle("正在压缩视频文件...");
                                if (!loadingDialog.isShowing()) {
                                    loadingDialog.show();
                                }
                            }
                        }

                        @Override
                        public void onSuccess() {
                            deliverVideoResult();
                        }

                        @Override
                        public void onFail() {
                            Toast.makeText(WXPageActivity.this, "视频录制失败，请重新录制", Toast.LENGTH_SHORT).show();
                            // After a failure the user goes straight back to recording, which
                            // points recordedVideo at a new timestamped file.
                            startVideoCapture();
                        }

                        @Override
                        public void onProgress(float percent) {
                            // The percent is truncated to an int, so 37.8 shows as 37 on the 0–100
                            // bar.
                            loadingDialog.setProgress((int) percent);
                        }
                    });
                } else {
                    // The copy runs on this worker thread, while the dialog is shown and hidden
                    // through the UI thread.
                    runOnUiThread(WXPageActivity.this::showLoadingDialog);
                    copyFile(recordedVideo, signatureVideo);
                    deliverVideoResult();
                    runOnUiThread(WXPageActivity.this::hideLoadingDialog);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            runOnUiThread(WXPageActivity.this::hideLoadingDialog);
            if (videoCallback != null) {
                videoCallback.invoke(null);
                videoCallback = null;
            }
        }
    }

    /**
     * Does nothing unless the signature file exists. Otherwise it sends videoCallback a JSON
     * object holding a base64 thumbnail and the file URI, then dismisses the dialog, deletes the
     * original recording, and clears the callback and file so the result is delivered only once.
     */
    private void deliverVideoResult() {
        if (signatureVideo != null && signatureVideo.exists()) {
            //数据回调
            JSONObject obj = new JSONObject();
            String imgPreview = FileUtils2.bitmapToBase64Quietly(ThumbnailUtils.createVideoThumbnail(signatureVideo.getAbsolutePath(), MediaStore.Video.Thumbnails.MINI_KIND));
            // Null or empty previews are passed through as they are; only non-empty strings have
            // their newlines stripped.
            obj.put("previewImg", TextUtils.isEmpty(imgPreview) ? imgPreview : imgPreview.replaceAll("\n", ""));
            obj.put("videoPath", Uri.fromFile(signatureVideo).toString());
            videoCallback.invoke(obj);
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
            if (recordedVideo != null && recordedVideo.exists()) {
                recordedVideo.delete();
                recordedVideo = null;
            }
            if (videoCallback != null) {
                videoCallback = null;
            }
            if (signatureVideo != null) {
                signatureVideo = null;
            }
        }
    }

    /**
     * The click is recorded for Sensors Data after the back action has run.
     */
    @SensorsDataInstrumented
    private void onBackClick(View view) {
        onBackPressed();

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onRightTextClick(View view) {
        recreateInstance();
        renderPage();

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Hides the empty and no-network views before rebuilding, so the retry starts from a plain
     * screen.
     */
    @SensorsDataInstrumented
    private void onRetryClick(View view) {
        $(R.id.emptyDataTip).setVisibility(View.GONE);
        $(R.id.noNet).setVisibility(View.GONE);
        recreateInstance();
        renderPage();

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void onNoNetwork() {
        showNoNetwork(false);
    }

    /**
     * With always=true, as used by onException, the view is shown regardless; with false it
     * appears only when no network is available. The retry listener is reattached each time the
     * view is shown.
     */
    public void showNoNetwork(boolean always) {
        if (always || !NetworkUtils3.isNetworkAvailable(this)) {
            $(R.id.noNet).setVisibility(View.VISIBLE);
            $(R.id.network_error_btn_retry).setOnClickListener(this::onRetryClick);
        }
    }

    /**
     * Opens the system contact editor prefilled with the phone and name; the contact is saved only
     * if the user confirms there.
     */
    void addContact(String phone, String name) {
        Intent intent = new Intent(ContactsContract.Intents.Insert.ACTION, Uri.withAppendedPath(Uri.parse("content://com.android.contacts"), "contacts"));
        intent.putExtra(ContactsContract.Intents.Insert.PHONE, phone);
        intent.putExtra(ContactsContract.Intents.Insert.NAME, name);
        startActivity(intent);
    }

    /**
     * Falls back to a built-in number and name when the arguments are empty, then offers call,
     * copy and add-to-contacts actions. Each handler receives the clicked index but does not use
     * it.
     */
    public void showServiceDialog(String serviceTel, String serviceName) {
        String tel;
        String name;
        if (TextUtils.isEmpty(serviceTel)) {
            tel = "400-000-0000";
        } else {
            tel = serviceTel;
        }
        if (TextUtils.isEmpty(serviceName)) {
            name = "示例应用客服";
        } else {
            name = serviceName;
        }
        ActionSheetDialog actionSheetDialog = new ActionSheetDialog(this);
        actionSheetDialog.builder();
        actionSheetDialog.setSupportTel("");
        actionSheetDialog.setCancelable(true);
        actionSheetDialog.setCanceledOnTouchOutside(true);
        actionSheetDialog.addItem("呼叫", ActionSheetDialog.SheetItemColor.Blue, (index) -> {
            requestDial(tel, index);
        });
        actionSheetDialog.addItem("复制号码", ActionSheetDialog.SheetItemColor.Block, (index) -> {
            requestCopyPhoneNumber(tel, index);
        });
        actionSheetDialog.addItem("添加到手机通讯录", ActionSheetDialog.SheetItemColor.Block, (index) -> {
            requestSaveContact(tel, name, index);
        });
        actionSheetDialog.show();
    }

    /**
     * Asks for CALL_PHONE through the inherited request helper and dials from its callback.
     */
    private void requestDial(String tel, int index) {
        request((requestCode, permissions) -> onCallPermissionGranted(tel, requestCode, permissions),
                new String[]{Manifest.permission.CALL_PHONE});
    }

    private void onCallPermissionGranted(String tel, int requestCode, List permissions) {
        dialPhone(tel);
    }

    @SuppressLint("MissingPermission")
    private void dialPhone(String tel) {
        PhoneUtils2.dialNumber(tel, this);
    }

    /**
     * Puts the number on the clipboard with the plain-text setText call and confirms with a long
     * toast.
     */
    private void requestCopyPhoneNumber(String tel, int index) {
        ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setText(tel);
        Toast.makeText(mContext, "复制成功，可以发给朋友们了。", Toast.LENGTH_LONG).show();
    }

    private void requestSaveContact(String tel, String name, int index) {
        addContact(tel, name);
    }

    /**
     * Streams src into dst in 1 KB chunks, overwriting dst. Try-with-resources closes both streams
     * even when a read or write fails, and the IOException reaches the caller.
     */
    private void copyFile(File src, File dst) throws IOException {
        try (InputStream in = new FileInputStream(src);
             OutputStream out = new FileOutputStream(dst)) {

            // Transfer bytes from in to out
            byte[] buf = new byte[1024];
            int len;
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
        }
    }

    /**
     * Sends the camera app to a new timestamp-named file in DCIM/Camera. Below Android N a file
     * URI is passed; from N on a FileProvider URI is used with read permission granted. Quality is
     * set to the lowest level, the limits are 30 seconds and 60 MiB, and the result returns to
     * onActivityResult with request code 1001.
     */
    public void startVideoCapture() {
        recordedVideo = new File(Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera", System.currentTimeMillis() + ".mp4");
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(recordedVideo));
        } else {
            Uri uri = FileProvider.getUriForFile(WXPageActivity.this, "com.fenrator.dcb.fileprovider", recordedVideo);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        //设置录制视频质量为低
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0);
        //设置录制视频最大时长(单位秒)
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 30);
        //设置录制视频最大容量限制（byte字节）
        intent.putExtra(MediaStore.EXTRA_SIZE_LIMIT, 60 * 1024 * 1024L);
        startActivityForResult(intent, 1001);
    }

    /**
     * Request 1001 needs both a pending videoCallback and an existing recording. The video is then
     * prepared on a new thread, so copying or compressing stays off the UI thread.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001) {
            if (videoCallback == null) {
                Toast.makeText(this, "参数传递错误！", Toast.LENGTH_SHORT).show();
                return;
            }
            if (recordedVideo == null || !recordedVideo.exists()) {
                Toast.makeText(this, "录制视频文件不存在！", Toast.LENGTH_SHORT).show();
                return;
            }
            //异步线程拷贝视频文件
            new Thread(this::prepareSignatureVideo).start();
        } else if (requestCode == 20001) {
            if (resultCallback != null) {

            }
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if (resultCode == Activity.RESULT_OK) {
                Toast.makeText(this, "此服务需开启拨打电话权限才能使用", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Hands the address to the callback set through setSelectedAddressCallback once and clears it
     * after a successful invoke; errors are only logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectedAddress(AddressBean.ListBean event) {
        try {
            if (selectedAddressCallback != null) {
                selectedAddressCallback.invoke(event);
                selectedAddressCallback = null;
            }
        } catch (Exception e) {
            LogUtil.logWithTag("DCBError", e.getMessage());
        }
    }


    /**
     * 监听屏幕焦点变化 设置页面顶部marginTop
     *
     * @param hasFocus
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        int statusBarHeight = PhoneUtils.getStatusBarHeight(this);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) wxParentView.getLayoutParams();
        params.topMargin = statusBarHeight;
        wxParentView.setLayoutParams(params);
    }

    /**
     * Every finish request, including one from the WXFinishEvent handler, is handed to finishPage
     * on a new thread instead of closing at once.
     */
    @Override
    public void finish() {
        Thread finishThread = new Thread(this::finishPage);
        finishThread.start();
    }

    /**
     * 页面收到finish指令后，执行相应的finish操作
     */
    private void finishPage() {
        // If the page has not yet been told it is disappearing, it sends viewWillDisappear and
        // sleeps 300 ms, then calls super.finish from this background thread.
        if (!viewDisappeared) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("pageId", getPageId());
            weexInstance.fireGlobalEventCallback("viewWillDisappear", params);
            SystemClock.sleep(300);
            viewDisappeared = true;
        }
        super.finish();
    }

    /**
     * Reloads the dictionary after an unzip event with value 1, but only in the window that has
     * focus, so background pages start no load. The task starts only if dict_data.json now exists.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUnZipSucc(ZipEvent zipEvent) {
        if (this.hasWindowFocus()) {
            if (zipEvent != null && zipEvent.getValue() == 1) {
                File file = new File(FileUtils2.getDibaoDataDir(WXPageActivity.this), "dict_data.json");
                if (file.exists()) {
                    dictFilePath = file.getAbsolutePath();
                    dictLoadTask = new DictionaryLoadTask();
                    dictLoadTask.execute();
                }
            }
        }
    }

    /**
     * Does nothing when no view has focus, because hiding the keyboard needs that view's window
     * token.
     */
    public void hideSoftKeyboard() {
        View focus = getCurrentFocus();
        if (focus != null) {
            ((android.view.inputmethod.InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
