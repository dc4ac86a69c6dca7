/*
 * Carries no data; the type alone is the whole signal.
 */
package cn.fenrator.dcb.common.event;

public class LogoutEvent {
    public LogoutEvent() {
        //Empty
    }
}
