/*
 * Models one page of an order list: paging counters (pageIndex, size, total, totalPage) around a
 * list of ContentBean entries. Each ContentBean describes one order with its amount, times,
 * organisation, pay and service status, a TimeState value and remaining-time strings, plus its own
 * button and goods lists. No field has an initialiser, so strings and lists are null and numbers
 * zero until set, and nothing here derives one value from another.
 */
package cn.fenrator.dcb.common.model;

import cn.fenrator.dcb.common.utils.counttimer.TimeState;

import java.util.List;

public class OrderInfov3 {

    /**
     * The four counters are independent; for example, total 45 with size 10 gives totalPage 5 only
     * if setTotalPage is given 5, as nothing here computes it.
     */
    private int pageIndex;
    private int size;
    private int total;
    private int totalPage;
    /**
     * Null until setContent; the list is held by reference, so the caller's list itself is
     * returned.
     */
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    /**
     * Returned as stored; whether the first page is 0 or 1 is not fixed by this class.
     */
    public int getPageIndex() {
        return pageIndex;
    }

    public int getSize() {
        return size;
    }

    public int getTotal() {
        return total;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    /**
     * Static nested, so instances exist without an enclosing OrderInfov3; a plain data holder with
     * no checks in its setters.
     */
    public static class ContentBean {

        private String batchNo;
        private String bigIcon;
        private String icon;
        /**
         * Held as a double, so a decimal amount such as 0.1 is kept only as its nearest binary
         * value; OrderInfo.Goods uses BigDecimal for its price instead.
         */
        private double orderAmt;
        private String orderShopType;
        /**
         * orderTime and orderTimeLocal are two separate strings; neither is parsed or converted
         * into the other here.
         */
        private String orderTime;
        private String orderTimeLocal;
        private String orderUrl;
        private String orgCode;
        private String orgName;
        /**
         * payStatus and payStatusDesc are independent strings; the description is not looked up
         * from the status here.
         */
        private String payStatus;
        private String payStatusDesc;
        private String serviceName;
        private String serviceType;
        private String showType;
        /**
         * The only field of a type from the counttimer package; it is stored and returned as
         * given, and is not derived from surplusMinutes or surplusTime.
         */
        private TimeState state;
        private String status;
        /**
         * Remaining time is kept as text in two forms; no number is parsed out of either.
         */
        private String surplusMinutes;
        private String surplusTime;
        /**
         * Separate from the page-level total of OrderInfov3; the two are not linked here.
         */
        private int total;
        /**
         * Both lists are null until set, so a caller iterating them must check for null first.
         */
        private List<ButtonBean> buttonList;
        private List<GoodsListBean> goodsList;

        public String getBatchNo() {
            return batchNo;
        }

        public String getBigIcon() {
            return bigIcon;
        }

        public List<ButtonBean> getButtonList() {
            return buttonList;
        }

        public List<GoodsListBean> getGoodsList() {
            return goodsList;
        }

        public String getIcon() {
            return icon;
        }

        public double getOrderAmt() {
            return orderAmt;
        }

        public String getOrderShopType() {
            return orderShopType;
        }

        public String getOrderTime() {
            return orderTime;
        }

        public String getOrderTimeLocal() {
            return orderTimeLocal;
        }

        public String getOrderUrl() {
            return orderUrl;
        }

        public String getOrgCode() {
            return orgCode;
        }

        public String getOrgName() {
            return orgName;
        }

        public String getPayStatus() {
            return payStatus;
        }

        public String getPayStatusDesc() {
            return payStatusDesc;
        }

        public String getServiceName() {
            return serviceName;
        }

        public String getServiceType() {
            return serviceType;
        }

        public String getShowType() {
            return showType;
        }

        public TimeState getState() {
            return state;
        }

        public String getStatus() {
            return status;
        }

        public String getSurplusMinutes() {
            return surplusMinutes;
        }

        public String getSurplusTime() {
            return surplusTime;
        }

        public int getTotal() {
            return total;
        }

        public void setBatchNo(String batchNo) {
            this.batchNo = batchNo;
        }

        public void setBigIcon(String bigIcon) {
            this.bigIcon = bigIcon;
        }

        public void setButtonList(List<ButtonBean> buttonList) {
            this.buttonList = buttonList;
        }

        public void setGoodsList(List<GoodsListBean> goodsList) {
            this.goodsList = goodsList;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setOrderAmt(double orderAmt) {
            this.orderAmt = orderAmt;
        }

        public void setOrderShopType(String orderShopType) {
            this.orderShopType = orderShopType;
        }

        public void setOrderTime(String orderTime) {
            this.orderTime = orderTime;
        }

        public void setOrderTimeLocal(String orderTimeLocal) {
            this.orderTimeLocal = orderTimeLocal;
        }

        public void setOrderUrl(String orderUrl) {
            this.orderUrl = orderUrl;
        }

        public void setOrgCode(String orgCode) {
            this.orgCode = orgCode;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        public void setPayStatus(String payStatus) {
            this.payStatus = payStatus;
        }

        public void setPayStatusDesc(String payStatusDesc) {
            this.payStatusDesc = payStatusDesc;
        }

        public void setServiceName(String serviceName) {
            this.serviceName = serviceName;
        }

        public void setServiceType(String serviceType) {
            this.serviceType = serviceType;
        }

        public void setShowType(String showType) {
            this.showType = showType;
        }

        public void setState(TimeState state) {
            this.state = state;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setSurplusMinutes(String surplusMinutes) {
            this.surplusMinutes = surplusMinutes;
        }

        public void setSurplusTime(String surplusTime) {
            this.surplusTime = surplusTime;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * One button: name, type, click type, colour and target URL, all strings that are null by
         * default and stored without checks.
         */
        public static class ButtonBean {

            private String buttonName;
            private String buttonType;
            private String clickType;
            private String color;
            private String targetUrl;

            public String getButtonName() {
                return buttonName;
            }

            /**
             * buttonType and clickType are plain strings; no set of allowed values is enforced.
             */
            public String getButtonType() {
                return buttonType;
            }

            public String getClickType() {
                return clickType;
            }

            public String getColor() {
                return color;
            }

            public String getTargetUrl() {
                return targetUrl;
            }

            public void setButtonName(String buttonName) {
                this.buttonName = buttonName;
            }

            public void setButtonType(String buttonType) {
                this.buttonType = buttonType;
            }

            public void setClickType(String clickType) {
                this.clickType = clickType;
            }

            public void setColor(String color) {
                this.color = color;
            }

            public void setTargetUrl(String targetUrl) {
                this.targetUrl = targetUrl;
            }
        }

        /**
         * One goods line within an order entry; amount and unitPrice default to zero and are not
         * multiplied into a line total here.
         */
        public static class GoodsListBean {

            private int amount;
            private String icon;
            private String name;
            /**
             * Each goods line carries its own orderNo; nothing here checks it against the
             * containing entry.
             */
            private String orderNo;
            private String standard;
            /**
             * A double like orderAmt; for example, 3 times 0.1 computed in double gives
             * 0.30000000000000004 rather than 0.3.
             */
            private double unitPrice;

            public int getAmount() {
                return amount;
            }

            public String getIcon() {
                return icon;
            }

            public String getName() {
                return name;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public String getStandard() {
                return standard;
            }

            public double getUnitPrice() {
                return unitPrice;
            }

            public void setAmount(int amount) {
                this.amount = amount;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public void setStandard(String standard) {
                this.standard = standard;
            }

            public void setUnitPrice(double unitPrice) {
                this.unitPrice = unitPrice;
            }
        }

    }
}
