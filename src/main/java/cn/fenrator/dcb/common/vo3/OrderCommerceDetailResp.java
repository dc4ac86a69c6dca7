/*
 * Carries the detail of one order as a response object: an int status, a success flag, a message
 * and a DataBean payload. DataBean groups the order's state labels, amount, receiver, goods, trail
 * and detail rows, action buttons, payment options and free-form parameters, each in a nested bean
 * or as string maps. Nothing here computes or checks values: every getter returns the stored
 * reference and every setter replaces it without copying. Most fields start as empty strings or
 * empty collections, so a fresh instance reads as empty rather than null; the exceptions are noted
 * on their fields.
 */
package cn.fenrator.dcb.common.vo3;

import cn.fenrator.dcb.common.model.BaseResp;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderCommerceDetailResp extends BaseResp {

    /**
     * A plain int and a plain boolean, so an unset response reads status 0 and success false, and
     * no code here keeps the two consistent with each other.
     */
    private int status;
    private boolean success;
    /**
     * Starts as an empty DataBean, so getData() on a new response returns an object rather than
     * null; calling setData(null) removes that guarantee.
     */
    private DataBean data=new DataBean();
    private String msg="";

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public boolean isSuccess() {
        return success;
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

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Payload of the order detail. Lists and maps are handed out as the live instances, so a
     * caller that adds to getGoodList() or getDetailList() changes this bean directly.
     */
    public static class DataBean {

        private String statusColor="";
        private String statusName="";
        private OrderReceiverInfoBean orderReceiverInfo=new OrderReceiverInfoBean();
        private String orderClosedTime="";
        private String payAmt="";
        private String status="";
        private String payStatus="";
        private List<GoodListBean> goodList = new ArrayList<>();
        /**
         * Each trail, closed-trail and detail row is a free-form string map; the keys are whatever
         * the producer puts in, and nothing here fixes or checks them.
         */
        private List<Map<String, String>> orderTrailList = new ArrayList<>();
        private List<Map<String, String>> closedOrderTrailList = new ArrayList<>();
        private List<Map<String, String>> detailList = new ArrayList<>();
        private List<ButtonListBean> buttonList = new ArrayList<>();
        /**
         * Stored as a primitive long, so it defaults to 0, but the getter and setter use Long; see
         * the setter for what a null argument does.
         */
        private long remainPayTime;
        private boolean userCoupon;
        /**
         * The only object field in DataBean with no default: it stays null until set, so callers
         * must null-check getOrgPayArgument() before reading into it.
         */
        private ParentOrgPayArgumentBean orgPayArgument;
        /**
         * A fastjson JSONObject, a map of JSON values, starting empty; it is stored and returned
         * as is, with no inspection of its contents.
         */
        private JSONObject orderParam = new JSONObject();
        private List<Map<String, String>> orderConsInfo = new ArrayList<>();

        public List<ButtonListBean> getButtonList() {
            return buttonList;
        }

        public List<Map<String, String>> getClosedOrderTrailList() {
            return closedOrderTrailList;
        }

        /**
         * contactInfo is declared further down, after the methods; Java lets a method use a field
         * whose declaration appears later in the class body.
         */
        public String getContactInfo() {
            return contactInfo;
        }

        public List<Map<String, String>> getDetailList() {
            return detailList;
        }

        public List<GoodListBean> getGoodList() {
            return goodList;
        }

        public String getOrderClosedTime() {
            return orderClosedTime;
        }

        public List<Map<String, String>> getOrderConsInfo() {
            return orderConsInfo;
        }

        public JSONObject getOrderParam() {
            return orderParam;
        }

        public OrderReceiverInfoBean getOrderReceiverInfo() {
            return orderReceiverInfo;
        }

        public List<Map<String, String>> getOrderTrailList() {
            return orderTrailList;
        }

        public ParentOrgPayArgumentBean getOrgPayArgument() {
            return orgPayArgument;
        }

        public String getPayAmt() {
            return payAmt;
        }

        public String getPayStatus() {
            return payStatus;
        }

        /**
         * Autoboxes the primitive field, so this never returns null; an unset value comes back as
         * 0.
         */
        public Long getRemainPayTime() {
            return remainPayTime;
        }

        /**
         * searchOweMap has no setter, so code outside this class can change it only through the
         * map returned here, which starts as an empty HashMap.
         */
        public Map<String, String> getSearchOweMap() {
            return searchOweMap;
        }

        public String getStatus() {
            return status;
        }

        public String getStatusColor() {
            return statusColor;
        }

        public String getStatusName() {
            return statusName;
        }

        public boolean isUserCoupon() {
            return userCoupon;
        }

        public void setButtonList(List<ButtonListBean> buttonList) {
            this.buttonList = buttonList;
        }

        public void setClosedOrderTrailList(List<Map<String, String>> closedOrderTrailList) {
            this.closedOrderTrailList = closedOrderTrailList;
        }

        public void setContactInfo(String contactInfo) {
            this.contactInfo = contactInfo;
        }

        public void setDetailList(List<Map<String, String>> detailList) {
            this.detailList = detailList;
        }

        public void setGoodList(List<GoodListBean> goodList) {
            this.goodList = goodList;
        }

        public void setOrderClosedTime(String orderClosedTime) {
            this.orderClosedTime = orderClosedTime;
        }

        public void setOrderConsInfo(List<Map<String, String>> orderConsInfo) {
            this.orderConsInfo = orderConsInfo;
        }

        public void setOrderParam(JSONObject orderParam) {
            this.orderParam = orderParam;
        }

        public void setOrderReceiverInfo(OrderReceiverInfoBean orderReceiverInfo) {
            this.orderReceiverInfo = orderReceiverInfo;
        }

        public void setOrderTrailList(List<Map<String, String>> orderTrailList) {
            this.orderTrailList = orderTrailList;
        }

        public void setOrgPayArgument(ParentOrgPayArgumentBean orgPayArgument) {
            this.orgPayArgument = orgPayArgument;
        }

        public void setPayAmt(String payAmt) {
            this.payAmt = payAmt;
        }

        public void setPayStatus(String payStatus) {
            this.payStatus = payStatus;
        }

        /**
         * The argument is unboxed into the primitive field, so passing null throws
         * NullPointerException; callers must always pass a value.
         */
        public void setRemainPayTime(Long remainPayTime) {
            this.remainPayTime = remainPayTime;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setStatusColor(String statusColor) {
            this.statusColor = statusColor;
        }

        public void setStatusName(String statusName) {
            this.statusName = statusName;
        }

        public void setUserCoupon(boolean userCoupon) {
            this.userCoupon = userCoupon;
        }

        /**
         * Although declared after the methods, these are initialised with the other fields when
         * the object is built, so both start non-null: an empty string and an empty HashMap.
         */
        private String contactInfo = "";
        private Map<String, String> searchOweMap = new HashMap<>();

        /**
         * One action button for the order: a label, one target link per client field (ios,
         * android, wx) and its own ids and dates. Every field defaults to an empty string.
         */
        public static class ButtonListBean {
            private String buttonName="";
            //按钮指向的链接
            private String iosTargetUrl="";
            private String androidTargetUrl="";
            private String wxTargetUrl="";
            /**
             * orderStatusId, id and the two date fields are carried as plain strings; no parsing
             * or format check happens here.
             */
            private String orderStatusId="";
            private String id="";
            private String createdDate="";
            private String lastModifiedDate="";


            public String getAndroidTargetUrl() {
                return androidTargetUrl;
            }

            public String getButtonName() {
                return buttonName;
            }

            public String getCreatedDate() {
                return createdDate;
            }

            public String getId() {
                return id;
            }

            public String getIosTargetUrl() {
                return iosTargetUrl;
            }

            public String getLastModifiedDate() {
                return lastModifiedDate;
            }

            public String getOrderStatusId() {
                return orderStatusId;
            }

            public String getWxTargetUrl() {
                return wxTargetUrl;
            }

            public void setAndroidTargetUrl(String androidTargetUrl) {
                this.androidTargetUrl = androidTargetUrl;
            }

            public void setButtonName(String buttonName) {
                this.buttonName = buttonName;
            }

            public void setCreatedDate(String createdDate) {
                this.createdDate = createdDate;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setIosTargetUrl(String iosTargetUrl) {
                this.iosTargetUrl = iosTargetUrl;
            }

            public void setLastModifiedDate(String lastModifiedDate) {
                this.lastModifiedDate = lastModifiedDate;
            }

            public void setOrderStatusId(String orderStatusId) {
                this.orderStatusId = orderStatusId;
            }

            public void setWxTargetUrl(String wxTargetUrl) {
                this.wxTargetUrl = wxTargetUrl;
            }
        }

        /**
         * A wrapper whose single field is an OrgPayArgumentBean, so the payment methods sit two
         * levels down: data.getOrgPayArgument().getOrgPayArgument().getPayMethods(). Either level
         * may be null, because neither has a default.
         */
        public static class ParentOrgPayArgumentBean {
            private OrgPayArgumentBean orgPayArgument;

            public OrgPayArgumentBean getOrgPayArgument() {
                return orgPayArgument;
            }

            public void setOrgPayArgument(OrgPayArgumentBean orgPayArgument) {
                this.orgPayArgument = orgPayArgument;
            }

            /**
             * Payment options for the order: a list of payment methods and a concessional capacity
             * summary. Both fields start null, not empty, so readers must check before iterating
             * or reading.
             */
            public static class OrgPayArgumentBean {

                private List<PayMethodsBean> payMethods;
                private ConcessionalCapacityBean concessionalCapacity;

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
                 * One selectable payment method, made of a name, a description and a payMethod
                 * value; all three are null until set.
                 */
                public static class PayMethodsBean {

                    private String name;
                    private String desc;
                    private String payMethod;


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
                 * Summary of the discount and card state offered at payment. The booleans default
                 * to false and the coupon count to 0, while the two strings stay null until set.
                 */
                public static class ConcessionalCapacityBean {

                    /**
                     * The amount is held as a string, so any arithmetic on it is left to the
                     * caller after parsing.
                     */
                    private String leftOnceConcessionalAmt;
                    private int availableCouponsCount;
                    private boolean beyondEveryCardConcessionalLimit;
                    /**
                     * The label is stored apart from availableCouponsCount, and nothing here keeps
                     * the two in step when either one is set.
                     */
                    private String availableCouponsCountLabel;
                    private boolean beyondCardCountLimit;
                    private boolean hasPayPassWord;
                    private boolean hasBoundCard;

                    public int getAvailableCouponsCount() {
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

                    public boolean isHasPayPassWord() {
                        return hasPayPassWord;
                    }

                    public void setAvailableCouponsCount(int availableCouponsCount) {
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

        /**
         * The receiver's name, address and phone, each an empty string by default, so a new order
         * detail shows blank receiver fields rather than null.
         */
        public static class OrderReceiverInfoBean {
            private String receiver="";
            private String receiverAddress="";
            private String receiverPhone="";

            public String getReceiver() {
                return receiver;
            }

            public String getReceiverAddress() {
                return receiverAddress;
            }

            public String getReceiverPhone() {
                return receiverPhone;
            }

            public void setReceiver(String receiver) {
                this.receiver = receiver;
            }

            public void setReceiverAddress(String receiverAddress) {
                this.receiverAddress = receiverAddress;
            }

            public void setReceiverPhone(String receiverPhone) {
                this.receiverPhone = receiverPhone;
            }
        }

        /**
         * One line of goods in the order, with its display fields, a count and per-client target
         * links, all defaulting to empty strings or 0.
         */
        public static class GoodListBean {

            private String icon="";
            private String name="";
            /**
             * standard and amt are free strings, while amount is a primitive int that defaults to
             * 0; no code here ties amount to amt.
             */
            private String standard="";
            private String amt="";
            private int amount;
            /**
             * The same three per-client link fields that ButtonListBean carries, each empty by
             * default and stored without any check.
             */
            private String androidTargetUrl="";
            private String iosTargetUrl="";
            private String wxTargetUrl="";

            public int getAmount() {
                return amount;
            }

            public String getAmt() {
                return amt;
            }

            public String getAndroidTargetUrl() {
                return androidTargetUrl;
            }

            public String getIcon() {
                return icon;
            }

            public String getIosTargetUrl() {
                return iosTargetUrl;
            }

            public String getName() {
                return name;
            }

            public String getStandard() {
                return standard;
            }

            public String getWxTargetUrl() {
                return wxTargetUrl;
            }

            public void setAmount(int amount) {
                this.amount = amount;
            }

            public void setAmt(String amt) {
                this.amt = amt;
            }

            public void setAndroidTargetUrl(String androidTargetUrl) {
                this.androidTargetUrl = androidTargetUrl;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public void setIosTargetUrl(String iosTargetUrl) {
                this.iosTargetUrl = iosTargetUrl;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setStandard(String standard) {
                this.standard = standard;
            }

            public void setWxTargetUrl(String wxTargetUrl) {
                this.wxTargetUrl = wxTargetUrl;
            }
        }
    }
}
