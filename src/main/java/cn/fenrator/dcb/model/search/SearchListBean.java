/*
 * Describes one service entry returned by search: identity and category ids, recommendation
 * content, business domain, template, strategy and scene ids with their names, prices, icon and
 * size, remark tags, sales, ordering, state and a target URL. Each field has a plain getter and
 * setter with no checks, so any value, including null, is stored as given. Lists of these beans
 * appear in SearchCommonResult and SearchResultBean.
 */
package cn.fenrator.dcb.model.search;

import cn.fenrator.dcb.model.common.RemarkBean;

import java.util.List;

public class SearchListBean {

    /**
     * Both amt and discountAmt are strings, so any numeric comparison of the current and original
     * price must parse them first; an absent value stays null, not zero.
     */
    private String amt;  //服务价格
    private String categoryId;   //服务分类ID
    private String contentId;   //推荐位内容的ID
    private String contentName;    //推荐位内容的名称
    private String discountAmt;    //原价
    /**
     * Each id field here (division, module, strategy, content) is paired with a name field that is
     * set on its own, so an id and its name can disagree.
     */
    private String divisionId;    //业务域ID
    private String divisionName;     //业务域名称
    private String icon;       //图标
    /**
     * Both size fields are primitive ints, so an absent size reads as 0.
     */
    private int iconWidth;      //图标宽
    private int iconHeight;     //图标高
    private String id;      //ID
    private String moduleId;    //模版ID
    private String moduleName;     //模版名称
    /**
     * A single string kept apart from remarkList; setting one never fills the other.
     */
    private String remark;      //自定义营销标识
    /**
     * getRemarkList returns the stored list itself, so edits made through it change this bean.
     */
    private List<RemarkBean> remarkList;   //自定义添加的标签信息
    private String rootCategoryId;    //服务大类ID
    private String rootCategoryIdMsg;     //服务大类名称
    /**
     * A long, so large counts fit without overflow; it is 0 when never set.
     */
    private long sales; //销量
    private String senceId;    //场景ID
    /**
     * A sort position held as a string, so sorting by it numerically needs parsing; compared as
     * text, "10" orders before "9".
     */
    private String serviceIndex;    //服务排序
    /**
     * State is a string id with a separate stateName; the two are set independently and nothing
     * keeps them matched.
     */
    private String stateId;   //状态
    private String stateName;    //状态名称
    private String strategyId;     //策略ID
    private String strategyName;  //策略名称
    private String subTitle;     //服务副标题
    /**
     * No check is made on the format of the stored target, so any string or null is kept.
     */
    private String targetUrl;
    private String title;    //服务名称

    public String getAmt() {
        return amt;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getContentId() {
        return contentId;
    }

    public String getContentName() {
        return contentName;
    }

    public String getDiscountAmt() {
        return discountAmt;
    }

    public String getDivisionId() {
        return divisionId;
    }

    public String getDivisionName() {
        return divisionName;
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

    public String getId() {
        return id;
    }

    public String getModuleId() {
        return moduleId;
    }

    public String getModuleName() {
        return moduleName;
    }

    public String getRemark() {
        return remark;
    }

    public List<RemarkBean> getRemarkList() {
        return remarkList;
    }

    public String getRootCategoryId() {
        return rootCategoryId;
    }

    public String getRootCategoryIdMsg() {
        return rootCategoryIdMsg;
    }

    public long getSales() {
        return sales;
    }

    public String getSenceId() {
        return senceId;
    }

    public String getServiceIndex() {
        return serviceIndex;
    }

    public String getStateId() {
        return stateId;
    }

    public String getStateName() {
        return stateName;
    }

    public String getStrategyId() {
        return strategyId;
    }

    public String getStrategyName() {
        return strategyName;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setAmt(String amt) {
        this.amt = amt;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setContentName(String contentName) {
        this.contentName = contentName;
    }

    public void setDiscountAmt(String discountAmt) {
        this.discountAmt = discountAmt;
    }

    public void setDivisionId(String divisionId) {
        this.divisionId = divisionId;
    }

    public void setDivisionName(String divisionName) {
        this.divisionName = divisionName;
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

    public void setId(String id) {
        this.id = id;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRemarkList(List<RemarkBean> remarkList) {
        this.remarkList = remarkList;
    }

    public void setRootCategoryId(String rootCategoryId) {
        this.rootCategoryId = rootCategoryId;
    }

    public void setRootCategoryIdMsg(String rootCategoryIdMsg) {
        this.rootCategoryIdMsg = rootCategoryIdMsg;
    }

    /**
     * Takes a long to match the field; an int argument widens automatically.
     */
    public void setSales(long sales) {
        this.sales = sales;
    }

    public void setSenceId(String senceId) {
        this.senceId = senceId;
    }

    public void setServiceIndex(String serviceIndex) {
        this.serviceIndex = serviceIndex;
    }

    public void setStateId(String stateId) {
        this.stateId = stateId;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public void setStrategyId(String strategyId) {
        this.strategyId = strategyId;
    }

    public void setStrategyName(String strategyName) {
        this.strategyName = strategyName;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
