/*
 * Holds one list of order classify entries for a list entry of a given item type.
 */
package cn.fenrator.dcb.entity;

import cn.fenrator.dcb.model.common.ServiceListBean;

import java.util.List;

public class MultipleMk27Entity extends QuickMultipleEntity {
    /**
     * Stores the list reference as passed. setOrderClassify can replace it later.
     */
    public MultipleMk27Entity(Integer itemType, List<ServiceListBean> orderClassify) {
        super(itemType);
        this.orderClassify = orderClassify;
    }
    private List<ServiceListBean> orderClassify;

    public List<ServiceListBean> getOrderClassify() {
        return orderClassify;
    }

    public void setOrderClassify(List<ServiceListBean> orderClassify) {
        this.orderClassify = orderClassify;
    }
}
