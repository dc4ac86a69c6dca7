/*
 * Adds a task unit title to a member list entry. The title is null until setTaskUnitTitle is
 * called.
 */
package cn.fenrator.dcb.entity;

import cn.fenrator.dcb.model.common.ServiceListBean;

import java.util.List;

public class MemberCommonMultiEntity extends MemberMultiEntity {
    public MemberCommonMultiEntity(int itemtype, List<ServiceListBean> service) {
        super(itemtype, service);
    }

    public String getTaskUnitTitle() {
        return taskUnitTitle;
    }

    public void setTaskUnitTitle(String taskUnitTitle) {
        this.taskUnitTitle = taskUnitTitle;
    }

    private String taskUnitTitle;

}
