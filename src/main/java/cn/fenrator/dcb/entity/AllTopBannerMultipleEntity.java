/*
 * Wraps a list of AllTopBean entries and an optional ModuleCfgBean as one list row, and passes the
 * view type to QuickMultipleEntity. The two constructors differ only in whether the module config
 * is supplied; with the two-argument form, moduleCfg stays null until setModuleCfg runs.
 */
package cn.fenrator.dcb.entity;

import cn.fenrator.dcb.model.AllTopBean;
import cn.fenrator.dcb.model.common.ModuleCfgBean;

import java.util.List;

public class AllTopBannerMultipleEntity extends QuickMultipleEntity {
    private ModuleCfgBean moduleCfg;

    private List<AllTopBean> mDatas;

    public AllTopBannerMultipleEntity(Integer itemViewType, List<AllTopBean> mDatas) {
        super(itemViewType);
        this.mDatas = mDatas;
    }

    public List<AllTopBean> getDatas() {
        return mDatas;
    }

    public ModuleCfgBean getModuleCfg() {
        return moduleCfg;
    }

    public void setDatas(List<AllTopBean> mDatas) {
        this.mDatas = mDatas;
    }

    public void setModuleCfg(ModuleCfgBean moduleCfg) {
        this.moduleCfg = moduleCfg;
    }

    public AllTopBannerMultipleEntity(Integer itemViewType, List<AllTopBean> mDatas, ModuleCfgBean moduleCfg) {
        super(itemViewType);
        this.mDatas = mDatas;
        this.moduleCfg = moduleCfg;
    }
}
