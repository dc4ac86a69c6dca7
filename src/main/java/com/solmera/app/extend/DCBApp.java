/*
 * Lets Weex JavaScript pages call native code for HTTP get, post and upload over a shared OkHttp
 * client, per-user offline JSON files under the app cache directory, key-value storage in DataMap,
 * dictionary and date pickers, routing and activity-stack navigation, and page events posted on
 * EventBus. The offline-data and upload entry points start new threads and resolve every path
 * under cacheDir/<phone>, refusing any path that canonicalizes outside it through isWithinDir.
 * Network calls go through postRequest or getRequest into request, which hands the parsed JSON map
 * to the success callback or a message string to the error callback. datePicker leaves its chosen
 * pattern in finalFormat for buildPickedDate to read when the user confirms, and pickerWithKey
 * shares selectorData with its pick listener in the same way.
 */
package com.solmera.app.extend;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;

import cn.fenrator.dcb.Statistics;
import cn.fenrator.dcb.activity.commonlity.SwipeBackActivity;
import cn.fenrator.dcb.api.commonlity.ApiServiceFactory;
import cn.fenrator.dcb.common.GatewayConfig;
import cn.fenrator.dcb.common.account.AuthManager;
import cn.fenrator.dcb.common.event.SignPathEvent;
import cn.fenrator.dcb.common.event.WXEmptyEvent;
import cn.fenrator.dcb.common.event.WXFinishEvent;
import cn.fenrator.dcb.common.event.WXNoNetEvent;
import cn.fenrator.dcb.common.event.WXRefreshEvent;
import cn.fenrator.dcb.common.event.WXTitleEvent;
import cn.fenrator.dcb.common.model.DatePickerBean;
import cn.fenrator.dcb.common.model.DibaoCodeAndName;
import cn.fenrator.dcb.common.model.DictionaryDataBean;
import cn.fenrator.dcb.common.model.JsCallAddress;
import cn.fenrator.dcb.common.utils.DensityUtils3;
import cn.fenrator.dcb.common.utils.FileUtils2;
import cn.fenrator.dcb.common.utils.LogUtils2;
import cn.fenrator.dcb.common.utils.PermissionChecker2;
import cn.fenrator.dcb.common.utils.ScreenUtils;
import cn.fenrator.dcb.common.utils.UrlUtils;
import cn.fenrator.dcb.common.utils.UrlUtils2;
import cn.fenrator.dcb.common.utils.log.LogUtil;
import cn.fenrator.dcb.common.widget.DateTimePicker;
import cn.fenrator.dcb.common.widget.OptionPickerDialog;
import cn.fenrator.dcb.common.zip.ZipEvent;
import cn.fenrator.dcb.utils.DictionaryHolder;
import cn.fenrator.dcb.utils.commonlity.ActivityStackManager;
import cn.fenrator.dcb.utils.commonlity.ActivityUtils;
import cn.fenrator.thirdparty.db.DataMap;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.NetworkUtils;

import cn.finalteam.rxgalleryfinal.rxbus.RxBus;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.WXSDKManager;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;
import com.solmera.app.WXPageActivity;

