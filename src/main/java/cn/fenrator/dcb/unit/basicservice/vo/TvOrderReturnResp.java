/*
 * Holds a TV order answer as an int code plus a message; the result field is named code, not
 * status as in the gas answers.
 */
package cn.fenrator.dcb.unit.basicservice.vo;

import cn.fenrator.dcb.common.model.BaseResp;

/**
 * The answer to ordering a TV package.
 */
public class TvOrderReturnResp extends BaseResp {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
