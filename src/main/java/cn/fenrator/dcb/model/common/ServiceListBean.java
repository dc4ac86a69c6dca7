/*
 * Holds one service or ad entry from a service list: prices, coupon, category, module, strategy
 * and display fields, plus remark entries. Every field is stored exactly as set. The only logic is
 * in getModuleId and getModuleName, which turn a null or empty value into the text NONE.
 * PopWindowAdvTimeBean extends this class, so these fields and that fallback apply to it too.
 */
package cn.fenrator.dcb.model.common;

import android.text.TextUtils;

import java.util.List;

/**
 * 描述:服务列表信息
 */
public class ServiceListBean
{

    /**
     * advertResourceType is declared ahead of the other fields but behaves like them: it has no
     * default and no check, and it is returned as stored.
     */
    private String advertResourceType;

    public String getAdvertResourceType()
    {
        return advertResourceType;
    }

    public void setAdvertResourceType(String advertResourceType)
    {
        this.advertResourceType = advertResourceType;
    }

    /**
     * 原价
     */
    private String amt;

    /**
     * 一级分类id
     */
    private String categoryId;

    /**
     * 券id
     */
    private String contentId;

    /**
     * 广告内容名
     */
    private String contentName;

    /**
     * 展示控制id
     */
    private String controlId;
    /**
     * 展示控制名称
     */
    private String controlName;

    /**
     * 优惠后的价格
     */
    private String discountAmt;
    /**
     * divisionId and divisionName have no logic; they are returned exactly as set, so either may
     * be null.
     */
    private String divisionId;

    private String divisionName;

    /**
     * 图标
     */
    private String icon;

    /**
     * 券，优惠券 icon的宽度和高度
     */
    private int iconWidth;

    /**
     * Pairs with iconWidth; both are ints that stay 0 if never set, and a missing value cannot be
     * told apart here from a real 0.
     */
    private int iconHeight;

    private String id;

    private String moduleId;
    private String moduleName;

    /**
     * The list reference is stored and returned as is, with no copy. It is null until setRemark
     * runs, and changes made through the list from getRemark show up in this bean.
     */
    private List<RemarkBean> remark;

    /**
     * 券类型
     */
    private String resType;
    /**
     * 一级分类id
     */
    private String rootCategoryId;

    /**
     * 服务名称
     */
    private String rootCategoryIdMsg;

    /**
     * 销量
     */
    private long sales;

    /**
     * 优惠券类型
     */
    private String serviceIndex;

    /**
     * 优惠券状态id
     */
    private String stateId;

    /**
     * 优惠券状态name
     */
    private String stateName;

    /**
     * 策略id
     */
    private String strategyId;
    /**
     * 策略名称
     */
    private String strategyName;

    /**
     * 副标题
     */
    private String subTitle;

    /**
     * 跳转内容
     */
    private String targetUrl;

    /**
     * 标题
     */
    private String title;

    /**
     * amt and discountAmt are kept as strings, so any arithmetic or comparison needs parsing by
     * the caller; nothing here checks their format.
     */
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

    public String getControlId() {
        return controlId;
    }

    public String getControlName() {
        return controlName;
    }

    public String getDiscountAmt() {
        return discountAmt;
    }

    public String getDivisionId()
    {
        return divisionId;
    }

    public String getDivisionName()
    {
        return divisionName;
    }

    public String getIcon() {
        return icon;
    }

    public int getIconWidth()
    {
        return iconWidth;
    }

    public int getIconHeight()
    {
        return iconHeight;
    }

    public String getId() {
        return id;
    }

    public String getModuleId()
    {
        // TextUtils.isEmpty is true for both null and the empty string, so setModuleId(null) and
        // setModuleId("") both make this return NONE, while setModuleId("a1") returns a1. The
        // field itself still holds the raw value.
        return TextUtils.isEmpty(moduleId) ? "NONE" : moduleId;
    }

    public String getModuleName()
    {
        // Uses the same fallback as getModuleId: a null or empty moduleName reads as NONE, so
        // neither getter ever returns null.
        return TextUtils.isEmpty(moduleName) ? "NONE" : moduleName;
    }

    public List<RemarkBean> getRemark() {
        return remark;
    }

    public String getResType() {
        return resType;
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

    /**
     * Returned as stored; this class does not check that it is a URL.
     */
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

    public void setControlId(String controlId) {
        this.controlId = controlId;
    }

    public void setControlName(String controlName) {
        this.controlName = controlName;
    }

    public void setDiscountAmt(String discountAmt) {
        this.discountAmt = discountAmt;
    }

    public void setDivisionId(String divisionId)
    {
        this.divisionId = divisionId;
    }

    public void setDivisionName(String divisionName)
    {
        this.divisionName = divisionName;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setIconWidth(int iconWidth)
    {
        this.iconWidth = iconWidth;
    }

    public void setIconHeight(int iconHeight)
    {
        this.iconHeight = iconHeight;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Stores the value unchanged, including null or empty; the NONE substitution happens only when
     * the value is read.
     */
    public void setModuleId(String moduleId)
    {
        this.moduleId = moduleId;
    }

    public void setModuleName(String moduleName)
    {
        this.moduleName = moduleName;
    }

    public void setRemark(List<RemarkBean> remark) {
        this.remark = remark;
    }

    public void setResType(String resType) {
        this.resType = resType;
    }

    public void setRootCategoryId(String rootCategoryId) {
        this.rootCategoryId = rootCategoryId;
    }

    public void setRootCategoryIdMsg(String rootCategoryIdMsg) {
        this.rootCategoryIdMsg = rootCategoryIdMsg;
    }

    /**
     * sales is a long, so it defaults to 0 and can hold counts beyond the int range.
     */
    public void setSales(long sales) {
        this.sales = sales;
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
