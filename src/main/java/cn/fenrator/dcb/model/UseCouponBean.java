/*
 * Describes one coupon as offered for selection or use: identity and name, face value, minimum
 * spend, expiry in both text and numeric form, status flags, and the amount after discount. Only
 * selectType is fixed by the constructor; every other field keeps its Java default (null, 0 or
 * false) until its setter runs.
 */
package cn.fenrator.dcb.model;

import java.math.BigDecimal;

/**
 * 券详情数据对象
 */
public class UseCouponBean {

    private String couponId;// 优惠券ID
    private String couponName;// 优惠券名称
    private int couponType;// 优惠券类型
    /**
     * Face value and minPointAmt are Strings, so comparing them with payAmt or discountedAmt needs
     * a numeric parse first.
     */
    private String denomination;// 面值
    private String endTime;// 失效时间
    private boolean isSelect;// 是否选中
    private String minPointAmt;
    private int nearExpire;// 是否临期
    private int status;// 使用状态
    private int useTimeType;
    /**
     * validEndTime is a numeric counterpart to the text endTime; nothing here keeps the two in
     * step, so setting one leaves the other unchanged.
     */
    private long validEndTime;

    /**
     * payAmt is a float while discountedAmt is a BigDecimal, so arithmetic that mixes them needs
     * an explicit conversion, for example through BigDecimal.valueOf.
     */
    private float payAmt;
    private String remarks;

    private BigDecimal discountedAmt; // 优惠后金额

    /*适用的服务名称*/
    private String scope;
    /*有效期*/
    private String useTimeVal;
    private int selectType;

    /**
     * There is no no-argument constructor, so every instance built in code must choose a
     * selectType up front; setSelectType can change it later.
     */
    public UseCouponBean(int selectType) {
        this.selectType = selectType;
    }

    public String getCouponId() {
        return couponId;
    }

    public String getCouponName() {
        return couponName;
    }

    public int getCouponType() {
        return couponType;
    }

    public String getDenomination() {
        return denomination;
    }

    public BigDecimal getDiscountedAmt() {
        return discountedAmt;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getMinPointAmt() {
        return minPointAmt;
    }

    public int getNearExpire() {
        return nearExpire;
    }

    public float getPayAmt() {
        return payAmt;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getScope() {
        return scope;
    }

    public int getSelectType() {
        return selectType;
    }

    public int getStatus() {
        return status;
    }

    public int getUseTimeType() {
        return useTimeType;
    }

    public String getUseTimeVal() {
        return useTimeVal;
    }

    public long getValidEndTime() {
        return validEndTime;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public void setCouponType(int couponType) {
        this.couponType = couponType;
    }

    public void setDenomination(String denomination) {
        this.denomination = denomination;
    }

    public void setDiscountedAmt(BigDecimal discountedAmt) {
        this.discountedAmt = discountedAmt;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setMinPointAmt(String minPointAmt) {
        this.minPointAmt = minPointAmt;
    }

    public void setNearExpire(int nearExpire) {
        this.nearExpire = nearExpire;
    }

    public void setPayAmt(float payAmt) {
        this.payAmt = payAmt;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    /**
     * The boolean property is named select: it is read through isSelect and written through
     * setSelect, and both are backed by the isSelect field.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setSelectType(int selectType) {
        this.selectType = selectType;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUseTimeType(int useTimeType) {
        this.useTimeType = useTimeType;
    }

    public void setUseTimeVal(String useTimeVal) {
        this.useTimeVal = useTimeVal;
    }

    public void setValidEndTime(long validEndTime) {
        this.validEndTime = validEndTime;
    }
}
