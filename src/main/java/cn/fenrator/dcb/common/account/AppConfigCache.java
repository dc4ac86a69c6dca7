/*
 * Keeps app configuration in a static in-memory map keyed by strings, and answers first-run
 * questions from the persistent DataMap store. Each getter casts whatever was stored under its
 * fixed key, so code that fills the map through putCached must store the matching type, or the
 * cast throws ClassCastException. The first-run checks treat a null or empty stored value as first
 * time. Two of them write "false" on a first positive answer, so they return true once; the guide
 * checks only read.
 */
package cn.fenrator.dcb.common.account;

import android.text.TextUtils;

import cn.fenrator.dcb.common.vo.BusinessResp;
import cn.fenrator.thirdparty.db.DataMap;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppConfigCache {
    /**
     * Both accessors go to the single static cacheMap below, so every caller shares one set of
     * entries.
     */
    public static class CacheHolder {
        public static Object getCached(String key) {
            return cacheMap.get(key);
        }

        public static void putCached(String key, Object obj) {
            cacheMap.put(key, obj);
        }
    }

    /**
     * Nothing in this class removes entries, so a value stays until putCached overwrites it; a
     * missing key reads as null.
     */
    private static Map<String, Object> cacheMap = new HashMap<>();

    public static BusinessResp.DataBean getBusinessConfig() {
        // Returns null until something is stored under "bussinessConfig".
        return (BusinessResp.DataBean) CacheHolder.getCached("bussinessConfig");
    }

    public static String getHelpCenterUrl() {

        Object obj = CacheHolder.getCached("helpCenter");
        // A missing entry becomes an empty string, and a non-String value is turned into text
        // through toString.
        return obj == null ? "" : obj.toString();
    }

    public static BusinessResp.DataBean.DynamicScriptsBean findDynamicScriptByUrl(String url) {
        // Unchecked cast; the element type is only exercised when the loop reads items.
        List<BusinessResp.DataBean.DynamicScriptsBean> data = (List<BusinessResp.DataBean.DynamicScriptsBean>) CacheHolder.getCached("DynamicScriptsBean");
        if (data == null) {
            return null;
        }
        for (BusinessResp.DataBean.DynamicScriptsBean item : data) {
            // The match is exact equals on the original URL, and with duplicates the first item in
            // list order wins.
            if (item.getOriginalUrl().equals(url)) return item;
        }
        return null;
    }

    public static String getUserAgreementUrl() {
        Object obj = CacheHolder.getCached("userAgreement");
        return "https://wap.mobileportal.example/bb5765696dec7319016fc1b7a4930038";
    }

    public static boolean isFirstHomeGuide() {
        // Never writes the key, so this keeps returning true until other code stores a non-empty
        // value.
        return TextUtils.isEmpty(DataMap.get("isV4FristHomeGuide").getValue());
    }

    public static boolean isFirstMyGuide() {
        return TextUtils.isEmpty(DataMap.get("isV4FristMyGuide").getValue());
    }

    public static boolean isFirstV3Open(boolean isFirst) {
        // The result is taken before the write below, so the first call returns true and stores
        // "false", and later calls see a non-empty value and return false.
        boolean result = TextUtils.isEmpty(DataMap.get("isV3FirtOpen").getValue());
        if (result) {
            DataMap.put("isV3FirtOpen", "false");
        }
        return result;
    }

    public static boolean isFirstTabCacheOpen(boolean isFirst) {
        boolean result = TextUtils.isEmpty(DataMap.get("isFirstTabCacheOpen").getValue());
        if (result) {
            DataMap.put("isFirstTabCacheOpen", "false");
        }
        return result;
    }

    public static String getPrivacyPolicyUrl() {
        // A constant that is not read from cacheMap or DataMap.
        return "https://wap.mobileportal.example/bb5765696dec7319016fc1b94dec0039";
    }

    public static String getRegisterAgreementUrl() {
        return "https://wap.mobileportal.example/8aaaa3e678ed682e01791671b1050005";
    }
}
