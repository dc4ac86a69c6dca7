package com.jalbenex.pay.utils;

/** The gateway's result codes: "0000" is success. */
public class TFPayUtil {
    public static boolean isHttpRstSuccess(String retCode) {
        return "0000".equals(retCode);
    }
}
