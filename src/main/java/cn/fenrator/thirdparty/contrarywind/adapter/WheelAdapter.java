/*
 * Indexed item source: item count, item at an index, and an item's index.
 */
package cn.fenrator.thirdparty.contrarywind.adapter;

public interface WheelAdapter<T> {

    // 获取数据的条数
    int getItemsCount();

    // 根据位置获取指定的item
    T getItem(int index);

    // 获取item的位置
    int indexOf(T o);
}
