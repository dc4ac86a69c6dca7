/*
 * Carries the result of a bill query: an int status, a message and a DataBean with the receivable,
 * balance, penalty, total owed, organisation details and a nested set of identifying parameters.
 * Like the other response holders it only stores and returns values: amounts are kept as strings
 * and nothing is computed or validated. Fields default to empty strings or empty collections, so a
 * fresh response reads as empty rather than null.
 */
package cn.fenrator.dcb.common.vo3;

import cn.fenrator.dcb.common.model.BaseResp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QueryBillResp extends BaseResp {

    private int status;
    private String msg="";
    /**
     * Starts as an empty DataBean, so getData() returns non-null until setData(null) is called.
     */
    private DataBean data=new DataBean();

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

    public static class DataBean {

        /**
         * The amount fields here are strings; comparing or summing them requires parsing by the
         * caller.
         */
        private String type="";
        private String receivable="";
        private String balance="";
        private String penalty="";
        private String unitOrgName="";
        /**
         * The one boolean in this file that defaults to true, so a DataBean built without calling
         * setPrepayable reports isPrepayable() as true.
         */
        private boolean prepayable=true;
        /**
         * A free-form string map that starts empty and is returned live by its getter, so callers
         * may fill it in place.
         */
        private Map<String,String> consDetails=new HashMap<>();
        /**
         * Defaults to an instance whose fields are all empty strings, so callers can read them
         * without a null check.
         */
        private PreOrderParamsBean preOrderParams=new PreOrderParamsBean();
        private List<String> recordDetails= new ArrayList<>();
        private String orgQueryDesc="";
        private String recordDetailTarget="";
        private String orgQueryTitle="";
        /**
         * minPay and its toast text are separate strings; nothing here compares any payment amount
         * with minPay.
         */
        private String minPay="";
        private String minPayToast="";
        /**
         * Declared as ArrayList rather than List, so setAmtDetailNote accepts only ArrayList
         * instances, while setRecordDetails takes any List.
         */
        private ArrayList<String> amtDetailNote=new ArrayList<>();
        private String totalOwe="";
        private String contactInfo="";
        private String invoicingUrl="";
        private String invoicingTitle="";

        public ArrayList<String> getAmtDetailNote() {
            return amtDetailNote;
        }

        public String getBalance() {
            return balance;
        }

        public Map<String, String> getConsDetails() {
            return consDetails;
        }

        public String getContactInfo() {
            return contactInfo;
        }

        public String getInvoicingTitle() {
            return invoicingTitle;
        }

        public String getInvoicingUrl() {
            return invoicingUrl;
        }

        public String getMinPay() {
            return minPay;
        }

        public String getMinPayToast() {
            return minPayToast;
        }

        public String getOrgQueryDesc() {
            return orgQueryDesc;
        }

        public String getOrgQueryTitle() {
            return orgQueryTitle;
        }

        public String getPenalty() {
            return penalty;
        }

        public PreOrderParamsBean getPreOrderParams() {
            return preOrderParams;
        }

        public String getReceivable() {
            return receivable;
        }

        public String getRecordDetailTarget() {
            return recordDetailTarget;
        }

        public List<String> getRecordDetails() {
            return recordDetails;
        }

        public String getTotalOwe() {
            return totalOwe;
        }

        public String getType() {
            return type;
        }

        public String getUnitOrgName() {
            return unitOrgName;
        }

        public boolean isPrepayable() {
            return prepayable;
        }

        /**
         * Replaces the list reference outright; passing null replaces the empty default, and later
         * reads return null.
         */
        public void setAmtDetailNote(ArrayList<String> amtDetailNote) {
            this.amtDetailNote = amtDetailNote;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public void setConsDetails(Map<String, String> consDetails) {
            this.consDetails = consDetails;
        }

        public void setContactInfo(String contactInfo) {
            this.contactInfo = contactInfo;
        }

        public void setInvoicingTitle(String invoicingTitle) {
            this.invoicingTitle = invoicingTitle;
        }

        public void setInvoicingUrl(String invoicingUrl) {
            this.invoicingUrl = invoicingUrl;
        }

        public void setMinPay(String minPay) {
            this.minPay = minPay;
        }

        public void setMinPayToast(String minPayToast) {
            this.minPayToast = minPayToast;
        }

        public void setOrgQueryDesc(String orgQueryDesc) {
            this.orgQueryDesc = orgQueryDesc;
        }

        public void setOrgQueryTitle(String orgQueryTitle) {
            this.orgQueryTitle = orgQueryTitle;
        }

        public void setPenalty(String penalty) {
            this.penalty = penalty;
        }

        public void setPreOrderParams(PreOrderParamsBean preOrderParams) {
            this.preOrderParams = preOrderParams;
        }

        public void setPrepayable(boolean prepayable) {
            this.prepayable = prepayable;
        }

        public void setReceivable(String receivable) {
            this.receivable = receivable;
        }

        public void setRecordDetailTarget(String recordDetailTarget) {
            this.recordDetailTarget = recordDetailTarget;
        }

        public void setRecordDetails(List<String> recordDetails) {
            this.recordDetails = recordDetails;
        }

        public void setTotalOwe(String totalOwe) {
            this.totalOwe = totalOwe;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUnitOrgName(String unitOrgName) {
            this.unitOrgName = unitOrgName;
        }

        /**
         * Identifying fields for the queried account. type and unitOrgName exist both here and in
         * DataBean as separate fields; setting one never updates the other.
         */
        public static class PreOrderParamsBean {

            private String consName="";
            private String type="";
            private String areaCode="";
            private String unitOrgCode="";
            private String orgCode="";
            private String consNo="";
            private String unitOrgName="";
            /**
             * Like every field in this bean it is an empty string until set, and no length or
             * format rule is enforced.
             */
            private String queryTranNo="";

            public String getAreaCode() {
                return areaCode;
            }

            public String getConsName() {
                return consName;
            }

            public String getConsNo() {
                return consNo;
            }

            public String getOrgCode() {
                return orgCode;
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

            public void setAreaCode(String areaCode) {
                this.areaCode = areaCode;
            }

            public void setConsName(String consName) {
                this.consName = consName;
            }

            public void setConsNo(String consNo) {
                this.consNo = consNo;
            }

            public void setOrgCode(String orgCode) {
                this.orgCode = orgCode;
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
        }
    }
}
