/*
 * Drives the in-app update flow: shows an update prompt, asks for storage permissions, starts a
 * download service for either an apk or a zipped data package, and shows a progress dialog fed by
 * EventBus events. Everything is static, so the prompt, the progress dialog, the last context, the
 * URL and the type are shared across calls. showUpdateDialog must run first, because showLoading
 * writes into its dialog. The progress subscriber then tracks ApkDownloadProcessEvent until the
 * value reaches 100, and restartDownload replays the last recorded download.
 */
package cn.fenrator.dcb.utils.commonlity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.Statistics;
import cn.fenrator.dcb.activity.commonlity.SwipeBackActivity;
import cn.fenrator.dcb.common.update.UpdateConfig;
import cn.fenrator.dcb.common.event.ApkDownloadProcessEvent;
import cn.fenrator.dcb.common.utils.CacheDirUtils;
import cn.fenrator.dcb.common.utils.DownloadService;
import cn.fenrator.dcb.common.utils.DownloadZipService;
import cn.fenrator.dcb.common.utils.FileUtils2;
import cn.fenrator.dcb.common.zip.ZipEvent;
import cn.fenrator.dcb.ui.widget.LoadingDialog;
import cn.fenrator.dcb.ui.widget.UpdateReminderDialog;
import cn.fenrator.thirdparty.db.DataMap;


import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressWarnings({"all"})
public class UpdateDialog {

    // Copied from apkMode in showUpdateDialog and showLoading, and forced true on the
    // AboutUsActivity page; it controls the size line and the extra rows of the progress view.
    private static boolean showUpdateInfo = false;
    // Stored by showUpdateDialog and read later by showLoading, so the progress dialog follows the
    // same cancel rule as the prompt.
    private static boolean forceUpdate = false;

    private static UpdateReminderDialog dialog;
    public static LoadingDialog mLoadingDialog;
    // Set in showLoading and later used for the toasts and by restartDownload, which casts it to
    // Activity.
    private static Context mContext;

    // Chooses DownloadService (true) or DownloadZipService (false) in startUpdateDownload, and
    // also feeds showUpdateInfo.
    public static boolean apkMode = false;
    public static String zipType;
    // When equal to "1", both dialogs become non-cancelable even if the update is not forced.
    public static String cancelFlag;

    // Only the DownloadService paths record this, so after a zip download restartDownload reuses
    // whatever URL was stored earlier.
    public static String downloadUrl;

    // Each dismissal also leaves a marker: Statistics.isUpdateApp for the prompt, and updateKey
    // set to "1" for the progress dialog, which restartDownload clears again.
    public static void dismissDialogs() {
        if (dialog != null) {
            Statistics.isUpdateApp = true;
            dialog.dismiss();
        }
        if (mLoadingDialog != null) {
            DataMap.put(UpdateConfig.updateKey, "1");
            mLoadingDialog.dismiss();
        }
    }

