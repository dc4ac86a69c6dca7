/*
 * Pairs an item type with a list of services so that the multi-type adapter, which reads
 * getItemType, can choose the layout for the entry.
 */
package cn.fenrator.dcb.entity;

import cn.fenrator.dcb.model.common.ServiceListBean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class InternaMultiEntity implements MultiItemEntity {
    private int itemtype;
    private List<ServiceListBean> service;

    /**
     * Both values are fixed here because the class has no setters. The list is stored as passed.
     */
    public InternaMultiEntity(int itemtype, List<ServiceListBean> service) {
        this.itemtype = itemtype;
        this.service = service;
    }

    /**
     * The adapter uses this value to pick the view type for the entry.
     */
    @Override
    public int getItemType() {
        return itemtype;
    }

    public List<ServiceListBean> getService() {
        return service;
    }
}
