// Stand-in for ShareSDK's OnekeyShare panel (MobTech ShareSDK, not served): a list of the platforms and the custom item; a platform shares through Platform, the custom item runs its click listener.
package cn.sharesdk.onekeyshare;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import java.util.ArrayList;
import java.util.List;

public class OnekeyShare {
    private static final String[] PLATFORMS = {"Wechat", "WechatMoments", "QQ", "SinaWeibo", "ShortMessage"};
    private final Platform.ShareParams params = new Platform.ShareParams();
    private PlatformActionListener callback;
    private String customTitle;
    private View.OnClickListener customListener;

    public void disableSSOWhenAuthorize() {
    }

    public void setTitle(String v) { params.setTitle(v); }
    public void setTitleUrl(String v) { params.setTitleUrl(v); }
    public void setText(String v) { params.setText(v); }
    public void setImageUrl(String v) { params.setImageUrl(v); }
    public void setUrl(String v) { params.setUrl(v); }
    public void setComment(String v) { params.setComment(v); }
    public void setSite(String v) { params.setSite(v); }
    public void setSiteUrl(String v) { params.setSiteUrl(v); }

    /**
     * The logo is ignored, so the custom item shows only its title, last in the list, where the
     * real panel shows the logo.
     */
    public void setCustomerLogo(Bitmap logo, String title, View.OnClickListener listener) {
        customTitle = title;
        customListener = listener;
    }

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    public void show(Context context) {
        List<String> items = new ArrayList<>();
        for (String p : PLATFORMS) items.add(p);
        if (customTitle != null) items.add(customTitle);
        new AlertDialog.Builder(context)
                .setItems(items.toArray(new String[0]), (dialog, which) -> {
                    if (which >= PLATFORMS.length) {
                        customListener.onClick(null);
                        return;
                    }
                    Platform platform = ShareSDK.getPlatform(PLATFORMS[which]);
                    platform.setPlatformActionListener(callback);
                    platform.share(params);
                })
                .setOnCancelListener(dialog -> {
                    if (callback != null) callback.onCancel(null, Platform.ACTION_SHARE);
                })
                .show();
    }
}
