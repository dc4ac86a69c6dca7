/*
 * Binds city rows, each with its sort letter and short district name. A selected city shows a
 * check icon on a tinted background, while the others hide the icon and use white. Both branches
 * set the icon and the background, so recycled rows never keep a previous row's selection look.
 */
package cn.fenrator.dcb.adapter.city;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.model.city.CitySortModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class CityListAdapter extends BaseQuickAdapter<CitySortModel.ListCityBean,BaseViewHolder> {

    public CityListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CitySortModel.ListCityBean item) {
        // The letter is set on every row; nothing here hides repeated letters.
        helper.setText(R.id.tv_letter,item.getSortLetters())
              .setText(R.id.tv_cityName,item.getDistrictSimpleName());
        ImageView iv_select = helper.getView(R.id.iv_select);
        RelativeLayout rv_city = helper.getView(R.id.rv_city);
        if(item.isSelected()){
            iv_select.setVisibility(View.VISIBLE);
            rv_city.setBackgroundColor(0xFFF4FBFB);
        }else{
            iv_select.setVisibility(View.GONE);
            rv_city.setBackgroundColor(Color.WHITE);
        }
    }
}
