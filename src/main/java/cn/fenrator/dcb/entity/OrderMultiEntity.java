/*
 * Wraps one OrderInfov3.ContentBean as a list row whose type is fixed at construction. getItemType
 * returns that type to a multi-type adapter, and getService returns the wrapped bean. There are no
 * setters.
 */
package cn.fenrator.dcb.entity;

import cn.fenrator.dcb.common.model.OrderInfov3;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class OrderMultiEntity implements MultiItemEntity {
    private int itemtype;

    @Override
    public int getItemType() {
        return itemtype;
    }

    public OrderInfov3.ContentBean getService() {
        return service;
    }

    private OrderInfov3.ContentBean service;
    public OrderMultiEntity(int itemtype, OrderInfov3.ContentBean service) {
        this.itemtype = itemtype;
        this.service = service;
    }
}
