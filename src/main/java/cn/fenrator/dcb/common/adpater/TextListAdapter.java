/*
 * Supplies TextItemHolder rows to MultiTypeListAdapter. Each row's layout comes from the
 * MultiTypeSupport when one is set, and from the adapter's single layoutId otherwise.
 */
package cn.fenrator.dcb.common.adpater;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public abstract class TextListAdapter<T> extends MultiTypeListAdapter<T, TextItemHolder> {

    public TextListAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    protected TextItemHolder createViewHolder(int position, View convertView, ViewGroup parent) {
        if (multiTypeSupport != null) {
            // Passing the per-item layout lets obtain drop a recycled row inflated from a
            // different layout.
            return TextItemHolder.obtain(context, convertView, parent,
                    multiTypeSupport.getLayoutId(position, items.get(position)), position);
        }
        return TextItemHolder.obtain(context, convertView, parent, layoutId, position);
    }
}
