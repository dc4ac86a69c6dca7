package cn.fenrator.dcb.common.utils.encrypt;

import android.text.TextUtils;

import java.util.UUID;

public class CryptoUtils {

    /**
     * Decrypts with AES, returning an empty string on failure.
     *
     * @param val encoded ciphertext
     * @param key AES key
     * @return plain text, or "" on failure
     */
    public static String decryptSafely(String val, String key) {
        String ret = "";
        try {
            ret = AesCipher.decrypt(val, key);
        } catch (Exception e) {
            ret = "";
        }
        return ret;
    }

    /**
     * Encrypts with AES, returning an empty string on failure.
     *
     * @param val plain text
     * @param key AES key
     * @return encoded ciphertext, or "" on failure
     */
    public static String encryptSafely(String val, String key) {
        String ret = "";
        try {
            ret = AesCipher.encrypt(val, key);
        } catch (Exception e) {
            e.printStackTrace();
            ret = "";
        }
        return ret;
    }

    /**
     * Random 16-character hex id.
     *
     * @return the id
     */
    public static String generateRandomId() {
        String uuid = UUID.randomUUID().toString();
        return uuid.replaceAll("-", "").substring(0, 16);
    }

    public static String firstValue = "";
    public static String secondValue = "";
    public static String thirdValue = "";
    public static String fourthValue = "";
    public static String fifthValue = "";
    public static String appId = "";
    public static String appKey = "";
    public static String publicKey = "";

    public static String cachedId = "";

    /** AES keys of the stored key blob (AuthManager); not held in this tree. */
    public static String defaultKey = "";
    public static String decryptKey = "";

    /**
     * Returns the cached random id, generating it on first use.
     *
     * @return the id
     */
    public static String getCachedId() {
        if (TextUtils.isEmpty(cachedId)) {
            cachedId = generateRandomId();
        }
        return cachedId;
    }
}
