/*
 * Holds one chosen city record from the area response. The getter returns whatever the constructor
 * or the setter last stored, null included; nothing is copied or checked.
 */
package cn.fenrator.dcb.unit.basicservice.event;

import cn.fenrator.dcb.common.vo.AreaResp;

public class SelectCityEvent {
    private AreaResp.DataBean.AreasBean.CitiesBean citiesBean;

    public SelectCityEvent(AreaResp.DataBean.AreasBean.CitiesBean citiesBean) {

        this.citiesBean = citiesBean;
    }


    public AreaResp.DataBean.AreasBean.CitiesBean getCitiesBean() {
        return citiesBean;
    }

    public void setCitiesBean(AreaResp.DataBean.AreasBean.CitiesBean citiesBean) {
        this.citiesBean = citiesBean;
    }
}
