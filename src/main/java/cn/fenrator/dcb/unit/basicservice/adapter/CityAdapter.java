/*
 * Shows each city's name as the label of a button in its row, with list handling inherited from
 * QuickAdapter.
 */
package cn.fenrator.dcb.unit.basicservice.adapter;

import android.content.Context;

import cn.fenrator.basicservice.R;
import cn.fenrator.dcb.common.adpater.BaseAdapterHelper;
import cn.fenrator.dcb.common.adpater.QuickAdapter;
import cn.fenrator.dcb.common.vo.AreaResp;

import java.util.List;

public class CityAdapter extends QuickAdapter<AreaResp.DataBean.AreasBean.CitiesBean> {
    public CityAdapter(Context context, int layoutResId, List<AreaResp.DataBean.AreasBean.CitiesBean> data) {
        super(context, layoutResId, data);
    }

    /**
     * Returns the inherited data list reference itself, not a copy, so any change made through it
     * alters the rows this adapter draws.
     */
    public List<AreaResp.DataBean.AreasBean.CitiesBean> getDataList() {
        return data;
    }

    @Override
    protected void convert(BaseAdapterHelper helper, AreaResp.DataBean.AreasBean.CitiesBean item) {
        helper.setText(R.id.btnCity, item.getCityName());
    }

}
