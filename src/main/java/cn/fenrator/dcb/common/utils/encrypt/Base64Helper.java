/*
 * Wraps android.util.Base64 with DEFAULT flags, under which encoded text carries padding and line
 * breaks.
 */
package cn.fenrator.dcb.common.utils.encrypt;

import android.util.Base64;

public class Base64Helper {
    public static byte[] decodeBase64(String base64Code) throws Exception {
        return Base64.decode(base64Code.getBytes(), Base64.DEFAULT);
    }

    public static String encodeBase64(byte[] b) throws Exception {
        return new String(Base64.encode(b, Base64.DEFAULT));
    }
}
