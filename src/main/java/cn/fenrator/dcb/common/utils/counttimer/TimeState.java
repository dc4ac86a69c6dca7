/*
 * Run states for CountTimer: START while its timer is scheduled, and FINISH when idle, reset or
 * ended.
 */
package cn.fenrator.dcb.common.utils.counttimer;

public enum  TimeState {
    START, PAUSE, FINISH;
}
