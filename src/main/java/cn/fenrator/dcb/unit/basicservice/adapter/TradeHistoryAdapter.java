/*
 * Backs an expandable list with a list of header strings and a map from each header to its rows.
 * The headers give the group order, and each group's children are the list stored under its
 * header. A group view shows the header text, and a child view shows one row's icon, name, amount
 * and a month-day date.
 */
package cn.fenrator.dcb.unit.basicservice.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import cn.fenrator.basicservice.R;
import cn.fenrator.dcb.unit.basicservice.vo.OrderHistoryResp;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;
import java.util.Map;

/**
 * The payment history grouped by month: a header per month, and under it that month's payments.
 */
public class TradeHistoryAdapter extends BaseExpandableListAdapter {
    private final Context context;
    private final List<String> headers;
    /**
     * Keyed by the same strings as headers; a header with no entry simply has no children.
     */
    private final Map<String, List<OrderHistoryResp.DataBean.QueryListBean>> children;

    public TradeHistoryAdapter(Context context, List<String> headers, Map<String, List<OrderHistoryResp.DataBean.QueryListBean>> children) {
        this.context = context;
        this.headers = headers;
        this.children = children;
    }

    @Override
    public int getGroupCount() {
        return headers.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A header missing from the map counts as zero children instead of failing.
        List<OrderHistoryResp.DataBean.QueryListBean> list = children.get(headers.get(groupPosition));
        return list == null ? 0 : list.size();
    }

    @Override
    public String getGroup(int groupPosition) {
        return headers.get(groupPosition);
    }

    @Override
    public OrderHistoryResp.DataBean.QueryListBean getChild(int groupPosition, int childPosition) {
        // There is no null check here, because the list asks only for children that
        // getChildrenCount counted, and a missing key counts as zero.
        return children.get(headers.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids repeat across groups (the first child of every group has id 0); with
        // hasStableIds false, the list does not rely on them across data changes.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflating with no parent ignores the layout params of the layout's root; a recycled
            // convertView is reused as is.
            convertView = View.inflate(context, R.layout.list_group_trade_history, null);
        }
        ((TextView) convertView.findViewById(R.id.tvTradeMonth)).setText(getGroup(groupPosition));
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.list_item_trade_history, null);
        }
        // Every field is set on each call, so a recycled row never shows old data.
        OrderHistoryResp.DataBean.QueryListBean item = getChild(groupPosition, childPosition);
        ((SimpleDraweeView) convertView.findViewById(R.id.ivTradeIcon)).setImageURI(item.gettMiniIcon());
        ((TextView) convertView.findViewById(R.id.tvTradeName)).setText(item.getUnitName());
        ((TextView) convertView.findViewById(R.id.tvTradeAmount)).setText(item.getAmount());
        ((TextView) convertView.findViewById(R.id.tvTradeDate)).setText(item.getMoth() + "-" + item.getDay());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
