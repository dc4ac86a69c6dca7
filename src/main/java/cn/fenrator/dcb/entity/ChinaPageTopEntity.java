/*
 * Extends the service-list row with one extra string, backToHomeText, which is set once in the
 * constructor and read through its getter.
 */
package cn.fenrator.dcb.entity;

import cn.fenrator.dcb.model.common.ServiceListBean;

import java.util.List;

public class ChinaPageTopEntity extends ChinaPageEntity {
    private String backToHomeText;

    public ChinaPageTopEntity(Integer itemViewType, List<ServiceListBean> service, String backToHomeText) {
        super(itemViewType, service);
        this.backToHomeText = backToHomeText;
    }

    public String getBackToHomeText() {
        return backToHomeText;
    }
}
