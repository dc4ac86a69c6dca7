/*
 * Maps page location settings. These are the address text, a flag for whether to show it, extra
 * address info, a bottom background picture path and a list of top background pictures. Views read
 * it through the getters, and absent keys stay null.
 */
package cn.fenrator.dcb.entity;

import cn.fenrator.dcb.model.common.ServiceListBean;

import java.util.List;

public class LocalConfigEntity {

    /**
     * topBackgroundPic : []
     * locationAdd : 贵州省贵阳市云岩区
     * isShowAdd : Y
     * bottomBackgroundPic : /1596446991479.png
     */

    private String locationAdd;
    /**
     * Kept as a string, not a boolean, so callers compare it against a value such as the Y in the
     * sample.
     */
    private String isShowAdd;
    /**
     * Not in the sample response, so it is often null.
     */
    private String addressInfo;
    /**
     * A path like the one in the sample. Callers must join it with a base before loading the
     * image.
     */
    private String bottomBackgroundPic;
    /**
     * The sample shows an empty array, so callers must handle both empty and null.
     */
    private List<ServiceListBean> topBackgroundPic;

    public String getAddressInfo() {
        return addressInfo;
    }

    public String getBottomBackgroundPic() {
        return bottomBackgroundPic;
    }

    public String getIsShowAdd() {
        return isShowAdd;
    }

    public String getLocationAdd() {
        return locationAdd;
    }

    public List<ServiceListBean> getTopBackgroundPic() {
        return topBackgroundPic;
    }

    public void setAddressInfo(String addressInfo) {
        this.addressInfo = addressInfo;
    }

    public void setBottomBackgroundPic(String bottomBackgroundPic) {
        this.bottomBackgroundPic = bottomBackgroundPic;
    }

    public void setIsShowAdd(String isShowAdd) {
        this.isShowAdd = isShowAdd;
    }

    public void setLocationAdd(String locationAdd) {
        this.locationAdd = locationAdd;
    }

    public void setTopBackgroundPic(List<ServiceListBean> topBackgroundPic) {
        this.topBackgroundPic = topBackgroundPic;
    }
}
