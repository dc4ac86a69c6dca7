// Stand-in for the Baidu face liveness SDK (com.baidu.idl.face.platform), which no registry serves: Base64 helpers.
package com.baidu.idl.face.platform.utils;

import android.util.Base64;

public class Base64Utils {
    public static byte[] decode(String text, int flags) {
        return text == null ? null : Base64.decode(text, flags);
    }

    public static String encodeToString(byte[] data, int flags) {
        return Base64.encodeToString(data, flags);
    }
}
