/*
 * Holds a raw map of cookie data alongside a root domain and a web URL string, all starting empty;
 * getCookieData hands back the stored map itself.
 */
package cn.fenrator.dcb.common.vo;

import java.util.HashMap;
import java.util.Map;

public class TokenInfo {
    /**
     * Raw Map type, so keys and values come back as Object and callers must cast.
     */
    private Map cookieData=new HashMap();

    public Map getCookieData() {
        return cookieData;
    }

    public void setCookieData(Map cookieData) {
        this.cookieData = cookieData;
    }

    private String rootDomain="";
    private String webUrl="";

    public String getRootDomain() {
        return rootDomain;
    }

    public void setRootDomain(String rootDomain) {
        this.rootDomain = rootDomain;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }
}
