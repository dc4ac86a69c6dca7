/*
 * A single callback, callInfo, that passes a boolean check result.
 */
package cn.fenrator.dcb.listener;

public interface AuthCheckListener {
    void callInfo(boolean check);
}
