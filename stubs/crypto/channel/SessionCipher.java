/*
 * Stand-in for the pay SDK vendor's session cipher (crypto.channel): seals a request body with the session
 * key (AES, as vendor SymmetricCipher) and writes the result as Base64 text, so it travels as plain text.
 */
package crypto.channel;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import vendor.crypto.cipher.symmetric.core.SymmetricCipher;

public class SessionCipher {
    public static byte[] encrypt(byte[] key, byte[] data) throws Exception {
        return Base64.getEncoder().encode(SymmetricCipher.encrypt(key, data));
    }

    public static byte[] decrypt(byte[] key, byte[] data) throws Exception {
        return SymmetricCipher.decrypt(key, decode(data));
    }

    /** A new 16-byte session credential. */
    public static byte[] generateKey() {
        byte[] key = new byte[16];
        KeyWrapper.secureRandom.nextBytes(key);
        return key;
    }

    /** The gateway's Base64 text as bytes. */
    public static byte[] decode(byte[] text) {
        return Base64.getDecoder().decode(new String(text, StandardCharsets.US_ASCII).trim());
    }
}
