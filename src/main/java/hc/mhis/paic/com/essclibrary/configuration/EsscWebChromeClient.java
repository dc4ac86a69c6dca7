/*
 * Connects a WebView to its host Activity: page events drive an optional progress bar and title
 * view, location requests go through a yes/no dialog, and file inputs open UpLoadPicSelectDialog.
 * A file request stores the WebView's callback in one of two fields before the dialog opens. The
 * host Activity must then pass its onActivityResult here. That call turns the returned Intent into
 * the value for that callback, or uses the camera Uri when no Intent comes back, and then clears
 * the field. A cancelled result answers both pending callbacks with null instead.
 */
package hc.mhis.paic.com.essclibrary.configuration;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import essclib.pingan.ai.request.biap.net.LogUtils;

import hc.mhis.paic.com.essclibrary.dialog.UpLoadPicSelectDialog;
import hc.mhis.paic.com.essclibrary.utils.UploadFileUtils;

/*
    浏览器设置
    webview支持：拍照上传、选择本地文件上传
    定位支持
 */
public class EsscWebChromeClient extends WebChromeClient {
    /*环境，toolbar标题，进度显示*/
    private final Activity mActivity;
    /**
     * Both views may be null, so each handler that touches them checks first.
     */
    private TextView mtvTitle;
    private ProgressBar progressBar;

    //不同版本调用时的回调处理
    private ValueCallback<Uri> mUploadCallbackBelow;      //android 5.0 以下回调
    /**
     * Each field holds a WebView callback until it is answered. It is set to null right after
     * every answer, so one request is answered once and a later result cannot reach an old
     * callback.
     */
    private ValueCallback<Uri[]> mUploadCallbackAboveL;    //android 5.0 以上回调


    /**
     * 构造函数，方便加载等控制
     *
     * @param pb  加载进度框
     * @param tv  标题显示
     */
    public EsscWebChromeClient(ProgressBar pb, TextView tv, Activity activity) {
        this.progressBar = pb;
        this.mtvTitle = tv;
        this.mActivity = activity;
    }

    /**
     * A null Intent means the camera path, so the Uri in UploadFileUtils.takePhotoUri is sent.
     * Otherwise every clip item is collected, and with neither clips nor a data string an empty
     * array is delivered.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void hightRequest(Intent data) {
        Uri[] uris = null;
        if (data == null) {
            LogUtils.e("upload", "data为空");
            uris = new Uri[]{UploadFileUtils.takePhotoUri};
        } else {
            LogUtils.e("upload", "data不为空");
            String dataString = data.getDataString();
            LogUtils.e("upload", "datastring" + dataString);
            ClipData clipData = data.getClipData();
            if (clipData != null) {
                LogUtils.e("upload", "clipdata不为空");
                uris = new Uri[clipData.getItemCount()];
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    ClipData.Item item = clipData.getItemAt(i);
                    Uri uri = item.getUri();
                    uris[i] = uri;
                }
            }
            // The data string wins over the clip list, so three clip items plus a data string
            // yield a one-element array.
            if (dataString != null) {
                uris = new Uri[]{Uri.parse(dataString)};
            }
        }
        if (uris != null) {
            mUploadCallbackAboveL.onReceiveValue(uris);
            mUploadCallbackAboveL = null;
        } else {
            mUploadCallbackAboveL.onReceiveValue(new Uri[0]);
            mUploadCallbackAboveL = null;
        }
    }

    /**
     * A null Intent is taken as the camera path and sends UploadFileUtils.takePhotoUri. Otherwise
     * the Intent's data Uri is sent, which can itself be null.
     */
    private void lowRequest(Intent data) {
        Uri result = data == null ? UploadFileUtils.takePhotoUri : data.getData();
        mUploadCallbackBelow.onReceiveValue(result);
        mUploadCallbackBelow = null;
    }

    /**
     * Answers each pending callback with null, which the WebView treats as a cancelled pick, and
     * clears it. Fields already null are skipped, so a second call has no effect.
     */
    public void ErrorCancle() {
        if (mUploadCallbackBelow != null) {
            LogUtils.e("upload", "低版本取消");
            mUploadCallbackBelow.onReceiveValue(null);
            mUploadCallbackBelow = null;
        }
        if (mUploadCallbackAboveL != null) {
            LogUtils.e("upload", "高版本取消");
            mUploadCallbackAboveL.onReceiveValue(null);
            mUploadCallbackAboveL = null;
        }
    }

