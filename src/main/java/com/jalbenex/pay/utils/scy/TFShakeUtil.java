package com.jalbenex.pay.utils.scy;

import java.security.SecureRandom;

/** The handshake's state for this process: the gateway's public key, the client's 16-character key and the token. */
public class TFShakeUtil {
    private static final String CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnpqrstuvwxyz23456789";
    private static String publicKey = "";
    private static String privateKey16 = "";
    private static String pToken = "";

    public static void clearAll() {
        publicKey = "";
        privateKey16 = "";
        pToken = "";
    }

    /** A new random 16-character client key, kept for the session. */
    public static String generatePrivateKey16() {
        SecureRandom random = new SecureRandom();
        StringBuilder key = new StringBuilder();
        for (int i = 0; i < 16; i++) key.append(CHARS.charAt(random.nextInt(CHARS.length())));
        privateKey16 = key.toString();
        return privateKey16;
    }

    public static String getPrivateKey16() {
        return privateKey16;
    }

    public static String getPublicKey() {
        return publicKey;
    }

    public static void savePublicKey(String key) {
        publicKey = key == null ? "" : key;
    }

    public static String getPToken() {
        return pToken;
    }

    public static void savePToken(String token) {
        pToken = token == null ? "" : token;
    }
}
