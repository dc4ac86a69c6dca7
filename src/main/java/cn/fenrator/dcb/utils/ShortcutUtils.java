/*
 * Rebuilds the app's dynamic launcher shortcuts from a list of quick-start beans, turning each
 * bean's URL into a launch intent. http URLs open the web activity with the URL as an extra, and
 * other routes go through ActivityRouter to pick an activity class.
 */
package cn.fenrator.dcb.utils;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.os.Build;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.activity.X5WebViewActivity;
import cn.fenrator.dcb.common.model.ProfileResp;
import cn.fenrator.dcb.model.QuickStartBean;
import cn.fenrator.thirdparty.db.DataMap;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ShortcutUtils {
    /**
     * 添加动态快捷方式
     */

    public static void createDynamicShortcuts(Activity activity, List<QuickStartBean> shortcuts) {
        // ShortcutManager exists only from API level 25, so older devices get no shortcuts and
        // nothing is removed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            DataMap ap = DataMap.get("profile");
            ProfileResp resp = JSON.parseObject(ap.getValue(), ProfileResp.class);
            if (resp == null) {
                resp = new ProfileResp();
            }

            ShortcutManager shortcutManager = activity.getSystemService(ShortcutManager.class);
            // 先清空
            shortcutManager.removeAllDynamicShortcuts();

            List<ShortcutInfo> shortcutInfos = new ArrayList<>();
            // Because the old shortcuts are removed first, an empty list leaves the launcher with
            // no dynamic shortcuts.
            if (shortcuts.size() > 0) {
                for (int i = 0; i < shortcuts.size(); i++) {
                    QuickStartBean lbrmData = shortcuts.get(i);

                    // 创建自定义意图
                    Intent shortcutIntent = buildShortcutIntent(activity, lbrmData.getUrl());
                    // Shortcut intents must carry an action, so ACTION_VIEW is set for every
                    // route, including those built by ActivityRouter.
                    shortcutIntent.setAction(Intent.ACTION_VIEW);

                    int iconResId = 0;
                    switch (lbrmData.getShortcutType()) {
                        case "duoduoTravel":
                            iconResId = R.mipmap.short_non;
                            break;
                        case "duoduoMall":
                            iconResId = R.mipmap.short_shop;
                            break;

                    }

                    // The shortcut type serves as the shortcut ID and must be non-null, since the
                    // switch above already dereferences it.
                    ShortcutInfo shortcutInfo = new ShortcutInfo.Builder(activity, lbrmData.getShortcutType())
                            .setShortLabel(lbrmData.getTitle())
                            .setLongLabel(lbrmData.getTitle())
                            .setIcon(Icon.createWithResource(activity, iconResId))
                            .setIntent(shortcutIntent)
                            .build();

                    shortcutInfos.add(shortcutInfo);
                }
                shortcutManager.setDynamicShortcuts(shortcutInfos);
            }
        }
    }

    /**
     * Requires a non-null url. Both http and https URLs take the first branch; a url with neither
     * the http nor the dcb prefix shows a toast message but is still routed, landing on
     * X5WebViewActivity unless it contains one of the router's keywords.
     */
    public static Intent buildShortcutIntent(Activity activity, String url) {
        Intent shortcutIntent;
        if (url.startsWith("http")) {
            shortcutIntent = new Intent(activity, X5WebViewActivity.class);
            shortcutIntent.putExtra("targetUrl", url);
            shortcutIntent.putExtra("targetFlag", "short");
        } else if (url.startsWith("dcb")) {

            Class<?> targetActivity = ActivityRouter.resolveActivityClass(url);
            shortcutIntent = new Intent(activity, targetActivity);
        } else {
            ToastUtils.showShort("\u8def\u7531\u914d\u7f6e\u5f02\u5e38\uff01");
            Class<?> targetActivity = ActivityRouter.resolveActivityClass(url);
            shortcutIntent = new Intent(activity, targetActivity);
        }

        return shortcutIntent;
    }
}
