/*
 * Event carrying one flag that says whether the user profile should be reloaded. ProfileFragment
 * stores the flag's negation when the event arrives.
 */
package cn.fenrator.dcb.usercenter.event;

public class RefreshProfileEvent {
    private boolean isNeedRefresh;

    public RefreshProfileEvent(boolean isNeedRefresh) {
        this.isNeedRefresh = isNeedRefresh;
    }

    public boolean isNeedRefresh() {
        return isNeedRefresh;
    }

    public void setNeedRefresh(boolean needRefresh) {
        isNeedRefresh = needRefresh;
    }
}
