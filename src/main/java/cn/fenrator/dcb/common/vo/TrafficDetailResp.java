/*
 * Holds a detail-query response: an outer msg and status plus a DataBean of account and billing
 * fields, a nested list of key/value record rows and a PreOrderParamsBean. It uses field
 * initializers instead of constructors, so every nested object and list is non-null on a freshly
 * created instance. Amounts, counts and dates are all kept as strings, and nothing in the class
 * parses or checks them. Setters store what they receive, null included.
 */
package cn.fenrator.dcb.common.vo;

import cn.fenrator.dcb.common.model.BaseResp;

import java.util.ArrayList;
import java.util.List;

public class TrafficDetailResp extends BaseResp {

    /**
     * msg =
     * status : 0
     */

    private DataBean data = new DataBean();
    private String msg = "";
    /**
     * Defaults to 0 with no success flag beside it, so a new instance and a reply carrying status
     * 0 look the same to a caller.
     */
    private int status;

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
         * balance : -78.2589
         * decisionNo : 517
         * minPrepayableAmt : 0
         * penalty : 0.00
         * penaltyAmt : 0
         * penaltyDate :
         * prepayable : 1
         * receivable : -78.2589
         * recordCount : 75
         */

        private String balance = "";
        /**
         * Every scalar in this bean starts as an empty string. This keeps getters from returning
         * null, but an untouched field and a reply that sent an empty value cannot be told apart.
         */
        private String consName = "";
        private String consNo = "";
        private String decisionNo = "";
        /**
         * This field, like balance, penalty, penaltyAmt and receivable, holds an amount as a
         * string. A caller converting it, for instance with new BigDecimal(getMinPrepayableAmt()),
         * gets a NumberFormatException on the default empty string, so check for emptiness first.
         */
        private String minPrepayableAmt = "";
        private String penalty = "";
        private String penaltyAmt = "";
        private String penaltyDate = "";
        private String prepayable = "";
        private String receivable = "";
        /**
         * Held as a string, and nothing in this class keeps it equal to recordDetails.size().
         */
        private String recordCount = "";
        /**
         * This queryTranNo and the consNo above are separate from the same-named fields in
         * PreOrderParamsBean. Setting one copy never updates the other, so code that needs them to
         * agree must set both.
         */
        private String queryTranNo = "";
        private String unitOrgCode = "";
        private String unitOrgName = "";
        /**
         * A list of lists in which each inner list is one group of key/value pairs. The second key
         * of the first group is getRecordDetails().get(0).get(1).getKey(). Only the outer list
         * exists at first, and it is empty, so inner lists come from setRecordDetails or from
         * adding through the getter.
         */
        private List<List<RecordDetailsBean>> recordDetails = new ArrayList<>();
        private PreOrderParamsBean preOrderParams = new PreOrderParamsBean();

        public String getBalance() {
            return balance;
        }

        public String getConsName() {
            return consName;
        }

        public String getConsNo() {
            return consNo;
        }

        public String getDecisionNo() {
            return decisionNo;
        }

        public String getMinPrepayableAmt() {
            return minPrepayableAmt;
        }

        public String getPenalty() {
            return penalty;
        }

        public String getPenaltyAmt() {
            return penaltyAmt;
        }

        public String getPenaltyDate() {
            return penaltyDate;
        }

        public PreOrderParamsBean getPreOrderParams() {
            return preOrderParams;
        }

        public String getPrepayable() {
            return prepayable;
        }

        public String getQueryTranNo() {
            return queryTranNo;
        }

        public String getReceivable() {
            return receivable;
        }

        public String getRecordCount() {
            return recordCount;
        }

        public List<List<RecordDetailsBean>> getRecordDetails() {
            return recordDetails;
        }

        public String getUnitOrgCode() {
            return unitOrgCode;
        }

        public String getUnitOrgName() {
            return unitOrgName;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public void setConsName(String consName) {
            this.consName = consName;
        }

        public void setConsNo(String consNo) {
            this.consNo = consNo;
        }

        public void setDecisionNo(String decisionNo) {
            this.decisionNo = decisionNo;
        }

        public void setMinPrepayableAmt(String minPrepayableAmt) {
            this.minPrepayableAmt = minPrepayableAmt;
        }

        public void setPenalty(String penalty) {
            this.penalty = penalty;
        }

        public void setPenaltyAmt(String penaltyAmt) {
            this.penaltyAmt = penaltyAmt;
        }

        public void setPenaltyDate(String penaltyDate) {
            this.penaltyDate = penaltyDate;
        }

        public void setPreOrderParams(PreOrderParamsBean preOrderParams) {
            this.preOrderParams = preOrderParams;
        }

        public void setPrepayable(String prepayable) {
            this.prepayable = prepayable;
        }

        public void setQueryTranNo(String queryTranNo) {
            this.queryTranNo = queryTranNo;
        }

        public void setReceivable(String receivable) {
            this.receivable = receivable;
        }

        public void setRecordCount(String recordCount) {
            this.recordCount = recordCount;
        }

        /**
         * Keeps the given nested list by reference, with no copy, and accepts null, after which
         * getRecordDetails() returns null.
         */
        public void setRecordDetails(List<List<RecordDetailsBean>> recordDetails) {
            this.recordDetails = recordDetails;
        }

        public void setUnitOrgCode(String unitOrgCode) {
            this.unitOrgCode = unitOrgCode;
        }

        public void setUnitOrgName(String unitOrgName) {
            this.unitOrgName = unitOrgName;
        }

        /**
         * Carries its own queryTranNo, amt and consNo, all empty by default. amt is a string like
         * the outer amounts and needs the same empty check before any numeric conversion.
         */
        public static class PreOrderParamsBean {
            private String queryTranNo = "";
            private String amt = "";
            private String consNo = "";

            public String getAmt() {
                return amt;
            }

            public String getConsNo() {
                return consNo;
            }

            public String getQueryTranNo() {
                return queryTranNo;
            }

            public void setAmt(String amt) {
                this.amt = amt;
            }

            public void setConsNo(String consNo) {
                this.consNo = consNo;
            }

            public void setQueryTranNo(String queryTranNo) {
                this.queryTranNo = queryTranNo;
            }
        }

        /**
         * One key/value pair of strings with empty defaults. Nothing rejects duplicate keys within
         * an inner list, so a lookup by key must decide which match to use.
         */
        public static class RecordDetailsBean {
            private String key = "";
            private String value = "";

            public String getKey() {
                return key;
            }

            public String getValue() {
                return value;
            }

            public void setKey(String key) {
                this.key = key;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }
}
