/*
 * Runs fingerprint authentication through FingerprintManager and uses the Cipher that the system
 * unlocks to store or verify an account value. In encrypt mode the unlocked cipher encrypts
 * FingerprintData.accountValue, and the ciphertext, IV and a SHA-256 digest of the value are saved
 * under FingerprintData.account. In decrypt mode the saved IV sets up the cipher and the
 * ciphertext is decrypted after a match. The digest of the result is then compared with the saved
 * one before success is reported. Callers set the mode and callback, start authentication and
 * receive results through FingerprintAuthCallback, and the mode field is read both at start and in
 * the success handler.
 */
package cn.fenrator.dcb.activity.fingerprint.auth;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.RequiresApi;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.common.widget.ToastUtil;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;

@RequiresApi(api = Build.VERSION_CODES.M)
public class FingerprintHelper extends FingerprintManager.AuthenticationCallback {
    /**
     * Signal for the running request; replaced on each start and dropped by cancel.
     */
    private CancellationSignal cancelSignal;
    private FingerprintAuthCallback callback;

    private FingerprintManager manager;
    private FingerprintKeyStore keyStore;
    private FingerprintData data;

    /**
     * Chooses how startAuthenticate builds its cipher and which branch onAuthenticationSucceeded
     * takes, so it must not change while a request is running.
     */
    private int mode = Cipher.ENCRYPT_MODE;

    private static FingerprintHelper instance = null;

    public static FingerprintHelper getInstance() {
        if (instance == null) {
            synchronized (FingerprintHelper.class) {
                if (instance == null) {
                    instance = new FingerprintHelper();
                }
            }
        }
        return instance;
    }

    private FingerprintHelper() {
        init();

    }

