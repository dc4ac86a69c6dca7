/*
 * Builds a bottom-anchored share sheet with two horizontal rows of labelled buttons, then acts on
 * whichever label is tapped. A tap can share to a platform, copy the link, save the image, refresh
 * the web page, open feedback, or open a customer-service sheet. The constructors fill the label
 * lists, through initPlatforms, from optional JSON config arrays or extra item keys. Callers then
 * chain the setters, createDialog, buildContent and show in that order, because buildContent
 * reads the view that createDialog inflates and show needs the dialog it creates. Both rows
 * report taps to onConItemClick, which dispatches on the label text and dismisses the dialog when
 * it finishes.
 */
package cn.fenrator.dcb.ui.widget;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.activity.X5WebViewActivity;
import cn.fenrator.dcb.activity.commonlity.SwipeBackActivity;
import cn.fenrator.dcb.adapter.main.ShareListConAdapter;
import cn.fenrator.dcb.api.commonlity.ApiServiceFactory;
import cn.fenrator.dcb.api.commonlity.ShareApi;
import cn.fenrator.dcb.common.utils.DensityUtils2;
import cn.fenrator.dcb.common.utils.DownloadImageTask;
import cn.fenrator.dcb.common.utils.UrlUtils2;
import cn.fenrator.dcb.common.widget.ActionSheetDialog;
import cn.fenrator.dcb.event.ShareClickEvent;
import cn.fenrator.dcb.model.ShareListItemBean;
import cn.fenrator.dcb.utils.crypto.JsonUtils;
import cn.fenrator.dcb.utils.b0.ShareDelegate;
import cn.fenrator.dcb.utils.b0.SharePlatforms;
import cn.fenrator.dcb.utils.PhoneUtils2;
import cn.fenrator.thirdparty.db.DataMap;

import com.alibaba.fastjson.JSONArray;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.snackbar.Snackbar;
import com.mob.tools.utils.FileUtils;
import com.tencent.smtt.sdk.URLUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements the adapter's click listener so that this one instance handles taps from both the top
 * and the second row.
 */
public class ShareCommonDialog implements ShareListConAdapter.OnShareClickListener {

    /**
     * Content for link sharing and for the copy-link action; it is null when one of the image-URL
     * constructors was used, which sends share taps down the image path.
     */
    private ShareListItemBean shareItem;

    private Activity activity;
    /**
     * Set only by the first two constructors; used for image sharing, for saving, and as the
     * top-image fallback.
     */
    private String imageUrl;
    private Dialog dialog;
    private View dialogView;

    /**
     * Display labels, not platform keys; onConItemClick later matches on this same text.
     */
    private List<String> topPlatforms;
    private List<String> secondPlatforms;
    /**
     * Item keys such as "saveImage" or "copyLink"; read only when no second-row config was given.
     */
    private List<String> extraItems;

    /**
     * Mode 1 shows the top image, hides the second row and sends platform taps to image sharing
     * even when shareItem is set.
     */
    private int displayMode;        //1为有图模式

    private boolean showSecondLine;
    /**
     * Sent with every share report; it stays null unless setPassphraseUrl is called.
     */
    private String passphraseUrl;
    private boolean feedbackEnabled;

    /**
     * Each element is cast to String in initPlatforms, so the arrays must hold strings.
     */
    private JSONArray topPlatformConfig;
    private JSONArray secondPlatformConfig;

    /**
     * With no configs the rows come out as top "微信", "朋友圈", "QQ", "复制链接" and an empty second row:
     * the three defaults are added, then, since extraItems is null, the copy-link fallback is
     * appended.
     */
    public ShareCommonDialog(Activity activity, String imageUrl) {
        this.activity = activity;
        showSecondLine = false;
        feedbackEnabled = false;
        this.imageUrl = imageUrl;
        initPlatforms();
    }

    public ShareCommonDialog(Activity activity, String imageUrl, JSONArray topPlatform, JSONArray secondPlatform) {
        this.activity = activity;
        feedbackEnabled = false;
        this.imageUrl = imageUrl;
        showSecondLine = false;
        this.topPlatformConfig = topPlatform;
        this.secondPlatformConfig = secondPlatform;
        // initPlatforms runs last because it reads the config fields assigned just above.
        initPlatforms();
    }

    public ShareCommonDialog(Activity activity, ShareListItemBean shareItem, JSONArray topPlatform, JSONArray secondPlatform) {
        this.activity = activity;
        showSecondLine = false;
        feedbackEnabled = false;
        this.shareItem = shareItem;
        this.topPlatformConfig = topPlatform;
        this.secondPlatformConfig = secondPlatform;
        initPlatforms();
    }

