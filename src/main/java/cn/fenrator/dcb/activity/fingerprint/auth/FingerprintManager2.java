/*
 * Front end for fingerprint login that picks one of two helpers. It uses FingerprintHelperApi28
 * when the public flag biometricPromptEnabled is set and the device runs Android P or newer, and
 * FingerprintHelper when the flag is clear on Android M or newer. When the flag is set below P, or
 * clear below M, nothing starts and the checks return false. A login runs setLoginInfo and
 * setLoginListener, then beginFingerprintLogin and setMode, then startFingerprint. A successful
 * scan forwards the value to the PasswordCallback and, if a login is pending, posts it with the
 * phone to the server. A 200 response updates the auth state and sets FingerprintData.account and
 * accountValue, which the API 28 helper's encrypt mode reads.
 */
package cn.fenrator.dcb.activity.fingerprint.auth;

import android.content.Context;
import android.os.Build;

import cn.fenrator.dcb.api.commonlity.ApiServiceFactory;
import cn.fenrator.dcb.api.commonlity.PushTokeWebApi;
import cn.fenrator.dcb.common.account.AuthManager;
import cn.fenrator.dcb.common.account.ProfileCache;
import cn.fenrator.dcb.common.api.UserApi;
import cn.fenrator.dcb.common.model.AuthToken;
import cn.fenrator.dcb.common.utils.NetworkUtils2;
import cn.fenrator.dcb.common.vo.LoginResp;
import cn.fenrator.dcb.common.widget.ToastUtil;
import cn.fenrator.thirdparty.db.DataMap;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.tencent.smtt.sdk.CookieManager;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.net.HttpURLConnection;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class FingerprintManager2
{
    private static     FingerprintManager2        instance                     ;
    /**
     * Read on every call to choose the helper, so changing it between setMode,
     * beginFingerprintLogin and startFingerprint would split the settings across the two helpers.
     */
    public static          boolean                     biometricPromptEnabled              =false ;               // 针对 安卓P 以及以上的指纹设置
    /**
     * Used only for toasts after a login response; set by startFingerprint and setLoginListener,
     * and toasts are skipped while it is null.
     */
    private Context                                    context                      ;
    private   PasswordCallback                         passwordCallback             ;
    private LoginStateListener                         listener                     ;
    /**
     * Set by setLoginInfo and cleared on the first successful scan, so one scan triggers at most
     * one login.
     */
    private                boolean                     loginPending = false         ;    //  指纹验证成功后是否去登录
    /**
     * Sent with the login code; stays empty unless setLoginInfo supplies it.
     */
    private                String                      phone=""                     ;
    //********************************** 单例模式相关 ***********************************

    public static FingerprintManager2 getInstance()
    {
        if(instance ==null)
        {
            synchronized (FingerprintManager2.class)
            {
                if(instance ==null)
                {
                    instance =new FingerprintManager2();
                }
            }
        }
        return instance;
    }


    /**
     * Gets whatever value the active helper passes to onSuccess. On the API 28 path, that is the
     * new ciphertext after encryption or the stored encrypted fingerprint after decryption.
     */
    public interface PasswordCallback
    {
        void onSuccess(String password);
        void onFailure();
    }






    //********************************** 使用 系统的指纹 ***********************************

    public void startFingerprint(Context context)
    {
       // The boolean from startAuthentication is not passed on; callers learn the outcome only
       // through the callback set in beginFingerprintLogin.
       if(biometricPromptEnabled)    // 安卓P 以及以上的指纹设置
       {
           if(Build.VERSION.SDK_INT >=Build.VERSION_CODES.P)
           {
               FingerprintHelperApi28.getInstance().startAuthentication(context);
           }
       }
       else            //  低版本
       {
           if(Build.VERSION.SDK_INT >=Build.VERSION_CODES.M)
           {
               FingerprintHelper.getInstance().startAuthenticate();
           }
       }
        // Stored after the prompt starts, and later used for toasts in handleLoginResponse and
        // subscribeLogin.
        this.context =context;
    }

    /**
     * Check with no toast; returns false when the selected helper can't run on this SDK level.
     */
    public boolean isSupported(Context context)
    {
        LogUtils.dTag("FingerprintManager","是否是安卓9以上: " + biometricPromptEnabled);
        if(biometricPromptEnabled)    // 安卓P 以及以上的指纹设置
        {
            if(Build.VERSION.SDK_INT >=Build.VERSION_CODES.P)
            {
                return FingerprintHelperApi28.getInstance().isAvailable(context);
            }
        }
        else            //  低版本
        {
            if(Build.VERSION.SDK_INT >=Build.VERSION_CODES.M)
            {
                return FingerprintHelper.getInstance().isAvailable();
            }
        }
        return  false;
    }


    /**
     * Like isSupported, but the selected helper shows a hint to the user when fingerprint can't be
     * used.
     */
    public boolean checkFingerprintReady(Context context)
    {
        if(biometricPromptEnabled)    // 安卓P 以及以上的指纹设置
        {
            if(Build.VERSION.SDK_INT >=Build.VERSION_CODES.P)
            {
                return FingerprintHelperApi28.getInstance().checkAvailable(context);
            }
        }
        else            //  低版本
        {
            if(Build.VERSION.SDK_INT >=Build.VERSION_CODES.M)
            {
                return FingerprintHelper.getInstance().checkAvailableWithHint(context);
            }
        }
        return  false;
    }





    private void handleLoginResponse(LoginResp response)
    {
        // Any status other than 200 is an error. The listener gets onLoginFinish before
        // onLoginError, the same order used on success and on request errors.
        if(response.getStatus() !=HttpURLConnection.HTTP_OK)
        {
            if(null !=listener)
            {
                listener.onLoginFinish();
                listener.onLoginError();
            }
            // A 500 response marks the login code for this phone as expired through
            // setLoginCodePastDue.
            if(response.getStatus() ==HttpURLConnection.HTTP_INTERNAL_ERROR)
            {
                FingerprintData.getInstance().setLoginCodePastDue(phone,"true");
            }
            // Without a context, the server message is not shown.
            if(context ==null)return;
            ToastUtil.show(context,response.getMsg());

        }
        else if(response.getStatus() ==HttpURLConnection.HTTP_OK)
        {
            // On success, this stores the phone and AES key and flags the web view cache for
            // clearing. It then fills the token with content, authorization and phone before
            // updateAuthToken.
            AuthManager.getInstance().getProfile().setPhone(response.getData().getProfile().getPhone());
            AuthManager.getInstance().setAesKey(response.getData().getAesSecret());
            DataMap.put("clearWebViewCache","true");
            AuthToken  token = response.getData().getToken();
            token.setContent(response.getData().getContent());
            token.setAuthorization(response.getData().getAuthorization());
            // Both the session cookies and all other cookies of the web view CookieManager are
            // removed before the new token is saved.
            CookieManager.getInstance().removeSessionCookie();
            CookieManager.getInstance().removeAllCookie();
            token.setPhoneNum(response.getData().getProfile().getPhone());
            DataMap.put("tempPhoNum",response.getData().getProfile().getPhone());
            AuthManager.getInstance().updateAuthToken(token);
            AuthManager.sessionFlag = 0;
            // The new login code is saved as the encrypted fingerprint for this phone and also put
            // in FingerprintData.account and accountValue, so a later encrypt-mode scan in the API
            // 28 helper protects this code.
            FingerprintData.getInstance().setEncryptedFingerprint(response.getData().getProfile().getPhone(),response.getData().getLoginCode());
            FingerprintData.account = response.getData().getProfile().getPhone();
            FingerprintData.accountValue = response.getData().getLoginCode();
            PushTokeWebApi.uploadPushToken();   //更新push token
            ProfileCache.getInstance().updateProfile(response.getData().getProfile());  // 保存用户信息
            // As on the error path, onLoginFinish comes before the result event.
            if(null !=listener)
            {
                listener.onLoginFinish();
                listener.onLoginSuccess();
            }

        }
    }





    protected void subscribeLogin(Observable<LoginResp> observable)
    {
        // The request runs on the RxJava io scheduler and results are observed on the Android main
        // thread, so listener calls and toasts happen on the main thread.
        observable.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LoginResp>()
                {
                    @Override
                    public void onNext(LoginResp response)
                    {
                        handleLoginResponse(response);
                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        e.printStackTrace();
                        // A failed request ends like a failed response, with onLoginFinish then
                        // onLoginError; the toast tells a lost connection apart from other errors.
                        if(null !=listener)
                        {
                            listener.onLoginFinish();
                            listener.onLoginError();
                        }
                        if(context ==null)return;
                        if (!NetworkUtils2.isNetworkConnected(context))
                        {
                            ToastUtil.show(context, "网络异常");
                        }
                        else
                        {
                            ToastUtil.show(context, "系统正忙出错,请重试");
                        }

                    }

                    @Override
                    public void onComplete()
                    {
                    }

                    @Override
                    public void onSubscribe(Disposable d)
                    {
                        // onLoginStart fires when the subscription is made, before any response
                        // arrives.
                        if(null !=listener)
                        {
                            listener.onLoginStart();
                        }
                    }
                });
    }




       /**
        * Sends the login code and the phone from setLoginInfo through UserApi.loginByFingerprint,
        * on the service created for usHostReq, and handles the result with the shared login
        * observer.
        */
       public void  loginByCode(String loginCode)
       {
           JSONObject jsonObject = new JSONObject();
           jsonObject.put("loginCode", loginCode);
           jsonObject.put("phone",phone);
           // The body is the fastjson string of the two fields, sent as application/json in UTF-8.
           RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toJSONString());
           UserApi userApi = ApiServiceFactory.createServiceOther(UserApi.class,"usHostReq");
           Observable<LoginResp> responseObservable = userApi.loginByFingerprint(requestBody).toObservable();
           subscribeLogin(responseObservable);
       }



     /**
      * Stores the caller's callback and installs a FingerprintAuthCallback on the helper chosen by
      * the same flag and SDK rules; both variants behave the same. Error and help events are not
      * passed on to the PasswordCallback.
      */
     public void beginFingerprintLogin(PasswordCallback callback)
       {
           this.passwordCallback = callback;   // 保存 回调接口
           if(biometricPromptEnabled)    // 安卓P 以及以上的指纹设置
           {
               if(Build.VERSION.SDK_INT >=Build.VERSION_CODES.P)
               {
                    FingerprintHelperApi28.getInstance().setCallback(new FingerprintAuthCallback()
                    {
                        @Override
                        public void onSuccess(String password)
                        {
                            // The PasswordCallback is told first. Only then, if a login is
                            // pending, is the flag reset before loginByCode, so a repeated success
                            // can't start a second login.
                            if(null !=passwordCallback)
                            {
                                passwordCallback.onSuccess(password);
                            }
                            if(loginPending)      // 去做登录操作
                            {
                                loginPending = false;   // 登录标识 重置
                                LogUtils.dTag("FingerprintManager","指纹验证密码 成功 , 去登录: "+"被登录的手机号为: "+phone);
                                loginByCode(password);
                            }

                        }

                        @Override
                        public void onFailure()
                        {
                            if(null !=passwordCallback)
                            {
                                passwordCallback.onFailure();
                            }
                        }

                        @Override
                        public void onError(int errorCode, CharSequence errString)
                        {

                        }

                        @Override
                        public void onHelp(int helpCode, CharSequence helpString)
                        {

                        }
                    });
               }
           }
           else            //  低版本
           {
               if(Build.VERSION.SDK_INT >=Build.VERSION_CODES.M)
               {
                   FingerprintHelper.getInstance().setCallback(new FingerprintAuthCallback()
                   {
                       @Override
                       public void onSuccess(String password)
                       {
                           // Same order as the API 28 variant: notify the PasswordCallback, then
                           // log in once if a login is pending.
                           if(null !=passwordCallback)
                           {
                               passwordCallback.onSuccess(password);
                           }
                           if(loginPending)      // 去做登录操作
                           {
                               loginPending = false;   // 登录标识 重置
                               LogUtils.dTag("FingerprintManager","指纹验证密码 成功 , 去登录: "+"被登录的手机号为: "+phone);
                               loginByCode(password);
                           }

                       }

                       @Override
                       public void onFailure()
                       {
                           if(null !=passwordCallback)
                           {
                               passwordCallback.onFailure();
                           }
                       }

                       @Override
                       public void onError(int errorCode, CharSequence errString)
                       {

                       }

                       @Override
                       public void onHelp(int helpCode, CharSequence helpString)
                       {

                       }
                   });
               }
           }

       }

       /**
        * Also writes the phone to FingerprintData.account, the key the API 28 helper uses to find
        * the stored IV and ciphertext, so this must run before a decrypt-mode startFingerprint.
        */
       public void setLoginInfo(boolean loginPending,String phone)
       {
           this.loginPending = loginPending;
           this.phone =phone ;
           FingerprintData.account = phone;
       }

     /**
      * The listener gets the start, finish, success and error events from subscribeLogin and
      * handleLoginResponse.
      */
     public void setLoginListener(LoginStateListener listener,Context context)
       {
           this.listener =listener;
           this.context =context;
       }

    /**
     * Passes the mode to the selected helper; for the API 28 helper, Cipher.DECRYPT_MODE means
     * decrypt and any other value means encrypt.
     */
    public void setMode(int mode)
    {
        if(biometricPromptEnabled)    // 安卓P 以及以上的指纹设置
        {
            if(Build.VERSION.SDK_INT >=Build.VERSION_CODES.P)
            {
                FingerprintHelperApi28.getInstance().setAuthMode(mode);

            }
        }
        else            //  低版本
        {
            if(Build.VERSION.SDK_INT >=Build.VERSION_CODES.M)
            {
                FingerprintHelper.getInstance().setMode(mode);
            }
        }
    }


}
