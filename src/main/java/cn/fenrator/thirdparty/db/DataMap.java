/*
 * Holds the shared key names for SPUtils string storage and wraps one key and value read from it.
 * The wrapper gives typed views of the value with fallbacks. The two timestamps are held only in
 * static memory, start at 0 in each process, and are never written to SPUtils.
 */
package cn.fenrator.thirdparty.db;

import android.text.TextUtils;

import cn.fenrator.thirdparty.SPUtils;

public class DataMap {
    public static final String PUBLISH_INDEX = "publish_index";

    public static final String LONGITUDE = "longitude";
    public static final String LATITUDE = "latitude";
    public static final String PROTECT_SETTING_MASK = "PROTECT_SETTING_MASK";

    public static final String IDCARD_NOTICE = "IDCARD_NOTICE";
    public static final String IDCARD_COMPRESS_SIZE = "IDCARD_COMPRESS_SIZE";
    public static final String CHOOSEED_CITY = "chooseed_city";
    public static final String WEEX_HASHES = "WEEX_HASHES";
    public static final String UNREAD_DYNAMIC_NUM = "UNREAD_DYNAMIC_NUM";
    public static final String UNREAD_FEEDBACK_NUM = "UNREAD_FEEDBACK_NUM";
    public static final String SIM_PHONE = "SIM_PHONE";
    public static final String DISTRICT_CODE_STR = "districtCodeStr";
    public static final String DISTRICT_INFO = "DISTRICT_INFO";
    public static final String DISTRICT_INFO_NEARS = "DISTRICT_INFO_NEARS";
    public static final String SESSION_ID = "SESSION_ID";
    public static final String APK_VERSION_UPDATE = "apk_version_update";
    public static final String CONFIG_SCAN_LOGIN = "CONFIG_SCAN_LOGIN";
    public static final String PUSH_TOKEN = "push_token";
    public static final String PUSH_TYPE = "push_type";

    private static long backgroundTime;
    private static long protectSettingTime;
    public static final String IDCARD_FAIL_PHOTOID_ID = "IDCARD_FAIL_PHOTOID_ID";

    public static long getBackgroundTime() {
        return backgroundTime;
    }

    public static void setBackgroundTime(long backgroundTime) {
        DataMap.backgroundTime = backgroundTime;
    }

    public static long getProtectSettingTime() {
        return protectSettingTime;
    }

    public static void setProtectSettingTime(long protectSettingTime) {
        DataMap.protectSettingTime = protectSettingTime;
    }

    String          key    = "";
    String          value  = "";

    public DataMap(String key1, String value1) {
        key = key1;
        value = value1;
    }

    public DataMap() {
    }

    /**
     * This always returns an instance, even when nothing is stored under the key.
     */
    public static DataMap get(String key) {
        String value = SPUtils.getInstance().getString(key);
        return new DataMap(key, value);
    }

    /**
     * Boolean.valueOf gives true only for "true" in any letter case. Anything else, including
     * null, gives false.
     */
    public boolean getBooleanValue() {
        boolean aboolean = false;
        try {
            aboolean = Boolean.valueOf(value);
        } catch (Exception e) {

        }
        return aboolean;
    }

    /**
     * Null or non-numeric text such as "12a" throws NumberFormatException, which is caught, so 0
     * is returned.
     */
    public int getIntValue() {
        int aint = 0;
        try {
            aint = Integer.valueOf(value);
        } catch (NumberFormatException e) {
        }

        return aint;
    }

    /**
     * A null or empty value becomes "{}", so callers always get parseable JSON text.
     */
    public String getJsonValue() {
        if (TextUtils.isEmpty(value)) {
            return "{}";
        }
        return value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    /**
     * For example, 5 is stored as "5", and getIntValue reads it back.
     */
    public static DataMap put(String key, int value) {
        return put(key, String.valueOf(value));
    }

    /**
     * A null value writes nothing and returns an instance whose key and value are empty strings.
     */
    public static DataMap put(String key, String value) {
        if (value == null) {
            return new DataMap();
        }
        SPUtils.getInstance().saveString(key,value);
        return new DataMap(key, value);
    }

    public static void removeKey(String key) {
        SPUtils.getInstance().clearKey(key);

    }

    /**
     * A null value set after construction is skipped instead of being written.
     */
    public void save() {
        if (value == null){
            return;
        }
        SPUtils.getInstance().saveString(key,value);
    }

    @Override
    public String toString() {
        return "DataMap{" + "key='" + key + '\'' + ", value='" + value + '\'' + '}';
    }

}
