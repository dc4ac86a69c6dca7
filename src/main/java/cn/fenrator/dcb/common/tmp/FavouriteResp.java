/*
 * Read-only answer whose success test compares status with BaseResp.SUCC. Its data type has no
 * fields, so only status and msg carry content.
 */
package cn.fenrator.dcb.common.tmp;

import cn.fenrator.dcb.common.model.BaseResp;

/** A gateway answer: status, message and its data. */
public class FavouriteResp {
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

    public static class DataBean {
    }
}
