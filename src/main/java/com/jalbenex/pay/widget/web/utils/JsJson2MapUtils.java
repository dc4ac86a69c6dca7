/*
 * Turns the JSON argument a page passes to a plugin into a map. An empty or unparseable argument
 * gives the defaults: success "and_success", error "and_err" and an empty method.
 */
package com.jalbenex.pay.widget.web.utils;

import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;

import java.util.HashMap;

public class JsJson2MapUtils {

    private static final String DEFAULT_JSON = "{\"success\":\"and_success\",\"error\":\"and_err\",\"method\":\"\"}";

    public static HashMap<String, String> getMap(String pJsStr) {

        HashMap<String, String> map;

        try {
            if (TextUtils.isEmpty(pJsStr)) {
                map = GsonUtils.fromJson(DEFAULT_JSON, HashMap.class);
            } else {
                // Gson fills the raw HashMap with whatever the JSON holds, so numeric values
                // arrive as Double despite the String type.
                map = GsonUtils.fromJson(pJsStr, HashMap.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
            map = GsonUtils.fromJson(DEFAULT_JSON, HashMap.class);
        }

        return map;
    }
}
