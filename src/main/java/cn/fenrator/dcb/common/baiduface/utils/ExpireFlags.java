/*
 * String markers that distinguish a local expiry from a server-reported expiry.
 */
package cn.fenrator.dcb.common.baiduface.utils;

public class ExpireFlags {
    /**
     * 已过期标记
     */
    public static String isExpire = "ISEXPIRE";


    /**
     * 服务端已过期标记
     */
    public static String serverIsExpire = "SERVERISEXPIRE";

}
