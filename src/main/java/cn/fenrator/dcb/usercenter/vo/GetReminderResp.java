/*
 * Holds the reminder reply as a status, a message and a data object with an on/off flag and a day
 * string, all filled through setters with no checks.
 */
package cn.fenrator.dcb.usercenter.vo;

import cn.fenrator.dcb.common.model.BaseResp;

/**
 * An account's monthly payment reminder: on or off and the day of month.
 */
public class GetReminderResp extends BaseResp {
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
         * Defaults to false, so a reply without this value reads as reminder off.
         */
        private boolean remind;
        /**
         * Kept as text and never parsed here, so no range check is made on the day.
         */
        private String date;

        public boolean isRemind() {
            return remind;
        }

        public void setRemind(boolean remind) {
            this.remind = remind;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }
    }
}
