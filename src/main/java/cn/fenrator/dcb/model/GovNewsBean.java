/*
 * Holds an icon, a list of ServiceListBean entries and a URL for a further link, all plain stored
 * values.
 */
package cn.fenrator.dcb.model;

import cn.fenrator.dcb.model.common.ServiceListBean;

import java.util.List;

public class GovNewsBean {
    private String icon;
    private List<ServiceListBean> list;
    private String moreTargetUrl;

    public String getIcon() {
        return icon;
    }

    public List<ServiceListBean> getList() {
        return list;
    }

    public String getMoreTargetUrl() {
        return moreTargetUrl;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setMoreTargetUrl(String moreTargetUrl) {
        this.moreTargetUrl = moreTargetUrl;
    }

    /**
     * The only way to set list; it keeps the given reference, and getList returns it unchanged.
     */
    public void setList(List<ServiceListBean> list) {
        this.list = list;
    }

}
