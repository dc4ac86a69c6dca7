/*
 * Holds the three lists that make up a search landing screen: module entries as ModuleDataBean and
 * two service lists that share the ServiceListBean type. Each getter returns the stored list
 * itself, so a caller that edits it changes this bean's contents.
 */
package cn.fenrator.dcb.model;

import cn.fenrator.dcb.model.common.ModuleDataBean;
import cn.fenrator.dcb.model.common.ServiceListBean;

import java.util.List;

public class SearchHomeBean {

    private List<ModuleDataBean> moduleDataList;//搜索模块
    private List<ServiceListBean> hotSearchList;//热门搜索
    /**
     * mostSearchList and hotSearchList share one element type, so only the field chosen tells the
     * two lists apart.
     */
    private List<ServiceListBean> mostSearchList;//最多订购

    public List<ServiceListBean> getHotSearchList() {
        return hotSearchList;
    }

    public List<ModuleDataBean> getModuleDataList() {
        return moduleDataList;
    }

    public List<ServiceListBean> getMostSearchList() {
        return mostSearchList;
    }

    public void setHotSearchList(List<ServiceListBean> hotSearchList) {
        this.hotSearchList = hotSearchList;
    }

    public void setModuleDataList(List<ModuleDataBean> moduleDataList) {
        this.moduleDataList = moduleDataList;
    }

    public void setMostSearchList(List<ServiceListBean> mostSearchList) {
        this.mostSearchList = mostSearchList;
    }
}
