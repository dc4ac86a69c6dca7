/*
 * The base class for member page list entries. It pairs an item type with a service list so the
 * multi-type adapter can choose a layout.
 */
package cn.fenrator.dcb.entity;

import cn.fenrator.dcb.model.common.ServiceListBean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class MemberMultiEntity implements MultiItemEntity {
    private int itemtype;
    private List<ServiceListBean> service;

    /**
     * Replaces the stored list reference. The item type is left unchanged.
     */
    public void setService(List<ServiceListBean> service) {
        this.service = service;
    }

    /**
     * The item type is fixed here for the object's whole life, because no setter changes it.
     */
    public MemberMultiEntity(int itemtype, List<ServiceListBean> service) {
        this.itemtype = itemtype;
        this.service = service;
    }

    /**
     * Subclasses do not override this, so their type is always the value given to the constructor.
     */
    @Override
    public int getItemType() {
        return itemtype;
    }

    public List<ServiceListBean> getService() {
        return service;
    }
}
