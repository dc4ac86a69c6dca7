/*
 * Holds a user's membership snapshot: level name and icon, avatar border, growth value with the
 * bounds of the current level, today's gained and limit counts, and qianBeiCount. The class only
 * stores these values; it computes nothing and enforces no relation between them.
 */
package cn.fenrator.dcb.model.common;

public class UserMemberInfo {

    private String avatarBorderUrl;
    private String currentLevel;
    /**
     * gainedToday and limitToday are separate ints. Nothing here caps gainedToday at limitToday,
     * and both read 0 when never set.
     */
    private int gainedToday;
    private int growthValue;
    private int limitToday;
    private String memberLevelIcon;
    private int qianBeiCount;
    /**
     * The bottom and top of the growth range are stored as given. Nothing keeps bottom at or below
     * top, or growthValue inside the range, so growthValue 50 with bottom 100 and top 200 is
     * accepted.
     */
    private int requiredGrowthValueLimitBottom;
    private int requiredGrowthValueLimitTop;

    public String getAvatarBorderUrl() {
        return avatarBorderUrl;
    }

    public String getCurrentLevel() {
        return currentLevel;
    }

    public int getGainedToday() {
        return gainedToday;
    }

    public int getGrowthValue() {
        return growthValue;
    }

    public int getLimitToday() {
        return limitToday;
    }

    public String getMemberLevelIcon() {
        return memberLevelIcon;
    }

    public int getQianBeiCount() {
        return qianBeiCount;
    }

    public int getRequiredGrowthValueLimitBottom() {
        return requiredGrowthValueLimitBottom;
    }

    public int getRequiredGrowthValueLimitTop() {
        return requiredGrowthValueLimitTop;
    }

    public void setAvatarBorderUrl(String avatarBorderUrl) {
        this.avatarBorderUrl = avatarBorderUrl;
    }

    public void setCurrentLevel(String currentLevel) {
        this.currentLevel = currentLevel;
    }

    public void setGainedToday(int gainedToday) {
        this.gainedToday = gainedToday;
    }

    public void setGrowthValue(int growthValue) {
        this.growthValue = growthValue;
    }

    public void setLimitToday(int limitToday) {
        this.limitToday = limitToday;
    }

    public void setMemberLevelIcon(String memberLevelIcon) {
        this.memberLevelIcon = memberLevelIcon;
    }

    public void setQianBeiCount(int qianBeiCount) {
        this.qianBeiCount = qianBeiCount;
    }

    public void setRequiredGrowthValueLimitBottom(int requiredGrowthValueLimitBottom) {
        this.requiredGrowthValueLimitBottom = requiredGrowthValueLimitBottom;
    }

    public void setRequiredGrowthValueLimitTop(int requiredGrowthValueLimitTop) {
        this.requiredGrowthValueLimitTop = requiredGrowthValueLimitTop;
    }
}
