/*
 * Handles a Weex page error reported from script by finishing the top activity, opening a fallback
 * page from the activity now on top, then recording a weex_downgrade event with the error details
 * through Countly, unless a system proxy is set.
 */
package com.solmera.app.extend;

import cn.fenrator.dcb.Statistics;
import cn.fenrator.dcb.common.ServerUrls;
import cn.fenrator.dcb.common.utils.UrlUtils2;
import cn.fenrator.dcb.utils.commonlity.ActivityStackManager;

import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.common.WXInstanceWrap;

import java.util.WeakHashMap;

import ly.count.android.sdk.Countly;

public class DCBInstanceWrap extends WXInstanceWrap {

    @JSMethod(uiThread = true)
    @Override
    public void error(String module, String errCode, String msg) {
        ActivityStackManager.getInstance().finishActivity(ActivityStackManager.getInstance().getTopActivity());
        UrlUtils2.openUrl(ActivityStackManager.getInstance().getTopActivity(), "https://wap.example/bb5765696ad343c8016b26ad926d0009");
        WeakHashMap<String, String> params = Statistics.getCommonParams(true);
        if (params == null) return;
        // Entries are copied into a new map so the keys added below never land in the map that
        // getCommonParams returned.
        params = new WeakHashMap<>(params);
        params.put("control_value", Statistics.getErrInfo(new Exception(errCode + "," + msg)).toString());
        params.put("event_type", "weex_downgrade");
        if (ServerUrls.hasSystemProxy()) return;
        try {
            Countly.sharedInstance().recordEvent("weex_downgrade", params, 1);
        } catch (Exception e) {
        }
    }
}
