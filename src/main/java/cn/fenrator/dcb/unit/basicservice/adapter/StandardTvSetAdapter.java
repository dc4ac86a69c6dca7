/*
 * Grid adapter for TV service packages. Each cell shows a product image loaded with Glide, the
 * product name and a price line built from the unit price, 元/ and the unit, so price 30 with unit
 * 月 shows 30元/月. Tapping a cell opens the tvSetDetail route with the product's id, unit, price and
 * name, plus the area and city given at construction. It extends BaseAdapter directly and uses a
 * view holder that both caches the cell's three views and carries the shown item's fields, which
 * the click listener reads at tap time.
 */
package cn.fenrator.dcb.unit.basicservice.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.fenrator.basicservice.R;
import cn.fenrator.dcb.common.utils.URLUtils;
import cn.fenrator.dcb.unit.basicservice.vo.TvsetResp;

import com.bumptech.glide.Glide;
import com.rallaria.router.Router;

import java.util.List;

public class StandardTvSetAdapter extends BaseAdapter {

    /**
     * Held by reference, so count, items and views all index into the caller's list; the list must
     * keep at least as many entries as the grid was last told about.
     */
    private List<TvsetResp.DataBean.GroupListBean.GroupDetailList> dataList;
    private Context context;
    /**
     * Area id, city name and area code never appear in the cell; they are only added to the detail
     * route on click.
     */
    private String areaId;
    private String cityName;
    private String areaCode;

    public StandardTvSetAdapter(Context context, List<TvsetResp.DataBean.GroupListBean.GroupDetailList> dataList, String areaId, String cityName, String areaCode) {
        this.context = context;
        this.dataList = dataList;
        this.areaId = areaId;
        this.cityName = cityName;
        this.areaCode = areaCode;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id follows the slot, not the product, when the
        // list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHold hold;
        // A new cell is inflated and its three views are looked up once, with the holder stored in
        // the tag; a reused cell takes its holder back from the tag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.grid_view_item_tv_standard_unit, null);
            hold = new ViewHold();
            hold.ivTvStandardIcon = convertView.findViewById(R.id.ivTvStandardIcon);
            hold.tvTvStandardHint = convertView.findViewById(R.id.tvTvStandardHint);
            hold.tvTvStandardPrice = convertView.findViewById(R.id.tvTvStandardPrice);
            convertView.setTag(hold);
        } else {
            hold = (ViewHold) convertView.getTag();
        }
        // Bind on every call so recycled views show the current position's item
        Glide.with(context).load(dataList.get(position).getPruImg()).fitCenter().into(hold.ivTvStandardIcon);
        hold.tvTvStandardPrice.setText(dataList.get(position).getPruUnitPrice() + "元/" + dataList.get(position).getPruUnit());
        hold.tvTvStandardHint.setText(dataList.get(position).getPruName());
        // The item's fields are copied into the holder on every call, so a reused cell's listener
        // reads the product it shows now, not the one it was first built for.
        hold.typeId = dataList.get(position).getId();
        hold.pruUnit = dataList.get(position).getPruUnit();
        hold.pruName = dataList.get(position).getPruName();
        hold.pruUnitPrice = dataList.get(position).getPruUnitPrice();
        final ViewHold clickHold = hold;
        // Each bind replaces the cell's previous listener; the listener reads clickHold rather
        // than position.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String target = "dcb://tvSetDetail?id=" + clickHold.typeId;
                target = URLUtils.appendParam(target, "pruUnit", clickHold.pruUnit);
                target = URLUtils.appendParam(target, "pruUnitPrice", clickHold.pruUnitPrice);
                target = URLUtils.appendParam(target, "pruName", clickHold.pruName);
                target = URLUtils.appendParam(target, "areaId", areaId);
                target = URLUtils.appendParam(target, "areaCode", areaCode);
                target = URLUtils.appendParam(target, "cityName", cityName);
                Router.startActivity(context, target);
            }
        });
        return convertView;
    }

    /**
     * The view fields are filled once when the cell is inflated; the product fields are refilled
     * on every bind.
     */
    public static class ViewHold {
        public TextView tvTvStandardPrice;
        public TextView tvTvStandardHint;
        public ImageView ivTvStandardIcon;
        public int typeId;
        public String pruUnit;
        public String pruName;
        public String pruUnitPrice;
    }
}
