/*
 * Models one page of a categorized service listing: an overall total and page count, then a list
 * of MoreAllListBean entries. Each entry groups ServiceListBean items under a root category id and
 * its display message, with its own total and page count. ServiceTypeBean reuses MoreAllListBean
 * for its lists, so changes here reach that model too.
 */
package cn.fenrator.dcb.model.moreservice;

import cn.fenrator.dcb.model.common.ServiceListBean;

import java.util.List;

public class MoreAllBean {

    private int totalPage;
    private int total;
    private List<MoreAllListBean> list;

    public int getTotalPage() {
        return totalPage;
    }

    public int getTotal() {
        return total;
    }

    public List<MoreAllListBean> getList() {
        return list;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * The only method that assigns list; it keeps the passed reference rather than copying it, so
     * later edits to that list show through getList.
     */
    public void setList(List<MoreAllListBean> list) {
        this.list = list;
    }

    public static class MoreAllListBean {

        private String rootCategoryId;
        private String rootCategoryIdMsg;
        /**
         * Counts for this category alone, separate from the outer total and totalPage.
         */
        private int total;
        private int totalPage;
        private java.util.List<ServiceListBean> serviceList;


        public String getRootCategoryId() {
            return rootCategoryId;
        }

        public String getRootCategoryIdMsg() {
            return rootCategoryIdMsg;
        }

        public int getTotal() {
            return total;
        }

        public int getTotalPage() {
            return totalPage;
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

        public void setTotal(int total) {
            this.total = total;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public void setServiceList(List<ServiceListBean> serviceList) {
            this.serviceList = serviceList;
        }

    }
}
