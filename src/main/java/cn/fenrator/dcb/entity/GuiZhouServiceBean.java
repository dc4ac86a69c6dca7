/*
 * Groups the banner image, button image and service image list of one page section, all held as
 * ServiceListBean objects. The parser or callers fill it through the setters, and views read it
 * back unchanged.
 */
package cn.fenrator.dcb.entity;

import cn.fenrator.dcb.model.common.ServiceListBean;

import java.util.List;

public class GuiZhouServiceBean {

    /**
     * banner : {"imgName":"品牌祭#手机充值","isLink":"n","imgId":"32180","linkUrl":"null","linkType":"null","imgPath":"/service/pic/32178.jpg"}
     * button : {"imgName":"asdf","isLink":"n","imgId":"32180","linkUrl":"null","linkType":"null","imgPath":"/service/pic/32178.jpg"}
     * service : [{"imgName":"asdf","isLink":"n","imgId":"32180","linkUrl":"null","linkType":"null","imgPath":"/service/pic/32178.jpg"}]
     */

    private ServiceListBean banner;
    /**
     * Uses the same bean type as banner, so the same image properties apply to it.
     */
    private ServiceListBean button;
    /**
     * Stays null when the key is missing. The getter returns this same list, not a copy, so
     * changes made through it show up here.
     */
    private List<ServiceListBean> service;

    public ServiceListBean getBanner() {
        return banner;
    }

    public ServiceListBean getButton() {
        return button;
    }

    public List<ServiceListBean> getService() {
        return service;
    }

    public void setBanner(ServiceListBean banner) {
        this.banner = banner;
    }

    public void setButton(ServiceListBean button) {
        this.button = button;
    }

    public void setService(List<ServiceListBean> service) {
        this.service = service;
    }
}
