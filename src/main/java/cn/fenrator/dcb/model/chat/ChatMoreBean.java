/*
 * Holds the text and destination URL of one button; both are plain strings with no checks, so
 * either may be null until it is set.
 */
package cn.fenrator.dcb.model.chat;

public class ChatMoreBean {

    private String text;//按钮文字
    private String targetUrl;

    public String getTargetUrl() {
        return targetUrl;
    }

    public String getText() {
        return text;
    }
    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public void setText(String text) {
        this.text = text;
    }
}
