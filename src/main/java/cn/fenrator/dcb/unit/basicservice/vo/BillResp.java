/*
 * Models a bill query response as nested beans. The top level holds status, msg and data, data
 * holds one bill, and the bill holds account and organisation details, summary totals and a list
 * of per-period entries. Every value is a plain field set and read through accessors with no
 * validation, so nulls and zero defaults pass through unchanged. Only the bill and its entries
 * implement Serializable, so they, and not the response or DataBean, are what can be put into an
 * Intent or Bundle.
 */
package cn.fenrator.dcb.unit.basicservice.vo;

import cn.fenrator.dcb.common.model.BaseResp;

import java.io.Serializable;
import java.util.List;

/**
 * Extends BaseResp so it can be used wherever that base type is expected, and adds its own status,
 * msg and data on top.
 */
public class BillResp extends BaseResp {

    /**
     * Defaults to 0 until set. getStatus reads this field, not any state BaseResp may hold.
     */
    private int status;
    private String msg;
    /**
     * Null until set, so callers walking data, then bill, then queryList should check each level
     * for null.
     */
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Not Serializable, unlike its bill, so pass getBill() rather than this wrapper when handing
     * the bill to another screen.
     */
    public static class DataBean {

        private BillBean bill;

        public BillBean getBill() {
            return bill;
        }

        public void setBill(BillBean bill) {
            this.bill = bill;
        }

        /**
         * This class is Serializable so it can be passed in an Intent or Bundle. Its queryList
         * element type implements Serializable as well.
         */
        public static class BillBean implements Serializable{

            /**
             * Every amount and count below is kept as text, so parse it (for example with
             * BigDecimal) before doing arithmetic, and expect null when a value was never set.
             */
            private String unitAccount;
            private String unitName;
            private String unitOrgCode;
            private String unitOrgName;
            private String isFlag;
            private String prePayAmt;
            private String totalOweAmt;
            private String totalRcvBlamt;
            private String totalRcvedAmt;
            private String totalPenAlty;
            /**
             * Stored and returned separately from unitAccount, so setting one never changes the
             * other.
             */
            private String untiAccount;
            /**
             * Kept as text, and nothing here ties it to queryList's size: a bill can report one
             * count while holding a list of a different length.
             */
            private String recordCount;
            private String unitType;
            /**
             * As a primitive it reads false when never set, never null.
             */
            private boolean prepayable;//是否可以预付费
            /**
             * getQueryList returns this same list object, so adding or removing entries through it
             * changes the bill. It is null until set.
             */
            private List<QueryListBean> queryList;

            public String getUnitType() {
                return unitType;
            }

            public void setUnitType(String unitType) {
                this.unitType = unitType;
            }

            public boolean isPrepayable() {
                return prepayable;
            }

            public void setPrepayable(boolean prepayable) {
                this.prepayable = prepayable;
            }


            public String getUnitAccount() {
                return unitAccount;
            }

            public void setUnitAccount(String unitAccount) {
                this.unitAccount = unitAccount;
            }

            public String getUnitName() {
                return unitName;
            }

            public void setUnitName(String unitName) {
                this.unitName = unitName;
            }

            public String getUnitOrgCode() {
                return unitOrgCode;
            }

            public void setUnitOrgCode(String unitOrgCode) {
                this.unitOrgCode = unitOrgCode;
            }

            public String getUnitOrgName() {
                return unitOrgName;
            }

            public void setUnitOrgName(String unitOrgName) {
                this.unitOrgName = unitOrgName;
            }

            public String getIsFlag() {
                return isFlag;
            }

            public void setIsFlag(String isFlag) {
                this.isFlag = isFlag;
            }

            public String getPrePayAmt() {
                return prePayAmt;
            }

            public void setPrePayAmt(String prePayAmt) {
                this.prePayAmt = prePayAmt;
            }

            public String getTotalOweAmt() {
                return totalOweAmt;
            }

            public void setTotalOweAmt(String totalOweAmt) {
                this.totalOweAmt = totalOweAmt;
            }

            public String getTotalRcvBlamt() {
                return totalRcvBlamt;
            }

            public void setTotalRcvBlamt(String totalRcvBlamt) {
                this.totalRcvBlamt = totalRcvBlamt;
            }

            public String getTotalRcvedAmt() {
                return totalRcvedAmt;
            }

            public void setTotalRcvedAmt(String totalRcvedAmt) {
                this.totalRcvedAmt = totalRcvedAmt;
            }

            public String getTotalPenAlty() {
                return totalPenAlty;
            }

            public void setTotalPenAlty(String totalPenAlty) {
                this.totalPenAlty = totalPenAlty;
            }

            public String getRecordCount() {
                return recordCount;
            }

            public void setRecordCount(String recordCount) {
                this.recordCount = recordCount;
            }

            public String getUntiAccount() {
                return untiAccount;
            }

            public void setUntiAccount(String untiAccount) {
                this.untiAccount = untiAccount;
            }

            public List<QueryListBean> getQueryList() {
                return queryList;
            }

            public void setQueryList(List<QueryListBean> queryList) {
                this.queryList = queryList;
            }
        }

        /**
         * With no explicit serialVersionUID, the default one is derived from the class's shape.
         * Adding or removing fields here or in BillBean makes instances serialized under the old
         * shape fail to deserialize.
         */
        public static class QueryListBean implements Serializable {

            /**
             * Each entry's amounts are text like the bill totals, and nothing here checks that the
             * entries add up to the bill's totalOweAmt or totalRcvedAmt.
             */
            private String rcvblAmtId;
            private String rcvblYm;
            private String tpq;
            private String rcvblAmt;
            private String rcvedAmt;
            private String rcvblPenAlty;
            private String oweAmt;
            private String extend;

            public String getRcvblAmtId() {
                return rcvblAmtId;
            }

            public void setRcvblAmtId(String rcvblAmtId) {
                this.rcvblAmtId = rcvblAmtId;
            }

            public String getRcvblYm() {
                return rcvblYm;
            }

            public void setRcvblYm(String rcvblYm) {
                this.rcvblYm = rcvblYm;
            }

            public String getTpq() {
                return tpq;
            }

            public void setTpq(String tpq) {
                this.tpq = tpq;
            }

            public String getRcvblAmt() {
                return rcvblAmt;
            }

            public void setRcvblAmt(String rcvblAmt) {
                this.rcvblAmt = rcvblAmt;
            }

            public String getRcvedAmt() {
                return rcvedAmt;
            }

            public void setRcvedAmt(String rcvedAmt) {
                this.rcvedAmt = rcvedAmt;
            }

            public String getRcvblPenAlty() {
                return rcvblPenAlty;
            }

            public void setRcvblPenAlty(String rcvblPenAlty) {
                this.rcvblPenAlty = rcvblPenAlty;
            }

            public String getOweAmt() {
                return oweAmt;
            }

            public void setOweAmt(String oweAmt) {
                this.oweAmt = oweAmt;
            }

            public String getExtend() {
                return extend;
            }

            public void setExtend(String extend) {
                this.extend = extend;
            }
        }
    }
}