import org.apache.commons.io.IOUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.WeakHashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class DCBApp extends WXModule {
    /**
     * Date pattern chosen by the last datePicker call and read by buildPickedDate when the picker
     * reports a selection; a second datePicker call before the first is confirmed replaces it.
     */
    private String finalFormat;
    /**
     * Static and shared by every module instance; rewritten by getCurrentAppDeveloEnviroment on
     * each call, starting at 3.
     */
    public static int CURRENT_EV = 3;
    /**
     * Dictionary list found by pickerWithKey, reset to null at the start of each call and read
     * again by that call's pick listener.
     */
    private DictionaryDataBean.DictList selectorData = null;

    /**
     * Proceeds only when dict_data.json is already in the data directory; it stores the key,
     * callback and params on the activity before posting a ZipEvent with value 1, so that state is
     * in place for whatever handles the event. When the file is missing only a toast is shown and
     * the callback is not invoked.
     */
    private void checkDataZipVersion(WXPageActivity context, boolean isFromZip, String sign, HashMap<String, Object> param, JSCallback callback) {
        File dictFile = new File(FileUtils2.getDibaoDataDir(context), "dict_data.json");
        if (dictFile.exists()) {
            // pickerDataWithKey passes true and so marks the request as a key lookup;
            // selectAddData passes false and leaves the action as its caller set it, which is
            // null.
            if (isFromZip) {
                context.setAction("getDataByKey");
            }
            context.setSign(sign);
            context.setDictCallback(callback);
            context.setParams(param);
            ZipEvent zipEvent = new ZipEvent();
            zipEvent.setValue(1);
            EventBus.getDefault().post(zipEvent);
        } else {
            toast("文件未下载，请联网下载再次进入");
        }
    }

    /**
     * Joins the picker's pieces as given, without reformatting: an empty pattern or "yyyy-MM-dd"
     * gives year-month-day, "yyyy-MM" gives year-month, and any other pattern adds " hour:minute",
     * so hour "09" and minute "30" end with "09:30".
     */
    private void buildPickedDate(DatePickerBean datepicker, JSCallback callback, String selectedYear, String selectedMonth, String selectedDay, String hour, String minute) {
        if (TextUtils.isEmpty(finalFormat) || finalFormat.equals("yyyy-MM-dd")) {
            datepicker.setSelectTime(selectedYear + "-" + selectedMonth + "-" + selectedDay);
        } else if (finalFormat.equals("yyyy-MM")) {
            datepicker.setSelectTime(selectedYear + "-" + selectedMonth);
        } else {
            datepicker.setSelectTime(selectedYear + "-" + selectedMonth + "-" + selectedDay + " " + hour + ":" + minute);
        }
        callback.invoke(datepicker);
    }


    /**
     * Runs on the thread started by getOfflineDatasWithPath and concatenates every regular file in
     * cacheDir/<phone>/<offlineDataPath> whose name ends with filetype into one JSON-array-shaped
     * string. The callback gets null with no login token, for a path outside the user's directory,
     * and for a missing or empty directory.
     */
    private void readOfflineData(JSCallback callback, String offlineDataPath, String filetype) {
        Activity context = (Activity) mWXSDKInstance.getContext();

        InputStream is = null;
        BufferedReader br = null;
        String line;
        try {
            String mAuthToken = AuthManager.getInstance().getAuthToken().getToken();
            if (TextUtils.isEmpty(mAuthToken)) {
                // This method is off the main thread, so the login toast is posted to the UI
                // thread.
                context.runOnUiThread(this::promptLoginForRead);
                callback.invoke(null);
                return;
            }
            String fileDirPath = AuthManager.getInstance().getProfile().getPhone() + "/" + offlineDataPath;
            File wxCacheDir = new File(mWXSDKInstance.getContext().getApplicationContext().getCacheDir().getAbsolutePath(), fileDirPath);
            File userCacheDir = new File(mWXSDKInstance.getContext().getApplicationContext().getCacheDir().getAbsolutePath(), AuthManager.getInstance().getProfile().getPhone());
            // A path such as "../other" canonicalizes outside cacheDir/<phone>, so it is rejected
            // before anything is read.
            if (!isWithinDir(userCacheDir, wxCacheDir)) {
                callback.invoke(null);
                return;
            }
            if (!wxCacheDir.exists() || TextUtils.isEmpty(wxCacheDir.getAbsolutePath())) {
                callback.invoke(null);
                return;
            }
            File[] files = wxCacheDir.listFiles();
            // listFiles returns null when the path is not a directory or cannot be listed, which
            // is treated like an empty directory.
            if (files == null || files.length == 0) {
                callback.invoke(null);
                return;
            }
            StringBuilder jsonBilder = new StringBuilder();
            jsonBilder.append("[");
            for (int i = 0; i < files.length; i++) {
                File f = files[i];
                // Subdirectories are skipped and filetype is a plain suffix match, so ".json"
                // matches "a.json" but not "a.json.bak".
                if (!f.isDirectory() && f.getName().endsWith(filetype)) {
                    is = new FileInputStream(f);
                    br = new BufferedReader(new InputStreamReader(is));
                    // Lines are appended with no separator, so line breaks inside a file
                    // disappear; each file is assumed to hold one JSON value.
                    while ((line = br.readLine()) != null) {
                        jsonBilder.append(line);
                    }
                    jsonBilder.append(",");
                }
            }
            // Drops the trailing comma: files holding {x} and {y} build "[{x},{y}," and end as
            // "[{x},{y}]". When no file matched the builder is just "[", length 1, and Math.max
            // keeps that bracket, so the result is "[]".
            jsonBilder.setLength(Math.max(1, jsonBilder.length() - 1));
            callback.invoke(jsonBilder.append("]").toString());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Canonical paths resolve "..", "." and symbolic links before comparing. Requiring the
     * separator after the base stops a sibling such as /cache/1234 from passing as inside
     * /cache/123. Any IOException counts as outside.
     */
    private static boolean isWithinDir(File baseDir, File file) {
        try {
            String basePath = baseDir.getCanonicalPath();
            String filePath = file.getCanonicalPath();
            return filePath.equals(basePath) || filePath.startsWith(basePath + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Depth-first: children are deleted before their directory because File.delete fails on a
     * non-empty directory. For a plain file listFiles returns null, so only the file itself is
     * deleted. Delete results are ignored.
     */
    private void delFile(File filePath) {
        File files[] = filePath.listFiles();
        if (files != null && files.length != 0) {
            for (File f : files) {
                delFile(f);
            }
        }
        filePath.delete();
    }

    /**
     * This prompt and the two after it show the same login toast; they are passed as method
     * references to runOnUiThread from the worker-thread offline-data methods.
     */
    private void promptLoginForRemove() {
        Toast.makeText(mWXSDKInstance.getContext(), "请先登录", Toast.LENGTH_SHORT).show();
    }

    private void promptLoginForSave() {
        Toast.makeText(mWXSDKInstance.getContext(), "请先登录", Toast.LENGTH_SHORT).show();
    }

    private void promptLoginForRead() {
        Toast.makeText(mWXSDKInstance.getContext(), "请先登录", Toast.LENGTH_SHORT).show();
    }

    /**
     * Sets the same DataMap flag that routeUrl's pre-runtime-permission branch checks, then opens
     * the url on the topmost activity; requestCode and grantPermissions are not used.
     */
    static void onVideoRecordGranted(String androidUrl, int requestCode, List grantPermissions) {
        DataMap.put("isHasCameraPermission", "hasCameraPermission");
        UrlUtils2.openUrl(ActivityStackManager.getInstance().getTopActivity(), androidUrl);
    }

    private void routeUrl(String androidUrl) {
        if (androidUrl != null && androidUrl.contains("dcb://ICCameraPre")) {
            // Runtime permissions start at API 23, the first level above LOLLIPOP_MR1; a host that
            // is not a WXPageActivity gets no request and nothing opens.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                if (mWXSDKInstance.getContext() instanceof WXPageActivity) {
                    WXPageActivity context = (WXPageActivity) mWXSDKInstance.getContext();
                    context.request(new TagPermissionListener(androidUrl), new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"});
                }
            } else {
                String hasCameraPermission = DataMap.get("isHasCameraPermission").getValue();
                // Refused only when neither the stored flag nor PermissionChecker2 reports the
                // camera as allowed; on success the flag is stored so later calls skip the check.
                if (TextUtils.isEmpty(hasCameraPermission) && !PermissionChecker2.hasCameraPermission()) {
                    Toast.makeText(mWXSDKInstance.getContext(), "此服务需开启相机权限才能使用", Toast.LENGTH_SHORT).show();
                } else {
                    DataMap.put("isHasCameraPermission", "hasCameraPermission");
                    UrlUtils2.openUrl(ActivityStackManager.getInstance().getTopActivity(), androidUrl);
                }
            }
        } else if (androidUrl != null && androidUrl.startsWith("dcb://Weex")) {
            Activity context = (Activity) mWXSDKInstance.getContext();
            Intent intent = new Intent(context, WXPageActivity.class);
            File archiveWeexDir = new File(context.getCacheDir().getAbsolutePath(), androidUrl.substring(6) + ".js");
            // When the bundle is missing or falls outside the cache directory, the page still
            // starts, just with no data Uri on its intent.
            if (isWithinDir(context.getCacheDir(), archiveWeexDir) && archiveWeexDir.exists()) {
                intent.setData(Uri.fromFile(archiveWeexDir));
            }
            context.startActivity(intent);
        } else {
            UrlUtils2.openUrl(ActivityStackManager.getInstance().getTopActivity(), androidUrl);
        }
    }

    /**
     * Runs on the thread started by removeOfflineDataWithPath. The callback gets null with no
     * login, false for a path outside cacheDir/<phone> or a missing directory, and true once
     * delFile has run, whether or not every delete succeeded.
     */
    private void removeOfflineData(JSCallback callback, String offlineDataPath) {
        Activity context = (Activity) mWXSDKInstance.getContext();
        String mAuthToken = AuthManager.getInstance().getAuthToken().getToken();
        if (TextUtils.isEmpty(mAuthToken)) {
            context.runOnUiThread(this::promptLoginForRemove);
            callback.invoke(null);
            return;
        }
        String fileDirPath = AuthManager.getInstance().getProfile().getPhone() + "/" + offlineDataPath;
        File wxCacheDir = new File(mWXSDKInstance.getContext().getApplicationContext().getCacheDir().getAbsolutePath(), fileDirPath);
        File userCacheDir = new File(mWXSDKInstance.getContext().getApplicationContext().getCacheDir().getAbsolutePath(), AuthManager.getInstance().getProfile().getPhone());
        if (!isWithinDir(userCacheDir, wxCacheDir)) {
            callback.invoke(false);
            return;
        }
        if (wxCacheDir.exists()) {
            delFile(wxCacheDir);
            callback.invoke(true);
        } else {
            callback.invoke(false);
        }
    }

    /**
     * Sends the profile phone as the phoneNo header on every POST, then hands the request to
     * request for loading and callback handling.
     */
    private void postRequest(String url, boolean lodding, JSCallback callback, JSCallback errCallback, SwipeBackActivity activity, RequestBody requestBody) {

        String phone = AuthManager.getInstance().getProfile().getPhone();
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(mWXSDKInstance.getContext(), "请先登录", Toast.LENGTH_LONG).show();
        }
        Request request = new Request.Builder()
                .url(url)
                .header("phoneNo", phone)
                .post(requestBody)
                .build();
        request(lodding, callback, errCallback, activity, request);
    }

    /**
     * A null activity returns without invoking either callback. Otherwise the loading dialog (when
     * asked for) and keyboard hiding are posted to the UI thread, and the call is enqueued on the
     * shared client; its callbacks run on OkHttp's background thread, so each UI change goes back
     * through runOnUiThread and every path hides the loading it showed.
     */
    private void request(boolean lodding, JSCallback callback, JSCallback errCallback, SwipeBackActivity activity, Request request) {
        if (activity == null) {
            return;
        }
        if (lodding) {
            activity.runOnUiThread(this::showLoading);
        }
        activity.runOnUiThread(() -> hideInputMethod(activity));

        try {
            ApiServiceFactory.getClient().newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(@NonNull Call call, @NonNull IOException e) {
                    e.printStackTrace();
                    errCallback.invoke("网络连接失败");
                    if (lodding) {
                        activity.runOnUiThread(DCBApp.this::hiddeLoading);
                    }
                }

                @Override
                public void onResponse(@NonNull Call call, @NonNull Response response) {
                    try {
                        // The HTTP status is not inspected: any response with a body goes to the
                        // success callback as a fastjson HashMap.
                        if (response.body() != null) {
                            String responseJson = response.body().string();
                            callback.invoke(JSON.parseObject(responseJson, HashMap.class));
                        } else {
                            errCallback.invoke("网络连接失败");
                        }
                        if (lodding) {
                            activity.runOnUiThread(DCBApp.this::hiddeLoading);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (lodding) {
                            activity.runOnUiThread(DCBApp.this::hiddeLoading);
                        }
                        errCallback.invoke("数据返回错误");
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            errCallback.invoke("网络连接失败");
            if (lodding) {
                activity.runOnUiThread(this::hiddeLoading);
            }
        }
    }

    /**
     * Runs on the thread started by saveOfflineDataWithPath and writes datas as fastjson text to
     * cacheDir/<phone>/<offlineDataPath>/<filetype>. Here filetype is a whole file name, while
     * readOfflineData treats it as a suffix. Two containment checks apply: the directory must sit
     * under the user's directory, and the file under that directory, so a filetype such as "../x"
     * is refused.
     */
    private void saveOfflineData(JSCallback callback, HashMap datas, String offlineDataPath, String filetype) {
        Activity context = (Activity) mWXSDKInstance.getContext();
        FileWriter fileWriter = null;
        try {
            String mAuthToken = AuthManager.getInstance().getAuthToken().getToken();
            if (TextUtils.isEmpty(mAuthToken)) {
                context.runOnUiThread(this::promptLoginForSave);
                callback.invoke(false);
                return;
            }
            String datasJSON = JSON.toJSONString(datas);
            boolean result;
            String fileDirPath = AuthManager.getInstance().getProfile().getPhone() + "/" + offlineDataPath;
            String appCacheDirPath = mWXSDKInstance.getContext().getApplicationContext().getCacheDir().getAbsolutePath();
            if (!isWithinDir(new File(appCacheDirPath, AuthManager.getInstance().getProfile().getPhone()), new File(appCacheDirPath, fileDirPath))) {
                callback.invoke(false);
                return;
            }
            // The directory must exist once getCacheSubDir returns; a null or missing directory
            // reports false.
            File wxCacheDir = FileUtils2.getCacheSubDir(mWXSDKInstance.getContext(), fileDirPath);
            if (wxCacheDir != null && wxCacheDir.exists() && !TextUtils.isEmpty(wxCacheDir.getAbsolutePath())) {
                File f = new File(wxCacheDir.getAbsolutePath(), filetype);
                if (!isWithinDir(wxCacheDir, f)) {
                    callback.invoke(false);
                    return;
                }
                if (!f.exists()) {
                    result = f.createNewFile();
                } else {
                    result = true;
                }
                if (!result) {
                    callback.invoke(false);
                } else {
                    try {
                        // Opening with append false truncates, so each save replaces the file's
                        // previous contents.
                        fileWriter = new FileWriter(f, false);
                        fileWriter.write(datasJSON);
                        // Closing here flushes the text before success is reported; the close in
                        // finally then finds the writer already closed, which has no effect.
                        fileWriter.close();
                        callback.invoke(true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                callback.invoke(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fileWriter != null) {
                try {
                    fileWriter.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Runs on the thread started by uploadUrl. Each entry is split on the phone number and the
     * text after its first occurrence is re-rooted under cacheDir/<phone>, so
     * "/any/prefix/123/photos/a.jpg" with phone "123" becomes cacheDir/123/photos/a.jpg.
     */
    private void uploadFiles(JSCallback callback, String[] files, String fileType, JSCallback error, String url) {
        // check token
        String accessToken = AuthManager.getInstance().getAuthToken().getToken();
        if (TextUtils.isEmpty(accessToken)) {
            // runs on a worker thread, so the toast is posted to the main thread
            new Handler(Looper.getMainLooper()).post(() ->
                    Toast.makeText(mWXSDKInstance.getContext(), "请先登录", Toast.LENGTH_SHORT).show());
            // Missing login reports false through the success callback rather than through the
            // error callback.
            callback.invoke(false);
            return;
        }
        Activity context = (Activity) mWXSDKInstance.getContext();
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        int validFiles = 0;
        String phone = AuthManager.getInstance().getProfile().getPhone();
        MediaType mediaType = MediaType.parse("image/jpeg");
        MediaType videoMediaType = MediaType.parse("application/octet-stream");
        // Every attached file uses fileType as its form field name and keeps its own file name.
        if (files != null && files.length > 0) {
            for (String fileWeex : files) {
                String[] arr = fileWeex.split(phone);
                // break rather than continue: the first entry lacking the phone, escaping the
                // user's directory or missing on disk ends the loop, so entries after it are never
                // attached while earlier ones still upload.
                if (arr.length < 2) {
                    break;
                }
                String fileDirPath = phone + arr[1];
                File file = new File(mWXSDKInstance.getContext().getApplicationContext().getCacheDir().getAbsolutePath(), fileDirPath);
                File userCacheDir = new File(mWXSDKInstance.getContext().getApplicationContext().getCacheDir().getAbsolutePath(), phone);
                if (!isWithinDir(userCacheDir, file)) {
                    break;
                }
                if (file.exists()) {
                    // Only an .mp4 suffix is sent as application/octet-stream; every other file is
                    // labelled image/jpeg whatever its content.
                    if (file.getAbsolutePath().endsWith(".mp4")) {
                        builder.addFormDataPart(fileType, file.getName(), RequestBody.create(videoMediaType, file));
                    } else {
                        builder.addFormDataPart(fileType, file.getName(), RequestBody.create(mediaType, file));
                    }
                    validFiles++;
                } else {
                    break;
                }
            }
        }
        // Zero attached files, including a null or empty array, go to the error callback and no
        // request is made.
        if (validFiles <= 0) {
            error.invoke("未找到要上传文件");
            return;
        }
        RequestBody body = builder.build();
        // The cast requires the host page to be a SwipeBackActivity; uploads always show the
        // loading dialog.
        postRequest(url, true, callback, error, (SwipeBackActivity) context, body);
    }

    /**
     * Only a WXPageActivity host does anything: the callback is left on the activity and the
     * address management route opens with an empty district code.
     */
    @JSMethod
    public void addressSelector(JSCallback callback) {
        Context context = mWXSDKInstance.getContext();

        if (context instanceof WXPageActivity) {
            ((WXPageActivity) context).setSelectedAddressCallback(callback);
            Map<String, Object> params = new HashMap<>();
            params.put("addressInfo", "{\"districtCode\":\"\"}");
            UrlUtils2.openUrlWithParams((WXPageActivity) context, "dcb://addressManage", params);
        }
    }

    @JSMethod
    public void backPageWithId(String pageId) {
        ActivityStackManager.getInstance().finishActivitiesUntilCardHome(pageId);
    }

    /**
     * title is not used; the dialog appears only when the top activity is a WXPageActivity, and it
     * is built on that activity's UI thread.
     */
    @JSMethod
    public void callPhone(String phoneTip, String title, String number) {
        Activity activity = ActivityStackManager.getInstance().getTopActivity();

        if (activity instanceof WXPageActivity) {
            WXPageActivity context = (WXPageActivity) activity;
            context.runOnUiThread(() -> context.showServiceDialog(phoneTip, number));
        }
    }

    /**
     * Reports 1 when NetworkUtils sees a connection and 0 otherwise.
     */
    @JSMethod
    public void currentNetStatus(JSCallback callback) {
        if (NetworkUtils.isConnected()) {
            callback.invoke(1);
        } else {
            callback.invoke(0);
        }

    }

    /**
     * An empty formate or one containing "-" opens a DateTimePicker; any other formate opens a
     * year list instead. A host that is not an Activity gets an error string through the callback.
     */
    @JSMethod
    public void datePicker(HashMap<String, Object> param, final JSCallback callback) {

        Context mContext = mWXSDKInstance.getContext();
        if (!(mContext instanceof Activity)) {
            callback.invoke("数据错误");
            return;
        }
        try {

            hideInput(mWXSDKInstance.getContext());

            // Round-trips the map through fastjson text into org.json so optString and optBoolean
            // supply defaults: a missing key reads as "" or false.
            JSONObject params = new JSONObject(JSON.toJSONString(param));
            String startTime = params.optString("startTime");
            String endTime = params.optString("endTime");
            boolean isToMinute = params.optBoolean("isToMinute");
            String viewName = params.optString("viewName");
            String hint = params.optString("pickerTitle");
            String formate = params.optString("formate");

            final Activity context = (Activity) mWXSDKInstance.getContext();
            Calendar calendar = Calendar.getInstance();

            final DatePickerBean datepicker = new DatePickerBean();
            datepicker.setViewName(viewName);
            datepicker.setStartTime(startTime);
            datepicker.setEndTime(endTime);
            datepicker.setToMinute(isToMinute);

            // With no formate given, isToMinute picks "yyyy-MM-dd HH:mm"; otherwise "yyyy-MM-dd".
            if (TextUtils.isEmpty(formate) || formate.contains("-")) {
                String format;
                if (TextUtils.isEmpty(formate)) {
                    if (isToMinute) {
                        format = "yyyy-MM-dd HH:mm";
                    } else {
                        format = "yyyy-MM-dd";
                    }
                } else {
                    format = formate;
                }
                SimpleDateFormat dateFormat = new SimpleDateFormat(format, Locale.CHINA);

                // picker modes: 0/0 for date with time, 1/-1 for year-month, 0/-1 for date only
                int mode;
                int timeMode;
                if (!TextUtils.isEmpty(format) && !format.equals("yyyy-MM") && !format.equals("yyyy-MM-dd")) {
                    mode = 0;
                    timeMode = 0;
                } else if (format.equals("yyyy-MM")) {
                    mode = 1;
                    timeMode = -1;
                } else {
                    mode = 0;
                    timeMode = -1;
                }

                DateTimePicker picker = new DateTimePicker(context, mode, timeMode);

                // startTime and endTime must parse with the chosen pattern; a ParseException, such
                // as a start lacking the day under "yyyy-MM-dd", jumps to the catch block, which
                // only shows a parameter-error toast. Calendar.MONTH counts from zero, hence the
                // +1.
                calendar.setTime(Objects.requireNonNull(dateFormat.parse(startTime)));
                picker.setStartDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));

                calendar.setTime(Objects.requireNonNull(dateFormat.parse(endTime)));
                picker.setEndDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));

                // Hour and minute bounds are set only for exactly "yyyy-MM-dd HH:mm"; other
                // time-bearing patterns set no time bounds here.
                if (!TextUtils.isEmpty(format) && format.equals("yyyy-MM-dd HH:mm")) {
                    calendar.setTime(Objects.requireNonNull(dateFormat.parse(startTime)));
                    picker.setStartTime(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));

                    calendar.setTime(Objects.requireNonNull(dateFormat.parse(endTime)));
                    picker.setEndTime(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
                }

                // The initial selection is always the current moment, whatever the allowed range.
                calendar.setTime(new Date());
                picker.setSelectedDateTime(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH),
                        calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
                // Titles over 11 characters keep their first 11 followed by "...".
                if(!TextUtils.isEmpty(hint)) {
                    if (hint.length() > 11) {
                        picker.setTitle("请选择" + hint.substring(0, 11) + "...");
                    } else {
                        picker.setTitle("请选择" + hint);
                    }
                }
                // Set before show so the listener's buildPickedDate formats with this call's
                // pattern.
                finalFormat = format;

                picker.setOnDateTimePickedListener((selectedYear, selectedMonth, selectedDay, hour, minute) -> buildPickedDate(datepicker, callback, selectedYear, selectedMonth, selectedDay, hour, minute));
                picker.show();

            } else {
                // Year-only mode: an empty startTime or endTime becomes 1970 or 2100, which gives
                // 131 entries from "1970年" to "2100年"; a start later than the end gives an empty
                // list.
                SimpleDateFormat dateFormats = new SimpleDateFormat("yyyy", Locale.CHINA);
                List<String> yearList = new ArrayList<>();
                if (TextUtils.isEmpty(startTime)) {
                    startTime = "1970";
                }
                if (TextUtils.isEmpty(endTime)) {
                    endTime = "2100";
                }
                calendar.setTime(Objects.requireNonNull(dateFormats.parse(startTime)));
                int startYear = calendar.get(Calendar.YEAR);
                calendar.setTime(Objects.requireNonNull(dateFormats.parse(endTime)));
                int endYear = calendar.get(Calendar.YEAR);
                for (int i = startYear; i <= endYear; i++) {
                    yearList.add(i + "年");
                }
                String[] stockArr = yearList.toArray(new String[0]);

                // The cast requires a WXPageActivity host; otherwise the ClassCastException ends
                // in the parameter-error toast.
                OptionPickerDialog picker = new OptionPickerDialog(((WXPageActivity) mWXSDKInstance.getContext()), stockArr);
                picker.setDimAmount(0.0f);
                picker.setTextStyle(Color.WHITE, 1);
                picker.setOptionSize(1);
                picker.setCyclic(true);
                picker.setCancelText("取消");
                picker.setConfirmText("确定");
                if(!TextUtils.isEmpty(hint)) {
                    if (hint.length() > 11) {
                        picker.setTitle("请选择" + hint.substring(0, 11) + "...");
                    } else {
                        picker.setTitle("请选择" + hint);
                    }
                }
                picker.setTitleTextSize(16);
                picker.setContentTextSize(16);
                picker.setHeight(DensityUtils3.dpToPx(context, 235));
                picker.setCanceledOnTouchOutside(true);
                picker.setShowDivider(true);
                picker.setOnOptionPickedListener(new OptionPickerDialog.OnOptionPickedListener() {
                    @Override
                    public void onOptionPicked(int index, String item) {
                        // Drops the one-character year suffix added above, so "1970年" is returned
                        // as "1970".
                        datepicker.setSelectTime(item.substring(0, item.length() - 1));
                        callback.invoke(datepicker);
                    }
                });
                picker.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(mWXSDKInstance.getContext(), "参数错误", Toast.LENGTH_SHORT).show();
        }
    }

    @JSMethod
    public void deviceHeight(JSCallback callback) {
        callback.invoke(ScreenUtils.getScreenHeight(mWXSDKInstance.getContext()));
    }

    /**
     * Assumes a WXPageActivity host and posts a WXFinishEvent carrying that page's id.
     */
    @JSMethod
    public void finish() {
        WXFinishEvent finishEvent = new WXFinishEvent();
        finishEvent.setPageId(((WXPageActivity) mWXSDKInstance.getContext()).getPageId());
        EventBus.getDefault().post(finishEvent);
    }

    @JSMethod
    public void finishPageWithId(String pageId) {
        ActivityStackManager.getInstance().finishActivityByPageOrName(pageId);
    }

    /**
     * Silently returns unless the top activity is a SwipeBackActivity. Query pairs already in url
     * are put into param after its own entries, so url values win on a shared key, and param
     * itself is changed by this. The merged map is then appended to the url without its query.
     */
    @JSMethod
    public void get(String url, HashMap<String, Object> param, boolean showLoading, JSCallback callback, JSCallback errorCallback) {
        Activity activity = ActivityUtils.getTopActivity();
        if (!(activity instanceof SwipeBackActivity)) {
            return;
        }

        if (!url.startsWith("https://uni-gw.example")) {
            // URLs already on the unified gateway are kept; otherwise the legacy gateway prefix is
            // replaced, and URLs on neither host pass through unchanged.
            url = url.replaceAll("https://common-gw-v3.example", "https://uni-gw.example");
        }

        Map<String, Object> getParams = param;
        Map<String, Object> filterMap = UrlUtils.parseQueryParams(url);
        getParams.putAll(filterMap);
        String baseUrl = UrlUtils.stripQuery(url);
        String finalUrl = UrlUtils.appendParams(baseUrl, getParams);
        getRequest(finalUrl, showLoading, callback, errorCallback,
                (SwipeBackActivity) activity);
    }

    /**
     * GET counterpart of postRequest, with the same phoneNo header and the same hand-off to
     * request.
     */
    private void getRequest(String url, boolean showLoading, JSCallback callback, JSCallback errCallback, SwipeBackActivity activity) {
        String phone = AuthManager.getInstance().getProfile().getPhone();
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(mWXSDKInstance.getContext(), "请先登录", Toast.LENGTH_LONG).show();

        }
        Request request = new Request.Builder()
                .url(url)
                .header("phoneNo", phone)
                .get()
                .build();
        request(showLoading, callback, errCallback, activity, request);
    }

    /**
     * When Statistics returns no map the callback is never invoked.
     */
    @JSMethod
    public void getAppInfo(JSCallback callback) {
        WeakHashMap<String, String> map = Statistics.getCommonParams(false);
        if (map == null) {
            return;
        }
        callback.invoke(map);
    }


    /**
     * uiThread false runs this on the JS thread so the int goes straight back to JavaScript; the
     * unified gateway flag outranks the growing flag, which outranks the default 2.
     */
    @JSMethod(uiThread = false)
    public int getCurrentAppDeveloEnviroment() {
        if (GatewayConfig.uniGatewayEnabled) {
            CURRENT_EV = 3;
        } else if (GatewayConfig.growingEnabled) {
            CURRENT_EV = 1;
        } else {
            CURRENT_EV = 2;
        }
        return CURRENT_EV;
    }


    /**
     * File reading runs on a new thread so the Weex calling thread is not held during disk I/O.
     */
    @JSMethod
    public void getOfflineDatasWithPath(String offlineDataPath, String filetype, JSCallback callback) {

        new Thread(() -> readOfflineData(callback, offlineDataPath, filetype)).start();

    }

    /**
     * The "WEEX_HASHES" key is reserved and ignored without a callback. Any failure, such as a
     * missing entry or a stored value that is not a JSON object, yields an empty map instead.
     */
    @JSMethod
    public void getWeexData(String key, JSCallback callback) {
        if (key.equals("WEEX_HASHES")) {
            return;
        }
        try {
            String value = DataMap.get(key).getValue();
            callback.invoke(JSON.parseObject(value, HashMap.class));
        } catch (Exception e) {
            callback.invoke(new HashMap<>());
        }
    }

    /**
     * Only a WXPageActivity knows how to hide its keyboard; other contexts are left alone.
     */
    private void hideInput(Context context) {
        if (context instanceof WXPageActivity) {
            WXPageActivity activity = (WXPageActivity) context;
            activity.hideSoftKeyboard();
        }
    }


    private void hideInputMethod(SwipeBackActivity activity) {
        hideInput(activity);

    }

    @JSMethod
    public void hiddeKeyboard() {

        hideInput(mWXSDKInstance.getContext());

    }

    /**
     * Also called by request through runOnUiThread to close the dialog showLoading opened.
     */
    @JSMethod
    public void hiddeLoading() {
        Context context = mWXSDKInstance.getContext();

        if (context instanceof WXPageActivity) {
            WXPageActivity activity = (WXPageActivity) context;
            activity.hideLoadingDialog();
        }
    }

    /**
     * Reads the cached longitude, latitude and address from DataMap; nothing in this class writes
     * those keys.
     */
    @JSMethod
    public void location(JSCallback callback) {
        String longitude = DataMap.get("longitude").getValue();
        String latitude = DataMap.get("latitude").getValue();
        String address = DataMap.get("address").getValue();

        JsCallAddress jsCallAddress = new JsCallAddress();
        jsCallAddress.setLng(longitude);
        jsCallAddress.setLat(latitude);
        jsCallAddress.setAddress(address);
        callback.invoke(jsCallAddress);
    }

    @JSMethod
    public void log(String tag, String msg) {
        LogUtils2.logWarning(tag, msg);
    }

    /**
     * Needs a login token. The target path is resolved under cacheDir/<phone>/signature and
     * refused if it escapes that directory. The signature screen is started by class name with
     * path, name and a source tag, and a RxBus subscription waits for its SignPathEvent to return
     * the picture as base64 together with its file path.
     */
    @JSMethod
    public void manualSign(HashMap<String, Object> params, JSCallback callback) {
        try {
            String mAuthToken = AuthManager.getInstance().getAuthToken().getToken();
            if (TextUtils.isEmpty(mAuthToken)) {
                Toast.makeText(mWXSDKInstance.getContext(), "请先登录", Toast.LENGTH_SHORT).show();
                callback.invoke(null);
                return;
            }
            JSONObject param = new JSONObject(JSON.toJSONString(params));
            String path = param.optString("path");
            String name = param.optString("name");
            String fileDirPath = AuthManager.getInstance().getProfile().getPhone() + "/signature/" + path;
            File file = new File(mWXSDKInstance.getContext().getApplicationContext().getCacheDir().getAbsolutePath(), fileDirPath);
            File signatureDir = new File(mWXSDKInstance.getContext().getApplicationContext().getCacheDir().getAbsolutePath(), AuthManager.getInstance().getProfile().getPhone() + "/signature");
            if (!isWithinDir(signatureDir, file)) {
                callback.invoke(null);
                return;
            }
            Intent intent = new Intent();
            intent.putExtra("path", file.getAbsolutePath());
            intent.putExtra("name", name);
            // Looked up by name, so a ClassNotFoundException falls to the catch block and no
            // callback is invoked.
            Class signActivity = Class.forName("cn.fenrator.dcb.activity.user.ICSignatureActivity");
            Activity activity = ActivityUtils.getTopActivity();
            intent.setClass(activity, signActivity);
            intent.putExtra("sourseFrom", "dcbAppDibao");
            activity.startActivity(intent);
            RxBus.getDefault().toObservable(SignPathEvent.class).subscribeWith(new RxBusResultDisposable<SignPathEvent>() {
                @Override
                protected void onEvent(SignPathEvent signPathEvent) {
                    String filePath = signPathEvent.getBitmapPath();
                    String signBase64 = FileUtils2.compressImageFileToBase64(filePath);
                    HashMap<String, Object> jsObject = new HashMap<>();
                    jsObject.put("image", signBase64);
                    jsObject.put("fileUrl", filePath);
                    callback.invoke(jsObject);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Routing runs on the UI thread of the topmost activity; a failure such as there being no top
     * activity is only logged.
     */
    @JSMethod
    public void openRouter(HashMap<String, String> param) {

        String androidUrl = param.get("androidUrl");
        try {
            ActivityStackManager.getInstance().getTopActivity().runOnUiThread(() -> routeUrl(androidUrl));
        } catch (Exception e) {
            LogUtil.logWithTag("DCBError", e.getMessage());
        }


    }

    /**
     * The callback goes into a static field on WXPageActivity, so only one pending callback is
     * held and a later call replaces it.
     */
    @JSMethod
    public void openWebService(String url, JSCallback callback) {

        WXPageActivity.addressCallback = callback;
        HashMap<String, String> params = new HashMap<>();
        params.put("androidUrl", url);
        openRouter(params);
    }

    /**
     * Clears the activity's pending key and action first. An empty key answers null; an activity
     * without dictionary data takes the zip path; otherwise the first list whose sign matches
     * answers with its metadata, and no match leaves the callback uninvoked.
     */
    @JSMethod
    public void pickerDataWithKey(String key, JSCallback callback) {
        WXPageActivity context = (WXPageActivity) mWXSDKInstance.getContext();
        context.setSign(null);
        context.setAction(null);
        hideInput(mWXSDKInstance.getContext());
        if (TextUtils.isEmpty(key)) {
            callback.invoke(null);
            return;
        }
        if (context.getDictData() == null || context.getDictData().getDictList() == null || context.getDictData().getDictList().size() <= 0) {
            checkDataZipVersion(context, true, key, null, callback);
        } else {
            for (DictionaryDataBean.DictList dictList : context.getDictData().getDictList()) {
                if (dictList.getSign().equals(key)) {
                    callback.invoke(dictList.getDictMetadataList());
                    break;
                }
            }
        }
    }


    /**
     * Reads the process-wide DictionaryHolder, not the activity's own data. When that holder is
     * empty a toast is shown, null is sent, and selectorData stays null for the rest of the
     * method.
     */
    @JSMethod
    public void pickerWithKey(String key, JSCallback callback) {

        WXPageActivity context = (WXPageActivity) mWXSDKInstance.getContext();
        selectorData = null;
        if (DictionaryHolder.getInstance().getDictionaryData() != null && DictionaryHolder.getInstance().getDictionaryData().getDictList() != null && DictionaryHolder.getInstance().getDictionaryData().getDictList().size() > 0) {
            for (DictionaryDataBean.DictList dictList : DictionaryHolder.getInstance().getDictionaryData().getDictList()) {
                if (dictList.getSign().equals(key)) {
                    selectorData = dictList;
                    break;
                }
            }
        } else {
            toast("数据初始化中");
            callback.invoke(null);
        }

        List<String> lists = new ArrayList<>();

        if (selectorData != null) {
            for (DictionaryDataBean.DictMetadataList dictMetadataList : selectorData.getDictMetadataList()) {
                lists.add(dictMetadataList.getName());
            }
            // A list with no entries answers null rather than opening an empty picker.
            if (lists.size() > 0) {
                String[] dataArray = lists.toArray(new String[0]);
                OptionPickerDialog picker = new OptionPickerDialog((WXPageActivity) mWXSDKInstance.getContext(), dataArray);
                picker.setDimAmount(0.0f);
                picker.setTextStyle(Color.WHITE, 1);
                picker.setOptionSize(1);
                picker.setCyclic(true);
                picker.setCancelText("取消");
                picker.setConfirmText("确定");
                if (selectorData.getName().length() > 11) {
                    picker.setTitle("请选择" + selectorData.getName().substring(0, 11) + "...");
                } else {
                    picker.setTitle("请选择" + selectorData.getName());
                }

                picker.setTitleTextSize(12);
                picker.setContentTextSize(16);
                picker.setHeight(DensityUtils3.dpToPx(context, 235));
                picker.setCanceledOnTouchOutside(true);
                picker.setShowDivider(true);
                picker.setOnOptionPickedListener(new OptionPickerDialog.OnOptionPickedListener() {
                    @Override
                    public void onOptionPicked(int index, String item) {
                        // Maps the picked name back to the first entry with that name and returns
                        // its code and name, so duplicate names always resolve to the first; no
                        // match answers null.
                        if (selectorData != null) {

                            boolean set = false;
                            for (DictionaryDataBean.DictMetadataList dictMetadataList : selectorData.getDictMetadataList()) {
                                if (!TextUtils.isEmpty(dictMetadataList.getName()) && dictMetadataList.getName().equals(item)) {
                                    DibaoCodeAndName dc = new DibaoCodeAndName();
                                    dc.setCode(dictMetadataList.getCode());
                                    dc.setName(dictMetadataList.getName());
                                    callback.invoke(dc);
                                    set = true;
                                    break;
                                }
                            }
                            if (!set) {
                                callback.invoke(null);
                            }

                        } else {
                            callback.invoke(null);
                        }
                    }
                });
                picker.show();
            } else {
                callback.invoke(null);
            }

        } else {
            callback.invoke(null);
        }
    }

    /**
     * Unlike get, the host must be this module's own context rather than the top activity. param
     * is sent as a fastjson JSON body with a UTF-8 JSON content type.
     */
    @JSMethod
    public void post(String url, HashMap<String, Object> param, boolean showLoading, final JSCallback callback, JSCallback errorCallback) {
        LogUtil.logWithTag("dcbweex", "链接地址===" + url);
        if (!url.startsWith("https://uni-gw.example")) {
            url = url.replaceAll("https://common-gw-v3.example", "https://uni-gw.example");
        }

        Activity activity = (Activity) mWXSDKInstance.getContext();
        if (!(activity instanceof SwipeBackActivity)) {
            return;
        }

        String contentType = "application/json; charset=utf-8";

        RequestBody requestBody = RequestBody.create(MediaType.parse(contentType),
                JSON.toJSONString(param));

        postRequest(url, showLoading, callback, errorCallback,
                (SwipeBackActivity) activity, requestBody);
    }

    @JSMethod
    public void refresh() {
        EventBus.getDefault().post(new WXRefreshEvent());
    }

    /**
     * Deletion runs on a new thread; its result reaches JavaScript through the callback.
     */
    @JSMethod
    public void removeOfflineDataWithPath(String offlineDataPath, JSCallback callback) {
        new Thread(() -> removeOfflineData(callback, offlineDataPath)).start();
    }

    /**
     * Unlike getWeexData and saveWeexData, no key is reserved here.
     */
    @JSMethod
    public void removeWeexDataWithKey(String key) {
        try {
            DataMap.removeKey(key);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The write runs on a new thread; the callback gets true or false from saveOfflineData.
     */
    @JSMethod
    public void saveOfflineDataWithPath(String offlineDataPath, String filetype, HashMap<String, Object> datas, JSCallback callback) {
        new Thread(() -> saveOfflineData(callback, datas, offlineDataPath, filetype)).start();

    }

    /**
     * Stored as JSON text so getWeexData can parse it back into a map; "WEEX_HASHES" is reserved
     * and ignored.
     */
    @JSMethod
    public void saveWeexData(final String key, HashMap<String, Object> value) {
        if (key.equals("WEEX_HASHES")) {
            return;
        }
        try {
            DataMap.put(key, JSON.toJSONString(value));
        } catch (Exception e) {
            LogUtil.logWithTag("DCBError", e.getMessage());
        }

    }

    /**
     * Without district data on the activity this goes through checkDataZipVersion, which first
     * requires the data file on disk; with district data present the same state is set and the
     * ZipEvent is posted directly, skipping the file check.
     */
    @JSMethod
    public void selectAddData(HashMap<String, Object> params, final JSCallback callback) {
        WXPageActivity context = (WXPageActivity) mWXSDKInstance.getContext();
        context.setSign(null);
        context.setAction(null);
        hideInput(mWXSDKInstance.getContext());

        if (context.getDictData() == null || context.getDictData().getDistrictList() == null || context.getDictData().getDistrictList().size() <= 0) {
            checkDataZipVersion(context, false, "add", params, callback);
        } else {
            ZipEvent zipEvent = new ZipEvent();
            zipEvent.setValue(1);
            context.setSign("add");
            context.setDictCallback(callback);
            context.setParams(params);
            EventBus.getDefault().post(zipEvent);
        }
    }

    /**
     * Walks every live Weex instance and fires the event only at the first one whose
     * WXPageActivity page id equals wxPageId; an empty id reaches no instance.
     */
    @JSMethod
    public void sendGlobalEvent(String globalEventName, String wxPageId, HashMap<String, Object> params) {
        for (WXSDKInstance weexInstance : WXSDKManager.getInstance().getWXRenderManager().getAllInstances()) {
            Context instanceContext = weexInstance.getContext();
            if (!(instanceContext instanceof WXPageActivity)) {
                continue;
            }
            WXPageActivity context = (WXPageActivity) weexInstance.getContext();
            if (!TextUtils.isEmpty(wxPageId) && wxPageId.equals(context.getPageId())) {
                weexInstance.fireGlobalEventCallback(globalEventName, params);
                break;
            }
        }

    }

    @JSMethod
    public void setPageId(String pageId) {
    }

    @JSMethod
    public void setTitle(String title) {

        EventBus.getDefault().post(new WXTitleEvent(title));


    }

    @JSMethod
    public void showEmpty(String errmsg) {

        EventBus.getDefault().post(new WXEmptyEvent(errmsg));

    }

    /**
     * Only a WXPageActivity shows the dialog; request calls this through runOnUiThread.
     */
    @JSMethod
    public void showLoading() {
        Context mContext = mWXSDKInstance.getContext();

        if (mContext instanceof WXPageActivity) {
            ((WXPageActivity) mContext).showLoadingDialog();
        }
    }

    @JSMethod
    public void showNoNet() {
        EventBus.getDefault().post(new WXNoNetEvent());
    }

    /**
     * If any key is already on the activity stack nothing happens; otherwise
     * finishPreviousActivity is tried with each key in order until one returns true.
     */
    @JSMethod
    public void smartBack(String[] keys) {
        for (String key : keys) {
            boolean result = ActivityStackManager.getInstance().containsPageOrName(key);
            if (result) {
                return;
            }
        }
        for (String key : keys) {
            boolean result = ActivityStackManager.getInstance().finishPreviousActivity(key);
            if (result) {
                return;
            }
        }
    }

    /**
     * The first key found on the stack is passed to finishPreviousActivity and the loop stops;
     * when none is found nothing happens.
     */
    @JSMethod
    public void smartBackAndFinish(String[] keys) {
        for (String key : keys) {
            boolean result = ActivityStackManager.getInstance().containsPageOrName(key);
            if (result) {
                ActivityStackManager.getInstance().finishPreviousActivity(key);
                return;
            }
        }
    }

    /**
     * Also called internally, for example by checkDataZipVersion and pickerWithKey.
     */
    @JSMethod
    public void toast(String message) {

        Toast.makeText(mWXSDKInstance.getContext(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * photoImage must be present or requireNonNull throws. Its first five characters are dropped
     * and the rest is opened as a local path, so "file:/data/a.jpg" reads /data/a.jpg; the key is
     * then removed so the remaining entries become query parameters.
     */
    @JSMethod
    public void uploadIdcard(String url, HashMap<String, Object> param, boolean showLoading, final JSCallback callback, JSCallback errorCallback) {
        Activity activity = ActivityUtils.getTopActivity();
        if (!(activity instanceof SwipeBackActivity)) {
            return;
        }
        Object file = param.get("photoImage");
        Objects.requireNonNull(file);
        String fileBuff = ((String) file).substring(5);
        param.remove("photoImage");

        Map<String, Object> valueMap = param;
        Map<String, Object> filterMap = UrlUtils.parseQueryParams(url);
        valueMap.putAll(filterMap);
        String baseUrl = UrlUtils.stripQuery(url);
        String finalUrl = UrlUtils.appendParams(baseUrl, valueMap);
        // The gateway rewrite happens after the query is appended here, on the full URL.
        if (!finalUrl.startsWith("https://uni-gw.example")) {
            finalUrl = finalUrl.replaceAll("https://common-gw-v3.example", "https://uni-gw.example");
        }
        try {
            // The whole image is read into memory and sent as one form part named "image" with
            // file name "multipartFile".
            FileInputStream fileInputStream = new FileInputStream(fileBuff);
            byte[] buffer = IOUtils.toByteArray(fileInputStream);

            MediaType mediaType = MediaType.parse("image/jpeg");
            MultipartBody.Builder builder = new MultipartBody.Builder();
            builder.setType(MultipartBody.FORM);
            builder.addFormDataPart("image", "multipartFile", RequestBody.create(mediaType, buffer));
            RequestBody body = builder.build();
            postRequest(finalUrl, showLoading, callback, errorCallback,
                    (SwipeBackActivity) activity, body);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * The rewritten URL is copied into an effectively final variable so the thread lambda can
     * capture it; the upload itself runs on that new thread.
     */
    @JSMethod
    public void uploadUrl(String url, String[] files, String fileType, final JSCallback callback, JSCallback errorCallback) {

        String resultUrl = url;
        if (!url.startsWith("https://uni-gw.example")) {
            resultUrl = url.replaceAll("https://common-gw-v3.example", "https://uni-gw.example");
        }


        String finalResultUrl = resultUrl;
        new Thread(() -> uploadFiles(callback, files, fileType, errorCallback, finalResultUrl)).start();
    }


}
