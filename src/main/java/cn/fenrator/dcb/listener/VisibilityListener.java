/*
 * Paired no-argument callbacks, one for showing and one for hiding.
 */
package cn.fenrator.dcb.listener;

public interface VisibilityListener  {

    //显示监听
    void onShow();

    //隐藏监听
    void onHide();

}
