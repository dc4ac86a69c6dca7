/*
 * Models a payment configuration response as nested beans: status and message at the top, then
 * data, then an org pay argument holding a ConcessionalCapacityBean and a list of PayMethodsBean
 * entries. Every string starts empty, every nested object is created up front, and the method list
 * starts as an empty ArrayList. A new response can therefore be walked from getData() down to its
 * leaves without meeting null. Setters can still store null, and nothing here checks any value.
 */
package cn.fenrator.dcb.payment.vo;

import cn.fenrator.dcb.common.model.BaseResp;

import java.util.ArrayList;
import java.util.List;

public class PayConfigResp extends BaseResp {

    /**
     * status is a plain int, so it reads 0 until setStatus runs.
     */
    private int status;
    private String msg = "";
    /**
     * Created eagerly so getData() is non-null on a new instance. setData replaces the reference
     * without copying it.
     */
    private DataBean data = new DataBean();

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Holds a single OrgPayArgumentBean created along with the DataBean, so
     * getData().getOrgPayArgument() stays non-null unless setOrgPayArgument stores null.
     */
    public static class DataBean {

        private OrgPayArgumentBean orgPayArgument = new OrgPayArgumentBean();

        public OrgPayArgumentBean getOrgPayArgument() {
            return orgPayArgument;
        }

        public void setOrgPayArgument(OrgPayArgumentBean orgPayArgument) {
            this.orgPayArgument = orgPayArgument;
        }

        public static class OrgPayArgumentBean {
            private ConcessionalCapacityBean concessionalCapacity = new ConcessionalCapacityBean();

            /**
             * Starts as an empty ArrayList. getPayMethods returns this same list object, so
             * callers can add to it directly, and setPayMethods swaps in the caller's list as is.
             */
            private List<PayMethodsBean> payMethods = new ArrayList<>();

            public ConcessionalCapacityBean getConcessionalCapacity() {
                return concessionalCapacity;
            }

            public List<PayMethodsBean> getPayMethods() {
                return payMethods;
            }

            public void setConcessionalCapacity(ConcessionalCapacityBean concessionalCapacity) {
                this.concessionalCapacity = concessionalCapacity;
            }

            public void setPayMethods(List<PayMethodsBean> payMethods) {
                this.payMethods = payMethods;
            }

            /**
             * One payment method as name, method key and description strings, each defaulting to
             * an empty string.
             */
            public static class PayMethodsBean {
                private String name = "";
                private String payMethod = "";
                private String desc = "";

                public String getDesc() {
                    return desc;
                }

                public String getName() {
                    return name;
                }

                public String getPayMethod() {
                    return payMethod;
                }

                public void setDesc(String desc) {
                    this.desc = desc;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setPayMethod(String payMethod) {
                    this.payMethod = payMethod;
                }
            }

            /**
             * The limit and setup flags default to false. The amount and coupon fields are strings
             * defaulting to empty, so a caller that parses them as numbers must handle the empty
             * value. PayConfigRespEx has its own ConcessionalCapacityBean in which
             * availableCouponsCount is an int.
             */
            public static class ConcessionalCapacityBean {

                private boolean beyondCardCountLimit;
                private boolean beyondEveryCardConcessionalLimit;
                private boolean hasBoundCard;
                private boolean hasPayPassWord;
                private String leftOnceConcessionalAmt = "";
                private String availableCouponsCount = "";
                private String availableCouponsCountLabel = "";

                public String getAvailableCouponsCount() {
                    return availableCouponsCount;
                }

                public String getAvailableCouponsCountLabel() {
                    return availableCouponsCountLabel;
                }

                public String getLeftOnceConcessionalAmt() {
                    return leftOnceConcessionalAmt;
                }

                public boolean isBeyondCardCountLimit() {
                    return beyondCardCountLimit;
                }

                public boolean isBeyondEveryCardConcessionalLimit() {
                    return beyondEveryCardConcessionalLimit;
                }

                public boolean isHasBoundCard() {
                    return hasBoundCard;
                }

                /**
                 * The getter adds an is prefix to the field name hasPayPassWord, which gives
                 * isHasPayPassWord, while the setter keeps setHasPayPassWord.
                 */
                public boolean isHasPayPassWord() {
                    return hasPayPassWord;
                }

                public void setAvailableCouponsCount(String availableCouponsCount) {
                    this.availableCouponsCount = availableCouponsCount;
                }

                public void setAvailableCouponsCountLabel(String availableCouponsCountLabel) {
                    this.availableCouponsCountLabel = availableCouponsCountLabel;
                }

                public void setBeyondCardCountLimit(boolean beyondCardCountLimit) {
                    this.beyondCardCountLimit = beyondCardCountLimit;
                }

                public void setBeyondEveryCardConcessionalLimit(boolean beyondEveryCardConcessionalLimit) {
                    this.beyondEveryCardConcessionalLimit = beyondEveryCardConcessionalLimit;
                }

                public void setHasBoundCard(boolean hasBoundCard) {
                    this.hasBoundCard = hasBoundCard;
                }

                public void setHasPayPassWord(boolean hasPayPassWord) {
                    this.hasPayPassWord = hasPayPassWord;
                }

                public void setLeftOnceConcessionalAmt(String leftOnceConcessionalAmt) {
                    this.leftOnceConcessionalAmt = leftOnceConcessionalAmt;
                }
            }
        }
    }
}
