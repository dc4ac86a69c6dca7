/*
 * Carries a list of AllTopBeanV3 entries as one list row and hands the view type to
 * QuickMultipleEntity; the list is stored as passed and can be swapped through setDatas.
 */
package cn.fenrator.dcb.entity;

import cn.fenrator.dcb.model.AllTopBeanV3;

import java.util.List;

public class AllTopBannerMultipleEntityV3 extends QuickMultipleEntity {

    private List<AllTopBeanV3> mDatas;

    public AllTopBannerMultipleEntityV3(Integer itemViewType, List<AllTopBeanV3> mDatas) {
        super(itemViewType);
        this.mDatas = mDatas;
    }

    public List<AllTopBeanV3> getDatas() {
        return mDatas;
    }

    public void setDatas(List<AllTopBeanV3> mDatas) {
        this.mDatas = mDatas;
    }

}
