/*
 * Holds the login reply as a status code, a message and a token object, each set and read back
 * unchanged.
 */
package cn.fenrator.dcb.usercenter.vo;

import cn.fenrator.dcb.common.model.BaseResp;
import cn.fenrator.dcb.common.model.AuthToken;

/**
 * The password login answer; data carries the new tokens.
 */
public class LoginResp extends BaseResp {
    private int status;
    private String msg;
    /**
     * Stays null unless set, so read the tokens only after checking it.
     */
    private AuthToken data;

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

    public AuthToken getData() {
        return data;
    }

    public void setData(AuthToken data) {
        this.data = data;
    }
}
