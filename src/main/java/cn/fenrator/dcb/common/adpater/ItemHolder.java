/*
 * Tag-based holder for single-layout ListView rows: obtain inflates a row and tags it with the
 * holder, or reuses the holder from a recycled row's tag. Child views are looked up once by id and
 * cached. The setters return the holder, so several calls can chain inside an adapter's convert.
 */
package cn.fenrator.dcb.common.adpater;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public class ItemHolder {
    private final SparseArray<View> views;

    Object item;

    private View itemView;
    private int position;

    protected ItemHolder(Context context, ViewGroup parent, int layoutId, int position) {
        views = new SparseArray<View>();
        itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        // obtain reads this tag back when the row is recycled.
        itemView.setTag(this);
    }

    static ItemHolder obtain(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        if (convertView == null) {
            return new ItemHolder(context, parent, layoutId, position);
        }
        // No layout id is compared, so every recycled row must already have the requested layout
        // and carry an ItemHolder tag.
        ItemHolder holder = (ItemHolder) convertView.getTag();
        holder.position = position;
        return holder;
    }


    public View getItemView() {
        return itemView;
    }

    public <T extends View> T findView(int viewId) {
        // Uses the same cache as findCachedView, exposed publicly.
        return findCachedView(viewId);
    }

    protected <T extends View> T findCachedView(int viewId) {
        View v = views.get(viewId);
        if (v == null) {
            v = itemView.findViewById(viewId);
            // A missing id is stored as null and searched again on the next call.
            views.put(viewId, v);
        }
        return (T) v;
    }

    public void setItem(Object item) {
        this.item = item;
    }


    public ItemHolder setText(int viewId, CharSequence text) {
        TextView tv = findCachedView(viewId);
        tv.setText(text);
        return this;
    }

    public ItemHolder setImage(int viewId, int resId) {
        // Throws ClassCastException if the id names a view that is not an ImageView.
        ImageView iv = findCachedView(viewId);
        iv.setImageResource(resId);
        return this;
    }

    public ItemHolder setVisible(int viewId, boolean visible) {
        View view = findCachedView(viewId);
        // Hiding uses GONE, so the view also gives up its layout space.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }
}
