/*
 * Pairs a service id with a target URL.
 */
package cn.fenrator.dcb.model;

public class JumpServiceBean {

    private String id;
    private String targetUrl;

    /**
     * Leaves both fields null; the two-argument constructor below sets both at once.
     */
    public JumpServiceBean(){
    }

    public String getId() {
        return id;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public JumpServiceBean(String id, String targetUrl) {
        this.id = id;
        this.targetUrl = targetUrl;
    }
}
