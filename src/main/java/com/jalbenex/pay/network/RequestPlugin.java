/*
 * A lazily created singleton that forwards every request and handshake to
 * HttpRequestManager.getInstance(). Before forwarding, it ensures params is a non-null map and
 * adds fixed device headers. The shorter doRequest overloads pass isMergeJsonStr as false, and
 * @Keep keeps code shrinking from removing or renaming the class.
 */
package com.jalbenex.pay.network;

import android.content.Context;

import androidx.annotation.Keep;

import com.jalbenex.pay.network.callback.RequestModelCallBack;
import com.jalbenex.pay.network.callback.RequestStringCallBack;
import com.jalbenex.pay.network.security.DeviceInfo;

import java.util.HashMap;
import java.util.Map;

@Keep
public class RequestPlugin implements RequestManager {

    private static RequestPlugin instance;

    /**
     * Reassigned from HttpRequestManager.getInstance() on every call rather than set once.
     */
    private RequestManager manager;


    private RequestPlugin() {

    }

    /**
     * Writes fixed lat, lon, position and system values and the device IMEI into the caller's own
     * map, overwriting same-named keys. A null map is replaced with a new HashMap.
     */
    private Map appendHeader(Map map) {
        if (null == map) {
            map = new HashMap();
        }
        map.put("lat", "80.333");
        map.put("lon", "106.333");
        map.put("position", "demo site");
        map.put("system", "2");
        map.put("imei", DeviceInfo.getImei());
        return map;
    }

    /**
     * Only substitutes an empty map for null, so the delegate always gets a non-null params map.
     */
    private Map appendParams(Map map) {
        if (null == map) {
            map = new HashMap();
        }
        return map;
    }

    public static RequestPlugin getInstance() {
        if (null == instance) {
            instance = new RequestPlugin();
        }

        return instance;
    }

    public void doRequest(Context context, String path, Map params, Map headers, RequestStringCallBack callback) {
        doRequest(context, path, params, headers, callback, false);
    }

    @Override
    public void doRequest(Context context, String path, Map params, Map headers, RequestStringCallBack callback, boolean isMergeJsonStr) {
        manager = HttpRequestManager.getInstance();
        manager.doRequest(context, path, appendParams(params), appendHeader(headers), callback, isMergeJsonStr);
    }

    public <T> void doRequest(Context context, String path, Map params, Map headers, RequestModelCallBack callback, final Class<T> clazz) {
        doRequest(context, path, params, headers, callback, clazz, false);

    }

    @Override
    public <T> void doRequest(Context context, String path, Map params, Map headers, RequestModelCallBack callback, Class<T> clazz, boolean isMergeJsonStr) {
        manager = HttpRequestManager.getInstance();
        manager.doRequest(context, path, appendParams(params), appendHeader(headers), callback, clazz, isMergeJsonStr);
    }

    @Override
    public void shakeHands(Context context, Map headers, RequestStringCallBack callback) {
        manager = HttpRequestManager.getInstance();
        manager.shakeHands(context, appendHeader(headers), callback);
    }

}
