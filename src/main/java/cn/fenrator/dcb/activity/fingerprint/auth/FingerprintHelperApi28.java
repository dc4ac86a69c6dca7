/*
 * Runs crypto-backed biometric authentication on Android P and above through the platform
 * BiometricPrompt, using one shared instance whose mode decides whether a key-store cipher
 * encrypts or decrypts. Callers set the callback and mode, then call startAuthentication, which
 * builds a CryptoObject from FingerprintKeyStore (with the stored IV when decrypting) and shows
 * the prompt. The system then calls back into this object. On success in encrypt mode it encrypts
 * FingerprintData.accountValue and saves the ciphertext, IV and a digest under
 * FingerprintData.account. In decrypt mode it decrypts that ciphertext, checks it against the
 * stored digest and hands the stored encrypted fingerprint value to the callback.
 */
package cn.fenrator.dcb.activity.fingerprint.auth;

import android.content.Context;
import android.content.DialogInterface;
import android.hardware.biometrics.BiometricPrompt;
import android.os.Build;
import android.os.CancellationSignal;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.RequiresApi;
import androidx.biometric.BiometricManager;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.common.widget.ToastUtil;

import com.blankj.utilcode.util.LogUtils;

import java.util.concurrent.Executor;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;

@RequiresApi(api = Build.VERSION_CODES.P)
public class FingerprintHelperApi28 extends BiometricPrompt.AuthenticationCallback
{
    /**
     * Lazily created shared instance; the authMode and callback set on it persist across every
     * startAuthentication call until changed.
     */
    private static FingerprintHelperApi28 instance = null;
    /**
     * Fetched from the FingerprintKeyStore and FingerprintData shared instances in initHelpers.
     */
    private FingerprintKeyStore keyStore;
    /**
     * Replaced on each startAuthentication call; cancel() cancels it and drops it, so a later
     * cancel with no prompt started does nothing.
     */
    private CancellationSignal cancellationSignal;
    private FingerprintData fingerprintData;
    private FingerprintAuthCallback callback;
    /**
     * Any value other than Cipher.DECRYPT_MODE takes the encrypt path, both in startAuthentication
     * and in onAuthenticationSucceeded.
     */
    private  int authMode =Cipher.ENCRYPT_MODE;   // 有2种模式   1 加密   2     解密

    private FingerprintHelperApi28()
    {
        initHelpers();
    }


    /**
     * Creates the instance on the first call inside a class lock, with a second null check so that
     * two concurrent first callers still share one instance.
     */
    public static FingerprintHelperApi28 getInstance()
    {
        if(instance ==null)
        {
            synchronized (FingerprintHelperApi28.class)
            {
                if(instance ==null)
                {
                    instance =new FingerprintHelperApi28();
                }
            }
        }
        return instance;
    }


    /**
     * Returns true once authenticate has been called; the outcome arrives later through the
     * AuthenticationCallback overrides below. Returns false, with no prompt shown, when the
     * decrypt CryptoObject can't be built or a SecurityException is thrown.
     */
    @RequiresApi(api = Build.VERSION_CODES.P)
    public boolean startAuthentication(Context context)
    {
        try{
            BiometricPrompt.CryptoObject cryptoObject=null;
            if(authMode ==Cipher.DECRYPT_MODE)  //解密
            {
                // Decryption needs the IV saved by an earlier encrypt success for the same
                // account, so FingerprintData.account must already name that account; it is
                // decoded with URL_SAFE to match how it was encoded.
                String cipherIv =   fingerprintData.getIv(FingerprintData.account);
                cryptoObject = keyStore.createBiometricCryptoObject(Cipher.DECRYPT_MODE,Base64.decode(cipherIv, Base64.URL_SAFE));
                // The null check is made only in decrypt mode; in encrypt mode the CryptoObject is
                // passed on as returned.
                if(cryptoObject==null)
                {
                    return false;
                }
            }
            else
            {
                // No IV is passed for encryption; onAuthenticationSucceeded reads back the IV the
                // cipher ended up with via getIV and stores it.
                cryptoObject = keyStore.createBiometricCryptoObject(Cipher.ENCRYPT_MODE,null);
            }
            // A new signal is made for each prompt and kept in the field so cancel() can dismiss
            // this prompt.
            cancellationSignal =new CancellationSignal();
            cancellationSignal.setOnCancelListener(new CancellationSignal.OnCancelListener()
            {
                @Override
                public void onCancel()
                {
                    LogUtils.dTag("FingerprintHelperApi28","cancellationSignal 回调");
                }
            });


            Executor       executor = new Executor()
            {
                @Override
                public void execute(Runnable command)
                {
                    String s = " Runnable 回调"+command.toString();
                }
            };



            DialogInterface.OnClickListener negativeButtonListener = new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface dialog, int which)
                {
                    String s = " dialog 回调 which为: "+which;
                }
            };



