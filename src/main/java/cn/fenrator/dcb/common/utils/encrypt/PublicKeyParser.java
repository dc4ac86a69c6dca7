/*
 * Decodes a Base64 X.509 public key, builds an RSA key from it and encrypts the data as one PKCS#1
 * v1.5 block.
 */
package cn.fenrator.dcb.common.utils.encrypt;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/** RSA encryption with a Base64 X.509 public key. */
public final class PublicKeyParser {
    private PublicKeyParser() {
    }

    public static byte[] encrypt(String publicKeyBase64, byte[] data) throws Exception {
        PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64Codec.decode(publicKeyBase64)));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        // PKCS#1 v1.5 padding limits the input to the key size minus 11 bytes, e.g. 245 bytes for
        // a 2048-bit key; longer data throws.
        return cipher.doFinal(data);
    }
}