    /**
     * No second-row config is taken here, so initPlatforms puts extraItems into the top row and
     * adds "问题反馈" to the second row when feedbackEnabled is true.
     */
    public ShareCommonDialog(Activity activity, ShareListItemBean shareItem, boolean feedbackEnabled, List<String> extraItems, JSONArray topPlatform) {
        this.activity = activity;
        showSecondLine = false;
        this.shareItem = shareItem;
        this.feedbackEnabled = feedbackEnabled;
        this.extraItems = extraItems;
        this.topPlatformConfig = topPlatform;
        initPlatforms();
    }

    /**
     * The success toast appears as soon as the download task starts, not when it finishes; an
     * invalid URL shows only the failure toast.
     */
    private void downloadImage(String imageUrl) {
        if (URLUtil.isValidUrl(imageUrl)) {
            new DownloadImageTask(activity).execute(imageUrl);
            Toast.makeText(activity, "保存成功", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity, "保存失败", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Fire-and-forget report of the share purpose: the response is ignored, errors are only
     * printed, and the Disposable is not kept, so the call cannot be cancelled.
     */
    private void reportShare(String type) {
        HashMap params = new HashMap<>();
        params.put("passphraseUrl", passphraseUrl);
        params.put("sharePurposeType", type);
        ApiServiceFactory
                .createServiceOther(ShareApi.class, "appConfig")
                .upShareType(JsonUtils.toJsonRequestBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .toObservable()
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Object value) {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                });
    }

    /**
     * Opens the system contact-insert screen prefilled with the number and name; saving the
     * contact is left to the user.
     */
    private void insertContact(String mobile, String name) {
        Intent intent = new Intent(Intent.ACTION_INSERT, Uri.withAppendedPath(Uri.parse("content://com.android.contacts"), "contacts"));
        intent.putExtra(ContactsContract.Intents.Insert.PHONE, mobile);
        intent.putExtra(ContactsContract.Intents.Insert.NAME, name);
        activity.startActivity(intent);
    }


    /**
     * All three items act on the same number: dial it, copy it, or add it to contacts. Each
     * handler receives the tapped item index.
     */
    private void showServiceDialog() {
        ActionSheetDialog serviceDialog = new ActionSheetDialog(activity);
        serviceDialog.builder();
        serviceDialog.setTitle("");
        serviceDialog.setCancelable(true);
        serviceDialog.setCanceledOnTouchOutside(true);
        serviceDialog.addSheetItem("400-000-0000", ActionSheetDialog.SheetItemColor.Blue,
                which -> callPhone("400-000-0000", which));
        serviceDialog.addSheetItem("复制号码", ActionSheetDialog.SheetItemColor.Block,
                which -> copyPhoneNumber("400-000-0000", which));
        serviceDialog.addSheetItem("添加到手机通讯录", ActionSheetDialog.SheetItemColor.Block,
                which -> addToContacts("400-000-0000", "示例客服", which));
        serviceDialog.show();
    }

    /**
     * Rebuilds both label lists from the current fields. A top-row config replaces the three
     * defaults; a second-row config, when present, wins over feedbackEnabled and extraItems. For
     * example, a second config of ["saveImage","copyLink"] gives a second row of "保存图片" and
     * appends "复制链接" to the top row; keys outside the switch are skipped.
     */
    private void initPlatforms() {
        topPlatforms = new ArrayList<>();
        if (this.topPlatformConfig != null && this.topPlatformConfig.size() > 0) {
            for (int i = 0; i < this.topPlatformConfig.size(); i++) {
                String platform = (String) this.topPlatformConfig.get(i);
                topPlatforms.add(SharePlatforms.toPlatformName(platform));
            }
        } else {
            topPlatforms.add("微信");
            topPlatforms.add("朋友圈");
            topPlatforms.add("QQ");
        }

        secondPlatforms = new ArrayList<>();
        if (this.secondPlatformConfig != null && this.secondPlatformConfig.size() > 0) {
            for (int i = 0; i < this.secondPlatformConfig.size(); i++) {
                String platform = (String) this.secondPlatformConfig.get(i);
                switch (platform) {
                    case "saveImage":
                        secondPlatforms.add("保存图片");
                        break;
                    case "copyLink":
                        // The copy-link key goes into the top row even though it came from the
                        // second-row config.
                        topPlatforms.add("复制链接");
                        break;
                    case "feedBack":
                        secondPlatforms.add("问题反馈");
                        break;
                    case "refresh":
                        secondPlatforms.add("刷新");
                        break;
                    case "customService":
                        secondPlatforms.add("联系客服");
                        break;
                }
            }
        } else {
            // Reached only when there is no second-row config.
            if (feedbackEnabled) {
                secondPlatforms.add("问题反馈");
            }
            if (extraItems != null && extraItems.size() > 0) {
                for (int i = 0; i < extraItems.size(); i++) {
                    String extra = extraItems.get(i);
                    switch (extra) {
                        case "saveImage":
                            topPlatforms.add("保存图片");
                            break;
                        case "copyLink":
                            topPlatforms.add("复制链接");
                            break;
                        case "feedBack":
                            topPlatforms.add("问题反馈");
                            break;
                        case "refresh":
                            topPlatforms.add("刷新");
                            break;
                        case "customService":
                            topPlatforms.add("联系客服");
                            break;
                    }
                }
            } else {
                // With neither a second-row config nor extra items, copy link is always offered in
                // the top row.
                topPlatforms.add("复制链接");
            }
        }
    }

    /**
     * Must be set before buildContent, which reads it, and it also steers which branch
     * onConItemClick takes.
     */
    public ShareCommonDialog setDisplayMode(int mode) {
        displayMode = mode;
        return this;
    }

    public ShareCommonDialog setPassphraseUrl(String passphraseUrl) {
        this.passphraseUrl = passphraseUrl;
        return this;
    }



    /**
     * The second row becomes visible only if this flag is true, displayMode is not 1, and
     * secondPlatforms is non-empty.
     */
    public ShareCommonDialog setShowSecondLine(boolean value) {
        this.showSecondLine = value;
        return this;
    }

    /**
     * Does nothing until createDialog has created the dialog, or while it is already showing.
     */
    public void show() {
        if (dialog != null && !dialog.isShowing()) {
            this.dialog.show();
        }
    }

    @Override
    public void onShareClick(View v, final String platform) {
        if (platform.contains("问题反馈")) {
            UrlUtils2.openUrl(activity,"https://h5gateway.example/feedbacknew/view/index?isLogin=true&isAuth=true");
        } else if (platform.contains("联系客服")) {
            showServiceDialog();
        } else if (platform.contains("复制链接")) {
            // Copies getSiteUrl, not getUrl, which is what the share event reports as the link.
            if (shareItem != null && !TextUtils.isEmpty(shareItem.getSiteUrl())) {
                ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("AppH5Url", shareItem.getSiteUrl());
                clipboard.setPrimaryClip(clip);
                Toast.makeText(activity, "复制链接成功", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(activity, "无法复制一个空的链接", Toast.LENGTH_SHORT).show();
            }
        } else if (platform.contains("保存图片")) {
            // A constructor-supplied imageUrl takes priority over the share item's image.
            if (!TextUtils.isEmpty(imageUrl)) {
                saveImage(imageUrl);
            } else {
                if (shareItem != null && !TextUtils.isEmpty(shareItem.getImgUrl())) {
                    saveImage(shareItem.getImgUrl());
                } else {
                    Toast.makeText(activity, "无法复制一个错误的图片", Toast.LENGTH_SHORT).show();
                }
            }
        } else if (platform.contains("刷新")) {
            // Exceptions from deleting the databases are only printed, so the cache directory is
            // still removed afterwards.
            try {
                activity.deleteDatabase("webview.db");
                activity.deleteDatabase("webviewCache.db");
            } catch (Exception e) {
                e.printStackTrace();
            }
            String path = activity.getCacheDir().getAbsolutePath() + "/webCache";
            File webCacheDir = new File(path);
            if (webCacheDir.exists()) {
                FileUtils.deleteFile(webCacheDir);
            }
            // Writes the value "false" under the "clearWebViewCache" key once the deletion has
            // run.
            DataMap.put("clearWebViewCache", "false");

            // Only an X5WebViewActivity host can reload; any other host only gets a toast, after
            // its caches have already been cleared.
            if (activity instanceof X5WebViewActivity) {
                ((X5WebViewActivity) activity).reloadPage();
            } else {
                Toast.makeText(activity, "当前页面不支持刷新", Toast.LENGTH_SHORT).show();
            }
        } else if (shareItem != null && displayMode != 1) {
            ShareDelegate.share(activity, shareItem, platform);
            reportShare(SharePlatforms.toPlatformCode(platform));
            ShareClickEvent clickEvent = new ShareClickEvent();
            clickEvent.setMsg("分享成功");
            clickEvent.setSucc(true);
            clickEvent.setTitle(shareItem.getTitle());
            clickEvent.setImage(shareItem.getImgUrl());
            clickEvent.setDescription(shareItem.getText());
            clickEvent.setLinkUrl(shareItem.getUrl());
            clickEvent.setStatus(200);
            EventBus.getDefault().post(clickEvent);
        } else {
            // In image mode with no imageUrl, the tap does nothing except close the sheet.
            if (!TextUtils.isEmpty(imageUrl)) {
                ShareDelegate.grantPolicyAndShare(activity, imageUrl, platform);
                reportShare(SharePlatforms.toPlatformCode(platform));
                ShareClickEvent clickEvent = new ShareClickEvent();
                clickEvent.setMsg("分享成功");
                clickEvent.setSucc(true);
                clickEvent.setImage(imageUrl);
                clickEvent.setStatus(200);
                EventBus.getDefault().post(clickEvent);
            }

        }
        // Runs after every branch, including those that open another sheet or screen, so the share
        // sheet never stays open after a tap.
        dialog.dismiss();
    }

    /**
     * A SwipeBackActivity host handles the request and calls back through PermissionGrantListener.
     * Other hosts dial only if CALL_PHONE is already granted; otherwise they ask for it and the
     * user has to tap again.
     */
    private void callPhone(String phoneNumber, int itemIndex) {
        //没有权限则申请权限
        if (activity instanceof SwipeBackActivity) {
            ((SwipeBackActivity) activity).request(new PermissionGrantListener(this, phoneNumber),
                    new String[]{Manifest.permission.CALL_PHONE});
        } else {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                requestCallPermissionOrHint();
            } else {
                //没有权限则返回
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) !=
                        PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                PhoneUtils2.dialNumber(phoneNumber, activity);
            }
        }
    }

    /**
     * Puts the number on the system clipboard and confirms with a long toast.
     */
    private void copyPhoneNumber(String phoneNumber, int itemIndex) {
        //获取系统剪贴板
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Activity.CLIPBOARD_SERVICE);
        clipboard.setText(phoneNumber);
        Toast.makeText(activity, "复制成功，可以发给朋友们了。", Toast.LENGTH_LONG).show();
    }

