/*
 * Manages one AES key in the Android key store, created to require user authentication and to use
 * CBC with PKCS7 padding, and builds ciphers from it for fingerprint and biometric prompts.
 * createKey records a "createkey" flag in FingerprintData, and ensureKey creates the key only
 * while that flag is not "true". hasKeyChanged treats a key that can no longer set up encryption
 * as a changed fingerprint set. checkFingerprintChanged then wipes the stored fingerprint data,
 * which resets the flag, and calls ensureKey to create a new key.
 */
package cn.fenrator.dcb.activity.fingerprint.auth;

import android.hardware.biometrics.BiometricPrompt;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import androidx.annotation.RequiresApi;

import com.blankj.utilcode.util.LogUtils;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

public class FingerprintKeyStore {
    /** The login key's alias in the platform key store, which refuses an empty one. */
    private static final String KEY_NAME = "fingerprint_login";
    /**
     * Stays null if the provider cannot be obtained; each method loads it before use.
     */
    private KeyStore keyStore;

    private static FingerprintKeyStore instance = null;

    private FingerprintKeyStore() {
        try {
            keyStore = KeyStore.getInstance("AndroidKeyStore");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static FingerprintKeyStore getInstance() {
        if (instance == null) {
            synchronized (FingerprintKeyStore.class) {
                if (instance == null) {
                    instance = new FingerprintKeyStore();
                }
            }
        }
        return instance;
    }

    public void createKey(String keyName) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int purposes = KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT;
            try {
                KeyGenerator keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
                keyStore.load(null);
                KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder(keyName, purposes);
                // With authentication required, the key only works through a cipher unlocked by a
                // successful fingerprint check.
                builder.setUserAuthenticationRequired(true);
                builder.setBlockModes(KeyProperties.BLOCK_MODE_CBC);
                builder.setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7);
                keyGenerator.init(builder.build());

                String keyAlgorithm = keyGenerator.generateKey().getAlgorithm();
                String algorithm = "" + keyAlgorithm;
                // The flag is written only after generation succeeds; an exception leaves it
                // unchanged, so ensureKey tries again later.
                FingerprintData.getInstance().put("createkey", "true");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    public FingerprintManager.CryptoObject createCryptoObject(int mode, byte[] iv) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return null;
        }
        try {
            keyStore.load(null);
            // With no key generated yet this returns null, so callers stop before authenticating.
            SecretKey key = (SecretKey) keyStore.getKey(KEY_NAME, null);
            if (null == key) {
                return null;
            }

            Cipher cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/"
                    + KeyProperties.BLOCK_MODE_CBC + "/"
                    + KeyProperties.ENCRYPTION_PADDING_PKCS7);

            // Encryption is initialised without an IV so the key store generates a fresh one.
            // Decryption must be given the IV saved at encryption time, and a null iv throws
            // inside the try and gives null.
            if (mode == Cipher.ENCRYPT_MODE) {
                cipher.init(mode, key);
            } else {
                cipher.init(mode, key, new IvParameterSpec(iv));
            }
            return new FingerprintManager.CryptoObject(cipher);

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.P)
    public BiometricPrompt.CryptoObject createBiometricCryptoObject(int mode, byte[] iv) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return null;
        }
        try {
            keyStore.load(null);
            SecretKey key = (SecretKey) keyStore.getKey(KEY_NAME, null);
            if (null == key) {
                return null;
            }
            Cipher cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/"
                    + KeyProperties.BLOCK_MODE_CBC + "/"
                    + KeyProperties.ENCRYPTION_PADDING_PKCS7);
            if (mode == Cipher.ENCRYPT_MODE) {
                cipher.init(mode, key);
            } else {
                cipher.init(mode, key, new IvParameterSpec(iv));
            }
            return new BiometricPrompt.CryptoObject(cipher);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 密钥无法初始化加密时视为指纹库已变化
     */
    public boolean hasKeyChanged() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        try {
            keyStore.load(null);
            SecretKey key = (SecretKey) keyStore.getKey(KEY_NAME, null);
            Cipher cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/"
                    + KeyProperties.BLOCK_MODE_CBC + "/"
                    + KeyProperties.ENCRYPTION_PADDING_PKCS7);
            // Only initialisation is tried and no data is encrypted. A key invalidated by a new
            // fingerprint enrolment throws KeyPermanentlyInvalidatedException, an
            // InvalidKeyException, which the catch below turns into true.
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return false;
        } catch (KeyStoreException | CertificateException | UnrecoverableKeyException | IOException | NoSuchAlgorithmException | InvalidKeyException e) {
            // do nothing
        } catch (NoSuchPaddingException e) {
            // An unsupported padding is logged and also reported as a change.
            e.printStackTrace();
        }
        return true;
    }

    public boolean checkFingerprintChanged() {
        boolean changed = hasKeyChanged();
        if (changed) {
            LogUtils.dTag("", "指纹库有变化");

            // Clearing resets "createkey" to "false", which lets ensureKey below create a
            // replacement key under the same alias.
            FingerprintData.getInstance().clearFingerprintData();

            ensureKey();
        } else {
            LogUtils.dTag("", "指纹库没有变化");
        }

        return changed;
    }

    public void ensureKey() {
        // Creates the key under KEY_NAME, the alias the cipher methods look up, only when the flag
        // is not exactly "true"; generating under an existing alias replaces that entry.
        if ("true".equals(FingerprintData.getInstance().getDataValue("createkey"))) {
            LogUtils.dTag("", "");
        } else {
            LogUtils.dTag("", "");
            createKey(KEY_NAME);
        }
    }

}
