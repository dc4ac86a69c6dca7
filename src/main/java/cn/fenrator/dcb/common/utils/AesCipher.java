/*
 * Decrypts Base64-encoded AES/CBC/PKCS5Padding ciphertext into a UTF-8 string. The static
 * initializer builds the join point once, before decrypt can run. A failed Base64 decode is
 * reported to the Statistics aspect, printed and rethrown as IllegalArgumentException, while
 * cipher failures leave decrypt as its declared checked exceptions.
 */
package cn.fenrator.dcb.common.utils;

import cn.fenrator.dcb.Statistics;
import cn.fenrator.dcb.common.utils.encrypt.Base64Helper;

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
import org.aspectj.runtime.reflect.Factory;

public class AesCipher {

    private static JoinPoint.StaticPart exceptionJoinPoint = null;

    static {
        initJoinPoints();
    }

    // Join points handed to the Statistics aspect when an exception is reported
    private static void initJoinPoints() {
        Factory factory = new Factory("AESCipher.java", AesCipher.class);
        factory.makeSJP("method-call", factory.makeMethodSig("1", "printStackTrace", "java.lang.Exception", "", "", "", "void"), 52);
        exceptionJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "printStackTrace", "java.lang.Exception", "", "", "", "void"), 67);
    }

    public static String decrypt(String content, String secretKey) throws InvalidKeyException, NoSuchAlgorithmException,
            NoSuchPaddingException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException,
            UnsupportedEncodingException {
        // The catch block below always throws, so this empty array never reaches the cipher.
        byte[] encryptedBytes = new byte[0];
        try {
            encryptedBytes = Base64Helper.decodeBase64(content);
        } catch (Exception e) {
            // No target object is passed because decrypt is static.
            JoinPoint joinPoint = Factory.makeJP(exceptionJoinPoint, null, e);
            Statistics.aspectOf().anyFuncThrows(joinPoint);
            e.printStackTrace();
            throw new IllegalArgumentException(e);
        }
        // The key bytes use the platform default charset, and AES accepts only 16, 24 or 32 bytes,
        // so any other length fails in cipher.init with InvalidKeyException.
        byte[] raw = secretKey.getBytes();
        SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
        // CBC needs a 16-byte IV, and this constant string is 16 ASCII characters, so every call
        // uses the same IV and the ciphertext must have been produced with it.
        byte[] ivByte = "16-Bytes--String".getBytes();
        IvParameterSpec iv = new IvParameterSpec(ivByte);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv);
        // doFinal removes the PKCS5 padding, and a wrong key or corrupted data usually shows up
        // here as BadPaddingException.
        byte[] decryptedData = cipher.doFinal(encryptedBytes);
        return new String(decryptedData, "UTF-8");
    }
}
