/*
 * Lists a region's TV package groups in a list view. Each row shows a group name and fills a
 * FixedHeightGridView with a StandardTvSetAdapter for that group's packages. areaId, cityName and
 * areaCode are passed unchanged into every grid adapter. A null groups list shows no rows.
 */
package cn.fenrator.dcb.unit.basicservice.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.fenrator.basicservice.R;
import cn.fenrator.dcb.common.widget.FixedHeightGridView;
import cn.fenrator.dcb.unit.basicservice.vo.TvsetResp;

import java.util.List;

/**
 * The TV package groups of a region: each row is a group name over a grid of its packages.
 */
public class TvSetAdapter extends BaseAdapter {
    private final Context context;
    private final List<TvsetResp.DataBean.GroupListBean> groups;
    private final String areaId;
    private final String cityName;
    private final String areaCode;

    public TvSetAdapter(Context context, List<TvsetResp.DataBean.GroupListBean> groups, String areaId, String cityName, String areaCode) {
        this.context = context;
        this.groups = groups;
        this.areaId = areaId;
        this.cityName = cityName;
        this.areaCode = areaCode;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, but getItem and getView do not check for null, which is
        // safe only because the list asks for no positions when the count is zero.
        return groups == null ? 0 : groups.size();
    }

    @Override
    public TvsetResp.DataBean.GroupListBean getItem(int position) {
        return groups.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.list_item_tv_set_group, null);
        }
        // A new StandardTvSetAdapter is built on every call, recycled rows included, so the grid
        // always shows this position's packages.
        TvsetResp.DataBean.GroupListBean group = groups.get(position);
        ((TextView) convertView.findViewById(R.id.tvTvGroupName)).setText(group.getGroupName());
        ((FixedHeightGridView) convertView.findViewById(R.id.gridTvGroup)).setAdapter(
                new StandardTvSetAdapter(context, group.getGroupDetailList(), areaId, cityName, areaCode));
        return convertView;
    }
}
