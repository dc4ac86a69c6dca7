/*
 * Lists goods in a RecyclerView. Each row shows the icon, spec, price and current count from the
 * goods list. Taps, long presses and the two count buttons are forwarded, with the row's holder,
 * to one OnItemClickListener. The count shown comes from each item's getGoodsnum, so the receiver
 * changes the items and rebinds to update the display.
 */
package cn.fenrator.dcb.unit.basicservice.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.fenrator.basicservice.R;
import cn.fenrator.dcb.unit.basicservice.vo.GasbottleResp;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * The gas bottles on sale, each with its price and plus/minus buttons for the count to order.
 */
public class GoodsAdapter extends RecyclerView.Adapter<GoodsAdapter.ViewHolder> {
    private final Context context;
    /**
     * Only its size is read, as the row count.
     */
    private final List<String> codes;
    /**
     * Rows are read from here by position, so it must have at least as many entries as codes, or
     * onBindViewHolder throws IndexOutOfBoundsException.
     */
    private final List<GasbottleResp.DataBean.GoodsesBean> goods;
    private OnItemClickListener onItemClickListener;

    public GoodsAdapter(Context context, List<String> codes, List<GasbottleResp.DataBean.GoodsesBean> goods) {
        this.context = context;
        this.codes = codes;
        this.goods = goods;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.list_item_gas_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        GasbottleResp.DataBean.GoodsesBean item = goods.get(position);
        holder.mIcon.setImageURI(item.getIcon());
        holder.mSpec.setText(item.getSpec());
        // The price is the ¥ sign followed by getUnitPrice's string form, so 85 shows as ¥85.
        holder.mPrice.setText("¥" + item.getUnitPrice());
        // A count of zero hides both the number and the minus button, leaving only the plus
        // button; a count of 2 shows 2 with both buttons.
        boolean chosen = item.getGoodsnum() > 0;
        holder.mNumber.setText(String.valueOf(item.getGoodsnum()));
        holder.mNumber.setVisibility(chosen ? View.VISIBLE : View.GONE);
        holder.mImgJian.setVisibility(chosen ? View.VISIBLE : View.GONE);
        // Handlers are attached only if a listener was set before this row was bound; rows bound
        // earlier stay without handlers until rebound.
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(v -> onItemClickListener.onItemClick(holder));
            holder.itemView.setOnLongClickListener(v -> {
                // Returning true consumes the long press, so no click follows it.
                onItemClickListener.onItemLongClick(holder);
                return true;
            });
            holder.mImgJia.setOnClickListener(v -> onItemClickListener.onItemJiaClick(holder));
            holder.mImgJian.setOnClickListener(v -> onItemClickListener.onItemJianClick(holder));
        }
    }

    @Override
    public int getItemCount() {
        return codes.size();
    }

    public interface OnItemClickListener {
        void onItemClick(ViewHolder holder);

        void onItemLongClick(ViewHolder holder);

        void onItemJiaClick(ViewHolder holder);

        void onItemJianClick(ViewHolder holder);
    }

    /**
     * The row's views are looked up once per inflated row and reused on every bind.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public SimpleDraweeView mIcon;
        public TextView mSpec;
        public TextView mPrice;
        public TextView mNumber;
        public ImageView mImgJia;
        public ImageView mImgJian;

        public ViewHolder(View itemView) {
            super(itemView);
            mIcon = itemView.findViewById(R.id.ivGoodsIcon);
            mSpec = itemView.findViewById(R.id.tvGoodsSpec);
            mPrice = itemView.findViewById(R.id.tvGoodsPrice);
            mNumber = itemView.findViewById(R.id.tvGoodsNumber);
            mImgJia = itemView.findViewById(R.id.ivGoodsJia);
            mImgJian = itemView.findViewById(R.id.ivGoodsJian);
        }
    }
}
