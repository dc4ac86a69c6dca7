package cn.fenrator.dcb.common.utils.encrypt;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The AES of request bodies and uploads (CryptoUtils): what it encrypts under a key, it decrypts under the same key. */
@RunWith(RobolectricTestRunner.class)
public class AesCipherTest {
    @Test
    public void roundTripWithAKeyShorterThanABlock() throws Exception {
        String key = "a1b2c3d4e5";
        assertEquals("{\"phone\":\"13800000001\"}", AesCipher.decrypt(AesCipher.encrypt("{\"phone\":\"13800000001\"}", key), key));
    }
}
