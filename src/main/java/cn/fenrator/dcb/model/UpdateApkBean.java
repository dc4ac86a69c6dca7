/*
 * Carries the result of an app update check: download location and size, version number, message
 * title, change notes as a list of lines, and three flags that steer how the update is offered.
 * Fields hold only Java defaults until set, so an unset needUpdate reads false and versionCode
 * reads 0.
 */
package cn.fenrator.dcb.model;

import java.util.List;

public class UpdateApkBean {

    private String downUrl;// 新app下载地址
    /**
     * fileSize is kept as text, so any arithmetic on it needs a parse first.
     */
    private String fileSize;// 文件大小
    /**
     * isTipsUpdate is a String rather than a boolean like the other flags, so callers must compare
     * its text instead of testing it directly.
     */
    private String isTipsUpdate;
    private String msgTitle;// 消息主题
    private boolean needUpdate;// 是否需要更新
    private boolean noChoice;// 是否强制更新
    private boolean silentAlarm;// 是否静默更新
    private List<String> updateContent;// 更新内容
    private int versionCode;// 版本号

    public String getDownUrl() {
        return downUrl;
    }

    public String getFileSize() {
        return fileSize;
    }

    public String getIsTipsUpdate() {
        return isTipsUpdate;
    }

    public String getMsgTitle() {
        return msgTitle;
    }

    public List<String> getUpdateContent() {
        return updateContent;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public boolean isNeedUpdate() {
        return needUpdate;
    }

    public boolean isNoChoice() {
        return noChoice;
    }

    public boolean isSilentAlarm() {
        return silentAlarm;
    }

    public void setDownUrl(String downUrl) {
        this.downUrl = downUrl;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public void setIsTipsUpdate(String isTipsUpdate) {
        this.isTipsUpdate = isTipsUpdate;
    }

    public void setMsgTitle(String msgTitle) {
        this.msgTitle = msgTitle;
    }

    public void setNeedUpdate(boolean needUpdate) {
        this.needUpdate = needUpdate;
    }

    public void setNoChoice(boolean noChoice) {
        this.noChoice = noChoice;
    }

    public void setSilentAlarm(boolean silentAlarm) {
        this.silentAlarm = silentAlarm;
    }

    public void setUpdateContent(List<String> updateContent) {
        this.updateContent = updateContent;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }
}
