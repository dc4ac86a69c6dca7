/*
 * Base list row that stores the constructor's item type and returns it from getItemType.
 * Subclasses may override that method, and a null Integer throws on unboxing.
 */
package cn.fenrator.dcb.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class QuickMultipleEntity implements MultiItemEntity {
    private int itemType;

    public QuickMultipleEntity(Integer itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
