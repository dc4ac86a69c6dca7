/*
 * Holds the content of a maintenance page: icon, title, phone number, text lines, related services
 * and bottom text. It is filled through the setters and read back unchanged, with null for any
 * missing value.
 */
package cn.fenrator.dcb.entity;

import cn.fenrator.dcb.model.common.ServiceListBean;

import java.util.List;

public class MaintainEntity {
    private String icon ;
    private String title ;
    private String tel ;
    /**
     * Each string is one line of text. The order of the list is kept as given.
     */
    private List<String> maintainText ;
    /**
     * The service entries offered on the maintenance page. The list is null if it was never set.
     */
    private List<ServiceListBean> serviceList ;
    /**
     * The text placed at the bottom of the page.
     */
    private String bottomCopyWrite ;

    public String getBottomCopyWrite() {
        return bottomCopyWrite;
    }

    public String getIcon() {
        return icon;
    }

    public List<String> getMaintainText() {
        return maintainText;
    }

    public List<ServiceListBean> getServiceList() {
        return serviceList;
    }

    public String getTel() {
        return tel;
    }

    public String getTitle() {
        return title;
    }

    public void setBottomCopyWrite(String bottomCopyWrite) {
        this.bottomCopyWrite = bottomCopyWrite;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setMaintainText(List<String> maintainText) {
        this.maintainText = maintainText;
    }

    public void setServiceList(List<ServiceListBean> serviceList) {
        this.serviceList = serviceList;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