    private void addToContacts(String phoneNumber, String contactName, int itemIndex) {
        insertContact(phoneNumber, contactName);
    }

    /**
     * On API 23 and above, a missing storage permission triggers a request with code 1001 and
     * returns without downloading, so the user has to tap again. On API 22 and below it downloads
     * at once.
     */
    private void saveImage(String imgUrl) {
        if (activity instanceof SwipeBackActivity) {
            ((SwipeBackActivity) activity).request(new PermissionRetryListener(this, imgUrl),
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
        } else {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                //判断6.0以上没有权限，申请权限
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                        PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1001);

                } else {
                    downloadImage(imgUrl);
                }
            } else {
                downloadImage(imgUrl);
            }
        }
    }

    /**
     * If a rationale should be shown, an indefinite Snackbar is anchored on the R.id.lrLeft view
     * and its action asks for the permission; otherwise the request goes out straight away with
     * REQUEST_CALL_PHONE.
     */
    private void requestCallPermissionOrHint() {
        //权限还没有授予，需要在这里写申请权限的代码
        RelativeLayout layout = activity.findViewById(R.id.lrLeft);
        //之前被拒绝过，先提示再申请权限
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CALL_PHONE)
                || ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CALL_PHONE)
        ) {
            Snackbar.make(layout, "拨打电话", Snackbar.LENGTH_INDEFINITE)
                    .setAction("确定", (view) -> {
                        requestCallPermission(view);
                    }).show();
        } else {
            //请求权限
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CALL_PHONE);
        }
    }

    private void requestCallPermission(View view) {
        //申请权限
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CALL_PHONE);
    }


    /**
     * Checks the permission again, because the callback may arrive after a denial; it dials only
     * when the permission is granted. The status code and permission list are not consulted.
     */
    private void onCallPermissionGranted(final String phoneNumber, int statusCode, List<String> permissions) {
        //允许授权后直接调用打电话的方法
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) !=
                PackageManager.PERMISSION_GRANTED) {
            return;
        }
        PhoneUtils2.dialNumber(phoneNumber, activity);
    }

    /**
     * Downloads without re-checking the storage permission.
     */
    private void onSaveImagePermissionGranted(final String imgUrl, int statusCode, List<String> permissions) {
        downloadImage(imgUrl);
    }

    /**
     * Requires createDialog first, since every view here is looked up in dialogView. Both rows
     * share this instance as their click listener.
     */
    public ShareCommonDialog buildContent() {
        //顶部图片
        ImageView imgTop = dialogView.findViewById(R.id.dialog_share_top_img);
        if (displayMode == 1) {
            // Loading is posted through runOnUiThread, so the Glide request runs on the main
            // thread even if buildContent is called elsewhere.
            activity.runOnUiThread(() -> loadTopImage(imgTop));
        } else {
            imgTop.setVisibility(View.GONE);
        }

        //顶部按钮列表
        RecyclerView topRecyclerView = dialogView.findViewById(R.id.dialog_share_top_list);
        LinearLayoutManager topLayoutManager = new LinearLayoutManager(activity);
        topLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        topRecyclerView.setLayoutManager(topLayoutManager);
        ShareListConAdapter topAdapter = new ShareListConAdapter(activity, topPlatforms);
        topAdapter.setOnShareClickListener(this);
        topRecyclerView.setAdapter(topAdapter);
        //底部按钮列表
        RecyclerView secondRecyclerView = dialogView.findViewById(R.id.dialog_share_second_list);
        LinearLayoutManager secondLayoutManager = new LinearLayoutManager(activity);
        secondLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        secondRecyclerView.setLayoutManager(secondLayoutManager);
        ShareListConAdapter secondAdapter = new ShareListConAdapter(activity, secondPlatforms);
        secondAdapter.setOnShareClickListener(this);
        secondRecyclerView.setAdapter(secondAdapter);

        View lineV = dialogView.findViewById(R.id.dialog_share_line);
        // The second row and its divider are shown together or hidden together.
        if (showSecondLine && displayMode != 1 && secondPlatforms.size() > 0) {
            lineV.setVisibility(View.VISIBLE);
            secondRecyclerView.setVisibility(View.VISIBLE);
        } else {
            lineV.setVisibility(View.GONE);
            secondRecyclerView.setVisibility(View.GONE);
        }

        return this;
    }

    /**
     * The share item's image wins when it is present; otherwise imageUrl is loaded. The options
     * apply the same drawable resource three times plus 16dp rounded corners, converted to pixels
     * by DensityUtils2.
     */
    private void loadTopImage(ImageView view) {
        view.setVisibility(View.VISIBLE);
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.common_search_lable_bg)
                .error(R.drawable.common_search_lable_bg)
                .fallback(R.drawable.common_search_lable_bg)
                .transform(new RoundedCorners(DensityUtils2.dp2px(16.0F)));
        if (shareItem != null && !TextUtils.isEmpty(this.shareItem.getImgUrl())) {
            Glide.with(activity)
                    .load(this.shareItem.getImgUrl())
                    .apply(options)
                    .into(view);
        } else {
            Glide.with(activity)
                    .load(this.imageUrl)
                    .apply(options)
                    .into(view);
        }
    }

    public ShareCommonDialog createDialog() {
        // Inflated without a parent; the dialog's content view is set from it below.
        dialogView = View.inflate(activity, R.layout.dialog_common_share_layout, null);

        TextView cancleBtn = dialogView.findViewById(R.id.dialog_share_second_cancle);
        // The cancel button closes the sheet without running any action.
        cancleBtn.setOnClickListener(v -> {
            dialog.dismiss();
        });

        dialog = new Dialog(activity, R.style.ActionSheetDialogStyle);

        dialog.setContentView(dialogView);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM); //此处可以设置dialog显示的位置
            // The window width is forced to the full display width in pixels, as reported by
            // getSize, so the sheet spans the screen at the bottom.
            Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
            Point point = new Point();
            defaultDisplay.getSize(point);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = point.x;
            window.setAttributes(params);
        }
        return this;
    }

    /**
     * Request code for both CALL_PHONE request paths; saveImage uses its own code, 1001.
     */
    private static final int REQUEST_CALL_PHONE = 0;

    /**
     * Entry point for the host's permission callback; itemIndex is forwarded as the status code.
     */
    public void onCallPhonePermission(String phoneNumber, int itemIndex, List<String> permissions) {
        onCallPermissionGranted(phoneNumber, itemIndex, permissions);
    }

    /**
     * Counterpart for the storage permission; it leads straight to downloadImage.
     */
    public void onSaveImagePermission(String imgUrl, int itemIndex, List<String> permissions) {
        onSaveImagePermissionGranted(imgUrl, itemIndex, permissions);
    }
}
