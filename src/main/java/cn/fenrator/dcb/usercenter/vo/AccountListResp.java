/*
 * Holds the reply to a saved-accounts query: a status code, a message, and a data object whose
 * accounts list gives each account's type, number, name, organisation name and number, area and
 * icon. It is a plain mutable holder filled through its setters, with no checks or conversions, so
 * a reader gets back exactly the values put in. Unset fields keep Java defaults: status 0,
 * everything else null.
 */
package cn.fenrator.dcb.usercenter.vo;

import cn.fenrator.dcb.common.model.BaseResp;
import java.util.List;

/**
 * The user's saved payment accounts of one type.
 */
public class AccountListResp extends BaseResp {
    private int status;
    private String msg;
    /**
     * Null until set, so a caller must check it before reading the accounts list inside.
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

    public static class DataBean {
        /**
         * Null when never set, which is not the same as an empty list of accounts.
         */
        private List<AccountsBean> accounts;

        public List<AccountsBean> getAccounts() {
            return accounts;
        }

        public void setAccounts(List<AccountsBean> accounts) {
            this.accounts = accounts;
        }

        /**
         * Every field is kept as a String, so account and organisation numbers keep leading zeros
         * and are never parsed.
         */
        public static class AccountsBean {
            private String unitType;
            private String unitAccount;
            private String unitName;
            private String unitOrgName;
            private String unitOrgNo;
            private String unitArea;
            private String orgIcon;

            public String getUnitType() {
                return unitType;
            }

            public void setUnitType(String unitType) {
                this.unitType = unitType;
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

            public String getUnitOrgName() {
                return unitOrgName;
            }

            public void setUnitOrgName(String unitOrgName) {
                this.unitOrgName = unitOrgName;
            }

            public String getUnitOrgNo() {
                return unitOrgNo;
            }

            public void setUnitOrgNo(String unitOrgNo) {
                this.unitOrgNo = unitOrgNo;
            }

            public String getUnitArea() {
                return unitArea;
            }

            public void setUnitArea(String unitArea) {
                this.unitArea = unitArea;
            }

            public String getOrgIcon() {
                return orgIcon;
            }

            public void setOrgIcon(String orgIcon) {
                this.orgIcon = orgIcon;
            }
        }
    }
}