    /**
     * Each field is looked up only while it is null, so repeated calls do no extra work; if
     * getSystemService throws, manager stays null and isAvailable returns false.
     */
    public void init() {
        if (null == manager) {
            try {
                manager = Utils.getApp().getSystemService(FingerprintManager.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (null == data) {
            data = FingerprintData.getInstance();
        }

        if (null == keyStore) {
            keyStore = FingerprintKeyStore.getInstance();
        }

    }

    public void setCallback(FingerprintAuthCallback callback) {
        this.callback = callback;
    }

    /**
     * Hashes the UTF-8 bytes with SHA-256 and encodes them as URL-safe Base64 without line breaks.
     * The 32-byte hash always becomes 44 characters ending in one '=', so stored and fresh digests
     * compare byte for byte.
     */
    static String digest(String value) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            byte[] hash = md.digest(value.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(hash, Base64.URL_SAFE | Base64.NO_WRAP);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public boolean startAuthenticate() {
        FingerprintManager.CryptoObject crypto = null;
        try {
            if (mode == Cipher.DECRYPT_MODE) {
                // Decrypt needs the IV saved during encryption under the account's bare key,
                // decoded with the same URL-safe flag used to encode it.
                String iv = data.getIv(FingerprintData.account);
                byte[] realIv = Base64.decode(iv, Base64.URL_SAFE);
                crypto = keyStore.createCryptoObject(mode, realIv);
                // A missing key or a cipher that cannot be initialised yields null, and no request
                // is started.
                if (crypto == null) {
                    return false;
                }
            } else {
                // Encrypt mode passes no IV, so the key store picks one, which the success handler
                // reads back. A null crypto object is still passed on, and the success handler
                // then reports failure.
                crypto = keyStore.createCryptoObject(Cipher.ENCRYPT_MODE, null);
            }
            cancelSignal = new CancellationSignal();
            manager.authenticate(crypto, cancelSignal, 0, this, null);
            return true;
        } catch (SecurityException e) {
            e.printStackTrace();
            return false;
        }
    }

    public void cancel() {
        if (cancelSignal != null) {
            cancelSignal.cancel();
            // Clearing the field makes a second cancel do nothing.
            cancelSignal = null;
        }
    }

    /**
     * Runs the same three checks as checkAvailableWithHint but only logs, with no toast.
     */
    public boolean isAvailable() {
        if (manager == null) {
            return false;
        }
        if (!manager.isHardwareDetected()) {
            LogUtils.dTag("", "设备不支持指纹");
            return false;
        }
        if (!manager.hasEnrolledFingerprints()) {
            LogUtils.dTag("", "设置中没有录入指纹");
            return false;
        }
        return true;
    }

    /**
     * A missing manager and missing hardware share one hint; having no enrolled fingerprint shows
     * a different one.
     */
    public boolean checkAvailableWithHint(Context context) {
        if (manager == null) {
            ToastUtil.show(context,context.getString(R.string.str_fingerprint_no_can_hint));
            return false;
        }
        if (!manager.isHardwareDetected()) {
            ToastUtil.show(context,context.getString(R.string.str_fingerprint_no_can_hint));
            return false;
        }
        if (!manager.hasEnrolledFingerprints()) {
            ToastUtil.show(context,context.getString(R.string.str_fingerprint_no_have_hint));
            return false;
        }
        return true;
    }

    @Override
    public void onAuthenticationError(int errorCode, CharSequence errString) {
        LogUtils.dTag("FingerprintHelper", "指纹识别错误:  code为: " + errorCode + "" + errString );

        //7: 尝试次数过多暂时锁定, 9: 永久锁定
        if (FingerprintManager.FINGERPRINT_ERROR_LOCKOUT == errorCode || FingerprintManager.FINGERPRINT_ERROR_LOCKOUT_PERMANENT == errorCode) {
            // Writes the cooling entry that FingerprintData.isCooling compares against its 65000
            // ms window.
            long time = System.currentTimeMillis();
            FingerprintData.getInstance().put("fingerprint_cooling", String.valueOf(time));
            LogUtils.dTag("FingerprintHelper", "指纹识别冷却中: ");
        }
        if (null != callback) {
            callback.onError(errorCode, errString);
        }
    }

    @Override
    public void onAuthenticationFailed() {
        LogUtils.dTag("FingerprintHelper", "指纹识别失败了");
        if (null != callback) {
            callback.onFailure();
        }
    }

    @Override
    public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
        LogUtils.dTag("FingerprintHelper", "" + helpCode + "" + helpString);

        if (null != callback) {
            callback.onHelp(helpCode, helpString);
        }
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        LogUtils.dTag("FingerprintHelper", "指纹识别成功: " + "类型: " + mode);
        if (null == callback) {
            return;
        }
        // A request started without a crypto object cannot encrypt or decrypt, so it counts as a
        // failure.
        if (null == result.getCryptoObject()) {
            callback.onFailure();
            return;
        }
        Cipher cipher = result.getCryptoObject().getCipher();
        if (mode == Cipher.DECRYPT_MODE) {
            // Both the ciphertext and the stored check value must exist; if either is missing, the
            // request fails before the cipher is used.
            String encodeToken = data.getFingerprintData(FingerprintData.account);
            String ivToken = data.getIvToken(FingerprintData.account);

            if (TextUtils.isEmpty(encodeToken)) {
                callback.onFailure();
                return;
            }
            if (TextUtils.isEmpty(ivToken)) {
                callback.onFailure();
                return;
            }

            LogUtils.dTag("FingerprintHelper", "解密时, 加密后token为: " + encodeToken);
            LogUtils.dTag("FingerprintHelper", "解密时, iv 真正的token: ");
            try {
                // Decrypts with the cipher the fingerprint unlocked; padding or block-size errors
                // are handled below by wiping all stored fingerprint data.
                byte[] byteToken = cipher.doFinal(Base64.decode(encodeToken, Base64.URL_SAFE));
                LogUtils.dTag("FingerprintHelper", "解密时, 通过加密后还原的token为: : ");

                // Decoded with the platform default charset, the same one the encrypt branch used
                // for getBytes.
                String hasDecoderToken = new String(byteToken);

                if(TextUtils.isEmpty(hasDecoderToken)){
                    callback.onFailure();
                    return;
                }

                String decodedDigest = digest(hasDecoderToken);
                // Compares the stored digest with the digest of the decrypted value in constant
                // time.
                boolean matched = MessageDigest.isEqual(
                        ivToken.getBytes(StandardCharsets.UTF_8),
                        decodedDigest.getBytes(StandardCharsets.UTF_8));
                // A check value that still equals the plain decrypted value is accepted and then
                // replaced by its digest with the same IV, so the next check goes through the
                // digest comparison.
                if (!matched && ivToken.equals(hasDecoderToken)) {
                    matched = true;
                    data.setIvAndToken(FingerprintData.account, data.getIv(FingerprintData.account), decodedDigest);
                }

                if (matched) {
                    LogUtils.dTag("FingerprintHelper", "解密时, 解密成功,对比一致: ");
                    String fingerprintFrist = data.getEncryptedFingerprint(FingerprintData.account);
                    // Success passes the value stored under the account's "_fingerprint" entry,
                    // not the decrypted value.
                    callback.onSuccess(fingerprintFrist);
                } else {
                    LogUtils.dTag("FingerprintHelper", "解密时, 解密失败,两次值不相等: ");
                    callback.onFailure();
                }

            } catch (BadPaddingException | IllegalBlockSizeException e) {
                e.printStackTrace();
                LogUtils.dTag("FingerprintHelper", "");

                // Wipes every enabled account's data and resets the key flag, then ends the
                // request.
                FingerprintData.getInstance().clearFingerprintData();
                cancel();
                callback.onFailure();
            }
        } else {
            try {
                String account = FingerprintData.account;
                String value = FingerprintData.accountValue;
                LogUtils.dTag("FingerprintHelper", "即将加密的手机号: " + account);

                // An empty value is never encrypted; the request ends in failure and nothing is
                // saved.
                if (TextUtils.isEmpty(value)) {
                    callback.onFailure();
                    return;
                }
                byte[] encodeToken = cipher.doFinal(value.getBytes());
                // The key store generated this IV for the encryption, and it must be stored
                // because decrypt mode cannot start without it.
                byte[] iv = cipher.getIV();

                String token = Base64.encodeToString(encodeToken, Base64.URL_SAFE);
                String ivToken = Base64.encodeToString(iv, Base64.URL_SAFE);

                data.setFingerprintData(FingerprintData.account, token);
                // Saves the three entries the decrypt branch reads back: ciphertext, IV and the
                // value's digest.
                data.setIvAndToken(FingerprintData.account, ivToken, digest(value));

                // Callers receive the Base64 ciphertext.
                callback.onSuccess(token);
            } catch (BadPaddingException | IllegalBlockSizeException e) {
                e.printStackTrace();
                callback.onFailure();
            }
        }
    }
}
