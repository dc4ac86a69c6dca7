/*
 * A single no-argument callback, onFinish, for signalling completion.
 */
package cn.fenrator.dcb.listener;

public interface FinishListener {
    void onFinish();
}
