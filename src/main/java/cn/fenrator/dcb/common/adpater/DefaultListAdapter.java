/*
 * Fills in SimpleListAdapter's holder creation with ItemHolder, so subclasses only implement
 * convert for their single row layout.
 */
package cn.fenrator.dcb.common.adpater;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class DefaultListAdapter<T> extends SimpleListAdapter<T, ItemHolder> {

    public DefaultListAdapter(Context context, int layoutId, List<T> items) {
        super(context, layoutId, items);
    }

    @Override
    protected ItemHolder createViewHolder(int position, View convertView, ViewGroup parent) {
        // Passes the adapter's one layoutId, which ItemHolder uses only when it inflates a new
        // row.
        return ItemHolder.obtain(context, convertView, parent, layoutId, position);
    }
}
