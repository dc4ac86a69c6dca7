/*
 * Carries four ServiceListBean lists, named delicious, discovery, headImage and legacy, as plain
 * fields with one getter and one setter each; nothing is copied or defaulted, so each list is null
 * until set.
 */
package cn.fenrator.dcb.model.common;

import java.util.List;

public class InternaPageBean {
    private List<ServiceListBean> delicious;
    private List<ServiceListBean> discovery;
    private List<ServiceListBean> headImage;
    private List<ServiceListBean> legacy;

    public List<ServiceListBean> getDelicious() {
        return delicious;
    }

    public List<ServiceListBean> getDiscovery() {
        return discovery;
    }

    public List<ServiceListBean> getHeadImage() {
        return headImage;
    }

    public List<ServiceListBean> getLegacy() {
        return legacy;
    }

    /**
     * Keeps the caller's list itself, so later edits to that list show up through getDelicious.
     */
    public void setDelicious(List<ServiceListBean> delicious) {
        this.delicious = delicious;
    }

    public void setDiscovery(List<ServiceListBean> discovery) {
        this.discovery = discovery;
    }

    public void setHeadImage(List<ServiceListBean> headImage) {
        this.headImage = headImage;
    }

    public void setLegacy(List<ServiceListBean> legacy) {
        this.legacy = legacy;
    }
}
