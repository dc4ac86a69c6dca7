// Stand-in for the Ping An ESSC SDK's service config (essclib.pingan.ai.request.biap, not served): the base URL and the pay desk built on it.
package essclib.pingan.ai.request.biap;

public class Biap {
    private static final Biap INSTANCE = new Biap();
    private String baseUrl = "";

    public static Biap getInstance() {
        return INSTANCE;
    }

    public void setConfig(String url) {
        baseUrl = url == null ? "" : url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }

    public String getPayDesk() {
        return baseUrl + "/paydesk";
    }
}
