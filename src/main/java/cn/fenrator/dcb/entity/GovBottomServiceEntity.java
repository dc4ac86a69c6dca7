/*
 * An item for BaseRecyclerViewAdapterHelper's multi-type adapters that pairs an int view type with
 * one ServiceListBean, both fixed at construction.
 */
package cn.fenrator.dcb.entity;

import cn.fenrator.dcb.model.common.ServiceListBean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class GovBottomServiceEntity implements MultiItemEntity {
    private int itemtype;
    private ServiceListBean service;

    public GovBottomServiceEntity(int itemtype, ServiceListBean service) {
        this.itemtype = itemtype;
        this.service = service;
    }

    /**
     * Returns the type given to the constructor, which the adapter uses to choose this item's
     * layout.
     */
    @Override
    public int getItemType() {
        return itemtype;
    }

    public ServiceListBean getService() {
        return service;
    }
}
