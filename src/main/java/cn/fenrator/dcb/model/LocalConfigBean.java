/*
 * Holds the bottom background picture as a single String and the top background pictures as a list
 * of ServiceListBean entries.
 */
package cn.fenrator.dcb.model;

import cn.fenrator.dcb.model.common.ServiceListBean;

import java.util.List;

public class LocalConfigBean {


    private String bottomBackgroundPic;
    /**
     * Unlike the bottom picture, the top background is a list, so it can hold several entries; it
     * is null until set.
     */
    private List<ServiceListBean> topBackgroundPic;


    public String getBottomBackgroundPic() {
        return bottomBackgroundPic;
    }


    public List<ServiceListBean> getTopBackgroundPic() {
        return topBackgroundPic;
    }


    public void setBottomBackgroundPic(String bottomBackgroundPic) {
        this.bottomBackgroundPic = bottomBackgroundPic;
    }

    public void setTopBackgroundPic(List<ServiceListBean> topBackgroundPic) {
        this.topBackgroundPic = topBackgroundPic;
    }

}
