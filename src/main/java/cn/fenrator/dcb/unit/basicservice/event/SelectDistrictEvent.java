/*
 * Holds one chosen district record from the area response, nested under a city. The getter returns
 * whatever the constructor or the setter last stored, null included, with no copy or check.
 */
package cn.fenrator.dcb.unit.basicservice.event;

import cn.fenrator.dcb.common.vo.AreaResp;

public class SelectDistrictEvent {
    private AreaResp.DataBean.AreasBean.CitiesBean.DistrictsBean districtsBean;

    public SelectDistrictEvent(AreaResp.DataBean.AreasBean.CitiesBean.DistrictsBean districtsBean) {
        this.districtsBean = districtsBean;
    }

    public AreaResp.DataBean.AreasBean.CitiesBean.DistrictsBean getDistrictsBean() {
        return districtsBean;
    }

    public void setDistrictsBean(AreaResp.DataBean.AreasBean.CitiesBean.DistrictsBean districtsBean) {
        this.districtsBean = districtsBean;
    }
}
