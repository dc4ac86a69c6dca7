/*
 * Stand-in for the pay SDK vendor's key wrapper (crypto.channel): seals a session credential with the
 * gateway's RSA public key (X.509 bytes).
 */
package crypto.channel;

import java.security.KeyFactory;
import java.security.SecureRandom;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class KeyWrapper {
    public static final SecureRandom secureRandom = new SecureRandom();

    public static byte[] wrap(byte[] publicKey, byte[] credential) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(publicKey)));
        return cipher.doFinal(credential);
    }
}
