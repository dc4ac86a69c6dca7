/*
 * Builds a ServiceListBean from six string values through its setters, with no checks, so null
 * arguments are stored as given.
 */
package cn.fenrator.dcb.utils;

import cn.fenrator.dcb.model.common.ServiceListBean;

public class ServiceBeanFactory {
    public static ServiceListBean createBean(String id, String title, String targetUrl, String stateId, String stateName, String serviceIndex) {
        ServiceListBean bean = new ServiceListBean();
        bean.setId(id);
        bean.setTitle(title);
        bean.setTargetUrl(targetUrl);
        bean.setStateId(stateId);
        bean.setStateName(stateName);
        bean.setServiceIndex(serviceIndex);
        return bean;
    }
}
