/*
 * Holds two configuration lists, date options as DateConfigBean and service types as
 * SimpleIconBean; both are null until set and are kept by reference, so the caller's list itself
 * is returned.
 */
package cn.fenrator.dcb.common.model;

import cn.fenrator.dcb.common.vo.SimpleIconBean;

import java.util.List;

public final class NewOrderTypes {
    private List<DateConfigBean> dateConfig;
    private List<SimpleIconBean> serviceTypeConfig;

    public List<DateConfigBean> getDateConfig() {
        return this.dateConfig;
    }

    public List<SimpleIconBean> getServiceTypeConfig() {
        return this.serviceTypeConfig;
    }

    public void setDateConfig(List<DateConfigBean> dateConfig) {
        this.dateConfig = dateConfig;
    }

    public void setServiceTypeConfig(List<SimpleIconBean> serviceTypeConfig) {
        this.serviceTypeConfig = serviceTypeConfig;
    }
}
