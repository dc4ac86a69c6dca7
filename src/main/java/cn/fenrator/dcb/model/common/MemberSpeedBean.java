/*
 * Holds an icon string, a title and a list of ServiceListBean entries under speedUpPackageList.
 * The accessors store and return values unchanged, so the list is shared with whoever set it.
 */
package cn.fenrator.dcb.model.common;

import java.util.List;

public class MemberSpeedBean {

    private String icon;
    private String title;
    private List<ServiceListBean> speedUpPackageList;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public List<ServiceListBean> getSpeedUpPackageList() {
        return speedUpPackageList;
    }

    public void setSpeedUpPackageList(List<ServiceListBean> speedUpPackageList) {
        this.speedUpPackageList = speedUpPackageList;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
