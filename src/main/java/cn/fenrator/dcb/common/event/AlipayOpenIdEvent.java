/*
 * Holds a map of string pairs. There is only the default constructor, so the map stays null until
 * setAlipayAuthInfo is called.
 */
package cn.fenrator.dcb.common.event;

import java.util.Map;

/**
 * @Description 支付宝获取到openID
 */
public class AlipayOpenIdEvent {
    private Map<String, String> alipayAuthInfo;
    public Map<String, String> getAlipayAuthInfo() {
        return alipayAuthInfo;
    }
    public void setAlipayAuthInfo(Map<String, String> alipayAuthInfo) {
        this.alipayAuthInfo = alipayAuthInfo;
    }
}
