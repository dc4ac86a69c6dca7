/*
 * Holds one list of ServiceListBean items under services; the accessors pass that same list
 * reference through.
 */
package cn.fenrator.dcb.model.common;

import java.util.List;

public class ChinaGoHomeEntity {

    List<ServiceListBean> services;

    public List<ServiceListBean> getServices() {
        return services;
    }

    public void setServices(List<ServiceListBean> services) {
        this.services = services;
    }


}
