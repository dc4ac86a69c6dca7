/*
 * Groups the sections of one do-work page: three flat ServiceListBean lists (eleCertification,
 * highlightZone, recommendService), a flagship-store block, a life-service block and a local
 * configuration. The two blocks share one shape (a root category id, its message string and a
 * service list) but differ in element type: the flagship store lists ServiceListBean, while life
 * service lists ModuleDataBean. All accessors store and return references as given, so missing
 * sections read as null.
 */
package cn.fenrator.dcb.entity;

import cn.fenrator.dcb.model.LocalConfigBean;
import cn.fenrator.dcb.model.common.ModuleDataBean;
import cn.fenrator.dcb.model.common.ServiceListBean;

import java.util.List;

public class DoWorkPageEntity {

    /**
     * The three flat lists are independent: setting one leaves the others untouched, and no
     * ordering or de-duplication is applied.
     */
    private List<ServiceListBean> eleCertification;
    private FlagshipStoreBean flagshipStore;
    private List<ServiceListBean> highlightZone;
    private LifeServiceBean lifeService;
    /**
     * The same LocalConfigBean type as in the other page entities, held by reference.
     */
    private LocalConfigBean localConfig;
    private List<ServiceListBean> recommendService;



    public List<ServiceListBean> getEleCertification() {
        return eleCertification;
    }

    public FlagshipStoreBean getFlagshipStore() {
        return flagshipStore;
    }

    public List<ServiceListBean> getHighlightZone() {
        return highlightZone;
    }

    public LifeServiceBean getLifeService() {
        return lifeService;
    }

    public LocalConfigBean getLocalConfig() {
        return localConfig;
    }

    public List<ServiceListBean> getRecommendService() {
        return recommendService;
    }

    public void setEleCertification(List<ServiceListBean> eleCertification) {
        this.eleCertification = eleCertification;
    }

    public void setFlagshipStore(FlagshipStoreBean flagshipStore) {
        this.flagshipStore = flagshipStore;
    }

    public void setHighlightZone(List<ServiceListBean> highlightZone) {
        this.highlightZone = highlightZone;
    }

    public void setLifeService(LifeServiceBean lifeService) {
        this.lifeService = lifeService;
    }

    public void setLocalConfig(LocalConfigBean localConfig) {
        this.localConfig = localConfig;
    }

    public void setRecommendService(List<ServiceListBean> recommendService) {
        this.recommendService = recommendService;
    }

    /**
     * rootCategoryId and rootCategoryIdMsg are separate strings, and nothing here checks that the
     * message belongs to the id.
     */
    public static class FlagshipStoreBean {

        private String rootCategoryId;
        private String rootCategoryIdMsg;
        private List<ServiceListBean> serviceList;

        public String getRootCategoryId() {
            return rootCategoryId;
        }

        public String getRootCategoryIdMsg() {
            return rootCategoryIdMsg;
        }

        public List<ServiceListBean> getServiceList() {
            return serviceList;
        }

        public void setRootCategoryId(String rootCategoryId) {
            this.rootCategoryId = rootCategoryId;
        }

        public void setRootCategoryIdMsg(String rootCategoryIdMsg) {
            this.rootCategoryIdMsg = rootCategoryIdMsg;
        }

        public void setServiceList(List<ServiceListBean> serviceList) {
            this.serviceList = serviceList;
        }

    }

    public static class LifeServiceBean {

        private String rootCategoryId;
        private String rootCategoryIdMsg;
        /**
         * Its elements are ModuleDataBean, not ServiceListBean as in FlagshipStoreBean, so code
         * shared between the two blocks cannot treat their lists as the same type.
         */
        private List<ModuleDataBean> serviceList;

        public String getRootCategoryId() {
            return rootCategoryId;
        }

        public String getRootCategoryIdMsg() {
            return rootCategoryIdMsg;
        }

        public List<ModuleDataBean> getServiceList() {
            return serviceList;
        }

        public void setRootCategoryId(String rootCategoryId) {
            this.rootCategoryId = rootCategoryId;
        }

        public void setRootCategoryIdMsg(String rootCategoryIdMsg) {
            this.rootCategoryIdMsg = rootCategoryIdMsg;
        }

        public void setServiceList(List<ModuleDataBean> serviceList) {
            this.serviceList = serviceList;
        }
    }
}
