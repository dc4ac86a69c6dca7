package cn.fenrator.dcb.entity;

import cn.fenrator.dcb.model.common.ServiceListBean;

import java.util.List;

/**
 * The "my" page's top row of commonly used services (v3 layout).
 */
public class MultipleMk28EntityV3 extends QuickMultipleEntity {
    private List<ServiceListBean> commonlyService;

    public MultipleMk28EntityV3(Integer itemType, List<ServiceListBean> commonlyService) {
        super(itemType);
        this.commonlyService = commonlyService;
    }

    public List<ServiceListBean> getCommonlyService() {
        return commonlyService;
    }
}
