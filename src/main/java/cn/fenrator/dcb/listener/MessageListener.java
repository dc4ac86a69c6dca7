/*
 * A single callback that passes one message string to the implementer.
 */
package cn.fenrator.dcb.listener;

public interface MessageListener {
    void onMessage(String message);
}
