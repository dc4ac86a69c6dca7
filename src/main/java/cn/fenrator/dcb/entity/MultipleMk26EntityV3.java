/*
 * Holds a page config and a list of order classify entries for one list entry of a given item
 * type. Both are fixed in the constructor.
 */
package cn.fenrator.dcb.entity;

import cn.fenrator.dcb.model.common.ServiceListBean;
import cn.fenrator.dcb.model.v3.MineBaseBean;

import java.util.List;

public class MultipleMk26EntityV3 extends QuickMultipleEntity {
    private MineBaseBean.LocalConfigBean pageConfig;
    private List<ServiceListBean> orderClassifyBeans;

    /**
     * Takes the list before the config, which is the opposite order to how the fields are
     * declared.
     */
    public MultipleMk26EntityV3(Integer itemType, List<ServiceListBean> orderClassifyBeans, MineBaseBean.LocalConfigBean pageConfig) {
        super(itemType);
        this.orderClassifyBeans = orderClassifyBeans;
        this.pageConfig = pageConfig;
    }

    public List<ServiceListBean> getOrderClassifyBeans() {
        return orderClassifyBeans;
    }

    /**
     * Returns pageConfig. The class has no setter for it.
     */
    public MineBaseBean.LocalConfigBean getTopConfig() {
        return pageConfig;
    }

}
