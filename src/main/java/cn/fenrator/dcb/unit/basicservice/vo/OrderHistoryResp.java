/*
 * Holds one page of payment history: a status and message beside a data wrapper whose list has one
 * entry per payment. Each entry has the unit type and name, amount, send date text and two icons,
 * plus year, month, day and week numbers. Nothing here checks that those numbers agree with the
 * date text.
 */
package cn.fenrator.dcb.unit.basicservice.vo;

import cn.fenrator.dcb.common.model.BaseResp;
import java.util.List;

/**
 * One page of the user's payment history.
 */
public class OrderHistoryResp extends BaseResp {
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
         * Null until set; getQueryList returns this same list, not a copy.
         */
        private List<QueryListBean> queryList;

        public List<QueryListBean> getQueryList() {
            return queryList;
        }

        public void setQueryList(List<QueryListBean> queryList) {
            this.queryList = queryList;
        }

        public static class QueryListBean {
            private String unitType;
            private String unitName;
            private String amount;
            /**
             * Text only; the numeric year, moth, day and week fields are stored separately and are
             * not filled from it by this class.
             */
            private String sendDate;
            private String icon;
            /**
             * Its accessors are gettMiniIcon and settMiniIcon, following the field name with its
             * lowercase t.
             */
            private String tMiniIcon;
            /**
             * These ints default to 0 when unset, so a missing date reads as zeros rather than
             * failing.
             */
            private int year;
            /**
             * Named moth, with getMoth and setMoth; renaming any of the three changes the bean
             * property name.
             */
            private int moth;
            private int day;
            /**
             * A plain int with no stated range or first day of week; it is returned exactly as
             * set.
             */
            private int week;

            public String getUnitType() {
                return unitType;
            }

            public void setUnitType(String unitType) {
                this.unitType = unitType;
            }

            public String getUnitName() {
                return unitName;
            }

            public void setUnitName(String unitName) {
                this.unitName = unitName;
            }

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public String getSendDate() {
                return sendDate;
            }

            public void setSendDate(String sendDate) {
                this.sendDate = sendDate;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String gettMiniIcon() {
                return tMiniIcon;
            }

            public void settMiniIcon(String tMiniIcon) {
                this.tMiniIcon = tMiniIcon;
            }

            public int getYear() {
                return year;
            }

            public void setYear(int year) {
                this.year = year;
            }

            public int getMoth() {
                return moth;
            }

            public void setMoth(int moth) {
                this.moth = moth;
            }

            public int getDay() {
                return day;
            }

            public void setDay(int day) {
                this.day = day;
            }

            public int getWeek() {
                return week;
            }

            public void setWeek(int week) {
                this.week = week;
            }
        }
    }
}
