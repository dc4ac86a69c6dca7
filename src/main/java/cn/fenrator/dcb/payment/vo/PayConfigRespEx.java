/*
 * Models an extended payment configuration response made of a serial number, a concessional
 * capacity with a coupon count and label, and a list of pay methods. Each PayMethodListBean
 * carries display strings, several on/off flags, links, special-offer lines, and a list of
 * UnitListBean activity entries with their amounts. The top-level fields start as null, while the
 * offer and activity lists inside each pay method start as empty ArrayLists.
 */
package cn.fenrator.dcb.payment.vo;

import cn.fenrator.dcb.common.model.BaseResp;
import cn.fenrator.dcb.common.vo.RechargeTypeBean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PayConfigRespEx extends BaseResp {


    /**
     * Unlike the bean of the same name in PayConfigResp, this one holds only the coupon fields,
     * and its count is an int that reads 0 when not set.
     */
    private ConcessionalCapacityBean concessionalCapacity;
    /**
     * Null until setPayMethodList runs, so callers that iterate it must check for null.
     */
    private List<PayMethodListBean> payMethodList;
    private String serialNumber;

    public ConcessionalCapacityBean getConcessionalCapacity() {
        return concessionalCapacity;
    }

    public List<PayMethodListBean> getPayMethodList() {
        return payMethodList;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setConcessionalCapacity(ConcessionalCapacityBean concessionalCapacity) {
        this.concessionalCapacity = concessionalCapacity;
    }

    public void setPayMethodList(List<PayMethodListBean> payMethodList) {
        this.payMethodList = payMethodList;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public static class ConcessionalCapacityBean {

        private int availableCouponsCount;
        private String availableCouponsCountLabel;

        public int getAvailableCouponsCount() {
            return availableCouponsCount;
        }

        public String getAvailableCouponsCountLabel() {
            return availableCouponsCountLabel;
        }

        public void setAvailableCouponsCount(int availableCouponsCount) {
            this.availableCouponsCount = availableCouponsCount;
        }

        public void setAvailableCouponsCountLabel(String availableCouponsCountLabel) {
            this.availableCouponsCountLabel = availableCouponsCountLabel;
        }
    }

    public static class PayMethodListBean {

        private String name;
        private String icon;
        private String type;
        private String desc;
        /**
         * The field is named isSelect, and its accessors are isSelect and setSelect. Gson
         * therefore reads the JSON key isSelect, not select.
         */
        private boolean isSelect;
        /**
         * defaultPayType and isSelect are separate flags, and nothing here keeps them in step.
         */
        private boolean defaultPayType;

        private boolean creditPaymentEnable;
        private String creditPaymentOpenUrl;
        private String payActivityUrl;

        /**
         * recommed keeps its spelling as the JSON key, so renaming the field changes which key is
         * read.
         */
        private boolean recommed;

        private boolean bankCardEnable;

        /**
         * Gson fills infos from the JSON key specialOffers. The element type is
         * RechargeTypeBean.Info, the same type RechargeTypeAdapter reads icon and title from when
         * it builds description lines.
         */
        @SerializedName("specialOffers")
        private List<RechargeTypeBean.Info> infos = new ArrayList<>();

        /**
         * tfBalance is declared below its accessors but is an ordinary field that defaults to
         * false.
         */
        public boolean isTfBalance() {
            return tfBalance;
        }

        public void setTfBalance(boolean tfBalance) {
            this.tfBalance = tfBalance;
        }

        private boolean tfBalance;

        /**
         * Starts empty, so getPayChannelActivityUnitVoList() is non-null on a new bean unless a
         * setter stores null.
         */
        private List<UnitListBean> payChannelActivityUnitVoList = new ArrayList<>();


        public String getCreditPaymentOpenUrl() {
            return creditPaymentOpenUrl;
        }

        public String getDesc() {
            return desc;
        }

        public String getIcon() {
            return icon;
        }

        public List<RechargeTypeBean.Info> getInfos() {
            return infos;
        }

        public String getName() {
            return name;
        }

        public String getPayActivityUrl() {
            return payActivityUrl;
        }

        public List<UnitListBean> getPayChannelActivityUnitVoList() {
            return payChannelActivityUnitVoList;
        }

        public String getType() {
            return type;
        }

        public boolean isBankCardEnable() {
            return bankCardEnable;
        }

        public boolean isCreditPaymentEnable() {
            return creditPaymentEnable;
        }

        public boolean isDefaultPayType() {
            return defaultPayType;
        }

        public boolean isRecommed() {
            return recommed;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setBankCardEnable(boolean bankCardEnable) {
            this.bankCardEnable = bankCardEnable;
        }

        public void setCreditPaymentEnable(boolean creditPaymentEnable) {
            this.creditPaymentEnable = creditPaymentEnable;
        }

        public void setCreditPaymentOpenUrl(String creditPaymentOpenUrl) {
            this.creditPaymentOpenUrl = creditPaymentOpenUrl;
        }

        public void setDefaultPayType(boolean defaultPayType) {
            this.defaultPayType = defaultPayType;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setInfos(List<RechargeTypeBean.Info> infos) {
            this.infos = infos;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPayActivityUrl(String payActivityUrl) {
            this.payActivityUrl = payActivityUrl;
        }

        public void setPayChannelActivityUnitVoList(List<UnitListBean> payChannelActivityUnitVoList) {
            this.payChannelActivityUnitVoList = payChannelActivityUnitVoList;
        }

        public void setRecommed(boolean recommed) {
            this.recommed = recommed;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * One activity offered on a pay channel: identifier, name, status and type as strings,
         * three amounts also as strings, and two boolean flags.
         */
        public static class UnitListBean {

            private boolean defaultPayActive;
            /**
             * As in the pay method, the selection field is named isSelect, so its JSON key keeps
             * the is prefix.
             */
            private boolean isSelect;
            private String actId;
            private String actName;
            private String actStatus;
            private String actType;
            /**
             * amt, discountedAmt and payAmt are kept as strings, and nothing here relates them, so
             * any arithmetic between them happens in callers.
             */
            private String amt;
            private String discountedAmt;

            private String payAmt;
            public String getActId() {
                return actId;
            }

            public String getActName() {
                return actName;
            }

            public String getActStatus() {
                return actStatus;
            }

            public String getActType() {
                return actType;
            }

            public String getAmt() {
                return amt;
            }

            public String getDiscountedAmt() {
                return discountedAmt;
            }

            public String getPayAmt() {
                return payAmt;
            }

            public boolean isDefaultPayActive() {
                return defaultPayActive;
            }

            public boolean isSelect() {
                return isSelect;
            }

            public void setActId(String actId) {
                this.actId = actId;
            }

            public void setActName(String actName) {
                this.actName = actName;
            }

            public void setActStatus(String actStatus) {
                this.actStatus = actStatus;
            }

            public void setActType(String actType) {
                this.actType = actType;
            }

            public void setAmt(String amt) {
                this.amt = amt;
            }

            public void setDefaultPayActive(boolean defaultPayActive) {
                this.defaultPayActive = defaultPayActive;
            }

            public void setDiscountedAmt(String discountedAmt) {
                this.discountedAmt = discountedAmt;
            }

            public void setPayAmt(String payAmt) {
                this.payAmt = payAmt;
            }

            public void setSelect(boolean select) {
                isSelect = select;
            }
        }

        /**
         * An icon and title pair defaulting to empty strings. It is a different type from
         * RechargeTypeBean.Info, which is what infos holds.
         */
        public static class Info {
            private String icon = "";
            private String title = "";

            public String getIcon() {
                return icon;
            }

            public String getTitle() {
                return title;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
