/*
 * Holds WeChat's pay parameters, which WxUtils reads from the gateway's returnMsg JSON with Gson.
 * There are no setters: Gson sets the fields under their exact names, and any missing key leaves
 * its field null.
 */
package com.jalbenex.pay.utils.wx;

/** WeChat's pay parameters as the gateway returns them (returnMsg JSON). */
public class WXParam {
    private String appId, partnerid, prepayid, packageStr, nonceStr, timeStamp, paySign;

    public String getAppId() { return appId; }
    public String getPartnerid() { return partnerid; }
    public String getPrepayid() { return prepayid; }
    public String getPackageStr() { return packageStr; }
    public String getNonceStr() { return nonceStr; }
    public String getTimeStamp() { return timeStamp; }
    public String getPaySign() { return paySign; }
}
