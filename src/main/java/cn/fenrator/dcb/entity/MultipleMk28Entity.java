/*
 * Holds a wallet list and a common services list for one list entry of a given item type.
 */
package cn.fenrator.dcb.entity;

import cn.fenrator.dcb.model.common.ServiceListBean;

import java.util.List;

public class MultipleMk28Entity extends QuickMultipleEntity {
    /**
     * Both lists are stored as passed, without copies.
     */
    public MultipleMk28Entity(Integer itemType,List<ServiceListBean> wallet,List<ServiceListBean> commonlyService) {
        super(itemType);
        this.wallet = wallet;
        this.commonlyService = commonlyService;
    }

    public List<ServiceListBean> getWallet() {
        return wallet;
    }

    public List<ServiceListBean> getCommonlyService() {
        return commonlyService;
    }

    /**
     * These fields are package-private, so other classes in this package can read or change them
     * directly.
     */
    List<ServiceListBean> wallet;
    List<ServiceListBean> commonlyService;
}
