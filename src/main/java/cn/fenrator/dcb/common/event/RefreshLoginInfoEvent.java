/*
 * Carries one fixed flag that tells whether the user is logged in.
 */
package cn.fenrator.dcb.common.event;

public class RefreshLoginInfoEvent {
    private boolean isLogin;
    public RefreshLoginInfoEvent(boolean isLogin){
        this.isLogin = isLogin;
    }

    public boolean isLogin() {
        return isLogin;
    }
}