    /**
     * Only RESULT_OK with request code 1234 delivers files. RESULT_OK with another code leaves
     * callbacks pending, while RESULT_CANCELED with any code cancels both.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtils.e("requestCode===", requestCode + "====");
        if (resultCode == (Activity.RESULT_OK)) {
            if (requestCode == 1234) {
                LogUtils.e("upload", "进入上传请求");
                // These are separate ifs, so both lowRequest and hightRequest run when both fields
                // are set.
                if (mUploadCallbackBelow != null) {
                    LogUtils.e("upload", "低版本请求");
                    lowRequest(data);
                }
                if (mUploadCallbackAboveL != null) {
                    LogUtils.e("upload", "高版本请求");
                    hightRequest(data);
                }
            }
        } else if (resultCode == (Activity.RESULT_CANCELED)) {
            //取消选择时回传null，中断本次上传
            LogUtils.e("upload", "请求取消");
            ErrorCancle();
        }
    }




    @Override
    public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
        // With no live Activity a dialog can't be shown, so the origin is denied at once and the
        // refusal is not retained.
        if (mActivity == null || mActivity.isFinishing()) {
            callback.invoke(origin, false, false);
            return;
        }
        // The dialog can't be cancelled, so one of the buttons always answers the callback. Allow
        // passes retain true, so the WebView keeps the grant for this origin.
        new AlertDialog.Builder(mActivity)
                .setMessage(origin + " 请求获取您的位置信息")
                .setCancelable(false)
                .setPositiveButton("允许", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.invoke(origin, true, true);
                    }
                })
                .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.invoke(origin, false, false);
                    }
                })
                .show();
    }

    /**
     * 网页加载进度改变
     */
    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (progressBar != null) {
            // For example, 96 hides the bar while 95 shows it; the progress value is set either
            // way.
            if (newProgress > 95) {
                progressBar.setVisibility(View.GONE);
            } else {
                progressBar.setVisibility(View.VISIBLE);
            }
            progressBar.setProgress(newProgress);
        }
        super.onProgressChanged(view, newProgress);
    }

    // 网页标题，忽略url形式的标题
    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        LogUtils.e("title", title);
        LogUtils.e("titleurl", view.getUrl());
        if (!TextUtils.isEmpty(title) && mtvTitle != null) {
            // A title is shown only if it is not a substring of the current URL and does not start
            // with http. For example, a title equal to the URL's host part is ignored.
            if (!view.getUrl().contains(title) && !title.startsWith("http")) {
                mtvTitle.setText(title);
                LogUtils.e("titleset", title);
            }
        }

    }


    /**
     * 5.0以后操作
     */
    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        // Returning true promises the callback will be answered later, by onActivityResult or
        // ErrorCancle. The dialog also gets mUploadCallbackBelow, which holds whatever is left
        // over and is null once earlier requests were answered.
        mUploadCallbackAboveL = filePathCallback;
        new UpLoadPicSelectDialog(mUploadCallbackBelow, mUploadCallbackAboveL)
                .show(mActivity.getFragmentManager(),null);
        return true;
    }

    /**
     * This single-file entry point stores the Uri callback and opens the same dialog as
     * onShowFileChooser, and its result goes through lowRequest.
     */
    public void openFileChooser(ValueCallback<Uri> valueCallback) {
        LogUtils.e("openFileChoose", "openFileChoose(ValueCallback<Uri> uploadMsg)");
        mUploadCallbackBelow = valueCallback;
        new UpLoadPicSelectDialog(mUploadCallbackBelow, mUploadCallbackAboveL)
                .show(mActivity.getFragmentManager(),null);
    }

    /**
     * The raw ValueCallback is assigned unchecked to the Uri field; acceptType is only logged and
     * does not change the choices.
     */
    public void openFileChooser(ValueCallback valueCallback, String acceptType) {
        LogUtils.e("openFileChoose", "openFileChoose( ValueCallback uploadMsg, String acceptType )" + acceptType);
        mUploadCallbackBelow = valueCallback;
        new UpLoadPicSelectDialog(mUploadCallbackBelow, mUploadCallbackAboveL)
                .show(mActivity.getFragmentManager(),null);
    }

    /**
     * acceptType and capture are only logged, so picking works exactly as in the other overloads.
     */
    public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
        LogUtils.e("openFileChoose", "openFileChoose(ValueCallback<Uri> uploadMsg, String acceptType, String capture)" + acceptType + "-->" + capture);
        mUploadCallbackBelow = valueCallback;
        new UpLoadPicSelectDialog(mUploadCallbackBelow, mUploadCallbackAboveL)
                .show(mActivity.getFragmentManager(),null);
    }




}
