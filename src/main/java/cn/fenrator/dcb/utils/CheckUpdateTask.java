/*
 * Checks the server for a newer app version. The AsyncTask stage only shows and dismisses an
 * optional progress dialog; the real request starts in onPostExecute as an Rx call whose result is
 * handled on the main thread. A newer version code than the installed one leads to either a
 * notification or an update dialog, depending on updateType. Outcomes are broadcast through
 * EventBus (UpdateRedDot, NewVersion, UpdateMessage) and written to shared static state: DataMap
 * keys, DownloadService.installReady, UpdateConfig.updateUrl and UpdateDialog.cancelFlag.
 */
package cn.fenrator.dcb.utils;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import cn.fenrator.dcb.api.MainApi;
import cn.fenrator.dcb.api.commonlity.ApiServiceFactory;
import cn.fenrator.dcb.common.update.UpdateConfig;
import cn.fenrator.dcb.common.utils.AppUtils;
import cn.fenrator.dcb.common.utils.DownloadService;
import cn.fenrator.dcb.common.utils.log.LogUtil;
import cn.fenrator.dcb.common.vo.BaseResponse;
import cn.fenrator.dcb.common.vo.NewVersion;
import cn.fenrator.dcb.common.vo.UpdateRedDot;
import cn.fenrator.dcb.model.UpdateApkBean;
import cn.fenrator.dcb.utils.commonlity.UpdateDialog;
import cn.fenrator.thirdparty.db.DataMap;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class CheckUpdateTask extends AsyncTask<Void, Void, String> {
    /**
     * Used for dialogs, toasts and the notification. Its class name also decides the
     * MainActivity-only branches below.
     */
    @SuppressLint("StaticFieldLeak")
    private Context context;
    /***
     * 检查更新方式：1弹出更新对话框 2发送更新通知
     */
    private int updateType;
    /**
     * Only created when showProgress is true; it stays null otherwise.
     */
    private ProgressDialog progressDialog;

    private boolean showProgress;
    private boolean showLatestToast;

    /**
     * Copied from each response. A value of "1" limits the dialog to once a day, and the value is
     * also handed to UpdateDialog.cancelFlag.
     */
    private String tipsUpdate;

    CheckUpdateTask(Context context, int updateType, boolean showProgress, boolean showLatestTost) {
        this.context = context;
        this.updateType = updateType;
        this.showProgress = showProgress;
        this.showLatestToast = showLatestTost;
    }

    @Override
    protected void onPreExecute() {
        if (showProgress) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage("正在检查版本");
            progressDialog.show();
        }
    }

    /**
     * Does no work; the empty result only moves execution on to onPostExecute.
     */
    @Override
    protected String doInBackground(Void... voids) {
        return "";
    }

    @Override
    protected void onPostExecute(String s) {
        // The dialog is dismissed before the request is sent, so it does not cover the time spent
        // waiting for the network.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        checkUpdate();

    }

    private void checkUpdate() {
        // Reset first, so a failed, non-200 or not-newer result leaves the flag "false". It
        // becomes "true" only when a newer version is found.
        DataMap.put("ApkVersionHasNew", "false");
        ApiServiceFactory.createServiceOther(MainApi.class, "appConfig")
                .appVersionCheck()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .toObservable()
                .subscribe(new Observer<BaseResponse<UpdateApkBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<UpdateApkBean> response) {
                        // On a non-200 status, a MainActivity context only gets the red-dot event.
                        // Any other context also clears installReady and posts the server message.
                        // The return skips the red-dot post at the end, so each path posts it
                        // exactly once.
                        if (response.getStatus() != 200) {

                            if(context.getClass().getName().contains("MainActivity")){
                                EventBus.getDefault().post(new UpdateRedDot()); //红点通知
                            }else{
                                DownloadService.installReady = false;
                                UpdateMessage message = new UpdateMessage();
                                message.setMessage2(response.getMsg());
                                EventBus.getDefault().post(message);
                                EventBus.getDefault().post(new UpdateRedDot()); //红点通知
                            }

                            return;
                        }

                        StringBuilder sb = new StringBuilder();
                        for (String infoItem : response.getData().getUpdateContent()) {
                            sb.append(infoItem).append("&");
                        }
                        // Items are joined with "&" and the trailing separator is cut off; for
                        // example, ["a","b"] becomes "a&b&" and then "a&b".
                        String updateInfo = sb.length() > 0 ? sb.substring(0, sb.length() - 1) : "";
                        String fileName = response.getData().getMsgTitle();//标题
                        String downloadUrl = response.getData().getDownUrl();//下载地址
                        String fileSize = response.getData().getFileSize();//大小
                        int versionCodeNew = response.getData().getVersionCode();//版本号
                        boolean isObligatory = response.getData().isNoChoice();//是否强制更新

                        //为"1"时更新弹框每天只出现一次
                        tipsUpdate = response.getData().getIsTipsUpdate();

                        // Compares against the installed version code. The new code is stored as
                        // text in UpdateConfig.updateUrl.
                        if (versionCodeNew > AppUtils.getVersionCode(context)) {
                            UpdateConfig.updateUrl = versionCodeNew + "";
                            EventBus.getDefault().post(new NewVersion());

                            DataMap.put("ApkVersionHasNew", "true");
                            // Type 2 shows a notification and type 1 shows a dialog. Any other
                            // value shows neither, but still sets the flag and posts the events
                            // above.
                            if (updateType == 2) {
                                showUpdateNotification(context, updateInfo, downloadUrl);
                                DownloadService.installReady = false;
                            } else if (updateType == 1) {

                                if(context.getClass().getName().contains("MainActivity")){
                                    // On MainActivity, the dialog appears only for a forced update
                                    // or when tipsUpdate is "1". Because the "1" check comes
                                    // first, a forced update with tipsUpdate "1" is also limited
                                    // to once a day.
                                    if (isObligatory || (!TextUtils.isEmpty(tipsUpdate) && tipsUpdate.equals("1"))) {

                                        EventBus.getDefault().post(new UpdateMessage());
                                        if ((!TextUtils.isEmpty(tipsUpdate) && tipsUpdate.equals("1"))) {

                                            //每天只提示一次
                                            SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
                                            String date = format.format(new Date());
                                            if (!TextUtils.isEmpty(date)) {
                                                // Compares today's yyyyMMdd stamp with the one saved
                                                // on the last showing. A match means the user was
                                                // already prompted today; otherwise the stamp is
                                                // saved before the dialog opens.
                                                if (!date.equals(DataMap.get("AppTipsUpdateTime").getValue())) {
                                                    DataMap.put("AppTipsUpdateTime", date);
                                                    showUpdateDialog(context, fileName, updateInfo, fileSize, downloadUrl, isObligatory);

                                                }
                                            }

                                        } else {
                                            showUpdateDialog(context, fileName, updateInfo, fileSize, downloadUrl, isObligatory);
                                        }

                                    } else {
                                        DownloadService.installReady = false;
                                    }
                                }else{
                                    // Outside MainActivity, the dialog is always shown, whatever
                                    // the forced or tipsUpdate values.
                                    EventBus.getDefault().post(new UpdateMessage());
                                    showUpdateDialog(context, fileName, updateInfo, fileSize, downloadUrl, isObligatory);
                                }

                            }
                        } else if (showLatestToast) {
                            LogUtil.logMessage("当前版本为最新版!");
                            Toast.makeText(context, "已经是最新版本", Toast.LENGTH_SHORT).show();
                            DownloadService.installReady = false;
                            EventBus.getDefault().post(new UpdateMessage());
                        } else {
                            DownloadService.installReady = false;
                        }
                        // Posted on every path that handled a 200 response.
                        EventBus.getDefault().post(new UpdateRedDot()); //红点通知
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        DownloadService.installReady = false;
                        EventBus.getDefault().post(new UpdateRedDot());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The static cancelFlag is set before the dialog is shown, so the dialog reads this response's
     * tipsUpdate.
     */
    private void showUpdateDialog(Context context, String fileName, String updateInfo,
                                  String fileSize, String downloadUrl, boolean isObligatory) {
        UpdateDialog.cancelFlag = tipsUpdate;

        UpdateDialog.showUpdateDialog(context, fileName, updateInfo, fileSize, downloadUrl, isObligatory, "立即升级");
    }


    private void showUpdateNotification(Context context, String updateInfo, String downloadUrl) {
        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (notificationManager != null) {
                NotificationChannel mChannel = notificationManager.getNotificationChannel("DcbChannel");
                int importance = mChannel.getImportance();
            }
        }
        int smallIcon = context.getApplicationInfo().icon;

        // Posts to the "DcbChannel" channel. The app's launcher icon serves as both the small and
        // the large icon.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this.context, "DcbChannel")
                .setTicker("发现新版本,点击进行升级")
                .setContentTitle("发现新版本,点击进行升级")
                .setContentText(updateInfo)
                .setSmallIcon(smallIcon)
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true)
                .setLargeIcon(BitmapFactory.decodeResource(this.context.getResources(), smallIcon));

        // Tapping the notification fires a PendingIntent built from an intent that targets
        // DownloadService and carries the download URL in the "url" extra.
        Intent intent = new Intent(context, DownloadService.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("url", downloadUrl);
        // The analytics hooks wrap PendingIntent creation and notify with the same arguments, so
        // they must change together with those calls.
        PushAutoTrackHelper.hookIntentGetService(this.context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its
        // extras, so the newest URL wins.
        PendingIntent intentAction = PendingIntent.getService(this.context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        PushAutoTrackHelper.hookPendingIntentGetService(intentAction, this.context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(intentAction);
        Notification notification = builder.build();
        notification.flags |= 8;
        if (notificationManager != null) {
            // A fixed id of 1 makes each new update notification replace the previous one.
            notificationManager.notify(1, notification);
            PushAutoTrackHelper.onNotify(notificationManager, 1, notification);
        }
    }

    /**
     * EventBus payload for update results. Its message is set only on the non-200 path and is null
     * everywhere else.
     */
    public static class UpdateMessage {
        private String message;

        public String getMessage() {
            return message;
        }

        public void setMessage2(String message) {
            this.message = message;
        }
    }
}
