/*
 * RecyclerView holder that caches child views by id after the first findViewById, so repeated
 * lookups while binding skip the tree search.
 */
package cn.fenrator.dcb.common.adpater;

import android.util.SparseArray;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.IntDef;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    /**
     * Keyed by view id. This field hides the inherited itemView, so the root view is reached
     * through itemView2.
     */
    protected final SparseArray<View> itemView = new SparseArray<>();
    protected View itemView2;


    public BaseViewHolder(View itemView) {
        super(itemView);
        itemView2 = itemView;
    }

    public View getItemView() {
        return itemView2;
    }

    public <T extends View> T getView(@IdRes int id) {
        View view = itemView.get(id);
        // A missing id is cached as null, so the tree is searched again on every call for it.
        if (view == null) {
            view = itemView2.findViewById(id);
            itemView.put(id, view);
        }
        return (T) view;
    }

    @IntDef({View.VISIBLE, View.INVISIBLE, View.GONE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Visibility {
    }
}
