/*
 * Callbacks CountTimer posts on its Handler's thread: onTick with the remaining milliseconds,
 * onFinish after finish(), and onCancel when the count reaches zero.
 */
package cn.fenrator.dcb.common.utils.counttimer;

public interface CountTimerListener {
    void onTick(long millisUntilFinished);
    void onFinish();
    void onCancel();
}
