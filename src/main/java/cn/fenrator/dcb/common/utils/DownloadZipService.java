/*
 * Downloads a zip package in the background with a progress notification and announces completion
 * on EventBus. onHandleIntent builds the notification state, deletes any earlier weexZip.zip in
 * the download directory, and starts a ProgressZipDownloader with the url and unZipPath extras.
 * Each callback goes to onZipDownloadUpdate, which refreshes the notification. On completion it
 * deletes the zip and posts a ZipEvent whose value depends on the static zipType, which callers
 * set before starting the service.
 */
package cn.fenrator.dcb.common.utils;

import android.annotation.TargetApi;
import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import cn.fenrator.dcb.common.R;
import cn.fenrator.dcb.common.download.ProgressZipDownloader;
import cn.fenrator.dcb.common.event.ApkDownloadProcessEvent;
import cn.fenrator.dcb.common.zip.ZipEvent;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class DownloadZipService extends IntentService {

    private NotificationManager notificationManager;
    private NotificationCompat.Builder notificationBuilder;
    private File zipFile;
    /**
     * Static flag set true for each handled intent and cleared only on the 20000-or-more progress
     * branch, not on success.
     */
    public static boolean downloading = false;
    /**
     * Read once when the download finishes to pick the ZipEvent value, then reset to null.
     */
    public static String zipType;

    public DownloadZipService() {
        super("DownloadZipService");
    }

    @TargetApi(Build.VERSION_CODES.O)
    private void createNotificationChannel(String channelId, String channelName, int importance) {
        NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
        channel.setShowBadge(true);//设置桌面上显示消息数量
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(channel);
    }


    /**
     * 下载进度监听
     */
    private void onZipDownloadUpdate(long totalSize, int progress, boolean isFinish) {
        // Progress of 20000 or more instead posts ApkDownloadProcessEvent 1002, cancels
        // notification 1 and clears downloading.
        if (progress < 20000) {
            showProgressNotification(progress);
            if (isFinish) {
                notificationManager.cancel(1);
                // 下载完成
                if (zipFile.exists()) {
                    // The archive is deleted once the callback reports it finished; the downloader
                    // was given unZipPath as its target.
                    zipFile.delete();//删除zip备份包
                }
                ZipEvent zipEvent = new ZipEvent();
                // The value is 2 for "低保支持" and 1 for "低保字典数据"; any other zipType, null included,
                // leaves the int default of 0.
                if ("低保支持".equals(zipType)) {
                    zipEvent.setValue(2);
                } else if ("低保字典数据".equals(zipType)) {
                    zipEvent.setValue(1);
                }
                EventBus.getDefault().post(zipEvent);
                zipType=null;
            }
        } else {
            ApkDownloadProcessEvent apkDownloadProcessEvent = new ApkDownloadProcessEvent();
            apkDownloadProcessEvent.setProcessValue(1002);
            EventBus.getDefault().post(apkDownloadProcessEvent);
            notificationManager.cancel(1);
            downloading = false;
        }
    }

    /**
     * 显示下载进度通知
     */
    private void showProgressNotification(int progress) {
        // The bar maximum is 100, so progress is shown on a 0 to 100 scale. The empty Intent gives
        // the notification a tap target with no component.
        notificationBuilder.setContentText(getString(R.string.android_auto_update_download_progress, progress))
                .setProgress(100, progress, false)
                .setWhen(System.currentTimeMillis())
                .setNumber(2)
                .setAutoCancel(false);
        Intent intent = new Intent();
        PendingIntent resultPending = PendingIntent.getActivity(this, 0, intent,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0);
        notificationBuilder.setContentIntent(resultPending);
        Notification notification = notificationBuilder.build();
        // Plain assignment rather than |=, so it replaces whatever flags the built notification
        // carried.
        notification.flags = Notification.FLAG_ONLY_ALERT_ONCE;
        // Uses id 1, the same id passed to startForeground in onCreate on Android 8.0 and later,
        // so this notification takes the place of the foreground one.
        notificationManager.notify(1, notification);

        ApkDownloadProcessEvent apkDownloadProcessEvent = new ApkDownloadProcessEvent();
        apkDownloadProcessEvent.setProcessValue(progress);
        EventBus.getDefault().post(apkDownloadProcessEvent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // On Android 8.0 and later the service goes foreground on a low-importance channel before
        // any intent is handled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String CHANNEL_ONE_ID = "DcbChannel1"; // 渠道ID
            String CHANNEL_ONE_NAME = getString(R.string.app_name); // 渠道名
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ONE_ID,
                    CHANNEL_ONE_NAME, NotificationManager.IMPORTANCE_LOW);
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(notificationChannel);
            Notification notification = new Notification.Builder(this, CHANNEL_ONE_ID).build(); // 获取构建通知的对象
            startForeground(1, notification);
        }
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        downloading = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel("DcbChannel", "多彩宝更新消息", NotificationManager.IMPORTANCE_MAX);
        }
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        String id = "DcbChannel";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = notificationManager.getNotificationChannel(id);
            int importance = channel.getImportance();
        }
        int iconId = getApplicationInfo().icon;
        notificationBuilder = new NotificationCompat.Builder(this, id)
                .setContentTitle("多彩宝低保服务功能更新/下载")
                .setSmallIcon(iconId)
                .setLargeIcon(BitmapFactory.decodeResource(this.getResources(), iconId));
        String url = intent.getStringExtra("url");
        String unZipPath = intent.getStringExtra("unZipPath");
        if (TextUtils.isEmpty(url)) {
            return;
        }
        File cacheDir = new File(getApplicationContext().getCacheDir().getAbsolutePath() + "updateOrDownloadZip");
        //检测目录是否存在
        if(!cacheDir.exists()){
            //不存在,创建它
            cacheDir.mkdirs();
        }
        // A fixed file name means each run reuses one path; any existing copy is deleted first so
        // no earlier archive remains when the download begins.
        zipFile = new File(cacheDir.getAbsolutePath(), "weexZip.zip");
        if (zipFile.exists()) {
            boolean delete = zipFile.delete();//删除zip备份包
            if (delete) {
                zipFile = new File(cacheDir.getAbsolutePath(), "weexZip.zip");
            }
        }
        // The callback's byte count is passed through, but onZipDownloadUpdate does not use it.
        new ProgressZipDownloader(url, zipFile, unZipPath, (bufferedBytes, progress, done) -> {
            onZipDownloadUpdate(bufferedBytes, progress, done);
        }).startDownload();
    }
}
