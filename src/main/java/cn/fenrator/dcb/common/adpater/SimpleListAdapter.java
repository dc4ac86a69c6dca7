/*
 * Base ListView adapter for one row layout plus an optional trailing footer row with a progress
 * spinner. getView routes item rows to the subclass's createViewHolder and convert, and every
 * position past the items to the footer view.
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

public abstract class SimpleListAdapter<T, H extends ItemHolder> extends BaseAdapter {

    protected Context context;
    protected final List<T> items;
    protected int layoutId;

    protected boolean hasFooter = false;

    public SimpleListAdapter(Context context, int layoutId, List<T> items) {
        // Copies the list, so later edits to the caller's list are not seen; a null list becomes
        // empty.
        this.items = items == null ? new ArrayList<T>() : new ArrayList<>(items);
        this.context = context;
        this.layoutId = layoutId;

    }

    @Override
    public int getCount() {
        // With hasFooter true, one extra position follows the items, so 5 items give a count of 6.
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
        // There are always two types here: items are 0 and the footer is 1.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // The numbering is the reverse of MultiTypeListAdapter, where 0 is the footer.
        return position < items.size() ? 0 : 1;
    }

    @Override
    public boolean isEnabled(int position) {
        return position < items.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Any non-zero type, meaning a position at or past the item count, gets the footer.
        if (getItemViewType(position) != 0) {
            return createFooterView(convertView, parent);
        }
        H holder = createViewHolder(position, convertView, parent);
        T item = getItem(position);
        // convert runs before setItem, so a reused holder still carries the previous row's item
        // while convert runs.
        convert(holder, item);
        holder.setItem(item);
        return holder.getItemView();
    }

    private View createFooterView(View convertView, ViewGroup parent) {
        if (convertView == null) {
            FrameLayout footerLayout = new FrameLayout(context);
            footerLayout.setForegroundGravity(Gravity.CENTER);
            footerLayout.addView(new ProgressBar(context), new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            convertView = footerLayout;
        }
        return convertView;
    }

    protected abstract void convert(H holder, T item);

    protected abstract H createViewHolder(int position, View convertView, ViewGroup parent);

}
