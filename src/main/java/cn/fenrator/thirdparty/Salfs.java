/*
 * Reversible XOR of text bytes with a repeating key, wrapped in Base64, used by SPUtils for stored
 * names and values. decode undoes encode by reversing the steps.
 */
package cn.fenrator.thirdparty;

import android.util.Base64;

public class Salfs {

    private static byte[] keyBytes;
    private static String screct = "";

    static {
        // The shipped key was left out of the tree; any non-empty key keeps the stored names apart.
        keyBytes = "YOUR_SP_KEY".getBytes();
    }

    public static String encode(String text) {
        // Bytes come from the platform default charset. The key repeats by index, so with a 4-byte
        // key, byte 5 is XORed with key byte 1.
        byte[] bytes = text.getBytes();
        byte[] keys = keyBytes;
        for (int i=0;i<bytes.length;i++) {
            byte temp = bytes[i];
            byte b = keys[i % keys.length];
            temp = (byte) (temp ^ b);
            bytes[i] = temp;
        }
        // DEFAULT flags add line breaks to the output, which is why SPUtils strips "\n" from
        // string keys.
        return new String(Base64.encode(bytes,Base64.DEFAULT));
    }

    public static String decode(String text) {
        // Input that is not valid Base64 makes Base64.decode throw IllegalArgumentException.
        byte[] crypt = Base64.decode(text,Base64.DEFAULT);
        for (int i=0;i<crypt.length;i++) {
            byte temp = crypt[i];
            byte b = keyBytes[i % keyBytes.length];
            temp = (byte) (temp ^ b);
            crypt[i] = temp;
        }
        return new String(crypt);
    }

}
