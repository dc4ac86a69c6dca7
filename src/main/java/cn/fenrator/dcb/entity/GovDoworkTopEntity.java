/*
 * Bundles a local configuration, a service list and an isCache flag, all fixed at construction
 * with no setters.
 */
package cn.fenrator.dcb.entity;

import cn.fenrator.dcb.model.LocalConfigBean;
import cn.fenrator.dcb.model.common.ServiceListBean;

import java.util.List;

public class GovDoworkTopEntity {
    private LocalConfigBean localConfig;
    private List<ServiceListBean> services;
    /**
     * Stored exactly as passed and returned by isCache(); no link to the other fields is checked.
     */
    private boolean isCache;


    public GovDoworkTopEntity( LocalConfigBean localConfig, List<ServiceListBean> services, boolean isCache) {
        this.localConfig = localConfig;
        this.services = services;
        this.isCache = isCache;
    }

    public LocalConfigBean getLocalConfig() {
        return localConfig;
    }

    public List<ServiceListBean> getServices() {
        return services;
    }

    public boolean isCache() {
        return isCache;
    }
}
