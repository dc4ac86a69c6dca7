/*
 * Generic response envelope extending BaseResp: a typed payload in data plus an int status and msg
 * and pdfSignHash strings; callers read the outcome through isSuccess.
 */
package cn.fenrator.dcb.common.vo;

import cn.fenrator.dcb.common.model.BaseResp;

public class BaseResponse<T> extends BaseResp {

    /**
     * Package-private, so code in this package can read and assign it directly, bypassing the
     * accessors.
     */
    T data;

    private int status;
    private String msg = "";
    private boolean success = false;
    private String pdfSignHash = "";

    public T getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public String getPdfSignHash() {
        return pdfSignHash;
    }

    public int getStatus() {
        return status;
    }

    // Derived from the status code only; 10050 and 10052 also count as success
    public boolean isSuccess() {
        return status == SUCC ||status == PHOTO_CHEKING||status == PHOTO_SUCC;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setPdfSignHash(String pdfSignHash) {
        this.pdfSignHash = pdfSignHash;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
