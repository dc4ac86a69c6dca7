/*
 * Runs an update check in two stages. First, doInBackground issues a plain GET to a fixed URL.
 * Only when that returns a non-empty body does onPostExecute call the Retrofit checkUpdate API on
 * the IO scheduler. The server versionCode is then compared with the installed app's, and if it is
 * newer, mType picks the reminder: 2 posts a notification that starts DownloadService with the APK
 * url, and 1 opens UpdateDialog with the name, change log and forcible flag. Errors are logged
 * only, never shown.
 */
package cn.fenrator.dcb.common.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import cn.fenrator.dcb.common.R;
import cn.fenrator.dcb.common.api.ApiServiceFactory;
import cn.fenrator.dcb.common.api.ApplicationApi;
import cn.fenrator.dcb.common.model.BaseResp;
import cn.fenrator.dcb.common.vo.CheckUpdateResp;

import com.orhanobut.logger.Logger;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CheckUpdateTask extends AsyncTask<Void, Void, String> {
    private static final String url = "http://api.update-host.example/update?";
    private Context mContext;
    /**
     * When true, the up-to-date case is logged; UpdateChecker passes true for dialog checks and
     * false for notification checks.
     */
    private boolean mShowProgressDialog;
    /**
     * 1 selects a dialog and 2 a status-bar notification; any other value shows nothing even when
     * an update exists.
     */
    private int mType;
    private ProgressDialog dialog;

    /**
     * 检测更新
     *
     * @param context             上下文
     * @param showProgressDialog  是否显示进度条
     * @param type 通知方式（1 对话框，2 通知栏）
     */
    CheckUpdateTask(Context context, int type, boolean showProgressDialog) {
        this.mContext = context;
        this.mType = type;
        this.mShowProgressDialog = showProgressDialog;
    }

    @Override
    protected void onPreExecute() {
        if (mShowProgressDialog) {
        }
    }

    /*
     * (非 Javadoc)
     *
     * @see android.os.AsyncTask#onPostExecute(java.lang.Object)
     */
    @Override
    protected void onPostExecute(String result) {
        // Guarded so dismiss runs only when a dialog exists and is visible, which makes a null
        // dialog harmless.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // A null result from a failed GET, or an empty body, skips the API check entirely, so no
        // dialog or notification appears.
        if (!TextUtils.isEmpty(result)) {
            checkUpdate();
        }
    }

    private void checkUpdate() {
        Observable<CheckUpdateResp> observable = ApiServiceFactory.createDcbService(ApplicationApi.class).checkUpdate("android");
        // Network work runs on the IO scheduler and onNext is delivered on the main thread, where
        // the dialog and notification are built.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CheckUpdateResp>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network and parse failures are only logged; the user sees nothing.
                        Logger.w(ExceptionUtil.convertExcpetionToString(e));
                    }

                    @Override
                    public void onNext(CheckUpdateResp succResp) {
                        // Responses whose status is not SUCC are dropped without any message.
                        if (succResp.getStatus() == BaseResp.SUCC) {
                            //向服务器返回的信息说必须要换行\n Html中要换行是<br>
                            String log = succResp.getData().getDetail().replace("\n", "<br>");
                            // For example, a detail of "Fix A\nFix B" becomes "Fix A<br>Fix B"
                            // before it is shown.
                            String apkUrl = succResp.getData().getDownload();
                            //向服务器返回的信息为versionCode 只能是整形
                            int serverCode = succResp.getData().getVersionCode();
                            // The description field is what gets passed to the dialog as its
                            // title.
                            String versionName = succResp.getData().getDescription();
                            //向服务器返回的信息为htm是否强制更新
                            boolean forcible = succResp.getData().isForcible();


                            //如果有新版本
                            int appCode = AppUtils.getVersionCode(mContext);
                            // The comparison is strict: server 12 against installed 12 counts as
                            // current, while 13 against 12 triggers a reminder.
                            if (serverCode > appCode) {
                                if (mType == 2) { //通知栏提醒
                                    showNotification(mContext, log, apkUrl);
                                } else if (mType == 1) { //对话框提醒
                                    showDialog(mContext, versionName, log, apkUrl, forcible);
                                }
                            } else {
                                // Only dialog-style checks log the already-current case.
                                if (mShowProgressDialog) {
                                    Logger.d("当前版本为最新版!");
                                }
                            }
                        }
                    }
                });
    }


    private void showDialog(Context context, String title, String log, String apkUrl, boolean forcible) {
        UpdateDialog.show(context, title, log, apkUrl, forcible);
    }

    private void showNotification(Context context, String detail, String apkUrl) {
        // Tapping the notification starts DownloadService, with the APK address under the extra
        // key url.
        Intent myIntent = new Intent(context, DownloadService.class);
        myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        myIntent.putExtra("url", apkUrl);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one pending intent, so each call replaces
        // its url extra.
        PendingIntent pendingIntent = PendingIntent.getService(context, 0, myIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        int pushIcon = context.getApplicationInfo().icon;//使用app的图标为图标
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        Notification notify = builder.setTicker(context.getString(R.string.android_auto_update_notify_ticker))
                .setContentTitle(context.getString(R.string.android_auto_update_notify_content))
                .setContentText(detail)
                .setSmallIcon(pushIcon)
                .setContentIntent(pendingIntent)
                .build();
        // Auto-cancel removes the notification once it is tapped; plain assignment replaces any
        // flags the builder set.
        notify.flags = Notification.FLAG_AUTO_CANCEL;

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The fixed id 0 means a later update notification replaces the earlier one.
        manager.notify(0, notify);
    }


    /*
     * (非 Javadoc)
     *
     * @see android.os.AsyncTask#doInBackground(Params[])
     */
    @Override
    protected String doInBackground(Void... params) {
        // Runs on the background thread and returns null when the request fails.
        return HttpUtils.get(url);
    }
}
