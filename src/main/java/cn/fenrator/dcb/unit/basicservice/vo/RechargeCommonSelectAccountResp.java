/*
 * Holds the previously paid accounts as a status and message beside a data wrapper whose list has
 * one entry per account. Each entry carries the unit name, account number, organisation name and
 * area, all as text, and every member only gets or sets.
 */
package cn.fenrator.dcb.unit.basicservice.vo;

import cn.fenrator.dcb.common.model.BaseResp;
import java.util.List;

/**
 * The accounts the user has paid before for one recharge type.
 */
public class RechargeCommonSelectAccountResp extends BaseResp {
    private int status;
    private String msg;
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

    public static class DataBean {
        /**
         * Null until set; getAccounts returns this same list rather than a copy, with entries in
         * the order they were set.
         */
        private List<AccountsBean> accounts;

        public List<AccountsBean> getAccounts() {
            return accounts;
        }

        public void setAccounts(List<AccountsBean> accounts) {
            this.accounts = accounts;
        }

        public static class AccountsBean {
            private String unitName;
            /**
             * Account numbers are text, keeping leading zeros; this class checks neither their
             * length nor their format.
             */
            private String unitAccount;
            /**
             * Holds the organisation name as text; there is no code field here to match against
             * Org's orgNo.
             */
            private String unitOrgName;
            private String unitArea;

            public String getUnitName() {
                return unitName;
            }

            public void setUnitName(String unitName) {
                this.unitName = unitName;
            }

            public String getUnitAccount() {
                return unitAccount;
            }

            public void setUnitAccount(String unitAccount) {
                this.unitAccount = unitAccount;
            }

            public String getUnitOrgName() {
                return unitOrgName;
            }

            public void setUnitOrgName(String unitOrgName) {
                this.unitOrgName = unitOrgName;
            }

            public String getUnitArea() {
                return unitArea;
            }

            public void setUnitArea(String unitArea) {
                this.unitArea = unitArea;
            }
        }
    }
}
