/*
 * Holds a message bean and a list of common services for one list entry of a given item type.
 */
package cn.fenrator.dcb.entity;

import cn.fenrator.dcb.model.common.ServiceListBean;

import java.util.List;

public class MultipleMk27EntityV3 extends QuickMultipleEntity {
    /**
     * Both values are stored as passed, and no setter can change them afterwards.
     */
    public MultipleMk27EntityV3(Integer itemType, ServiceListBean message,List<ServiceListBean> commonlyService) {
        super(itemType);
        this.message=message;
        this.commonlyService = commonlyService;
    }

    private ServiceListBean message;

    public ServiceListBean getMessage() {
        return message;
    }

    public List<ServiceListBean> getCommonlyService() {
        return commonlyService;
    }

    private List<ServiceListBean> commonlyService;

}
