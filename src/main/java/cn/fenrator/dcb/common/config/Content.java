/*
 * Shared constants: event result strings with their message key, an app id, and a directory path
 * on external storage.
 */
package cn.fenrator.dcb.common.config;

import android.os.Environment;

public class Content {
    public static final String EVENT_SUCCESS   = "success";
    public static final String EVENT_FAILURE   = "failure";
    public static final String EVENT_CANCLE    = "cancle";
    public static final String EVENT_KEY       = "message_key";

    public static final String APP_ID_WECHAT = "YOUR_WECHAT_APP_ID";

    /**
     * Evaluated once when the class loads, so the path reflects the external storage directory at
     * that moment.
     */
    public static final String SDCARDHOME = Environment.getExternalStorageDirectory().getPath()+"/gzscip/";

}
