/*
 * Holds the settings for a variant of the "mine" page as a plain bean: two service lists, a single
 * shopping-cart entry and a LocalConfigBean borrowed from MineBaseBean. Each field is set and read
 * through matching accessors, with no checks or defaults.
 */
package cn.fenrator.dcb.model.v3;

import cn.fenrator.dcb.model.common.ServiceListBean;

import java.util.List;

public class AllMineBaseBean {

    private List<ServiceListBean> commonlyService;

    /**
     * Reuses MineBaseBean's nested LocalConfigBean, so any change to that type affects both beans.
     */
    private MineBaseBean.LocalConfigBean  localConfig;

    private List<ServiceListBean> orderClassify;

    private  ServiceListBean shoppingCart;



    public List<ServiceListBean> getCommonlyService() {
        return commonlyService;
    }

    public MineBaseBean.LocalConfigBean getLocalConfig() {
        return localConfig;
    }

    public List<ServiceListBean> getOrderClassify() {
        return orderClassify;
    }

    public ServiceListBean getShoppingCart() {
        return shoppingCart;
    }

    public void setCommonlyService(List<ServiceListBean> commonlyService) {
        this.commonlyService = commonlyService;
    }

    public void setLocalConfig(MineBaseBean.LocalConfigBean localConfig) {
        this.localConfig = localConfig;
    }

    public void setOrderClassify(List<ServiceListBean> orderClassify) {
        this.orderClassify = orderClassify;
    }

    public void setShoppingCart(ServiceListBean shoppingCart) {
        this.shoppingCart = shoppingCart;
    }
}
