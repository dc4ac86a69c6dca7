/*
 * Callback that receives the index of a selected wheel item.
 */
package cn.fenrator.thirdparty.contrarywind.listener;

/**
 * 滚轮选择监听器
 */

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
