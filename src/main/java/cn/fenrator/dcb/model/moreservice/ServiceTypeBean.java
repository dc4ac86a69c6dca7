/*
 * Models two groups of services, special and subjectFunction, that share one shape: a single
 * featured GRFWServiceBean plus a list of MoreAllBean.MoreAllListBean category groups. SpecialBean
 * and SubjectFunctionBean declare identical fields and methods but are separate types, so a change
 * to one must be repeated by hand in the other. GRFWServiceBean holds one service's display data:
 * ids, titles, state, price strings, a target URL, an icon with its size, the root category and
 * remark tags.
 */
package cn.fenrator.dcb.model.moreservice;

import cn.fenrator.dcb.model.common.RemarkBean;

import java.util.List;

public class ServiceTypeBean {

    /**
     * Either nested bean stays null until it is set, and the getters return the field as it
     * stands.
     */
    private SpecialBean special;
    private SubjectFunctionBean subjectFunction;

    public SpecialBean getSpecial() {
        return special;
    }

    public SubjectFunctionBean getSubjectFunction() {
        return subjectFunction;
    }

    public void setSpecial(SpecialBean special) {
        this.special = special;
    }

    public void setSubjectFunction(SubjectFunctionBean subjectFunction) {
        this.subjectFunction = subjectFunction;
    }

    public static class SubjectFunctionBean {

        private GRFWServiceBean grfwService;
        /**
         * Holds MoreAllListBean groups, each with its own ServiceListBean items, so the featured
         * grfwService and the listed services use different item types.
         */
        private List<MoreAllBean.MoreAllListBean> list;

        public GRFWServiceBean getGrfwService() {
            return grfwService;
        }

        public List<MoreAllBean.MoreAllListBean> getList() {
            return list;
        }

        public void setGrfwService(GRFWServiceBean grfwService) {
            this.grfwService = grfwService;
        }

        /**
         * The only method that assigns list; it stores the passed reference itself.
         */
        public void setList(List<MoreAllBean.MoreAllListBean> list) {
            this.list = list;
        }

    }

    public static class SpecialBean {

        private GRFWServiceBean grfwService;
        private List<MoreAllBean.MoreAllListBean> list;

        public GRFWServiceBean getGrfwService() {
            return grfwService;
        }

        public List<MoreAllBean.MoreAllListBean> getList() {
            return list;
        }

        public void setGrfwService(GRFWServiceBean grfwService) {
            this.grfwService = grfwService;
        }

        /**
         * Works as in SubjectFunctionBean: stores the given reference as list, and no other setter
         * assigns it.
         */
        public void setList(List<MoreAllBean.MoreAllListBean> list) {
            this.list = list;
        }
    }

    /**
     * Shares several field names with SearchListBean, such as id, categoryId, title, subTitle,
     * stateId, amt, discountAmt, the icon sizes and the root category fields, but has no common
     * parent type with it.
     */
    public static class GRFWServiceBean {

        private String id;
        private String categoryId;
        private String title;
        private String subTitle;
        private String stateId;
        /**
         * Prices are kept as strings, so any comparison or sum needs parsing first, and a missing
         * value stays null rather than zero.
         */
        private String amt;
        private String discountAmt;
        private String targetUrl;
        private String icon;
        /**
         * Primitive ints are 0 until set, so a zero width or height cannot be told apart from an
         * absent one.
         */
        private int iconWidth;
        private int iconHeight;
        private String rootCategoryId;
        private String rootCategoryIdMsg;
        /**
         * A list of RemarkBean tags; unlike SearchListBean, there is no separate single remark
         * string here.
         */
        private List<RemarkBean> remark;

        public String getId() {
            return id;
        }

        public String getCategoryId() {
            return categoryId;
        }

        public String getTitle() {
            return title;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public String getStateId() {
            return stateId;
        }

        public String getAmt() {
            return amt;
        }

        public String getDiscountAmt() {
            return discountAmt;
        }

        public String getTargetUrl() {
            return targetUrl;
        }

        public String getIcon() {
            return icon;
        }

        public int getIconWidth() {
            return iconWidth;
        }

        public int getIconHeight() {
            return iconHeight;
        }

        public String getRootCategoryId() {
            return rootCategoryId;
        }

        public String getRootCategoryIdMsg() {
            return rootCategoryIdMsg;
        }

        public List<RemarkBean> getRemark() {
            return remark;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setCategoryId(String categoryId) {
            this.categoryId = categoryId;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public void setStateId(String stateId) {
            this.stateId = stateId;
        }

        public void setAmt(String amt) {
            this.amt = amt;
        }

        public void setDiscountAmt(String discountAmt) {
            this.discountAmt = discountAmt;
        }

        public void setTargetUrl(String targetUrl) {
            this.targetUrl = targetUrl;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setIconWidth(int iconWidth) {
            this.iconWidth = iconWidth;
        }

        public void setIconHeight(int iconHeight) {
            this.iconHeight = iconHeight;
        }

        public void setRootCategoryId(String rootCategoryId) {
            this.rootCategoryId = rootCategoryId;
        }

        public void setRootCategoryIdMsg(String rootCategoryIdMsg) {
            this.rootCategoryIdMsg = rootCategoryIdMsg;
        }

        public void setRemark(List<RemarkBean> remark) {
            this.remark = remark;
        }

    }
}
