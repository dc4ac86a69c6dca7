/*
 * Wraps one private SharedPreferences file named quality_level_value. It offers a full wipe and a
 * typed read whose type is chosen from the runtime class of the default value.
 */
package cn.fenrator.dcb.common.baiduface.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class QualityLevelPrefs {
    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;

    // 获取SharedPreferences对象
    public QualityLevelPrefs(Context ctx) {
        prefs = ctx.getSharedPreferences("quality_level_value",
                Context.MODE_PRIVATE);
        // A single Editor is created once here and reused by every clear call.
        editor = prefs.edit();
    }

    // 清空数据
    public void clear() {
        editor.clear();
        // commit writes synchronously, so clear blocks until the file is written.
        editor.commit();
    }

    // 取数值
    public Object getValue(String key, Object defaultValue) {
        // The default chooses the getter: 5 reads an int and 5L reads a long. If the key holds a
        // value of a different type, the SharedPreferences getter throws ClassCastException.
        if (defaultValue instanceof String) {
            return prefs.getString(key, (String) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return prefs.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return prefs.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return prefs.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Long) {
            return prefs.getLong(key, (Long) defaultValue);
        } else {
            // A null default, or a default of any other type, reads the key as a String with null
            // as the fallback.
            return prefs.getString(key, null);
        }
    }
}
