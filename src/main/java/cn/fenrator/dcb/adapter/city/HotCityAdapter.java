/*
 * Binds each hot-city entry by writing its short district name into the item layout's one text
 * view; no selection state or click handling is set here.
 */
package cn.fenrator.dcb.adapter.city;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.model.city.CitySortModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class HotCityAdapter extends BaseQuickAdapter<CitySortModel.ListHotCityBean, BaseViewHolder> {
    public HotCityAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper,CitySortModel.ListHotCityBean item) {
        helper.setText(R.id.tv_itemhotCity,item.getDistrictSimpleName());
    }
}