            BiometricPrompt biometricPrompt =new BiometricPrompt.Builder(context)
                    .setTitle("提 示")
                    .setNegativeButton("取消",executor,negativeButtonListener)
                    .build();
            // Results go to this object on the context's main executor, so the callback methods
            // below run on the main thread.
            biometricPrompt.authenticate(cryptoObject,cancellationSignal,
                    context.getMainExecutor(),this);
            return true;
        }catch (SecurityException e)
        {
            e.printStackTrace();
            return false;
        }
    }




    // **************************** 封装 ****************************
    public boolean isAvailable(Context context)
    {
        // True only when strong biometrics can be used right now; unlike checkAvailable, it shows
        // no message.
        return canAuthenticate2(context) ==BiometricManager.BIOMETRIC_SUCCESS;
    }

    /**
     * Same check as isAvailable, but shows a toast on failure. No hardware and nothing enrolled
     * each get their own hint, and any other non-success status (for example hardware unavailable)
     * gets the lock hint.
     */
    public boolean checkAvailable(Context context)
    {
        int status = canAuthenticate2(context);
        if(status== BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE)
        {
            ToastUtil.show(context,context.getString(R.string.str_fingerprint_no_can_hint));
            return false;
        }
        else if(status== BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED)
        {
            ToastUtil.show(context,context.getString(R.string.str_fingerprint_no_have_hint));
            return false;
        }
        else if(status!=BiometricManager.BIOMETRIC_SUCCESS)
        {
            ToastUtil.show(context,context.getString(R.string.str_fingerprint_lock_hint));
            return false;
        }

        return true;
    }


    // **************************** 一些初始化 ****************************

    public void initHelpers()
    {
        // Each helper is fetched only if not yet set, so calling this again keeps the existing
        // references.
        if(fingerprintData ==null)
        {
            fingerprintData =FingerprintData.getInstance();
        }
        if(keyStore ==null)
        {
            keyStore =FingerprintKeyStore.getInstance();
        }
    }


    public int canAuthenticate2(Context context)
    {
         BiometricManager biometricManager = BiometricManager.from(context);
        // Asks only about BIOMETRIC_STRONG, the class needed for key-store CryptoObject use, and
        // returns the raw BiometricManager status code.
        int status = biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG);
        LogUtils.dTag("FingerprintHelperApi28","i等于: "+status);
        return status;
    }


    // **************************** 设置 ****************************
    public void setCallback(FingerprintAuthCallback callback)
    {
        this.callback = callback;
    }


    public void setAuthMode(int authMode)
    {
        this.authMode = authMode;
    }


    public void cancel()
    {
        if (null != cancellationSignal)
        {
            cancellationSignal.cancel();
            cancellationSignal = null;
        }
    }


    @Override
    public void onAuthenticationError(int errorCode, CharSequence errString)
    {
        LogUtils.dTag("FingerprintHelperApi28","指纹识别错误:  code为: " + errorCode +" 错误信息为: " + errString);
        // On lockout, the current time in milliseconds is saved under the key fingerprint_cooling;
        // the error is forwarded to the callback in every case.
        if(BiometricPrompt.BIOMETRIC_ERROR_LOCKOUT ==errorCode)
        {
            long currentTime = System.currentTimeMillis();
            FingerprintData.getInstance().put("fingerprint_cooling",String.valueOf(currentTime));
            LogUtils.dTag("FingerprintHelperApi28","指纹识别冷却中: ");
        }
        if(null !=callback)
        {
            callback.onError(errorCode,errString);
        }
    }

    @Override
    public void onAuthenticationFailed()
    {
        LogUtils.dTag("FingerprintHelperApi28","指纹识别失败:");
        LogUtils.dTag("FingerprintHelperApi28","指纹识别失败了");
        // A finger that does not match leaves the prompt open for another try; the callback only
        // hears onFailure.
        if(null !=callback)
        {
            callback.onFailure();
        }
    }


    @Override
    public void onAuthenticationHelp(int helpCode, CharSequence helpString)
    {
        LogUtils.dTag("FingerprintHelperApi28","指纹识别帮助信息:  code为: " + helpCode +" 帮助信息为: " + helpString);
        if(null !=callback)
        {
            callback.onHelp(helpCode,helpString);
        }
    }


    @Override
    public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result)
    {
        LogUtils.dTag("FingerprintHelperApi28","指纹识别成功: "+"类型: "+authMode);
        // Without a callback the result is dropped, so setCallback must be called before the scan
        // succeeds.
        if(null ==callback)
        {
            return;
        }
        // A success without a CryptoObject gives no cipher to work with, so it counts as a
        // failure.
        if(result.getCryptoObject()==null)
        {
            callback.onFailure();
            return;
        }
        Cipher cipher = result.getCryptoObject().getCipher();
        if(authMode ==Cipher.DECRYPT_MODE)  // 解密
        {
            String tokenEncrypted = fingerprintData.getFingerprintData(FingerprintData.account);  // 加密后的值
            String rawToken = fingerprintData.getIvToken(FingerprintData.account);   // token 的摘要 (旧数据为 token 本身)
            // Both stored values are required; if either is missing, for example before any
            // encrypt success for this account, the result is failure.
            if(TextUtils.isEmpty(tokenEncrypted))
            {
                callback.onFailure();
                return;
            }
            if(TextUtils.isEmpty(rawToken))
            {
                callback.onFailure();
                return;
            }
            LogUtils.dTag("FingerprintHelperApi28","解密时, 加密后token为: " + tokenEncrypted);
            try
            {
                // The cipher was set up with the stored IV in startAuthentication, so it can
                // decrypt the stored ciphertext; new String uses the platform default charset, the
                // same one getBytes uses in the encrypt branch.
                byte[] tokenDecrypted = cipher.doFinal(Base64.decode( tokenEncrypted, Base64.URL_SAFE));   // 解密得到的内容
                String decryptedToken = new String(tokenDecrypted);
                if(TextUtils.isEmpty(decryptedToken))
                {
                    callback.onFailure();
                    return;
                }
                // A match against either the digest or the plain text is accepted. The callback
                // then gets the value from getEncryptedFingerprint, not the decrypted text.
                if(rawToken.equals(FingerprintHelper.digest(decryptedToken)) || rawToken.equals(decryptedToken))
                {
                    LogUtils.dTag("FingerprintHelperApi28","解密时, 解密成功,对比一致");
                    String encryptedFingerprint = fingerprintData.getEncryptedFingerprint(FingerprintData.account);
                    callback.onSuccess(encryptedFingerprint);
                }
                else
                {
                    LogUtils.dTag("FingerprintHelperApi28","解密时, 解密失败,两次值不相等");
                    callback.onFailure();
                }

            } catch (BadPaddingException | IllegalBlockSizeException e)
            {
                e.printStackTrace();
                LogUtils.dTag("FingerprintHelperApi28","解密报错了: ");
                // A padding or block-size error means the stored ciphertext does not decrypt with
                // this key and IV, so all fingerprint data is cleared through clearFingerprintData
                // and the signal is cancelled before failure is reported.
                FingerprintData.getInstance().clearFingerprintData();
                cancel();
                callback.onFailure();
            }
        }
        else   // 加密
        {
            try
            {
                String username = FingerprintData.account;
                String valuse = FingerprintData.accountValue;
                LogUtils.dTag("FingerprintHelperApi28","即将加密的手机号: " + username);
                // The value to protect comes from FingerprintData.accountValue; if it is empty the
                // result is failure and nothing is stored.
                if(TextUtils.isEmpty(valuse))
                {
                    callback.onFailure();
                    return;
                }
                byte[] token = cipher.doFinal(valuse.getBytes());   // 加密后的
                byte[] iv = cipher.getIV();
                // The ciphertext and IV are both Base64 URL_SAFE encoded. The ciphertext is stored
                // with setFingerprintData, the IV is stored with a digest of the plain text
                // through setIvAndToken, and the ciphertext string goes to the callback.
                String tokenString = Base64.encodeToString(token,Base64.URL_SAFE);
                String ivString = Base64.encodeToString(iv,Base64.URL_SAFE);    // 保存用于解密
                fingerprintData.setFingerprintData(FingerprintData.account,tokenString);
                fingerprintData.setIvAndToken(FingerprintData.account, ivString,FingerprintHelper.digest(FingerprintData.accountValue));
                 callback.onSuccess(tokenString);
            }catch (BadPaddingException | IllegalBlockSizeException e)
            {
                e.printStackTrace();
                callback.onFailure();
            }
        }
    }


}
