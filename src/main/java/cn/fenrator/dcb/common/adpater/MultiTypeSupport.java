/*
 * Chooses the view type and layout for each item for MultiTypeListAdapter and TextListAdapter,
 * where type 0 is taken by the footer.
 */
package cn.fenrator.dcb.common.adpater;

public interface MultiTypeSupport<T> {

    int getViewTypeCount();

    int getItemViewType(int position, T item);

    int getLayoutId(int position, T item);

}
