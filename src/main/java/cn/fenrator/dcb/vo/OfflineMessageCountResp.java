/*
 * Holds the server's unread-message answer. status and msg describe the reply itself, and
 * data.unReadCount carries the count. An int that is never set reads 0, so an answer without a
 * count looks the same as one with no unread messages.
 */
package cn.fenrator.dcb.vo;

/**
 * How many messages the signed-in phone has not read yet.
 */
public class OfflineMessageCountResp {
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
        private int unReadCount;

        public int getUnReadCount() {
            return unReadCount;
        }

        public void setUnReadCount(int unReadCount) {
            this.unReadCount = unReadCount;
        }
    }
}
