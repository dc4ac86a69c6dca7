/*
 * Adds two daily counts to a member list entry. Both are ints that default to 0, and the class
 * does not relate them to each other.
 */
package cn.fenrator.dcb.entity;

import cn.fenrator.dcb.model.common.ServiceListBean;

import java.util.List;

public class MemberLableMultiEntity extends MemberMultiEntity {
    /**
     * Nothing checks this against limitToday, so it may exceed the limit if it is set that way.
     */
    private int gainedToday;
    private int limitToday;

    public int getGainedToday() {
        return gainedToday;
    }

    public int getLimitToday() {
        return limitToday;
    }

    public void setGainedToday(int gainedToday) {
        this.gainedToday = gainedToday;
    }

    public void setLimitToday(int limitToday) {
        this.limitToday = limitToday;
    }

    public MemberLableMultiEntity(int itemtype, List<ServiceListBean> service) {
        super(itemtype, service);
    }
}
