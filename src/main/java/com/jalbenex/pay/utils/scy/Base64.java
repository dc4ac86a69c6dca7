package com.jalbenex.pay.utils.scy;

/** Base64 text of the gateway's answers. */
public class Base64 {
    public static byte[] decode(String text) {
        return java.util.Base64.getMimeDecoder().decode(text);
    }
}
