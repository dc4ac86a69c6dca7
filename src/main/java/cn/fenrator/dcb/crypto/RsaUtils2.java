/*
 * Encrypts bytes with an RSA public key using PKCS#1 v1.5 padding, and checks SHA1withRSA
 * signatures over the UTF-8 bytes of a string. Both methods take the key as Base64 text of an
 * X.509-encoded public key; encrypt decodes it with Base64Utils2 and verify with Android's Base64.
 */
package cn.fenrator.dcb.crypto;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RsaUtils2 {

    public static byte[] encrypt(byte[] srcByte, String pubkey) throws Exception {
        byte[] bkeys = Base64Utils2.decode(pubkey);
        KeyFactory factory = KeyFactory.getInstance("RSA");
        PublicKey pubKey = factory.generatePublic(new X509EncodedKeySpec(bkeys));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, pubKey);
        // PKCS#1 v1.5 padding takes 11 bytes of each block.
        int maxBlock = (((RSAPublicKey) pubKey).getModulus().bitLength() + 7) / 8 - 11;
        int inputLen = srcByte.length;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int i = 0;
        int offSet = 0;
        // Input is cut into chunks of at most maxBlock bytes, and each is encrypted separately and
        // appended; with a 2048-bit key maxBlock is 245, so 300 bytes become chunks of 245 and 55
        // and give 512 output bytes. Empty input returns an empty array.
        while (inputLen - offSet > 0) {
            byte[] cache;
            if (inputLen - offSet > maxBlock) {
                cache = cipher.doFinal(srcByte, offSet, maxBlock);
            } else {
                cache = cipher.doFinal(srcByte, offSet, inputLen - offSet);
            }
            out.write(cache, 0, cache.length);
            i++;
            offSet = i * maxBlock;
        }
        byte[] encryptedMess = out.toByteArray();
        out.close();
        return encryptedMess;
    }

    public static boolean verify(String content, String publicKey, String sign) throws Exception {
        // A missing argument yields false rather than an exception.
        if (sign == null || content == null || publicKey == null) {
            return false;
        }
        byte[] keyBytes = Base64.decode(publicKey, Base64.DEFAULT);
        PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
        Signature signature = Signature.getInstance("SHA1WithRSA");
        signature.initVerify(key);
        signature.update(content.getBytes("UTF-8"));
        return signature.verify(Base64.decode(sign, Base64.DEFAULT));
    }
}
