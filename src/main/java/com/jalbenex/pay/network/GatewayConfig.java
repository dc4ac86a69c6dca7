/*
 * Holds the handshake and data URLs read by BaseRequestManager.handshake, returning an empty
 * string instead of null when a URL is unset.
 */
package com.jalbenex.pay.network;

/**
 * 握手网关地址
 */
public class GatewayConfig {

    //握手地址
    private static String handshakeUrl;

    private static String dataUrl;

    public static String getHandshakeUrl() {
        if (handshakeUrl == null){
            return "";
        }
        return handshakeUrl;
    }

    public static String getDataUrl() {
        if (dataUrl == null){
            return "";
        }
        return dataUrl;
    }
}
