/*
 * Endpoint helpers: the collect URL follows the shared GatewayConfig.uniGatewayEnabled flag, and
 * proxy detection reads JVM system properties.
 */
package cn.fenrator.dcb.common;

public class ServerUrls {

    public static boolean debugMode = false;

    /**
     * 数据采集url
     */
    public static String getCollectUrl() {
        // Calls made after GatewayConfig.setTestEnvironment or checkUniGatewayEnabled see the
        // switched host.
        if (GatewayConfig.uniGatewayEnabled) {
            // 正式服务器 使用https
            return "https://growing.paysvc.example";
        } else {
            return "https://data-collect-gateway.stagingsvc.example";
        }
    }

    /**
     * 是否已配置系统代理
     */
    public static boolean hasSystemProxy() {
        // True when either proxy host property is present, whatever its value.
        return System.getProperties().containsKey("http.proxyHost")
            || System.getProperties().containsKey("https.proxyHost");
    }
}
