/*
 * One list row of service entries. The view type goes to QuickMultipleEntity, and the list is set
 * only in the constructor, since there is no setter.
 */
package cn.fenrator.dcb.entity;

import cn.fenrator.dcb.model.common.ServiceListBean;

import java.util.List;

public class ChinaPageEntity extends cn.fenrator.dcb.entity.QuickMultipleEntity {
    private List<ServiceListBean> service;


    public ChinaPageEntity(Integer itemViewType, List<ServiceListBean> service) {
        super(itemViewType);
        this.service = service;

    }

    public List<ServiceListBean> getService() {
        return service;
    }
}
