/*
 * Describes one order for display: amount texts, status name and colour, type icon and name, order
 * time and month, plus a list of goods lines and a list of action buttons. Gson maps fields to
 * JSON keys, using the @SerializedName key where present and the field name otherwise, and
 * toString serialises the object back through the same mapping. Most fields start as empty strings
 * or empty lists, so values missing from the input keep these defaults.
 */
package cn.fenrator.dcb.common.model;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class OrderInfo {
    /**
     * Not annotated, so Gson uses the key amountDesc; it is a separate field from amtDesc, and
     * nothing here copies one into the other.
     */
    private String amountDesc = "";
    @SerializedName("amtDesc")
    private String amtDesc = "";
    /**
     * The JSON key buttonList lands in this field, which is exposed as getFunctionList and
     * setFunctionList rather than under either name.
     */
    @SerializedName("buttonList")
    private List<Function> functions = new ArrayList();
    @SerializedName("goodsList")
    private List<Goods> goodsList = new ArrayList();

    @SerializedName("month")
    private String month = "";
    @SerializedName("orderNo")
    private String orderNo = "";
    @SerializedName("orderTime")
    private String orderTime = "";
    @SerializedName("statusColor")
    private String statusColor = "";
    @SerializedName("statusName")
    private String statusName = "";
    /**
     * These two have no initialiser, so they stay null when absent; Gson leaves null fields out of
     * the toString output by default.
     */
    private String showAmtDesc;
    private String targetUrl;
    @SerializedName("typeIcon")
    private String typeIcon = "";
    @SerializedName("typeName")
    private String typeName = "";

    public String getAmountDesc() {
        return this.amountDesc;
    }

    public String getAmtDesc() {
        return this.amtDesc;
    }

    public List<Function> getFunctionList() {
        return this.functions;
    }

    public List<Goods> getGoodsList() {
        return this.goodsList;
    }

    public String getMonth() {
        return this.month;
    }

    public String getOrderNo() {
        return this.orderNo;
    }

    public String getOrderTime() {
        return this.orderTime;
    }

    public String getShowAmtDesc() {
        return this.showAmtDesc;
    }

    public String getStatusColor() {
        return this.statusColor;
    }

    public String getStatusName() {
        return this.statusName;
    }

    public String getTargetUrl() {
        return this.targetUrl;
    }

    public String getTypeIcon() {
        return this.typeIcon;
    }

    public String getTypeName() {
        return this.typeName;
    }

    public void setAmountDesc(String amountDesc) {
        this.amountDesc = amountDesc;
    }

    public void setAmtDesc(String amtDesc) {
        this.amtDesc = amtDesc;
    }

    public void setFunctionList(List<Function> functions) {
        this.functions = functions;
    }

    public void setGoodsList(List<Goods> goodsList) {
        this.goodsList = goodsList;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public void setShowAmtDesc(String showAmtDesc) {
        this.showAmtDesc = showAmtDesc;
    }

    public void setStatusColor(String statusColor) {
        this.statusColor = statusColor;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public void setTypeIcon(String typeIcon) {
        this.typeIcon = typeIcon;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    @Override
    public String toString() {
        // A new Gson is built on every call; output keys follow @SerializedName, so the functions
        // list appears as buttonList.
        return new Gson().toJson(this);
    }

    /**
     * One action button: a display name and an Android target URL, both empty by default.
     */
    public static class Function {
        @SerializedName("androidTargetUrl")
        private String androidTargetUrl = "";
        @SerializedName("name")
        private String name = "";

        public String getAndroidTargetUrl() {
            return this.androidTargetUrl;
        }

        public String getName() {
            return this.name;
        }

        public void setAndroidTargetUrl(String androidTargetUrl) {
            this.androidTargetUrl = androidTargetUrl;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * One goods line. unitPrice starts as BigDecimal zero and amount as 0; nothing here multiplies
     * them into a line total.
     */
    public static class Goods {
        private int amount;
        private String androidTargetUrl = "";
        private String icon = "";
        private String name = "";
        private String standard = "";
        /**
         * new BigDecimal(0) has scale 0, so equals matches only a zero of scale 0, while compareTo
         * also treats 0.00 as equal.
         */
        private BigDecimal unitPrice = new BigDecimal(0);

        /**
         * Boxes the primitive count, so it never returns null.
         */
        public Integer getAmount() {
            return Integer.valueOf(this.amount);
        }

        public String getAndroidTargetUrl() {
            return this.androidTargetUrl;
        }

        public String getIcon() {
            return this.icon;
        }

        public String getName() {
            return this.name;
        }

        public String getStandard() {
            return this.standard;
        }

        public BigDecimal getUnitPrice() {
            return this.unitPrice;
        }

        /**
         * Unboxes its argument with intValue, so the Integer passed in must not be null.
         */
        public void setAmount(Integer amount) {
            this.amount = amount.intValue();
        }

        public void setAndroidTargetUrl(String androidTargetUrl) {
            this.androidTargetUrl = androidTargetUrl;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setStandard(String standard) {
            this.standard = standard;
        }

        public void setUnitPrice(BigDecimal unitPrice) {
            this.unitPrice = unitPrice;
        }
    }
}
