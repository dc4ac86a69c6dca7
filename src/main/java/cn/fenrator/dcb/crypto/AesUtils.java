/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding, carrying the ciphertext
 * as Base64 text that Base64Utils2 produces and parses. Both directions build the key from the key
 * string's bytes and use the same constant 16-byte IV, so decrypt only recovers output that
 * encrypt made with the same key string. A caught Base64 failure is reported to Statistics through
 * a prebuilt AspectJ join point before it is handled.
 */
package cn.fenrator.dcb.crypto;

import cn.fenrator.dcb.Statistics;

import org.aspectj.runtime.reflect.Factory;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.aspectj.lang.JoinPoint;

public class AesUtils {
    /**
     * Static join point descriptions, filled once by ajc$preClinit during class initialisation;
     * tjp_0 is used for the failure caught in encrypt and tjp_1 for the one caught in decrypt.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private static JoinPoint.StaticPart ajc$tjp_1 = null;

    static {
        ajc$preClinit();
    }

    // Registers the join points reported to Statistics when an exception is caught
    private static void ajc$preClinit() {
        Factory factory = new Factory("AESCipher.java", AesUtils.class);
        ajc$tjp_0 = factory.makeSJP("method-call", factory.makeMethodSig("1", "printStackTrace", "java.lang.Exception", "", "", "", "void"), 48);
        ajc$tjp_1 = factory.makeSJP("method-call", factory.makeMethodSig("1", "printStackTrace", "java.lang.Exception", "", "", "", "void"), 63);
    }

    public static String encrypt(String content, String key) throws InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException, UnsupportedEncodingException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
        byte[] contentBytes = content.getBytes("UTF-8");
        // Key bytes use the platform default charset and must come to 16, 24 or 32 bytes,
        // otherwise cipher.init throws InvalidKeyException.
        byte[] keyBytes = key.getBytes();
        SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, "AES");
        byte[] ivBytes = "16-Bytes--String".getBytes();
        IvParameterSpec ivParameterSpec = new IvParameterSpec(ivBytes);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParameterSpec);
        // PKCS5 padding always adds 1 to 16 bytes, so 5 plaintext bytes become 16 ciphertext bytes
        // and exactly 16 become 32.
        byte[] encryptedBytes = cipher.doFinal(contentBytes);

        try {
            return Base64Utils2.encode(encryptedBytes);
        } catch (Exception e) {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, null, e);
            Statistics.aspectOf().anyFuncThrows(joinPoint);
            e.printStackTrace();
            // A Base64 failure gives null instead of an exception, so callers must check the
            // result.
            return null;
        }
    }

    public static String decrypt(String content, String key) throws InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException, UnsupportedEncodingException {
        byte[] encryptedBytes = new byte[0];
        try {
            encryptedBytes = Base64Utils2.decode(content);
        } catch (Exception e) {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, null, e);
            Statistics.aspectOf().anyFuncThrows(joinPoint);
            e.printStackTrace();
            throw new IllegalBlockSizeException("Invalid Base64 content: " + e.getMessage());
        }
        // Base64Utils2.decode signals malformed input by returning null rather than throwing, so
        // both the caught exception and the null result end in an IllegalBlockSizeException.
        // Malformed input includes a length that is not a multiple of four, a character outside
        // the alphabet, or bad padding.
        if (encryptedBytes == null) {
            throw new IllegalBlockSizeException("Invalid Base64 content");
        }
        byte[] keyBytes = key.getBytes();
        SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, "AES");
        byte[] ivBytes = "16-Bytes--String".getBytes();
        IvParameterSpec ivParameterSpec = new IvParameterSpec(ivBytes);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivParameterSpec);
        byte[] decryptedBytes = cipher.doFinal(encryptedBytes);
        return new String(decryptedBytes, "UTF-8");
    }

}
