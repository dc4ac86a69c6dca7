/*
 * Pairs a fixed item type with a list of ServiceListBean, so one adapter row can render the whole
 * list. Both values are set only by the constructor.
 */
package cn.fenrator.dcb.entity;

import cn.fenrator.dcb.model.common.ServiceListBean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class PayRecommonEntity implements MultiItemEntity {
    private int itemtype;

    @Override
    public int getItemType() {
        return itemtype;
    }

    public List<ServiceListBean> getService() {
        return service;
    }

    private List<ServiceListBean> service;
    public PayRecommonEntity(int itemtype, List<ServiceListBean> service) {
        this.itemtype = itemtype;
        this.service = service;
    }
}
