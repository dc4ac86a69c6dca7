/*
 * Groups a list of ServiceListBean entries under a root category id and its message text. All
 * three values are set and read through plain accessors with no checks, and nothing here ties the
 * list to the id.
 */
package cn.fenrator.dcb.model;

import cn.fenrator.dcb.model.common.ServiceListBean;

import java.util.List;

public class GovMoreBean {

    /**
     * Both id fields are Strings and stay null until set.
     */
    private String rootCategoryId;
    private String rootCategoryIdMsg;
    /**
     * Stored and returned as the same reference; it is null until setServiceList is called.
     */
    private List<ServiceListBean> serviceList;

    public String getRootCategoryId() {
        return rootCategoryId;
    }

    public String getRootCategoryIdMsg() {
        return rootCategoryIdMsg;
    }

    public List<ServiceListBean> getServiceList() {
        return serviceList;
    }

    public void setRootCategoryId(String rootCategoryId) {
        this.rootCategoryId = rootCategoryId;
    }

    public void setRootCategoryIdMsg(String rootCategoryIdMsg) {
        this.rootCategoryIdMsg = rootCategoryIdMsg;
    }

    public void setServiceList(List<ServiceListBean> serviceList) {
        this.serviceList = serviceList;
    }
}
