/*
 * Stages of a fingerprint login request: start, finish, then success or error.
 */
package cn.fenrator.dcb.activity.fingerprint.auth;

public interface LoginStateListener
{
    void  onLoginSuccess();

    void  onLoginStart();

    void  onLoginFinish();

    void  onLoginError();
}
