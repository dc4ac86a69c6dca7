/*
 * Carries an update-check answer: an int status that isSuccess compares with BaseResp.SUCC, a
 * message, and a DataBean with the offered version's fields. Neither class has setters or
 * constructors. Their fields keep Java defaults (0, null, false) until something outside their own
 * code assigns them.
 */
package cn.fenrator.dcb.common.vo;

import cn.fenrator.dcb.common.model.BaseResp;

/** A gateway answer: status, message and its data. */
public class CheckUpdateResp {
    private int status;
    private String msg;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isSuccess() {
        return status == BaseResp.SUCC;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * getData may return null, and any of these strings may be null too.
     */
    public static class DataBean {
        private int versionCode;
        private String description;
        private String detail;
        private String download;
        private boolean forcible;

        public int getVersionCode() {
            return versionCode;
        }

        public String getDescription() {
            return description;
        }

        public String getDetail() {
            return detail;
        }

        public String getDownload() {
            return download;
        }

        public boolean isForcible() {
            return forcible;
        }
    }
}
