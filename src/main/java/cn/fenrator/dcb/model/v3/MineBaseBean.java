/*
 * Describes a configurable personal page as a bean. It holds lists of ServiceListBean entries for
 * several sections, a single message entry, a feed of tabs, a background setting, and a nested
 * PageBean that carries page identity, page settings and module data. Every field starts as null
 * and is set and read through plain accessors, with no validation. The nested LocalConfigBean is
 * also used by AllMineBaseBean.
 */
package cn.fenrator.dcb.model.v3;

import cn.fenrator.dcb.entity.MultipleTabEntity;
import cn.fenrator.dcb.model.common.ModuleDataBean;
import cn.fenrator.dcb.model.common.ServiceListBean;

import java.util.List;

/**
 * 我的 页面b端配置
 */
public class MineBaseBean {

    private List<ServiceListBean> commonlyService;

    private MultipleTabEntity feedFlow;

    private LocalConfigBean  localConfig;

    private ServiceListBean message;

    private List<ServiceListBean> mineOrder;

    private List<ServiceListBean> orderClassify;

    private PageBean page;

    private List<ServiceListBean> wallet;



    public List<ServiceListBean> getCommonlyService() {
        return commonlyService;
    }

    public MultipleTabEntity getFeedFlow() {
        return feedFlow;
    }

    /**
     * Returns the same feedFlow object as getFeedFlow, so the two getters are interchangeable and
     * setFeedFlow changes what both return.
     */
    public MultipleTabEntity getFeedFlowContent() {
        return feedFlow;
    }

    public LocalConfigBean getLocalConfig() {
        return localConfig;
    }

    public ServiceListBean getMessage() {
        return message;
    }

    public List<ServiceListBean> getMineOrder() {
        return mineOrder;
    }

    public List<ServiceListBean> getOrderClassify() {
        return orderClassify;
    }

    public PageBean getPage() {
        return page;
    }

    public List<ServiceListBean> getWallet() {
        return wallet;
    }

    public void setCommonlyService(List<ServiceListBean> commonlyService) {
        this.commonlyService = commonlyService;
    }

    public void setFeedFlow(MultipleTabEntity feedFlow) {
        this.feedFlow = feedFlow;
    }

    public void setLocalConfig(LocalConfigBean localConfig) {
        this.localConfig = localConfig;
    }

    public void setMessage(ServiceListBean message) {
        this.message = message;
    }

    public void setMineOrder(List<ServiceListBean> mineOrder) {
        this.mineOrder = mineOrder;
    }

    public void setOrderClassify(List<ServiceListBean> orderClassify) {
        this.orderClassify = orderClassify;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }

    public void setWallet(List<ServiceListBean> wallet) {
        this.wallet = wallet;
    }

    /**
     * This page description has the same simple name as cn.fenrator.dcb.model.common.PageBean, which
     * is why the pageCfg type is written out in full. Inside this file, PageBean refers to this
     * nested class.
     */
    public static class PageBean {

        private String configName;
        /**
         * Borrows the common PageBean's nested PageCfgBean, so page settings share one shape with
         * that class while the other fields stay local.
         */
        private cn.fenrator.dcb.model.common.PageBean.PageCfgBean pageCfg;
        private String pageId;
        private String pageName;
        private String skeletonId;
        /**
         * Modules keep the list order passed to setModuleData, and the list is stored by reference
         * rather than copied.
         */
        private List<ModuleDataBean> moduleData;


        public String getConfigName() {
            return configName;
        }

        public List<ModuleDataBean> getModuleData() {
            return moduleData;
        }

        public cn.fenrator.dcb.model.common.PageBean.PageCfgBean getPageCfg() {
            return pageCfg;
        }

        public String getPageId() {
            return pageId;
        }

        public String getPageName() {
            return pageName;
        }

        public String getSkeletonId() {
            return skeletonId;
        }

        public void setConfigName(String configName) {
            this.configName = configName;
        }

        public void setModuleData(List<ModuleDataBean> moduleData) {
            this.moduleData = moduleData;
        }

        public void setPageCfg(cn.fenrator.dcb.model.common.PageBean.PageCfgBean pageCfg) {
            this.pageCfg = pageCfg;
        }

        public void setPageId(String pageId) {
            this.pageId = pageId;
        }

        public void setPageName(String pageName) {
            this.pageName = pageName;
        }

        public void setSkeletonId(String skeletonId) {
            this.skeletonId = skeletonId;
        }
    }


    /**
     * Holds only a background picture string, and MineBaseBean and AllMineBaseBean share it
     * through their localConfig fields.
     */
    public static class LocalConfigBean {
        /*背景*/
        private String backgroundPic;

        public String getBackgroundPic() {
            return backgroundPic;
        }

        public void setBackgroundPic(String backgroundPic) {
            this.backgroundPic = backgroundPic;
        }
    }



}
