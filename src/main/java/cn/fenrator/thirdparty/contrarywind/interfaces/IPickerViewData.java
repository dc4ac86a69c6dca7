/*
 * Lets a data object supply the text a picker shows for it.
 */
package cn.fenrator.thirdparty.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
