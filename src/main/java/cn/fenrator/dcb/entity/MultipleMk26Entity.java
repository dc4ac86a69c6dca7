/*
 * Holds the page config, message count and member info for one list entry of a given item type.
 * All three are set in the constructor, and only the last two can be replaced afterwards.
 */
package cn.fenrator.dcb.entity;

import cn.fenrator.dcb.model.common.UserMemberInfo;
import cn.fenrator.dcb.model.v3.MineBaseBean;

public class MultipleMk26Entity extends QuickMultipleEntity {
    private MineBaseBean.LocalConfigBean pageConfig;
    private String messageCount;
    private UserMemberInfo memberInfo;

    /**
     * Every argument is stored as passed, even when it is null.
     */
    public MultipleMk26Entity(Integer itemType, MineBaseBean.LocalConfigBean pageConfig, String messageCount, UserMemberInfo memberInfo) {
        super(itemType);
        this.pageConfig = pageConfig;
        this.messageCount = messageCount;
        this.memberInfo = memberInfo;
    }

    public UserMemberInfo getMemberInfo() {
        return memberInfo;
    }

    public String getMessageCount() {
        return messageCount;
    }

    /**
     * Returns pageConfig under a different name. It has no setter, so the value stays the one from
     * the constructor.
     */
    public MineBaseBean.LocalConfigBean getTopConfig() {
        return pageConfig;
    }

    public void setMemberInfo(UserMemberInfo memberInfo) {
        this.memberInfo = memberInfo;
    }

    public void setMessageCount(String messageCount) {
        this.messageCount = messageCount;
    }
}
