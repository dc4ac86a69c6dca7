/*
 * A read-only holder for the fields of a WeChat pay request, with getters only.
 */
package cn.fenrator.dcb.payment.model;

import com.google.gson.annotations.SerializedName;

/**
 * The WeChat pay request the server prepares for an order.
 */
public class WeChatInfo {
    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private String timestamp;
    /**
     * package is a Java keyword, so the field is named packagee, and this annotation maps it to
     * the JSON key package for Gson.
     */
    @SerializedName("package")
    private String packagee;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getPackagee() {
        return packagee;
    }

    public String getSign() {
        return sign;
    }
}
