/*
 * Keeps app-wide configuration in one static map that ConfigData writes and the getters read by
 * fixed string keys. URL getters return the stored value's string form, or an empty string when
 * the key is absent. Icon and script lookups cast the stored value to a list and scan it for the
 * first element whose type or original URL equals the argument. isFirstOpen does not use the map;
 * it checks a persisted DataMap entry instead.
 */
package cn.fenrator.dcb.common.manager;

import cn.fenrator.dcb.common.db.DataMap;
import cn.fenrator.dcb.common.vo.BusinessResp;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppManager {
    /**
     * Keys into the shared config map; each getter below reads exactly one of them.
     */
    public static final String HELP_CENTER_URI = "helpCenter";
    public static final String DCB_INTRODUCTION_URI = "dcbIntroduction";
    public static final String USER_AGREEMENT_URI = "userAgreement";
    public static final String BUSINESS_CONFIG = "bussinessConfig";
    public static String BUSINESS_ICONS = "businessIcons";

    public static String BUSINESS_ORIGINAL_URL = "originalUrl";

    public static final String DYNAMIC_SCRIPTSBEAN="DynamicScriptsBean";

    private BusinessResp.DataBean.IconsBean iconsBean;//商户图标



    public static class ConfigData {
        public static void put(String key, Object value) {
            map.put(key, value);
        }

        public static Object get(String key) {
            return map.get(key);
        }

    }

    /**
     * One static HashMap shared by every ConfigData call; a later put on the same key replaces the
     * earlier value.
     */
    private static Map<String, Object> map = new HashMap<>();


    /**
     * 获取商户配置信息
     */
    public static BusinessResp.DataBean getBusinssConfig() {

        // Returns null when nothing is stored under the key; any other stored type makes the cast
        // throw.
        return (BusinessResp.DataBean) ConfigData.get(BUSINESS_CONFIG);
    }

    public static String getUserAgreementUrl() {
        Object userAgreement = ConfigData.get(USER_AGREEMENT_URI);
        if (userAgreement == null) {
            return "";
        }
        return userAgreement.toString();
    }

    public static String getOrgIconByType(String type) {
        // Returns the first icon whose type equals the argument, so later duplicates are never
        // reached. No match, or no list, gives an empty string.
        List<BusinessResp.DataBean.IconsBean> icons = (List<BusinessResp.DataBean.IconsBean>) ConfigData.get(BUSINESS_ICONS);
        if (icons != null) {
            for (BusinessResp.DataBean.IconsBean icon : icons
                    ) {
                if (icon.getType().equals(type)) {
                    return icon.getIcon();
                }
            }
        }
        return "";
    }

    public static BusinessResp.DataBean.IconsBean getBussinessIconByType(String type) {
        // Same scan as getOrgIconByType, but returns the whole bean, or null instead of an empty
        // string.
        List<BusinessResp.DataBean.IconsBean> icons = (List<BusinessResp.DataBean.IconsBean>) ConfigData.get(BUSINESS_ICONS);
        if (icons != null) {
            for (BusinessResp.DataBean.IconsBean icon : icons
                    ) {
                if (icon.getType().equals(type)) {
                    return icon;
                }
            }
        }
        return null;
    }

    public static BusinessResp.DataBean.DynamicScriptsBean getScriptsBeanbyUrl(String originalUrl) {
        // Matches on exact original URL equality and returns the first hit, or null.
        List<BusinessResp.DataBean.DynamicScriptsBean> dynamicScriptsBeans = (List<BusinessResp.DataBean.DynamicScriptsBean>) ConfigData.get(DYNAMIC_SCRIPTSBEAN);
        if (dynamicScriptsBeans != null) {
            for (BusinessResp.DataBean.DynamicScriptsBean scriptsBean : dynamicScriptsBeans
                    ) {
                if (scriptsBean.getOriginalUrl().equals(originalUrl)) {
                    return scriptsBean;
                }
            }
        }
        return null;
    }

    public static String getDcbIntroductionUri() {
        Object value = ConfigData.get(DCB_INTRODUCTION_URI);
        if (value == null) {
            return "";
        }
        return value.toString();
    }


    public static String getHelpCenterUrl() {
        Object helpCenter = ConfigData.get(HELP_CENTER_URI);
        if (helpCenter == null) {
            return "";
        }
        return helpCenter.toString();
    }

    /**
     * 是否第一次打开
     *
     * @param identify 为true时记录已打开
     */
    public static boolean isFirstOpen(boolean identify) {
        // Only the entry's presence is checked, not its stored value. For example,
        // isFirstOpen(true) returns true and saves the entry, and any later call then returns
        // false. Calls with false keep returning true until one passes true.
        DataMap dataMap = DataMap.get("isFirtOpen");
        boolean result = dataMap == null;
        if (dataMap == null) {
            if (identify) {
                DataMap openedEntry = new DataMap();
                openedEntry.setKey("isFirtOpen");
                openedEntry.setValue("false");
                openedEntry.save();
            }
        }
        return result;
    }
}
