/*
 * Wraps one city item as a list entry of a given item type, so a multi-type list can show it.
 */
package cn.fenrator.dcb.entity;

public class HomeAllCityEntity extends QuickMultipleEntity {
    /**
     * The item type goes to the superclass, and the city data is kept as passed, even when it is
     * null.
     */
    public HomeAllCityEntity(Integer itemType, AllHomePageEntity.CityItemBean mDatas) {
        super(itemType);
        this.mDatas = mDatas;
    }

    private AllHomePageEntity.CityItemBean mDatas;

    public AllHomePageEntity.CityItemBean getmDatas() {
        return mDatas;
    }

    public void setmDatas(AllHomePageEntity.CityItemBean mDatas) {
        this.mDatas = mDatas;
    }
}
