package cn.fenrator.dcb.model;

import java.util.List;

/**
 * Carries the data for one payment: organisation codes and names, consumer name and number, area
 * code, amounts, coupon id, query transaction number, type and flags. It also holds an optional
 * function button and a list of goods. Every field is set and read through plain accessors. No
 * amount is computed here or checked against another amount.
 */
public class NativePaymentBean {

    private String orgCode;
    /**
     * amt and payAmt are Strings while discountedAmt is a float, so combining them needs parsing,
     * and nothing here relates the three.
     */
    private String amt;
    private String unitOrgCode;
    private String consName;
    private String consNo;
    private String couponId;
    private String unitOrgName;
    private String areaCode;
    private String payAmt;
    /**
     * False until set, and read through isBlockPaidResult.
     */
    private boolean blockPaidResult;
    /**
     * An int, not a boolean, read through getIsUseNewPay; it is 0 when unset.
     */
    private int isUseNewPay;
    /**
     * 0.0f when unset; it is the only amount held as a number rather than a String.
     */
    private float discountedAmt;
    private String queryTranNo;
    private String type;
    /**
     * Null until setFunctionButton is called, so readers must handle a missing button.
     */
    private FunctionButtonBean functionButton;
    /**
     * Null until setGoodsList is called; it is stored and returned as the same reference.
     */
    private List<GoodsListBean> goodsList;

    public String getAmt() {
        return amt;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public String getConsName() {
        return consName;
    }

    public String getConsNo() {
        return consNo;
    }

    public String getCouponId() {
        return couponId;
    }

    public float getDiscountedAmt() {
        return discountedAmt;
    }

    public FunctionButtonBean getFunctionButton() {
        return functionButton;
    }

    public List<GoodsListBean> getGoodsList() {
        return goodsList;
    }

    public int getIsUseNewPay() {
        return isUseNewPay;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public String getPayAmt() {
        return payAmt;
    }

    public String getQueryTranNo() {
        return queryTranNo;
    }

    public String getType() {
        return type;
    }

    public String getUnitOrgCode() {
        return unitOrgCode;
    }

    public String getUnitOrgName() {
        return unitOrgName;
    }

    public boolean isBlockPaidResult() {
        return blockPaidResult;
    }

    public void setAmt(String amt) {
        this.amt = amt;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setBlockPaidResult(boolean blockPaidResult) {
        this.blockPaidResult = blockPaidResult;
    }

    public void setConsName(String consName) {
        this.consName = consName;
    }

    public void setConsNo(String consNo) {
        this.consNo = consNo;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public void setDiscountedAmt(float discountedAmt) {
        this.discountedAmt = discountedAmt;
    }

    public void setFunctionButton(FunctionButtonBean functionButton) {
        this.functionButton = functionButton;
    }

    public void setGoodsList(List<GoodsListBean> goodsList) {
        this.goodsList = goodsList;
    }

    public void setIsUseNewPay(int isUseNewPay) {
        this.isUseNewPay = isUseNewPay;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public void setPayAmt(String payAmt) {
        this.payAmt = payAmt;
    }

    public void setQueryTranNo(String queryTranNo) {
        this.queryTranNo = queryTranNo;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUnitOrgCode(String unitOrgCode) {
        this.unitOrgCode = unitOrgCode;
    }

    public void setUnitOrgName(String unitOrgName) {
        this.unitOrgName = unitOrgName;
    }

    /**
     * Button data: a title, a target URL and a boolean whose getter is isIsCloseCenterPage and
     * whose setter is setIsCloseCenterPage.
     */
    public static class FunctionButtonBean {

        private boolean isCloseCenterPage;
        private String targetUrl;
        private String title;

        public String getTargetUrl() {
            return targetUrl;
        }

        public String getTitle() {
            return title;
        }

        public boolean isIsCloseCenterPage() {
            return isCloseCenterPage;
        }

        public void setIsCloseCenterPage(boolean isCloseCenterPage) {
            this.isCloseCenterPage = isCloseCenterPage;
        }

        public void setTargetUrl(String targetUrl) {
            this.targetUrl = targetUrl;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * One goods line. count is an int, while price and totalAmt are Strings. Nothing here
     * multiplies count by price or checks the result against totalAmt.
     */
    public static class GoodsListBean {
        private int count;
        private String id;
        private String name;
        private String price;
        private String totalAmt;

        public int getCount() {
            return count;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public String getTotalAmt() {
            return totalAmt;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setTotalAmt(String totalAmt) {
            this.totalAmt = totalAmt;
        }
    }
}
