/*
 * Pairs a list of ServiceListBean entries with a URL string for a "more" link.
 */
package cn.fenrator.dcb.model;

import cn.fenrator.dcb.model.common.ServiceListBean;

import java.util.List;

public class SubscribeServiceBean {

    private List<ServiceListBean> list;
    private String moreTargetUrl;

    public List<ServiceListBean> getList() {
        return list;
    }

    public String getMoreTargetUrl() {
        return moreTargetUrl;
    }
    public void setMoreTargetUrl(String targetUrl) {
        this.moreTargetUrl = targetUrl;
    }

    /**
     * The only setter for list is this one; it stores the given reference
     * without copying it.
     */
    public void setList(List<ServiceListBean> list) {
        this.list = list;
    }
}
