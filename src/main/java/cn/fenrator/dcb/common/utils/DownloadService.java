/*
 * Downloads an update package in the background, shows its progress as a notification and installs
 * it when finished. onHandleIntent sets up the notification channel and builder, restores a saved
 * byte count from DataMap, and starts a ProgressDownloader whose callback feeds onDownloadUpdate.
 * onDownloadUpdate saves the count and refreshes the notification through showNotification, which
 * also posts an ApkDownloadProcessEvent on EventBus. On completion it renames the file, clears the
 * saved state and launches the installer. The notification manager and builder fields are set in
 * onHandleIntent before the downloader starts, and the callback path depends on them.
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
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import cn.fenrator.dcb.common.R;
import cn.fenrator.dcb.common.download.ApkDownloadDao;
import cn.fenrator.dcb.common.download.ProgressDownloader;
import cn.fenrator.dcb.common.event.ApkDownloadProcessEvent;
import cn.fenrator.dcb.common.update.UpdateConfig;
import cn.fenrator.thirdparty.db.DataMap;

import com.blankj.utilcode.util.FileUtils;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class DownloadService extends IntentService {

    private NotificationManager notificationManager;
    private NotificationCompat.Builder notificationBuilder;
    /**
     * Byte count carried between runs. It is restored from the STARTBYTE DataMap entry, handed to
     * ProgressDownloader.start, then updated from each callback.
     */
    private long startByte = 0L;
    public static boolean installReady = false;
    /**
     * Static flag that other code can read. It is set true at the start of each handled intent and
     * cleared only on the 20000-or-more progress branch.
     */
    public static boolean downloading = false;

    public DownloadService() {
        super("DownloadService");
    }

    @TargetApi(Build.VERSION_CODES.O)
    private void createNotificationChannel(String channelId, String channelName, int importance) {
        NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
        channel.setShowBadge(true);//设置桌面上显示消息数量
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(channel);
    }

    private void installApk(File apkPath) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // 声明需要的临时权限
            Uri uri = FileProvider.getUriForFile(this.getApplicationContext(), "cn.fenrator.dcb.usercenterfileprovider", apkPath);
            // apkPath 是你的 apk 的 file 对象。
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            // apkPath 是你的 apk 的 file 对象。
            intent.setDataAndType(Uri.fromFile(apkPath), "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        startActivity(intent);
    }

    /**
     * 下载进度监听
     */
    private void onDownloadUpdate(File saveFile, File mainPath, long totalSize, int progress, boolean isFinish) {
        // Any progress of 20000 or more skips the normal path: it posts event value 1002, cancels
        // notification 0 and clears downloading.
        if (progress < 20000) {
            // A zero count leaves the previous value in place, and only a non-zero value is
            // written, so STARTBYTE is never saved as 0.
            if (totalSize != 0) {
                startByte = totalSize;
            }
            LogUtils2.logError("HXSED", "下载了===" + startByte);
            if (!(startByte == 0L)) {
                DataMap.put("STARTBYTE", startByte + "");
            }
            // Progress is refreshed before the finish check, so the last in-progress notification
            // and event still go out on the final callback.
            showNotification(progress, true, new File(""));
            if (isFinish) {
                // 下载完成
                new ApkDownloadDao().deleteAll();
                // Renames the download in its own directory; for example, with updateUrl "42",
                // apkDownload/42.apk becomes apkDownload/dcb42.apk, the path installApk receives
                // next.
                FileUtils.rename(saveFile, "dcb" + UpdateConfig.updateUrl + ".apk");
                // Clearing both keys means the next run finds no saved byte count in DataMap.
                DataMap.put("STARTBYTE", "");
                DataMap.put(UpdateConfig.updateKey, "");
                installApk(new File(mainPath + "/" + "apkDownload" + "/" + "dcb" + UpdateConfig.updateUrl + ".apk"));
                // In the foreground the progress notification is removed; otherwise it is replaced
                // by a 100% notification whose tap opens the installer.
                if (com.blankj.utilcode.util.AppUtils.isAppForeground()) {
                    notificationManager.cancel(0);
                } else {
                    showNotification(100, false, new File(mainPath + "/" + "apkDownload" + "/" + "dcb" + UpdateConfig.updateUrl + ".apk"));
                }
            }
        } else {
            ApkDownloadProcessEvent apkDownloadProcessEvent = new ApkDownloadProcessEvent();
            apkDownloadProcessEvent.setProcessValue(1002);
            EventBus.getDefault().post(apkDownloadProcessEvent);
            notificationManager.cancel(0);
            downloading = false;
        }
    }

    /**
     * 创建安装app intent
     */
    private Intent buildInstallIntent(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // 声明需要的临时权限
            Uri uri = FileProvider.getUriForFile(this.getApplicationContext(), "cn.fenrator.dcb.usercenterfileprovider", file);
            // apkPath 是你的 apk 的 file 对象。
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            // apkPath 是你的 apk 的 file 对象。
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    /**
     * 显示下载进度通知，下载完成后点击通知安装
     */
    private void showNotification(int progress, boolean show, File file) {
        // show chooses between the formatted progress text and the completion message. Only the
        // completion case attaches an install intent; the progress case gets an empty Intent.
        String contentText = show ? getString(R.string.android_auto_update_download_progress, progress) : "下载完成 点击安装";
        notificationBuilder.setContentText(contentText)
                .setProgress(100, progress, false)
                .setAutoCancel(true);
        PendingIntent resultPending;
        // FLAG_IMMUTABLE exists from API 23, and Android 12 requires PendingIntents to declare
        // mutability.
        int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0;
        if (!show) {
            Intent intent = buildInstallIntent(file);
            resultPending = PendingIntent.getActivity(this, 0, intent, flags);
        } else {
            resultPending = PendingIntent.getActivity(this, 0, new Intent(), flags);
        }
        notificationBuilder.setContentIntent(resultPending);
        Notification notification = notificationBuilder.build();
        // ORed in so that repeated updates at the same id do not sound or vibrate again.
        notification.flags |= Notification.FLAG_ONLY_ALERT_ONCE;
        notificationManager.notify(0, notification);
        // Every notification update also posts the same progress value on EventBus, including 100
        // on background completion.
        ApkDownloadProcessEvent apkDownloadProcessEvent = new ApkDownloadProcessEvent();
        apkDownloadProcessEvent.setProcessValue(progress);
        EventBus.getDefault().post(apkDownloadProcessEvent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // On Android 8.0 and later the service goes foreground with id 1 on a low-importance
        // channel, separate from the DcbChannel progress notifications, which use id 0.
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
        //  下载中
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
                .setContentTitle("多彩宝App")
                .setSmallIcon(iconId)
                .setLargeIcon(BitmapFactory.decodeResource(this.getResources(), iconId));
        String url = intent.getStringExtra("url");
        // Without a url the intent is dropped after downloading has already been set true.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        File mainPath = CacheDirUtils.getCacheDirectory(this);
        File cacheDir = new File(mainPath + "/" + "apkDownload");
        //检测目录是否存在
        if(!cacheDir.exists()){
            //不存在,创建它
            cacheDir.mkdirs();
        }
        // Downloads to apkDownload/<updateUrl>.apk under the cache directory; on completion
        // onDownloadUpdate renames it with a dcb prefix.
        File reportFilePath = new File(mainPath + "/" + "apkDownload", UpdateConfig.updateUrl + ".apk");
        // The saved count is used only while the partial file still exists. Otherwise startByte
        // keeps its field value, which is 0 in a fresh instance.
        if (!TextUtils.isEmpty(DataMap.get("STARTBYTE").getValue()) && reportFilePath.exists()) {
            startByte = Long.parseLong(DataMap.get("STARTBYTE").getValue());
        }
        LogUtils2.logError("HXSPRO", "大小===" + DataMap.get("STARTBYTE").getValue());
        // onDownloadUpdate treats the callback's first argument as the byte count to save.
        new ProgressDownloader(url, reportFilePath, (bufferedBytes, progress, done) -> {
            onDownloadUpdate(reportFilePath, mainPath, bufferedBytes, progress, done);
        }).start(startByte);
    }
}
