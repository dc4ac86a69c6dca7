/*
 * Holds four values set by the caller, with plain getters and setters and no checks; the strings
 * start as null and actResultCode as 0 until set.
 */
package com.lorlario.kys.client;

/** What the caller tells the traffic-police app about itself when it asks for authorisation. */
public class AuthInfo {
    private String appName;
    private String imagePath;
    private String backActName;
    /**
     * Stored and returned as given; nothing in this class reads or checks it.
     */
    private int actResultCode;

    public String getAppName() { return appName; }
    public void setAppName(String appName) { this.appName = appName; }
    public String getImagePath() { return imagePath; }
    public void setImagePath(String imagePath) { this.imagePath = imagePath; }
    public String getBackActName() { return backActName; }
    public void setBackActName(String backActName) { this.backActName = backActName; }
    public int getActResultCode() { return actResultCode; }
    public void setActResultCode(int actResultCode) { this.actResultCode = actResultCode; }
}
