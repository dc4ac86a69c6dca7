/*
 * Wraps a list of ServiceListBean that the constructor sets and the setter can replace. The getter
 * returns the stored list reference itself, so changes made through it also change what this
 * holder returns.
 */
package cn.fenrator.dcb.event;

import cn.fenrator.dcb.model.common.ServiceListBean;

import java.util.List;

public class ParentTopBackBean {
    private List<ServiceListBean> serviceListBeanList;

    public ParentTopBackBean(List<ServiceListBean> serviceListBeanList) {
        this.serviceListBeanList = serviceListBeanList;
    }

    public List<ServiceListBean> getServiceListBeanList() {
        return serviceListBeanList;
    }

    public void setServiceListBeanList(List<ServiceListBean> serviceListBeanList) {
        this.serviceListBeanList = serviceListBeanList;
    }
}
