/*
 * Shares content to one of several ShareSDK platforms, chosen by a Chinese display name, and
 * reports the result. share takes a ShareListItemBean and registers app credentials through
 * configurePlatforms. It maps the name to a numeric code and then to a Platform, fills text, image
 * and URL fields and stores the item in ShareItemHolder. grantPolicyAndShare first submits a
 * positive policy grant to MobSDK, and its PolicyGrantCallback then shares a single image from a
 * URL or a local path, downloading URLs through loadImageAndShare. Both paths check WeChat or QQ
 * installation through SharePlatforms, show a toast for each outcome and post a ShareEvent on the
 * default EventBus.
 */
package cn.fenrator.dcb.utils.b0;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import cn.fenrator.dcb.common.utils.ExceptionUtil;
import cn.fenrator.dcb.common.utils.log.LogUtil;
import cn.fenrator.dcb.event.ShareEvent;
import cn.fenrator.dcb.model.ShareListItemBean;
import cn.fenrator.dcb.utils.ShareItemHolder;
import cn.fenrator.dcb.utils.commonlity.ToastUtils2;
import cn.fenrator.dcb.utils.crypto.JsonUtils;
import cn.sharesdk.alipay.moments.AlipayMoments;
import cn.sharesdk.dingding.friends.Dingding;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.system.text.ShortMessage;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.favorite.WechatFavorite;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.mob.MobSDK;
import com.mob.OperationCallback;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class ShareDelegate {

    /**
     * Downloads the image at finalUri on a new thread, then shares it as SHARE_IMAGE. The Handler
     * is built with no Looper argument, so it binds to the calling thread's Looper. The caller
     * must therefore run on a thread that has one, and platform.share runs back on that thread
     * once the bitmap message arrives.
     */
    static void loadImageAndShare(String finalUri, Platform.ShareParams shareParams, Platform platform) {
        Handler handler_small_image = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // If the download or decode failed, msg.obj is null, so the image data is set to
                // null and the share still goes ahead.
                shareParams.setImageData((Bitmap) msg.obj);
                shareParams.setShareType(Platform.SHARE_IMAGE);
                platform.share(shareParams);
                return false;
            }
        });
        // Network I/O runs off the calling thread. Any exception is printed and swallowed, which
        // leaves bmp null.
        new Thread(() -> {
            Bitmap bmp = null;
            HttpURLConnection conn = null;
            try {
                URL url = new URL(finalUri);
                conn = (HttpURLConnection) url.openConnection();
                try (InputStream in = conn.getInputStream()) {
                    bmp = BitmapFactory.decodeStream(in);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (conn != null) {
                    conn.disconnect();
                }
            }
            // The message is sent whether or not the download worked, so each call to this method
            // leads to exactly one platform.share.
            Message msg = new Message();
            msg.obj = bmp;
            handler_small_image.sendMessage(msg);
        }).start();
    }

    /**
     * 打开微信
     */
    public static void openWeChat(Activity context) {
        // Launches WeChat's launcher activity by explicit package and class name. If that app is
        // absent, startActivity throws ActivityNotFoundException and a toast is shown instead of a
        // crash. FLAG_ACTIVITY_NEW_TASK starts it in its own task.
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils2.showToast(context, "检查到您手机没有安装微信，请安装后使用该功能");
        }
    }

    /**
     * 所有社交软件平台配置初始化
     */
    public static void configurePlatforms() {
        // Credentials are registered with ShareSDK per platform name, and each map uses the keys
        // ShareSDK reads for that platform. Both share and grantPolicyAndShare call this method
        // first, so the configuration is reapplied before every getPlatform lookup.
        HashMap<String, Object> we_chat_session_config = new HashMap<>();
        we_chat_session_config.put("AppId", "YOUR_WECHAT_APP_ID");
        we_chat_session_config.put("AppSecret", "YOUR_WECHAT_APP_SECRET");
        //微信小程序需要用到的userName和path
        we_chat_session_config.put("userName", "YOUR_MINIPROGRAM_USER_NAME");
        // Only the WeChat session entry carries the mini-program path, share-ticket, type and
        // enable flags. The moments and favorite entries carry just an id and a secret.
        we_chat_session_config.put("path", "pages/index/index.html?id=1");
        we_chat_session_config.put("WithShareTicket", "true");
        we_chat_session_config.put("MiniprogramType", "0");
        we_chat_session_config.put("Enable", "true");
        ShareSDK.setPlatformDevInfo(Wechat.NAME, we_chat_session_config);

        HashMap<String, Object> we_chat_moments_config = new HashMap<>();
        we_chat_moments_config.put("AppId", "YOUR_WECHAT_APP_ID");
        we_chat_moments_config.put("AppSecret", "YOUR_WECHAT_APP_SECRET");
        ShareSDK.setPlatformDevInfo(WechatMoments.NAME, we_chat_moments_config);


        HashMap<String, Object> qq_config = new HashMap<>();
        qq_config.put("AppId", "YOUR_QQ_APP_ID");
        qq_config.put("AppKey", "YOUR_QQ_APP_KEY");
        ShareSDK.setPlatformDevInfo(QQ.NAME, qq_config);

        HashMap<String, Object> sina_weibo_config = new HashMap<>();
        sina_weibo_config.put("AppKey", "YOUR_WEIBO_APP_KEY");
        sina_weibo_config.put("AppSecret", "YOUR_WEIBO_APP_SECRET");
        // Weibo is configured with a RedirectUrl in addition to its key and secret.
        sina_weibo_config.put("RedirectUrl", "http://www.sharesdk.cn");
        ShareSDK.setPlatformDevInfo(SinaWeibo.NAME, sina_weibo_config);

        HashMap<String, Object> alipay_config = new HashMap<>();
        alipay_config.put("AppId", "YOUR_ALIPAY_APP_ID");
        ShareSDK.setPlatformDevInfo(cn.sharesdk.alipay.friends.Alipay.NAME, alipay_config);

        HashMap<String, Object> we_chat_favorite_config = new HashMap<>();
        we_chat_favorite_config.put("AppId", "YOUR_WECHAT_FAVORITE_APP_ID");
        we_chat_favorite_config.put("AppSecret", "YOUR_WECHAT_FAVORITE_APP_SECRET");
        ShareSDK.setPlatformDevInfo(WechatFavorite.NAME, we_chat_favorite_config);

        HashMap<String, Object> qZone_config = new HashMap<>();
        // QZone is registered with the same QQ AppId and AppKey entries as the QQ platform.
        qZone_config.put("AppId", "YOUR_QQ_APP_ID");
        qZone_config.put("AppKey", "YOUR_QQ_APP_KEY");
        ShareSDK.setPlatformDevInfo(QZone.NAME, qZone_config);

        HashMap<String, Object> AlipayMoments_config = new HashMap<>();
        AlipayMoments_config.put("AppId", "YOUR_ALIPAY_APP_ID");
        ShareSDK.setPlatformDevInfo(AlipayMoments.NAME, AlipayMoments_config);

        HashMap<String, Object> dingding_config = new HashMap<>();
        // DingTalk, like both Alipay entries, is configured with an AppId only.
        dingding_config.put("AppId", "YOUR_DINGTALK_APP_ID");
        ShareSDK.setPlatformDevInfo(Dingding.NAME, dingding_config);
    }


    /**
     * 分享
     * <p>
     * 此方法需要整块同步, 防止多线程同时进入
     */
    public static synchronized void share(final Context context, final ShareListItemBean item, final String name) {
        // Every share re-registers all platform credentials before any Platform instance is
        // fetched below.
        configurePlatforms();
        Platform.ShareParams shareParams = new Platform.ShareParams();
        Platform platform;
        // Mapping takes two steps: the display name becomes a numeric code, and the code then
        // picks the platform. Any name without a case leaves -1, which reaches the default branch,
        // shows an "unsupported" toast and returns. For example, "微博" gives 2 and "新浪微博" gives 1,
        // and both end at SinaWeibo.
        int sharePlatform = -1;
        switch (name) {
            case "微信":
                sharePlatform = 4;
                break;
            case "朋友圈":
                sharePlatform = 6;
                break;
            case "新浪微博":
                sharePlatform = 1;
                break;
            case "微博":
                sharePlatform = 2;
                break;
            case "QQ":
                sharePlatform = 3;
                break;
            case "短信":
                sharePlatform = 0;
                break;
            case "微信好友":
                sharePlatform = 5;
                break;
            case "支付宝好友":
                sharePlatform = 7;
                break;
            case "支付宝生活圈":
                sharePlatform = 8;
                break;
            case "钉钉":
                sharePlatform = 9;
                break;
            case "QQ空间":
                sharePlatform = 10;
            default:
        }
        // useImage decides whether the image, the URL and the SHARE_WEBPAGE type are set. Only QQ
        // (code 3) leaves it false, so QQ receives just the title, title URL, text and site
        // fields.
        boolean useImage = false;
        switch (sharePlatform) {
            case 0:
                //短信
                platform = ShareSDK.getPlatform(ShortMessage.NAME);
                useImage = true;
                break;
            case 1:
            case 2:
                //新浪微博、微博
                platform = ShareSDK.getPlatform(SinaWeibo.NAME);
                useImage = true;
                break;
            case 4:
            case 5:
                //微信好友
                if (SharePlatforms.isWeChatInstalled(context)) {
                    platform = ShareSDK.getPlatform(Wechat.NAME);
                    useImage = true;
                } else {
                    ToastUtils2.showToast(context, "请先安装微信!");
                    return;
                }
                break;
            case 6:
                //微信朋友圈
                if (SharePlatforms.isWeChatInstalled(context)) {
                    platform = ShareSDK.getPlatform(WechatMoments.NAME);
                    useImage = true;
                } else {
                    ToastUtils2.showToast(context, "请先安装微信!");
                    return;
                }
                break;
            case 3:
                //QQ好友
                if (SharePlatforms.isQQInstalled(context)) {
                    platform = ShareSDK.getPlatform(QQ.NAME);
                } else {
                    ToastUtils2.showToast(context, "请先安装QQ!");
                    return;
                }
                break;
            case 7://支付宝好友

                platform = ShareSDK.getPlatform(cn.sharesdk.alipay.friends.Alipay.NAME);
                useImage = true;
                break;
            case 8://支付宝生活圈
                platform = ShareSDK.getPlatform(AlipayMoments.NAME);
                useImage = true;
                break;
            case 10://qq空间
                platform = ShareSDK.getPlatform(QZone.NAME);
                useImage = true;
                break;
            case 9:
                platform = ShareSDK.getPlatform(Dingding.NAME);
                useImage = true;
                break;
            default:
                Toast.makeText(context, "暂不支持[" + name + "]分享,请联系通过“我的”提交反馈我们，谢谢您的支持！", Toast.LENGTH_SHORT).show();
                return;
        }

        // These text fields are set for every platform, and both site and siteUrl take getSiteUrl.
        shareParams.setTitle(item.getTitle());
        shareParams.setTitleUrl(item.getTitleUrl());
        shareParams.setText(item.getText());
        shareParams.setSite(item.getSiteUrl());
        shareParams.setSiteUrl(item.getSiteUrl());

        if (useImage) {
            // A non-empty local image path wins over the remote URL. When the path is empty,
            // setImageUrl receives whatever getImgUrl returns, even if that is empty too.
            if (!TextUtils.isEmpty(item.getImgPath()))
                //有本地图片
                shareParams.setImagePath(item.getImgPath());
            else
                //图片是网络链接
                shareParams.setImageUrl(item.getImgUrl());
            shareParams.setUrl(item.getUrl());
            shareParams.setShareType(Platform.SHARE_WEBPAGE);
        }
        // The item is stored in the ShareItemHolder singleton before the share starts.
        ShareItemHolder.getInstance().setShareItem(item);
        // The listener is attached before platform.share, so this share's callbacks reach it.
        // Toasts are posted through runOnUiThread, and context must be an Activity for the cast to
        // succeed. Each outcome posts a ShareEvent with the item's title, image URL, text and URL,
        // using status 200 for complete, 300 for error and 400 for cancel.
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                ((Activity) context).runOnUiThread(() -> Toast.makeText(context, "分享成功", Toast.LENGTH_LONG).show());
                ShareEvent shareEvent = new ShareEvent();
                shareEvent.setMsg("分享成功");
                shareEvent.setSucc(true);
                shareEvent.setTitle(item.getTitle());
                shareEvent.setImage(item.getImgUrl());
                shareEvent.setDescription(item.getText());
                shareEvent.setLinkUrl(item.getUrl());
                shareEvent.setStatus(200);
                EventBus.getDefault().post(shareEvent);
            }

            @Override
            public void onError(Platform platform, int i, Throwable trace) {
                ((Activity) context).runOnUiThread(() -> Toast.makeText(context, "分享失败", Toast.LENGTH_LONG).show());
                // The error's full stack trace is logged under the DCBShareError tag and also
                // printed.
                LogUtil.logWithTag("DCBShareError", ExceptionUtil.getStackTraceString(trace));
                trace.printStackTrace();
                ShareEvent shareEvent = new ShareEvent();
                shareEvent.setMsg("分享失败");
                shareEvent.setSucc(false);
                shareEvent.setTitle(item.getTitle());
                shareEvent.setImage(item.getImgUrl());
                shareEvent.setDescription(item.getText());
                shareEvent.setLinkUrl(item.getUrl());
                shareEvent.setStatus(300);
                EventBus.getDefault().post(shareEvent);
            }

            @Override
            public void onCancel(Platform platform, int i) {
                ((Activity) context).runOnUiThread(() -> Toast.makeText(context, "分享取消", Toast.LENGTH_LONG).show());
                ShareEvent shareEvent = new ShareEvent();
                shareEvent.setMsg("取消分享");
                shareEvent.setSucc(false);
                shareEvent.setTitle(item.getTitle());
                shareEvent.setImage(item.getImgUrl());
                shareEvent.setDescription(item.getText());
                shareEvent.setLinkUrl(item.getUrl());
                shareEvent.setStatus(400);
                EventBus.getDefault().post(shareEvent);
            }
        });
        // The parameters are serialized to JSON and logged in chunks under HXSSHARE just before
        // the share starts.
        LogUtil.logInChunks("HXSSHARE", "====分享的参数==" + JsonUtils.toJson(shareParams));
        platform.share(shareParams);
    }

    /**
     * 获取权限后分享
     */
    public static synchronized void grantPolicyAndShare(Context context, String imageName, String shareName) {
        // Reports the privacy policy as granted to MobSDK. Platform selection and the share run
        // later in PolicyGrantCallback.onComplete, so this method returns before anything is
        // shared.
        configurePlatforms();
        MobSDK.submitPolicyGrantResult(true, new ShareDelegate.PolicyGrantCallback(shareName, context, imageName));
    }

    /**
     * Carries shareName, context and imageName from grantPolicyAndShare into MobSDK's grant
     * callback, where the share happens.
     */
    static final class PolicyGrantCallback extends OperationCallback<Void> {
        final String shareName;
        final Context context;
        final String imageName;

        PolicyGrantCallback(String shareName, Context context, String imageName) {
            this.shareName = shareName;
            this.context = context;
            this.imageName = imageName;
        }

        /**
         * Reports results of image-only shares. Unlike the listener in share, its ShareEvents
         * carry only the message, success flag and status (200, 300 or 400), with no title, image
         * or link.
         */
        class PlatformListener implements PlatformActionListener {
            final PolicyGrantCallback owner;

            PlatformListener(PolicyGrantCallback owner) {
                this.owner = owner;
            }

            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

                ((Activity) context).runOnUiThread(() -> Toast.makeText(context, "分享成功", Toast.LENGTH_LONG).show());
                ShareEvent shareEvent = new ShareEvent();
                shareEvent.setMsg("分享成功");
                shareEvent.setSucc(true);
                shareEvent.setStatus(200);
                EventBus.getDefault().post(shareEvent);
            }

            /**
             * The same toast, DCBShareError log and stack print as in share, followed by an event
             * with status 300.
             */
            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                ((Activity) context).runOnUiThread(() -> Toast.makeText(context, "分享失败", Toast.LENGTH_LONG).show());
                LogUtil.logWithTag("DCBShareError", ExceptionUtil.getStackTraceString(throwable));
                throwable.printStackTrace();
                ShareEvent shareEvent = new ShareEvent();
                shareEvent.setMsg("分享失败");
                shareEvent.setSucc(false);
                shareEvent.setStatus(300);
                EventBus.getDefault().post(shareEvent);
            }

            @Override
            public void onCancel(Platform platform, int i) {
                ((Activity) context).runOnUiThread(() -> Toast.makeText(context, "分享取消", Toast.LENGTH_LONG).show());
                ShareEvent shareEvent = new ShareEvent();
                shareEvent.setMsg("取消分享");
                shareEvent.setSucc(false);
                shareEvent.setStatus(400);
                EventBus.getDefault().post(shareEvent);
            }
        }

        @Override
        public void onComplete(Void aVoid) {
            Platform platform;
            Platform.ShareParams shareParams = new Platform.ShareParams();
            // Names are matched directly here, without the numeric codes. "微信好友" has no case and
            // so reaches the unsupported toast, while "新浪微博" and "微博" both select SinaWeibo.
            switch (shareName) {
                case "微信":
                    if (SharePlatforms.isWeChatInstalled(context))
                        platform = ShareSDK.getPlatform(Wechat.NAME);
                    else {
                        ToastUtils2.showToast(context, "请先安装微信!");
                        return;
                    }
                    break;
                case "朋友圈":
                    if (SharePlatforms.isWeChatInstalled(context)) {
                        platform = ShareSDK.getPlatform(WechatMoments.NAME);
                    } else {
                        ToastUtils2.showToast(context, "请先安装微信!");
                        return;
                    }
                    break;
                case "新浪微博":
                case "微博":
                    platform = ShareSDK.getPlatform(SinaWeibo.NAME);
                    break;
                case "QQ":
                    if (SharePlatforms.isQQInstalled(context)) {
                        platform = ShareSDK.getPlatform(QQ.NAME);
                    } else {
                        ToastUtils2.showToast(context, "请先安装QQ!");
                        return;
                    }
                    break;
                case "短信":
                    platform = ShareSDK.getPlatform(ShortMessage.NAME);
                    break;
                case "支付宝好友":
                    platform = ShareSDK.getPlatform(cn.sharesdk.alipay.friends.Alipay.NAME);
                    break;
                case "QQ空间":
                    platform = ShareSDK.getPlatform(QZone.NAME);
                    break;
                case "支付宝生活圈":
                    platform = ShareSDK.getPlatform(AlipayMoments.NAME);
                    break;
                case "钉钉":
                    platform = ShareSDK.getPlatform(Dingding.NAME);
                    break;
                default:
                    Toast.makeText(context, "暂不支持[" + shareName + "]分享,请联系通过“我的”提交反馈我们，谢谢您的支持！", Toast.LENGTH_SHORT).show();
                    return;
            }
            // A fresh bean holding only the image string is stored as the current share item.
            ShareListItemBean shareListItemBean = new ShareListItemBean();
            shareListItemBean.setImgUrl(imageName);
            ShareItemHolder.getInstance().setShareItem(shareListItemBean);
            // Any image string containing "http" is treated as remote. QQ receives the URL
            // directly and shares at once, while other platforms get the bitmap through
            // loadImageAndShare, which also sets SHARE_IMAGE. Local paths use setImagePath, and no
            // share type is set here.
            platform.setPlatformActionListener(new PlatformListener(this));
            if (imageName.contains("http")) {
                if (shareName.equals("QQ")) {
                    shareParams.setImageUrl(imageName);
                    platform.share(shareParams);
                } else {
                    loadImageAndShare(imageName, shareParams, platform);
                }
            } else {
                shareParams.setImagePath(imageName);
                platform.share(shareParams);
            }
        }

        @Override
        public void onFailure(Throwable throwable) {
        }
    }


}
