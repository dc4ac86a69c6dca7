/*
 * Shares a ShareContent through ShareSDK in two ways. The first opens the one-key share dialog,
 * where the user picks a platform. The second posts straight to a platform that is chosen by its
 * display label. Both ways first initialise the SDK with the caller's context. The dialog way
 * reports success, failure or cancel with toasts from its callback. The direct way shows a toast
 * and returns early for a label it does not know, and it sets no result callback of its own.
 */
package cn.fenrator.dcb.share;

import android.content.Context;
import android.widget.ImageView;
import android.widget.Toast;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.common.utils.ExceptionUtil;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.system.text.ShortMessage;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import java.util.HashMap;

public class ShareDelegate {

    public static void share(final Context context, ShareContent shareContent) {

        // The SDK is initialised on every call, so callers need no earlier setup before sharing.
        ShareSDK.initSDK(context);

        OnekeyShare oks = new OnekeyShare();

        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        // title标题
        oks.setTitle(shareContent.getTitle());
        // titleUrl 标题跳转链接
        oks.setTitleUrl(shareContent.getTitleUrl());
        // text是分享文本
        oks.setText(shareContent.getText());
        // The dialog uses a fixed image URL, so the image URL and image path held in shareContent
        // are ignored here; the direct share below does use them.
        oks.setImageUrl("http://api.shareapp.example/img/logo/ic_launcher_app.png");
        oks.setUrl(shareContent.getUrl());
        // comment是对这条分享的评论
        oks.setComment(shareContent.getComment());

        // site是分享此内容的网站名称
        oks.setSite(shareContent.getSite());
        // siteUrl是分享此内容的网站地址
        oks.setSiteUrl(shareContent.getSiteUrl());


        ImageView imageView = new ImageView(context);
        imageView.setImageResource(R.drawable.my_favorite);// 设置图标

        // 启用自定义分享列表自定义操作
        if (shareContent.getCustomShareItem() != null) {
            // An extra tile is added to the share grid only when the content carries a custom
            // item. Its logo, its label and its click listener all come from that item.
            oks.setCustomerLogo(shareContent.getCustomShareItem().getLogo(), shareContent.getCustomShareItem().getTitle(), shareContent.getCustomShareItem().getOnClickListener());
        }

        // Each outcome shows a long toast in the caller's context. On error, the exception is
        // turned into text and added to the failure message.
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Toast.makeText(context, "分享失败:" + ExceptionUtil.convertExcpetionToString(throwable), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onComplete(final Platform platform, int i, HashMap<String, Object> hashMap) {
                Toast.makeText(context, "分享成功", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onCancel(Platform platform, int i) {
                Toast.makeText(context, "分享取消", Toast.LENGTH_LONG).show();
            }
        });

        // 启动分享GUI
        oks.show(context);
    }

    /**
     * platformName must not be null, because it is compared with equals before any other check. It
     * is matched exactly against fixed display labels.
     */
    public static void share(final Context context, ShareContent shareContent, String platformName) {
        ShareSDK.initSDK(context);
        Platform.ShareParams sp = new SinaWeibo.ShareParams();
        ShareSDK.getPlatform(ShortMessage.NAME);
        Platform platform;
        // 根据平台名选择分享平台，不支持的平台提示后返回
        if (platformName.equals("短信")) {
            platform = ShareSDK.getPlatform(ShortMessage.NAME);
        } else if (platformName.equals("新浪微博") || platformName.equals("微博")) {
            platform = ShareSDK.getPlatform(SinaWeibo.NAME);
        } else if (platformName.equals("QQ")) {
            platform = ShareSDK.getPlatform(QQ.NAME);
        } else if (platformName.equals("微信")) {
            platform = ShareSDK.getPlatform(Wechat.NAME);
        } else if (platformName.equals("朋友圈")) {
            platform = ShareSDK.getPlatform(WechatMoments.NAME);
        } else {
            Toast.makeText(context, "暂不支持[" + platformName + "]分享,请联系通过“我的”提交反馈我们，谢谢您的支持！", Toast.LENGTH_SHORT).show();
            return;
        }


        // 设置分享属性
        sp.setTitle(shareContent.getTitle());
        // titleUrl 标题跳转链接
        sp.setTitleUrl(shareContent.getTitleUrl());
        // text是分享文本
        sp.setText(shareContent.getText());
        sp.setImageUrl(shareContent.getImageUrl());
        // imagePath是本地的图片路径
        sp.setImagePath(shareContent.getImagePath());
        sp.setUrl(shareContent.getUrl());
        // comment是对这条分享的评论
        sp.setComment(shareContent.getComment());

        // site是分享此内容的网站名称
        sp.setSite(shareContent.getSite());
        // siteUrl是分享此内容的网站地址
        sp.setSiteUrl(shareContent.getSiteUrl());

        // 执行图文分享
        platform.share(sp);
    }
}
