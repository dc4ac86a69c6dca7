/*
 * Binds a list of DynamicMessageBean entries to one row layout in a RecyclerView, showing the
 * name, icon, latest message title, time and an unread count. onCreateViewHolder inflates the row
 * and looks up its views once. onBindViewHolder fills those views and stores the adapter position
 * as a tag on the row's parent layout. The adapter itself is the click listener: it reads that tag
 * back and passes the position to the registered DynamicItemClickListener. The list is held by
 * reference, so changes the caller makes to it appear after a notify call.
 */
package cn.fenrator.dcb.adapter.common;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.common.vo.dynamicvo.DynamicMessageBean;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * One adapter instance serves as the click listener for every row, so binding creates no per-row
 * listener objects.
 */
public class DynamicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private Context context;
    private List<DynamicMessageBean> items;
    private DynamicItemClickListener listener;

    @Override
    public void onClick(View v) {
        // Only clicks on the row's parent layout are handled. The tag is read with the same id key
        // that onBindViewHolder used to set it, and the int cast depends on that bind having run.
        if (v.getId()==R.id.dynamic_item_parent){
            int position = (int) v.getTag(R.id.dynamic_item_parent);
            // Clicks are ignored while no listener is registered.
            if (listener!=null){
                listener.onItemClick(v,position);
            }
        }
    }

    public interface DynamicItemClickListener {
        void onItemClick(View view,int position);
    }

    public void setListener(DynamicItemClickListener listener) {
        this.listener = listener;
    }

    public DynamicAdapter(Context context, List<DynamicMessageBean> items){
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so the adapter can be built before data arrives.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DynamicItemViewHolder) {
            DynamicItemViewHolder dynamicItemViewHolder = (DynamicItemViewHolder) holder;

            if (!TextUtils.isEmpty(items.get(position).getName())){
                dynamicItemViewHolder.title.setText(items.get(position).getName());
            }

            if (!TextUtils.isEmpty(items.get(position).getLatestMessageTitle())){
                dynamicItemViewHolder.subTitle.setVisibility(View.VISIBLE);
                dynamicItemViewHolder.subTitle.setText(items.get(position).getLatestMessageTitle());
            }else {
                // INVISIBLE rather than GONE keeps the subtitle's space in the row, so rows line
                // up whether or not a message title exists.
                dynamicItemViewHolder.subTitle.setVisibility(View.INVISIBLE);
            }

            if (!TextUtils.isEmpty(items.get(position).getIcon())) {
                Glide.with(context).load(items.get(position).getIcon()).into(dynamicItemViewHolder.icon);
            }

            if (items.get(position).getLatestMessageCount()>0){
                dynamicItemViewHolder.count.setVisibility(View.VISIBLE);
                // The badge text is capped, so a count of 100 shows "99+" while 42 shows "42". A
                // count of zero or below hides the badge instead.
                if (items.get(position).getLatestMessageCount()>99){
                    dynamicItemViewHolder.count.setText("99+");
                }else {
                    dynamicItemViewHolder.count.setText(String.valueOf(items.get(position).getLatestMessageCount()));
                }
            }else {
                dynamicItemViewHolder.count.setVisibility(View.INVISIBLE);
            }

            if (!TextUtils.isEmpty(items.get(position).getLatestMessageTime())){
                dynamicItemViewHolder.time.setVisibility(View.VISIBLE);
                dynamicItemViewHolder.time.setText(items.get(position).getLatestMessageTime());
            }else {
                dynamicItemViewHolder.time.setVisibility(View.INVISIBLE);
            }

            // The position is stored under the parent layout's id as key, so onClick can tell
            // which item was tapped.
            dynamicItemViewHolder.parentLayout.setTag(R.id.dynamic_item_parent,position);
            dynamicItemViewHolder.parentLayout.setOnClickListener(this);

        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. The parent is still
        // passed so the XML's layout params take effect.
        return new DynamicItemViewHolder(
                LayoutInflater.from(context).inflate(R.layout.adaper_dynamic_item, parent, false)
        );
    }

    static class DynamicItemViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout parentLayout;
        ImageView icon;
        TextView title;
        TextView subTitle;
        TextView time;
        TextView count;

        public DynamicItemViewHolder(@NonNull View itemView) {
            super(itemView);
            parentLayout = itemView.findViewById(R.id.dynamic_item_parent);
            icon = itemView.findViewById(R.id.dynamic_item_img);
            title = itemView.findViewById(R.id.dynamic_item_title);
            subTitle = itemView.findViewById(R.id.dynamic_item_sub_title);
            time = itemView.findViewById(R.id.dynamic_item_time);
            count = itemView.findViewById(R.id.dynamic_item_count);
        }
    }

}
