package com.jalbenex.pay.presenter.entity;

/** What every gateway answer carries: its result code (TFPayUtil.isHttpRstSuccess) and message. */
public class TFBaseBackBean {
    private String retCode;
    private String retMsg;

    public String getRetCode() {
        return retCode;
    }

    public void setRetCode(String retCode) {
        this.retCode = retCode;
    }

    public String getRetMsg() {
        return retMsg;
    }

    public void setRetMsg(String retMsg) {
        this.retMsg = retMsg;
    }
}
