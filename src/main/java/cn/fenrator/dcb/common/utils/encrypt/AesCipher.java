package cn.fenrator.dcb.common.utils.encrypt;

import cn.fenrator.dcb.common.codec.TextCodec;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {
    /**
     * AES decryption; the key is left-padded with '0' to a multiple of 16 characters, as encrypt does.
     *
     * @param ciphertext encoded ciphertext
     * @param key        AES key
     * @return UTF-8 plain text
     * @throws Exception if decoding or decryption fails
     */
    public static String decrypt(String ciphertext, String key) throws Exception {
        key = padKey(key);
        byte[] raw = key.getBytes();
        SecretKeySpec secretKeySpec = new SecretKeySpec(raw, "AES");
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding/");
        cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
        byte[] plainbytes = cipher.doFinal(TextCodec.decode(ciphertext));
        return new String(plainbytes, StandardCharsets.UTF_8);
    }

    /**
     * AES encryption; the key is left-padded with '0' to a multiple of 16 characters.
     *
     * @param plaintext plain text
     * @param key       AES key
     * @return encoded ciphertext
     * @throws Exception if encryption fails
     */
    public static String encrypt(String plaintext, String key) throws Exception {
        key = padKey(key);
        byte[] raw = key.getBytes();
        SecretKeySpec secretKeySpec = new SecretKeySpec(raw, "AES");
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding/");
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec);
        byte[] encrypted = cipher.doFinal(plaintext.getBytes(StandardCharsets.UTF_8));
        return TextCodec.encode(encrypted);
    }

    /**
     * Left-pads the key with '0' to a multiple of 16 characters, for both directions.
     */
    private static String padKey(String key) {
        if (key.length() % 16 != 0) {
            String paddedKey = key;
            for (int i = 0; i < (16 - key.length() % 16); i++) {
                paddedKey = "0" + paddedKey;
            }
            key = paddedKey;
        }
        return key;
    }
}
