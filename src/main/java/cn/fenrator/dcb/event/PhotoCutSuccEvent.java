/*
 * Carries one URI path string that is set in the constructor and can only be read afterwards.
 */
package cn.fenrator.dcb.event;

public class PhotoCutSuccEvent {
    private String uriPath;

    public PhotoCutSuccEvent(String uriPath) {
        this.uriPath = uriPath;
    }

    public String getUriPath() {
        return uriPath;
    }
}
