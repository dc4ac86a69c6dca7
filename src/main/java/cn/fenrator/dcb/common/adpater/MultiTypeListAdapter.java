/*
 * Base ListView adapter that keeps its own copy of the items and can add a trailing footer row
 * holding a progress spinner. A MultiTypeSupport, when set, picks the view type for each item.
 * getView sends view type 0 to the footer and every other type through createViewHolder and
 * convert, which subclasses supply. An item given type 0 would therefore render as the footer, so
 * MultiTypeSupport types must run from 1 up to below getViewTypeCount.
 */
package cn.fenrator.dcb.common.adpater;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import java.util.ArrayList;
import java.util.List;

public abstract class MultiTypeListAdapter<T, H extends TextItemHolder> extends BaseAdapter {

    protected final Context context;
    /**
     * Changes made through add, addAll and clear notify observers so the list redraws.
     */
    protected final List<T> items;
    protected int layoutId;

    protected MultiTypeSupport<T> multiTypeSupport;
    protected boolean hasFooter = false;

    public MultiTypeListAdapter(Context context, int layoutId) {
        this(context, layoutId, null);
    }

    public MultiTypeListAdapter(Context context, int layoutId, List<T> items) {
        // Copies the given list, so later edits to the caller's list are not seen; a null list
        // becomes empty.
        this.items = items == null ? new ArrayList<T>() : new ArrayList<>(items);
        this.context = context;
        this.layoutId = layoutId;
    }

    public void add(T item) {
        items.add(item);
        notifyDataSetChanged();
    }

    public void addAll(List<T> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // With hasFooter true and 3 items, the count is 4 and position 3 is the footer.
        return items.size() + (hasFooter ? 1 : 0);
    }

    @Override
    public T getItem(int position) {
        if (position >= items.size()) {
            return null;
        }
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // One slot is added for footer type 0; without a MultiTypeSupport there are two types,
        // footer 0 and item 1.
        return multiTypeSupport != null ? multiTypeSupport.getViewTypeCount() + 1 : 2;
    }

    @Override
    public int getItemViewType(int position) {
        if (hasFooter) {
            // Positions at or past the item count are the footer and get 0; items get the
            // MultiTypeSupport type, or 1 by default. With 3 items, position 3 returns 0.
            return multiTypeSupport != null ? (position < items.size() ? multiTypeSupport.getItemViewType(position, items.get(position)) : 0) : (position < items.size() ? 1 : 0);
        } else {
            // With no footer, every position is an item, so the MultiTypeSupport is asked about
            // all of them.
            return multiTypeSupport != null ? multiTypeSupport.getItemViewType(position, items.get(position)) : (position < items.size() ? 1 : 0);
        }
    }

    @Override
    public boolean isEnabled(int position) {
        // The footer row is not clickable.
        return position < items.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (getItemViewType(position) == 0) {
            return createFooterView(convertView, parent);
        }
        H holder = createViewHolder(position, convertView, parent);
        T item = getItem(position);
        holder.setItem(item);
        // setItem runs first, so the holder already carries this row's item while convert runs.
        convert(holder, item);
        return holder.getItemView();
    }

    private View createFooterView(View convertView, ViewGroup parent) {
        // A recycled footer is returned unchanged, because ListView offers it only for the same
        // view type.
        if (convertView == null) {
            FrameLayout footerLayout = new FrameLayout(context);
            footerLayout.setForegroundGravity(Gravity.CENTER);
            footerLayout.addView(new ProgressBar(context), new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            convertView = footerLayout;
        }
        return convertView;
    }

    protected abstract void convert(H holder, T item);

    protected abstract H createViewHolder(int position, View convertView, ViewGroup parent);

}
