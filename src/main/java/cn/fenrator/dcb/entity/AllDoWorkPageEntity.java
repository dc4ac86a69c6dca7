/*
 * Groups the pieces of one do-work page: a flat list of service entries, a titled block of
 * nationwide services, a block typed as GuiZhouServiceBean, and a local configuration object.
 * Every field is a plain reference that its setter assigns directly without copying, so callers
 * share the same lists, and any part that was never set stays null.
 */
package cn.fenrator.dcb.entity;

import cn.fenrator.dcb.model.LocalConfigBean;
import cn.fenrator.dcb.model.common.ServiceListBean;

import java.util.List;

/**
 * 贵州省常用的数据显示
 */

public class AllDoWorkPageEntity {


    private List<ServiceListBean> adService;
    /**
     * Stays null until setAllCountryService runs, so readers should check it before reaching into
     * its service list.
     */
    private AllCountryServiceBean allCountryService;
    private GuiZhouServiceBean guiZhouService;
    private LocalConfigBean localConfig;

    public List<ServiceListBean> getAdService() {
        return adService;
    }

    public AllCountryServiceBean getAllCountryService() {
        return allCountryService;
    }

    public GuiZhouServiceBean getGuiZhouService() {
        return guiZhouService;
    }

    public LocalConfigBean getLocalConfig() {
        return localConfig;
    }

    public void setAdService(List<ServiceListBean> adService) {
        this.adService = adService;
    }

    public void setAllCountryService(AllCountryServiceBean allCountryService) {
        this.allCountryService = allCountryService;
    }

    public void setGuiZhouService(GuiZhouServiceBean guiZhouService) {
        this.guiZhouService = guiZhouService;
    }

    public void setLocalConfig(LocalConfigBean localConfig) {
        this.localConfig = localConfig;
    }

    /**
     * A titled group: title and subTitle label the block, and service holds its entries in list
     * order.
     */
    public static class AllCountryServiceBean {

        private List<ServiceListBean> service;
        private String subTitle;
        private String title;

        public List<ServiceListBean> getService() {
            return service;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public String getTitle() {
            return title;
        }

        public void setService(List<ServiceListBean> service) {
            this.service = service;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public void setTitle(String title) {
            this.title = title;
        }

    }


}
