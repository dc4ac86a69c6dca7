package com.jalbenex.pay.utils.wx;

import com.blankj.utilcode.util.GsonUtils;

/** Reads WeChat's pay parameters from the gateway's returnMsg; null when it is not such JSON. */
public class WxUtils {
    public static WXParam getWXParam(String returnMsg) {
        try {
            return GsonUtils.fromJson(returnMsg, WXParam.class);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
