/*
 * A holder for BaseQuickAdapter lists that turns a holder's adapter position into an index into
 * the adapter's data by subtracting the header rows. The other position getters all return that
 * same index, the view getters all return itemView, and the two type getters return
 * getItemViewType().
 */
package cn.fenrator.dcb.adapter.multi;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/** The adapters' view holder: the item's data position (adapter position less the header rows) and its views. */
public class BaseViewHolderEx extends BaseViewHolder {

    public BaseViewHolderEx(View view) {
        super(view);
    }

    public int getItemPosition() {
        int position = getBindingAdapterPosition();
        // getBindingAdapterPosition gives NO_POSITION (-1) while an update is pending or the
        // holder is unbound; the layout position is used instead.
        if (position == RecyclerView.NO_POSITION) position = getLayoutPosition();
        RecyclerView.Adapter<?> adapter = getBindingAdapter();
        // With one header, adapter position 3 gives data index 2, and the header row itself gives
        // -1. Any other adapter type, or none, leaves the position unchanged.
        return adapter instanceof BaseQuickAdapter ? position - ((BaseQuickAdapter<?, ?>) adapter).getHeaderLayoutCount() : position;
    }

    public int getDataPosition() {
        return getItemPosition();
    }

    public int getItemIndex() {
        return getItemPosition();
    }

    public int getRealPosition() {
        return getItemPosition();
    }

    public int getBindPosition() {
        return getItemPosition();
    }

    public int getPositionIndex() {
        return getItemPosition();
    }

    public View getItemView() {
        return itemView;
    }

    public View getConvertView() {
        return itemView;
    }

    public View getRootView() {
        return itemView;
    }

    public View getContentView() {
        return itemView;
    }

    public int getViewType() {
        return getItemViewType();
    }

    public int getItemType() {
        return getItemViewType();
    }
}
