/*
 * Holds one summary entry for a message source: its id, name and icon, plus the id, title and time
 * of its newest message and a message count. It is a plain getter and setter holder with no logic
 * or validation, and no field is given a starting value.
 */
package cn.fenrator.dcb.common.vo.dynamicvo;

public class DynamicMessageBean {

    private String id;
    private String name;
    private String icon;
    private String latestMessageId;
    private String latestMessageTitle;
    private String latestMessageTime;

    /**
     * A primitive int, so it reads 0 rather than null until set, while every string field above
     * stays null until its setter runs.
     */
    private int latestMessageCount;

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public int getLatestMessageCount() {
        return latestMessageCount;
    }

    public String getLatestMessageId() {
        return latestMessageId;
    }

    public String getLatestMessageTime() {
        return latestMessageTime;
    }

    public String getLatestMessageTitle() {
        return latestMessageTitle;
    }

    public String getName() {
        return name;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLatestMessageCount(int latestMessageCount) {
        this.latestMessageCount = latestMessageCount;
    }

    public void setLatestMessageId(String latestMessageId) {
        this.latestMessageId = latestMessageId;
    }

    public void setLatestMessageTime(String latestMessageTime) {
        this.latestMessageTime = latestMessageTime;
    }

    public void setLatestMessageTitle(String latestMessageTitle) {
        this.latestMessageTitle = latestMessageTitle;
    }

    public void setName(String name) {
        this.name = name;
    }


}
