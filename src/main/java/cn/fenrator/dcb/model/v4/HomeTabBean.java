/*
 * Carries the two ServiceListBean lists for the home page's top tabs, one for the tab row and one
 * for the drop-down. Each list is stored by reference through its setter and is null until set.
 */
package cn.fenrator.dcb.model.v4;

import cn.fenrator.dcb.model.common.ServiceListBean;

import java.util.List;

/**
 * 首页顶部标签tab
 */
public class HomeTabBean {

    private List<ServiceListBean> dropDownList;

    private List<ServiceListBean> tabList;

    public List<ServiceListBean> getDropDownList() {
        return dropDownList;
    }

    public List<ServiceListBean> getTabList() {
        return tabList;
    }

    public void setDropDownList(List<ServiceListBean> dropDownList) {
        this.dropDownList = dropDownList;
    }

    public void setTabList(List<ServiceListBean> tabList) {
        this.tabList = tabList;
    }
}
