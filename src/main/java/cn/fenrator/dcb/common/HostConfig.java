package cn.fenrator.dcb.common;

/** The base url of the app's own pages: the unified gateway's (GatewayConfig). */
public class HostConfig {
    public static String getBaseUrl() {
        String url = GatewayConfig.getBaseUrl();
        return url.endsWith("/") ? url : url + "/";
    }
}
