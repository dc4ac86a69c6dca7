/*
 * Holds one common service bean for a list entry of a given item type. It is set only in the
 * constructor.
 */
package cn.fenrator.dcb.entity;

import cn.fenrator.dcb.model.common.ServiceListBean;

public class MultipleMkAll27Entity extends QuickMultipleEntity {
    public MultipleMkAll27Entity(Integer itemType, ServiceListBean commonlyService) {
        super(itemType);
        this.commonlyService = commonlyService;
    }

    public ServiceListBean getCommonlyService() {
        return commonlyService;
    }

    private ServiceListBean commonlyService;
}