    // Only the two 低保 types add an unZipPath extra; any other type sends just the URL.
    static void startDownloadService(Context context, String downloadUrl, Class<?> clz, String zipType) {
        Intent intent = new Intent(context.getApplicationContext(), clz);
        intent.putExtra("url", downloadUrl);
        if (!TextUtils.isEmpty(zipType)) {
            // "低保支持" must match exactly, while the dictionary branch accepts any type containing
            // "低保字典数据"; in both cases DownloadZipService.zipType receives the bare name.
            if (zipType.equals("低保支持")) {
                intent.putExtra("unZipPath", FileUtils2.getWeexDibaoDir(context).getAbsolutePath());
                DownloadZipService.zipType = "低保支持";
            } else if (zipType.contains("低保字典数据")) {
                intent.putExtra("unZipPath", FileUtils2.getDibaoDataDir(context).getAbsolutePath());
                DownloadZipService.zipType = "低保字典数据";
            }
        }

        // The service is started once with the extras intent, then again with an empty intent,
        // through startForegroundService on API 26 and above.
        context.startService(intent);
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            context.startForegroundService(new Intent(context, clz));
        } else {
            context.startService(new Intent(context, clz));
        }
    }

    // Returns false for any non-Activity context, such as an application context, so no dialog is
    // shown there.
    private static boolean isActivityAlive(Context mContext) {
        return mContext instanceof Activity && !((Activity) mContext).isFinishing();
    }

    static void startApkDownload(Context context, String url, String type, int requestCode, List<String> permissions) {
        File file = CacheDirUtils.getCacheDirectory(context);
        // The name includes the version, so with apkVersion 5 this checks <cache
        // root>/apkDownload/dcb5.apk, and an older cached apk is not reused.
        File apkFile = new File(file + "/apkDownload/dcb" + UpdateConfig.updateUrl + ".apk");
        // an already downloaded apk is handed over directly
        if (apkFile.exists()) {
            com.blankj.utilcode.util.AppUtils.installApp(apkFile);
            return;
        }
        // Recorded before starting so restartDownload can repeat the same request.
        UpdateDialog.downloadUrl = url;
        zipType = type;
        startDownloadService(context, url, DownloadService.class, type);
        showLoadingDialog(context);
        DownloadService.installReady = false;
    }

    static void startUpdateDownload(String type, Context context, String url, int requestCode, List<String> permissions) {
        // data packages ("低保") never use the cached apk
        if (!type.contains("低保")) {
            File file = CacheDirUtils.getCacheDirectory(context);
            File apkFile = new File(file + "/apkDownload/dcb" + UpdateConfig.updateUrl + ".apk");
            if (apkFile.exists()) {
                com.blankj.utilcode.util.AppUtils.installApp(apkFile);
                return;
            }
        }
        if (apkMode) {
            UpdateDialog.downloadUrl = url;
            zipType = type;
            startDownloadService(context, url, DownloadService.class, type);
            showLoadingDialog(context);
            DownloadService.installReady = false;
        } else {
            // This path records neither downloadUrl nor zipType, and it resets
            // DownloadZipService.downloading instead of installReady.
            startDownloadService(context, url, DownloadZipService.class, type);
            showLoadingDialog(context);
            DownloadZipService.downloading = false;
        }
    }

    public static void showUpdateDialog(Context context, String title, String content, String versionSize, String type, boolean forceUpdate, String btnTitle) {

        UpdateDialog.forceUpdate = forceUpdate;

        if (isActivityAlive(context)) {
            String[] items;
            List<String> list = new ArrayList<>();
            // With content "a&b" the dialog lists two items, "a" and "b"; without "&" the whole
            // text becomes one item.
            if (content.contains("&")) {
                items = content.split("&");
                list = Arrays.asList(items);
            } else {
                list.add(content);
            }

            UpdateReminderDialog.Builder builder = new UpdateReminderDialog.Builder(context);

            UpdateDialog.showUpdateInfo = apkMode;

            builder.setTitle(title);
            builder.setContentItems(list);
            builder.setVersionSize(versionSize);
            builder.setHideCancel(forceUpdate);
            builder.setShowSize(showUpdateInfo);
            builder.setCloseStyle(cancelFlag);

            //下次再说
            builder.setCancel("下次再说", (dialogInterface, which) -> {
                DownloadService.downloading = false;
                DownloadZipService.downloading = false;

                if (forceUpdate) {
                    // A forced update cannot be postponed: declining ends the process.
                    System.exit(0);
                } else {
                    dialog.dismiss();

                    if (context instanceof SwipeBackActivity) {
                        SwipeBackActivity activity = (SwipeBackActivity) context;

                        // The ZipEvent with value 3 is skipped only when the page is
                        // AboutUsActivity and apkMode is true.
                        if (TextUtils.isEmpty(activity.getPageId()) || !activity.getPageId().equals("AboutUsActivity") || !apkMode) {
                            ZipEvent event = new ZipEvent();
                            event.setValue(3);
                            EventBus.getDefault().post(event);
                        }
                    }
                }
            });
            // The handler does nothing unless the context is a SwipeBackActivity; which forwarder
            // receives the permission result depends on whether the page is AboutUsActivity.
            builder.setSubmit(btnTitle, (dialogInterface, which) -> {

                if (context instanceof SwipeBackActivity) {
                    SwipeBackActivity activity = (SwipeBackActivity) context;

                    //存储权限
                    String permission = "android.permission.WRITE_EXTERNAL_STORAGE";
                    String permission2 = "android.permission.READ_EXTERNAL_STORAGE";

                    if (TextUtils.isEmpty(activity.getPageId()) || !activity.getPageId().equals("AboutUsActivity")) {
                        activity.request(new PermissionSucceedForwarder(title, context, type), false, permission, permission2);
                    } else {
                        activity.request(new PermissionGrantForwarder(context, type, title), false, permission, permission2);
                    }
                }
            });

            {
                dialog = builder.create();
                // Dismissing and cancelling both reset installReady, so closing the prompt any way
                // leaves no install pending.
                dialog.setOnDismissListener(dialog -> DownloadService.installReady = false);
                dialog.setOnCancelListener(dialog -> DownloadService.installReady = false);
                dialog.show();
            }

            // Cancelability is applied after show and follows forceUpdate first and cancelFlag
            // second.
            if (forceUpdate) {
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
            } else {
                if (!TextUtils.isEmpty(cancelFlag) && "1".equals(cancelFlag)) {
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.setCancelable(false);
                } else {
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setCancelable(true);
                }
            }
        } else {
            // A finishing or non-Activity context shows nothing and only resets installReady.
            DownloadService.installReady = false;
        }
    }

    // Every call registers a fresh subscriber, which unregisters itself only when a progress value
    // of at least 100 arrives.
    public static void showLoadingDialog(Context context) {
        DownloadProgressSubscriber processSubscriber = new DownloadProgressSubscriber();
        EventBus.getDefault().register(processSubscriber);
        processSubscriber.showLoading(context);
    }

    public static class DownloadProgressSubscriber {

        public void showLoading(Context context) {
            UpdateDialog.mContext = context;
            // Replaces the shared progress dialog on each call, so dismissDialogs and the progress
            // handler act on the newest one.
            UpdateDialog.mLoadingDialog = new LoadingDialog(context, R.style.DialogStyle);

            mLoadingDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            mLoadingDialog.setProgress(0);
            mLoadingDialog.setMax(100);
            mLoadingDialog.setCanceledOnTouchOutside(true);
            mLoadingDialog.setCancelable(true);
            mLoadingDialog.setIndeterminate(false);

            if (!forceUpdate) {
                if (!TextUtils.isEmpty(cancelFlag) && cancelFlag.equals("1")) {
                    mLoadingDialog.setCancelable(false);
                    mLoadingDialog.setCanceledOnTouchOutside(false);
                } else {
                    mLoadingDialog.setCancelable(true);
                    mLoadingDialog.setCanceledOnTouchOutside(true);
                }
            } else {
                mLoadingDialog.setCancelable(false);
                mLoadingDialog.setCanceledOnTouchOutside(false);
            }

            View view = LayoutInflater.from(context).inflate(R.layout.loading_dialog_progress, null);

            UpdateDialog.showUpdateInfo = apkMode;
            if (context instanceof SwipeBackActivity) {
                SwipeBackActivity activity = (SwipeBackActivity) context;
                if (!TextUtils.isEmpty(activity.getPageId()) && activity.getPageId().equals("AboutUsActivity")) {
                    UpdateDialog.showUpdateInfo = true;
                }
            }
            mLoadingDialog.setShowUpdateInfo(showUpdateInfo);
            if (!showUpdateInfo) {
                view.findViewById(R.id.update_dialog_line).setVisibility(View.GONE);
                view.findViewById(R.id.update_dialog_method).setVisibility(View.GONE);
                view.findViewById(R.id.update_dialog_third).setVisibility(View.GONE);
                view.findViewById(R.id.other_download).setVisibility(View.GONE);
            } else {
                view.findViewById(R.id.update_dialog_line).setVisibility(View.VISIBLE);
                view.findViewById(R.id.update_dialog_method).setVisibility(View.VISIBLE);
                view.findViewById(R.id.update_dialog_third).setVisibility(View.VISIBLE);
                view.findViewById(R.id.other_download).setVisibility(View.VISIBLE);
            }
            // The inflated view goes into the update prompt, not the progress dialog, so dialog
            // must already exist from showUpdateDialog.
            dialog.setContentView(view);
            dialog.getWindow().setDimAmount(0);

            // The cast requires an Activity context; a finishing one gets no visible progress
            // dialog, but the subscriber stays registered.
            if (!((Activity) context).isFinishing()) {
                mLoadingDialog.show();
            }

            // Without update info, the progress dialog is locked even when the earlier rules made
            // it cancelable.
            if (!showUpdateInfo) {
                mLoadingDialog.setCancelable(false);
                mLoadingDialog.setCanceledOnTouchOutside(false);
            }
        }

        /**
         * Runs on the main thread so the progress dialog and the toasts can be touched directly.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void finishLoadConfigData(ApkDownloadProcessEvent event) {
            mLoadingDialog.setProgress(event.getProcessValue());
            // 1001 and 1002 also pass this check, so they close the dialog and unregister before
            // their toast is shown.
            if (event.getProcessValue() >= 100) {
                EventBus.getDefault().unregister(this);
                mLoadingDialog.dismiss();

                if (event.getProcessValue() == 1001) {
                    Toast.makeText(mContext, "文件下载超时, 请稍后重试", Toast.LENGTH_SHORT).show();
                } else if (event.getProcessValue() == 1002) {
                    Toast.makeText(mContext, "下载数据错误，请稍后重试!", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    // Clearing updateKey undoes the "1" that dismissDialogs stores.
    public static void restartDownload() {
        DataMap.put(UpdateConfig.updateKey, "");

        // Relies on mContext, downloadUrl and zipType from an earlier apk download, and always
        // restarts DownloadService.
        UpdateDialog.startDownloadService(mContext, downloadUrl, DownloadService.class, zipType);
        if (!((Activity) mContext).isFinishing()) {
            showLoadingDialog(mContext);
        }
        DownloadService.installReady = false;
    }
}
