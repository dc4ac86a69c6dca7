/*
 * Vertical RecyclerView that draws an order-progress timeline from a list of string maps. Each map
 * becomes two adapter rows: an even row with a status icon and two texts, then an odd row with a
 * connector line and an optional note. setData hands the list to the inner adapter, which doubles
 * the row count and maps each row back to its map by halving the position. The maps must contain a
 * "status" key, and "1" marks a finished step; the last odd row is styled so the timeline ends
 * with no trailing connector.
 */
package cn.fenrator.dcb.common.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.fenrator.dcb.common.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OrderProcessView extends RecyclerView {
    private OrderProcessAdapter adapter;

    public OrderProcessView(Context context) {
        super(context);
        initView(context);
    }

    public OrderProcessView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public OrderProcessView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Kept in a field because the adapter's bind code passes it to the a_2.a calls that size
        // the line rows.
        this.context = context;
        // All rows use fixed-size item layouts, so a content change does not need to resize the
        // RecyclerView.
        setHasFixedSize(true);
        setLayoutManager(new LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false));
        adapter = new OrderProcessAdapter();
        setAdapter(adapter);
    }

    /**
     * @param list 每条数据包含 title、detail、status、note
     */
    public void setData(List<Map<String, String>> list) {
        // A null list is ignored and the old rows stay; any other list is kept by reference, not
        // copied.
        adapter.setItems(list);
    }

    private Context context;

    private class OrderProcessAdapter extends RecyclerView.Adapter {
        private List<Map<String, String>> items = new ArrayList<>();

        public void setItems(List<Map<String, String>> items) {
            if (items == null)
                return;

            this.items = items;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            // Each map produces one content row and one line row. Example: 3 maps give 6 rows,
            // with positions 0, 2 and 4 as content and 1, 3 and 5 as lines.
            if (items.size() > 0) {
                return items.size() * 2;
            } else {
                return items.size();
            }
        }

        @Override
        public int getItemViewType(int position) {
            int type;
            // Even positions are type 0 (content) and odd positions are type 1 (line);
            // onCreateViewHolder picks the layout from this, and onBindViewHolder casts the holder
            // on the same parity.
            if (position % 2 == 0) {
                type = 0;
            } else {
                type = 1;
            }
            return type;
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            if (position % 2 == 0) {
                // position / 2 maps both rows of a pair to the same map. Example: positions 4 and
                // 5 both read items.get(2).
                Map<String, String> childItem = items.get(position / 2);

                ContentHolder contentHolder = (ContentHolder) holder;
                // A map without "status" throws here; only the exact string "1" gets the completed
                // icon, and every other value gets the in-progress icon.
                if (childItem.get("status").equals("1")) {
                    contentHolder.icon.setImageResource(R.drawable.img_complete4);
                } else {
                    contentHolder.icon.setImageResource(R.drawable.img_doing);
                }
                // The "name" view shows "detail" and the "time" view shows "title".
                contentHolder.name.setText(childItem.get("detail"));
                contentHolder.time.setText(childItem.get("title"));
            } else {
                final Map<String, String> childItem = items.get(position / 2);

                LineViewHolder lineViewHolder = (LineViewHolder) holder;
                // items.get only returns null here if the list itself holds a null element.
                if (childItem != null) {
                    lineViewHolder.lineLayout.setVisibility(VISIBLE);
                    if (childItem.get("status").equals("1")) {
                        // The connector after a finished step gets the highlight colour, and all
                        // other steps get the grey colour.
                        lineViewHolder.line.setBackgroundColor(Color.parseColor("#FFA809"));
                    } else {
                        lineViewHolder.line.setBackgroundColor(Color.parseColor("#E5E7E9"));
                    }
                    // True only for the final row, 2n - 1. Example: 3 maps give position 5, and 5
                    // + 1 == 6, so the connector line is hidden and the note is pushed down by the
                    // a_2.a value for 10.
                    if (position + 1 == items.size() * 2) {
                        lineViewHolder.line.setVisibility(GONE);

                        lineViewHolder.remarks.setPadding(0, com.uuzuche.lib_zxing.a_2.a(context, 10.0F), 0, 0);
                    } else {
                        lineViewHolder.line.setVisibility(VISIBLE);
                        lineViewHolder.remarks.setPadding(0, lineViewHolder.remarksPaddingTop, 0, 0);
                    }
                    // With a note present, the remarks text is shown and the line layout keeps its
                    // inflated height.
                    if (childItem.get("note") != null) {
                        lineViewHolder.remarks.setVisibility(VISIBLE);
                        lineViewHolder.remarks.setText(childItem.get("note"));
                        lineViewHolder.lineLayout.getLayoutParams().height = lineViewHolder.lineLayoutHeight;
                    } else {
                        lineViewHolder.remarks.setText("");
                        // With no note, the row height is set from the a_2.a value for 20, or for
                        // 0 on the last row so nothing hangs below the final step. The
                        // LayoutParams object is changed in place.
                        ViewGroup.LayoutParams lineLayoutParams = lineViewHolder.lineLayout.getLayoutParams();
                        lineLayoutParams.height = com.uuzuche.lib_zxing.a_2.a(context, 20.0F);
                        if (position + 1 == items.size() * 2) {
                            lineLayoutParams.height = com.uuzuche.lib_zxing.a_2.a(context, 0.0F);
                        }
                    }

                } else {
                    lineViewHolder.lineLayout.setVisibility(VISIBLE);
                    final Map<String, String> nextItemData = items.get(position / 2);
                    if (childItem.get("status").equals("1")) {
                        lineViewHolder.line.setBackgroundColor(Color.parseColor("#FFA809"));
                    } else {
                        lineViewHolder.line.setBackgroundColor(Color.parseColor("#E5E7E9"));
                    }
                    if (nextItemData.get("note") != null) {
                        lineViewHolder.remarks.setText(nextItemData.get("note"));
                    } else {
                        ViewGroup.LayoutParams lineLayoutParams = lineViewHolder.lineLayout.getLayoutParams();
                        lineLayoutParams.height = com.uuzuche.lib_zxing.a_2.a(context, 20.0F);
                        if (position + 1 == items.size() * 2) {
                            lineLayoutParams.height = com.uuzuche.lib_zxing.a_2.a(context, 0.0F);
                        }
                    }
                }
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == 0) {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.adapter_order_process_content, parent, false);
                return new ContentHolder(view);
            } else {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.adapter_order_process_line, parent, false);
                return new LineViewHolder(view);
            }
        }

        /**
         * Holds the connector bar, the note text and the container whose height onBindViewHolder
         * changes.
         */
        private class LineViewHolder extends RecyclerView.ViewHolder {
            View line;
            TextView remarks;
            RelativeLayout lineLayout;
            int remarksPaddingTop;
            int lineLayoutHeight;

            LineViewHolder(@NonNull View itemView) {
                super(itemView);

                line = itemView.findViewById(R.id.line);
                remarks = itemView.findViewById(R.id.tvRemarks);
                lineLayout = itemView.findViewById(R.id.layoutLine);
                remarksPaddingTop = remarks.getPaddingTop();
                lineLayoutHeight = lineLayout.getLayoutParams().height;
            }
        }

        /**
         * Holds the status icon and the two texts; despite their names, "name" shows the map's
         * "detail" and "time" shows its "title".
         */
        private class ContentHolder extends RecyclerView.ViewHolder {

            ImageView icon;
            TextView name;
            TextView time;


            ContentHolder(@NonNull View itemView) {
                super(itemView);
                icon = itemView.findViewById(R.id.ivProcessIcon);
                name = itemView.findViewById(R.id.tvProcessName);
                time = itemView.findViewById(R.id.tvProcessTime);
            }
        }
    }
}
