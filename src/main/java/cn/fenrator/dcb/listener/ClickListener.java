/*
 * A single no-argument click callback, named onClick2, for implementers to handle.
 */
package cn.fenrator.dcb.listener;

public interface ClickListener {
    void onClick2();
}
