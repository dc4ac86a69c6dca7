/*
 * Reports fingerprint authentication outcomes: success carries a value string, while errors and
 * help carry a code and a message.
 */
package cn.fenrator.dcb.activity.fingerprint.auth;

public interface FingerprintAuthCallback
{
    // 指纹认证成功
    void onSuccess(String password);

    //  指纹认证失败
    void onFailure();

    //  指纹认证错误
    void onError(int errorCode, CharSequence errString);

    //  指纹认证帮助信息
    void onHelp(int helpCode, CharSequence helpString);
}
