/*
 * Carries just a status code and a message, with nothing else to read; left unset, they are 0 and
 * null.
 */
package cn.fenrator.dcb.usercenter.vo;

import cn.fenrator.dcb.common.model.BaseResp;

/**
 * The answer to removing a saved news item.
 */
public class MyFavouriteDeleteResp extends BaseResp {
    private int status;
    private String msg;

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
}
