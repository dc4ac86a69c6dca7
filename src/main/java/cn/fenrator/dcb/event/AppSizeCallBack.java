/*
 * Single-method callback that receives a size as a long value.
 */
package cn.fenrator.dcb.event;

public interface AppSizeCallBack {
    void appSizeCallBack(long size);
}
