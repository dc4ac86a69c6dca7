/*
 * Converts between Chinese platform display names and short platform codes, and checks whether QQ
 * or WeChat is installed by scanning installed package names. Unknown input in either direction
 * maps to WeChat, and ShareDelegate runs the install checks before it fetches the WeChat or QQ
 * platforms.
 */
package cn.fenrator.dcb.utils.b0;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import cn.fenrator.dcb.common.utils.AppUtils;

import java.util.List;

/**
 * [分享相关的工具方法]：
 * <p>
 * <p>
 */

public class SharePlatforms {

    /**
     * 返回文本中文名字的平台的代号
     */
    public static final String toPlatformCode(String platformName) {
        // Names without a case, such as "新浪微博" or "支付宝生活圈", fall back to "wechat". A null name
        // throws NullPointerException from the string switch.
        switch (platformName) {
            case "钉钉":
                return "dingtalk";
            case "支付宝好友":
                return "alipay";
            case "微信":
                return "wechat";
            case "朋友圈":
                return "wechat-timeline";
            case "QQ":
                return "qq";
            case "QQ空间":
                return "qq-zone";
            case "微博":
                return "weibo";
            case "短信":
                return "sms";
        }
        return "wechat";
    }

    /**
     * 根据平台代号返回平台的中文名字
     */
    public static final String toPlatformName(String code) {
        // Reverses toPlatformCode for its eight pairs, and any other code yields "微信".
        switch (code) {
            case "dingtalk":
                return "钉钉";
            case "alipay":
                return "支付宝好友";
            case "wechat":
                return "微信";
            case "wechat-timeline":
                return "朋友圈";
            case "qq":
                return "QQ";
            case "qq-zone":
                return "QQ空间";
            case "weibo":
                return "微博";
            case "sms":
                return "短信";
        }
        return "微信";
    }

    /**
     * 判断QQ是否可用
     */
    public static boolean isQQInstalled(Context context) {
        // Scans every installed package for an exact package name match. It returns false when the
        // list is null or nothing matches.
        PackageManager pckManager = context.getPackageManager();
        List<PackageInfo> packageInfoList = pckManager.getInstalledPackages(0);
        if (packageInfoList != null) {
            for (int i = 0; i < packageInfoList.size(); i++) {
                String packName = packageInfoList.get(i).packageName;
                if (packName.equals("com.tencent.mobileqq")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 判断微信是否可用
     */
    public static boolean isWeChatInstalled(Context context) {
        PackageManager pckManager = context.getPackageManager();
        List<PackageInfo> packageInfoList = pckManager.getInstalledPackages(0);
        if (packageInfoList != null) {
            for (int i = 0; i < packageInfoList.size(); i++) {
                String packName = packageInfoList.get(i).packageName;
                if (packName.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        // When no installed package matches, the answer comes from AppUtils.isWeChatAvailable
        // instead of a plain false.
        return AppUtils.isWeChatAvailable(context);
    }

}
