/*
 * Collects the data for the top block of the home list, namely location settings, banners, fixed
 * services, followed services and a goods section, as one entry with an item type. The constructor
 * sets only the type, so the owner fills each block through its setter before the adapter binds
 * the entry.
 */
package cn.fenrator.dcb.entity;

import cn.fenrator.dcb.model.common.ServiceListBean;

import java.util.List;

public class HomeTopMultipleEntity extends QuickMultipleEntity {

    /**
     * Only the item type is set here. Every data field stays null until its setter is called.
     */
    public HomeTopMultipleEntity(Integer itemType) {
        super(itemType);
    }

    private LocalConfigEntity localConfig;//定位
    private List<ServiceListBean> bannerData;//首页banner
    private List<ServiceListBean> fixedService;//item四个商品
    private List<ServiceListBean> peopleFollow;//people follow
    /**
     * Stays null unless setGuiZhouGoodsBean is called. The class has no other way to get it.
     */
    private AllHomePageEntity.GuiZhouGoodsBean guiZhouGoodsBean;

    public List<ServiceListBean> getBannerData() {
        return bannerData;
    }

    public List<ServiceListBean> getFixedService() {
        return fixedService;
    }

    public AllHomePageEntity.GuiZhouGoodsBean getGuiZhouGoodsBean() {
        return guiZhouGoodsBean;
    }

    public LocalConfigEntity getLocalConfig() {
        return localConfig;
    }

    public List<ServiceListBean> getPeopleFollow() {
        return peopleFollow;
    }

    public void setBannerData(List<ServiceListBean> bannerData) {
        this.bannerData = bannerData;
    }

    public void setFixedService(List<ServiceListBean> fixedService) {
        this.fixedService = fixedService;
    }

    public void setGuiZhouGoodsBean(AllHomePageEntity.GuiZhouGoodsBean guiZhouGoodsBean) {
        this.guiZhouGoodsBean = guiZhouGoodsBean;
    }

    public void setLocalConfig(LocalConfigEntity localConfig) {
        this.localConfig = localConfig;
    }

    public void setPeopleFollow(List<ServiceListBean> peopleFollow) {
        this.peopleFollow = peopleFollow;
    }
}
