/*
 * Binds a list of CardEntity items into RecyclerView rows that each show one image, and passes a
 * tap on a row to one registered listener. onBindViewHolder stores the bound entity as a tag on
 * the row container and makes the adapter itself that container's click handler. onClick later
 * reads the entity back from the tapped view, so no position bookkeeping is needed. The image is
 * loaded from the entity's icon string through Glide when that string is non-empty, otherwise from
 * its pic resource. The listener is optional, and taps arriving before one is set are dropped.
 */
package cn.fenrator.dcb.adapter.common;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.common.utils.DensityUtils2;
import cn.fenrator.dcb.entity.CardEntity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class CardAdapter extends RecyclerView.Adapter<CardAdapter.CardViewHolder> implements View.OnClickListener {
    /**
     * Held by reference, not copied, so getItemCount sees later changes to the caller's list; the
     * caller still has to notify the adapter for rows to redraw.
     */
    private List<CardEntity> entries;
    private Context context;
    private ItemClickListener listener;

    public CardAdapter(Context context, List<CardEntity> entries) {
        this.entries = entries;
        this.context = context;

    }

    @Override
    public void onBindViewHolder(CardViewHolder holder, int position) {
        // The tag key is the same id that onClick checks, so the entity travels with the view;
        // rebinding a recycled holder overwrites it with the entity at the new position.
        holder.parent.setTag(R.id.common_single07_child_parent, entries.get(position));
        holder.parent.setOnClickListener(this);

        // A null or empty icon falls back to getPic, which is passed straight to setImageResource
        // as a drawable resource id.
        if (!TextUtils.isEmpty(entries.get(position).getIcon())) {
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.common_search_lable_bg)
                    .error(R.drawable.common_search_lable_bg)
                    .fallback(R.drawable.common_search_lable_bg)
                    .transform(new RoundedCorners(DensityUtils2.dp2px(8)));
            Glide.with(context)
                    .load(entries.get(position).getIcon())
                    .apply(options)
                    .into(holder.icon);

        } else {
            holder.icon.setImageResource(entries.get(position).getPic());
        }
    }

    @Override
    public int getItemCount() {
        return entries.size();
    }

    @Override
    @NonNull
    public CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_common_single07_child, parent, false);
        return new CardViewHolder(v);
    }

    public void setItemClickListener(ItemClickListener listener){
        this.listener = listener;

    }

    public interface ItemClickListener{
        void onItemClick(CardEntity entity);
    }

    @Override
    public void onClick(View v) {
        // Only onBindViewHolder registers this listener, and only on holder.parent, so the id
        // check matches row containers; with no listener set the tap is ignored.
        if (v.getId() == R.id.common_single07_child_parent) {
            if (listener != null) {
                CardEntity entity = (CardEntity) v.getTag(R.id.common_single07_child_parent);
                listener.onItemClick(entity);
            }
        }
    }

    static class CardViewHolder extends RecyclerView.ViewHolder {
        LinearLayout parent;
        ImageView icon;

        public CardViewHolder(View itemView) {
            super(itemView);
            // Both ids must exist in adapter_common_single07_child, and the container must be a
            // LinearLayout to match the field type.
            icon = itemView.findViewById(R.id.common_single07_child_img);
            parent = itemView.findViewById(R.id.common_single07_child_parent);

        }
    }
}
