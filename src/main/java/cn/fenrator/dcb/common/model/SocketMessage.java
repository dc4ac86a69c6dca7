/*
 * Holds one socket message: identifiers, a title, separate iOS and Android URLs, a fastjson
 * JSONObject body, source and target client ids, and a type with a text payload. Every field
 * starts non-null ("" or an empty JSONObject), so getters return usable values until a setter is
 * given null. toString prints every field in one line, handy for logging.
 */
package cn.fenrator.dcb.common.model;

import com.alibaba.fastjson.JSONObject;

public class SocketMessage {

    private String messageId = "";
    private String title = "";
    private String iosUrl = "";
    private String androidUrl = "";
    /**
     * Starts as an empty fastjson JSONObject so getContent is never null by default; passing null
     * to setContent removes that guarantee.
     */
    private JSONObject content = new JSONObject();

    private String sourceClientId = "";
    private String targetClientId = "";

    private String msgType = "";
    private String msgContent = "";


    public String getAndroidUrl() {
        return androidUrl;
    }

    public JSONObject getContent() {
        return content;
    }

    public String getIosUrl() {
        return iosUrl;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public String getMsgType() {
        return msgType;
    }

    public String getSourceClientId() {
        return sourceClientId;
    }

    public String getTargetClientId() {
        return targetClientId;
    }

    public String getTitle() {
        return title;
    }

    public void setAndroidUrl(String androidUrl) {
        this.androidUrl = androidUrl;
    }

    /**
     * Stores the given object itself, so later changes the caller makes to it show up in this
     * message and in toString.
     */
    public void setContent(JSONObject content) {
        this.content = content;
    }

    public void setIosUrl(String iosUrl) {
        this.iosUrl = iosUrl;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public void setSourceClientId(String sourceClientId) {
        this.sourceClientId = sourceClientId;
    }

    public void setTargetClientId(String targetClientId) {
        this.targetClientId = targetClientId;
    }

    public void setTitle(String title) {
        this.title = title;
    }


    @Override
    public String toString() {
        // String concatenation calls toString on content, so the body prints as its JSON text; any
        // field set to null prints as the word null.
        return "SocketMessage{" +
                "messageId='" + messageId + '\'' +
                ", title='" + title + '\'' +
                ", iosUrl='" + iosUrl + '\'' +
                ", androidUrl='" + androidUrl + '\'' +
                ", content=" + content +
                ", sourceClientId='" + sourceClientId + '\'' +
                ", targetClientId='" + targetClientId + '\'' +
                ", msgType='" + msgType + '\'' +
                ", msgContent='" + msgContent + '\'' +
                '}';
    }
}
