/*
 * Shows a page of detail entries in a RecyclerView using three row layouts, short, image and high,
 * each with its own holder class. getItemViewType turns each entry's layout string into a view
 * type number, and onCreateViewHolder inflates the layout matching that number. onBindViewHolder
 * checks the holder's class to decide which fields to fill. Each layout's description area gets
 * the item position as a tag under its own view id, with the adapter as its click listener.
 * onClick reads the tag by whichever id matched and passes the position to
 * DynamicDetailItemClickListener.
 */
package cn.fenrator.dcb.adapter.common;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.model.DynamicDetailBean;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * A single listener instance handles clicks from all three layouts and tells them apart by view
 * id.
 */
public class DynamicDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private Context context;
    private List<DynamicDetailBean.PageResultBean.ListBean> items;
    private DynamicDetailItemClickListener listener;

    @Override
    public void onClick(View v) {
        // The position stays 0 when the clicked view carries none of the three ids, so the
        // listener would then receive position 0.
        int position = 0;
        // Each branch reads the tag with the same key that onBindViewHolder used on that layout's
        // description view. Reading with any other key would return null and fail the int cast.
        if (v.getId()==R.id.dynamic_short_item_desc_rel){
            position = (int) v.getTag(R.id.dynamic_short_item_desc_rel);
        }else if (v.getId()==R.id.dynamic_img_item_desc_linear){
            position = (int) v.getTag(R.id.dynamic_img_item_desc_linear);
        }else if (v.getId()==R.id.dynamic_high_item_desc_linear){
            position = (int) v.getTag(R.id.dynamic_high_item_desc_linear);
        }
        // Clicks are dropped while no listener is set.
        if (listener!=null){
            listener.onItemClick(v,position);
        }
    }

    /**
     * The callback receives the tapped description view and the adapter position stored when the
     * row was bound.
     */
    public interface DynamicDetailItemClickListener {
        void onItemClick(View view,int position);
    }

    public void setListener(DynamicDetailItemClickListener listener) {
        this.listener = listener;
    }

    public DynamicDetailAdapter(Context context, List<DynamicDetailBean.PageResultBean.ListBean> items){
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items==null?0:items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // 返回值对应 onCreateViewHolder 中的布局：10 短条目，11 图片条目，其余为高条目
        String type = items.get(position).getLayout();
        // The number returned here is the viewType that RecyclerView later hands to
        // onCreateViewHolder, which picks the layout and holder from it. A layout string that
        // matches neither case takes the default branch.
        switch (type) {
            case "10":
                return 10;
            case "11":
                return 11;
            default:
                return 21;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder's class, fixed when onCreateViewHolder created it, decides which branch runs.
        // Each branch sets only the fields whose values are non-empty.
        if (holder instanceof ShortItemViewHolder){
            ShortItemViewHolder viewHolder = (ShortItemViewHolder) holder;

            if (!TextUtils.isEmpty(items.get(position).getTitle())){
                viewHolder.title.setText(items.get(position).getTitle());
            }

            if (!TextUtils.isEmpty(items.get(position).getSubTitle())){
                viewHolder.subTitle.setText(items.get(position).getSubTitle());
            }

            // Glide loads the cover picture into the image view asynchronously, and only when a
            // URL string is present.
            if (!TextUtils.isEmpty(items.get(position).getCoverPic())){
                Glide.with(context).load(items.get(position).getCoverPic()).into(viewHolder.image);
            }

            if (!TextUtils.isEmpty(items.get(position).getTargetText())){
                viewHolder.desc.setText(items.get(position).getTargetText());
            }

            if (!TextUtils.isEmpty(items.get(position).getCreateTime())){
                viewHolder.time.setText(items.get(position).getCreateTime());
            }

            // Tagging under the description view's own id is what lets onClick recover the
            // position for this layout.
            viewHolder.descRel.setTag(R.id.dynamic_short_item_desc_rel,position);
            viewHolder.descRel.setOnClickListener(this);

        }else if (holder instanceof ImgItemViewHolder){
            ImgItemViewHolder viewHolder = (ImgItemViewHolder) holder;

            if (!TextUtils.isEmpty(items.get(position).getTitle())){
                viewHolder.title.setText(items.get(position).getTitle());
            }

            if (!TextUtils.isEmpty(items.get(position).getSubTitle())){
                viewHolder.subTitle.setText(items.get(position).getSubTitle());
            }

            if (!TextUtils.isEmpty(items.get(position).getCoverPic())){
                Glide.with(context).load(items.get(position).getCoverPic()).into(viewHolder.image);
            }

            if (!TextUtils.isEmpty(items.get(position).getTargetText())){
                viewHolder.desc.setText(items.get(position).getTargetText());
            }

            if (!TextUtils.isEmpty(items.get(position).getCreateTime())){
                viewHolder.time.setText(items.get(position).getCreateTime());
            }

            viewHolder.descLinear.setTag(R.id.dynamic_img_item_desc_linear,position);
            viewHolder.descLinear.setOnClickListener(this);

        }else if (holder instanceof HighItemViewHolder){
            // The high layout has no image view, so no cover picture is loaded for it.
            HighItemViewHolder viewHolder = (HighItemViewHolder) holder;

            if (!TextUtils.isEmpty(items.get(position).getTitle())){
                viewHolder.title.setText(items.get(position).getTitle());
            }

            if (!TextUtils.isEmpty(items.get(position).getSubTitle())){
                viewHolder.subTitle.setText(items.get(position).getSubTitle());
            }

            if (!TextUtils.isEmpty(items.get(position).getTargetText())){
                viewHolder.desc.setText(items.get(position).getTargetText());
            }

            if (!TextUtils.isEmpty(items.get(position).getCreateTime())){
                viewHolder.time.setText(items.get(position).getCreateTime());
            }

            // Uses the high layout's own id key, matching the third branch in onClick.
            viewHolder.descLinear.setTag(R.id.dynamic_high_item_desc_linear,position);
            viewHolder.descLinear.setOnClickListener(this);

        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType 10 gives the short layout and 11 the image layout. Every other value gives the
        // high layout.
        if (viewType==10){
            return new ShortItemViewHolder(
                    LayoutInflater.from(context).inflate(R.layout.adapter_dynamic_short_item, parent, false)
            );
        }else if (viewType==11){
            return new ImgItemViewHolder(
                    LayoutInflater.from(context).inflate(R.layout.adapter_dynamic_img_item, parent, false)
            );
        }else {
            return new HighItemViewHolder(
                    LayoutInflater.from(context).inflate(R.layout.adapter_dynamic_high_item, parent, false)
            );
        }
    }

    /**
     * Holds the short layout's views, looked up once at creation so that binding avoids repeated
     * findViewById calls.
     */
    static class ShortItemViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView title;
        TextView subTitle;
        TextView desc;
        RelativeLayout descRel;
        TextView time;

        public ShortItemViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.dynamic_short_item_img);
            title = itemView.findViewById(R.id.dynamic_short_item_title);
            subTitle = itemView.findViewById(R.id.dynamic_short_item_sub_title);
            desc = itemView.findViewById(R.id.dynamic_short_item_desc);
            descRel = itemView.findViewById(R.id.dynamic_short_item_desc_rel);
            time = itemView.findViewById(R.id.dynamic_short_item_time);
        }
    }

    /**
     * The image layout's holder uses a LinearLayout as its clickable description container, while
     * the short layout uses a RelativeLayout.
     */
    static class ImgItemViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView title;
        TextView subTitle;
        TextView desc;
        LinearLayout descLinear;
        TextView time;

        public ImgItemViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.dynamic_img_item_img);
            title = itemView.findViewById(R.id.dynamic_img_item_title);
            subTitle = itemView.findViewById(R.id.dynamic_img_item_sub_title);
            desc = itemView.findViewById(R.id.dynamic_img_item_desc);
            descLinear = itemView.findViewById(R.id.dynamic_img_item_desc_linear);
            time = itemView.findViewById(R.id.dynamic_img_item_time);
        }
    }

    /**
     * The high layout's holder has no image view, so its bind branch skips the cover picture.
     */
    static class HighItemViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView subTitle;
        TextView desc;
        LinearLayout descLinear;
        TextView time;

        public HighItemViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.dynamic_high_item_title);
            subTitle = itemView.findViewById(R.id.dynamic_high_item_sub_title);
            TextView tvOrder = itemView.findViewById(R.id.dynamic_high_item_order);
            TextView tvOrderAmt = itemView.findViewById(R.id.dynamic_high_item_amt);
            TextView tvOrderTime = itemView.findViewById(R.id.dynamic_high_item_order_time);
            desc = itemView.findViewById(R.id.dynamic_high_item_desc);
            descLinear = itemView.findViewById(R.id.dynamic_high_item_desc_linear);
            time = itemView.findViewById(R.id.dynamic_high_item_time);
        }
    }
}
