/*
 * Callbacks for a tab selected by its position and for a back action.
 */
package cn.fenrator.dcb.listener;

public interface TabSwitchListener {

    //标签选中监听
    void onTabSelected(int position);

    void onBack();

}
