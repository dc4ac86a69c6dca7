/*
 * Keeps a lazily created shared holder for a map of JS permission entries keyed by string, set and
 * read by other code.
 */
package cn.fenrator.dcb.utils;

import cn.fenrator.dcb.model.JsPermissionListBean;

import java.util.HashMap;

public class JsPermissionHolder {
    private static JsPermissionHolder instance;
    private HashMap<String, JsPermissionListBean> jsPermissions;

    private JsPermissionHolder() {
    }

    public static JsPermissionHolder getInstance() {
        if (instance == null) {
            instance = new JsPermissionHolder();
        }
        return instance;
    }

    /**
     * 清除权限缓存
     */

    public void clear() {
        // Both the shared instance and the map are dropped: getInstance afterwards creates a fresh
        // holder whose map stays null until set again.
        if (instance != null) {
            instance = null;
        }
        if (jsPermissions != null) {
            jsPermissions = null;
        }
    }


    public HashMap<String, JsPermissionListBean> getJsPermissions() {
        return jsPermissions;
    }

    public void setJsPermissions(HashMap<String, JsPermissionListBean> jsPermissions) {
        this.jsPermissions = jsPermissions;
    }


}
