/*
 * Holds one category tab and the services listed under it, as filled from a response by a parser
 * or by callers through the setters. The tab's selected state is kept beside the response fields
 * so one object can drive both the tab strip and its list. No method checks or derives anything:
 * each getter returns exactly what its setter last stored.
 */
package cn.fenrator.dcb.entity;

import java.util.List;

public class GovSpecialEntity {

    /**
     * rootCategoryId
     */
    private String rootCategoryId;
    /**
     * rootCategoryIdMsg
     */
    private String rootCategoryIdMsg;
    /**
     * 是否被选中,用来标记该tab项是否是当前选中项
     */
    private boolean isSelected;
    /**
     * total : 2
     * serviceList : [{"id":"81445","showPrice":"0.00","marketPrice":"0.00","serviceName":"贵州省旅游景点索道免费","serviceProvider":"...","classify":["XYBDFQJFZYYLRYLQLB","XYBDFQJFZYYLRYLQLBFL1","XYBDFQJFZYYLRYLQLBFL2"],"stockRemind":0,"stock":100}]
     */

    private int total;
    /**
     * id : 81445
     * showPrice : 0.00
     * marketPrice : 0.00
     * serviceName : 贵州省旅游景点索道免费
     * serviceProvider : ...
     * classify : ["XYBDFQJFZYYLRYLQLB","XYBDFQJFZYYLRYLQLBFL1","XYBDFQJFZYYLRYLQLBFL2"]
     * stockRemind : 0
     * stock : 100
     */

    private List<Object> serviceList;

    public String getRootCategoryId() {
        return rootCategoryId;
    }

    public String getRootCategoryIdMsg() {
        return rootCategoryIdMsg;
    }

    /**
     * Elements are plain Object, so any caller that reads service fields must check and cast each
     * entry itself; the list may also be null if it was never set.
     */
    public List<Object> getServiceList() {
        return serviceList;
    }

    /**
     * Defaults to 0 and is never compared with serviceList, so it can differ from the list's
     * actual size.
     */
    public int getTotal() {
        return total;
    }

    /**
     * Not part of the response data: it stays false until setSelected is called, so callers must
     * clear the old tab's flag themselves when a new tab is chosen.
     */
    public boolean isSelected() {
        return isSelected;
    }

    public void setRootCategoryId(String rootCategoryId) {
        this.rootCategoryId = rootCategoryId;
    }

    public void setRootCategoryIdMsg(String rootCategoryIdMsg) {
        this.rootCategoryIdMsg = rootCategoryIdMsg;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setServiceList(List<Object> serviceList) {
        this.serviceList = serviceList;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
