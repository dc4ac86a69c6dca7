/*
 * Turns the offsets an AppBarLayout reports into EXPANDED, COLLAPSED or IDLE. It calls
 * onStateChanged only when that state differs from the one kept in currentState, so repeated
 * offsets within one state cause no further calls.
 */
package cn.fenrator.dcb.listener;

import com.google.android.material.appbar.AppBarLayout;

/**
 * 判断AppBarLayout的滚动状态
 */
public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

    public enum State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

    /**
     * Starts as IDLE, so a first offset strictly inside the scroll range gives no callback.
     */
    private State currentState = State.IDLE;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        if (offset == 0) {
            if (currentState != State.EXPANDED) {
                onStateChanged(appBarLayout, State.EXPANDED, offset);
            }
            currentState = State.EXPANDED;
        } else if (Math.abs(offset) >= appBarLayout.getTotalScrollRange()) {
            if (currentState != State.COLLAPSED) {
                onStateChanged(appBarLayout, State.COLLAPSED, offset);
            }
            currentState = State.COLLAPSED;
        } else {
            if (currentState != State.IDLE) {
                onStateChanged(appBarLayout, State.IDLE, offset);
            }
            currentState = State.IDLE;
        }
    }

    /**
     * @param appBarLayout  the AppBarLayout
     * @param offset        the stateOffset
     * @param currentState  the current State
     */
    public abstract void onStateChanged(AppBarLayout appBarLayout, State currentState, int offset);

}
