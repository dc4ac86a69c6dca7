/*
 * Carries a pair of user ids, one for the current user and one for a target user. Both are set
 * when the event is built and can be replaced later through the setters.
 */
package cn.fenrator.dcb.common.event;

public class AccountEvent{
    private String selfUserId;
    private String targetUserId;
    public AccountEvent(String selfUserId, String targetUserId){
        this.selfUserId = selfUserId;
        this.targetUserId = targetUserId;
    }

    public String getSelfUserId() {
        return selfUserId;
    }

    public String getTargetUserId() {
        return targetUserId;
    }
    public void setSelfUserId(String selfUserId) {
        this.selfUserId = selfUserId;
    }
    public void setTargetUserId(String targetUserId) {
        this.targetUserId = targetUserId;
    }
}
