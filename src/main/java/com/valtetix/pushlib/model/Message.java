/*
 * Holds one push payload: the platform it came from, a string map of named values and an untyped
 * extra object. Receivers fill the map through setExtraMapValue, using the key constants declared
 * here, and then hand the Message to a callback.
 */
package com.valtetix.pushlib.model;

import java.util.HashMap;
import java.util.Map;

public final class Message {

    /**
     * 客户端路由地址
     */
    public static final String ANDROID_CLIENT_ROUTER = "targetUrl";
    /**
     * 客户端target_ui
     */
    public static final String ANDROID_TARGET_UI = "android_target_ui";
    /**
     * 客户端miui自定义键
     */
    public static final String ANDROID_MI_MESSAGE_PARAM = "key_message";
    /**
     * 平台推送消息的key
     */
    public static final String PLATFORM_TYPE = "platformType";
    public static final String MZ_PUSH = "MZPush";

    /**
     * 平台
     */
    private Target target;
    /**
     * 消息体
     */
    private Map<String, String> data = new HashMap<>();
    /**
     * 其它的消息体
     */
    private Object extra;

    public Map<String, String> getData() {
        return data;
    }

    public Object getExtra() {
        return extra;
    }

    public Target getTarget() {
        return target;
    }

    /**
     * Replaces the map reference as given; after a null is passed, setExtraMapValue does nothing
     * and getData returns null.
     */
    public void setData(Map<String, String> data) {
        this.data = data;
    }

    public void setExtra(Object extra) {
        this.extra = extra;
    }

    /**
     * Writes into the current map, so a repeated name overwrites its earlier value.
     */
    public void setExtraMapValue(String name, String value) {
        if (data != null) {
            data.put(name, value);
        }
    }

    public void setTarget(Target target) {
        this.target = target;
    }

    @Override
    public String toString() {
        return "Message{" +
                "target=" + target +
                ", data=" + data +
                ", extra=" + extra +
                '}';
    }
}
