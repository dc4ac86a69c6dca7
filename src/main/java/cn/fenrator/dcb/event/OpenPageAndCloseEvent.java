/*
 * Carries one target URL that is fixed at construction, with no setter to change it.
 */
package cn.fenrator.dcb.event;

public class OpenPageAndCloseEvent {
    private String targetUrl;

    public OpenPageAndCloseEvent(String targetUrl) {
        this.targetUrl = targetUrl;
    }
    public String getTargetUrl() {
        return targetUrl;
    }
}
