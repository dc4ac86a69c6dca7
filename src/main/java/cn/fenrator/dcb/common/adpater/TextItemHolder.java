/*
 * Tag-based holder for ListView rows with several layouts. obtain either inflates a new row or
 * reuses the holder stored as the recycled view's tag, and findView caches child views by id. A
 * recycled holder is kept only when its layout id matches the one requested, so a row built from
 * another layout is inflated afresh.
 */
package cn.fenrator.dcb.common.adpater;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class TextItemHolder {
    Object item;

    private int layoutId;

    private final SparseArray<View> views;

    private View itemView;

    private int position;

    private TextItemHolder(Context context, ViewGroup parent, int layoutId, int position) {
        this.layoutId = layoutId;
        this.views = new SparseArray<>();
        itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        // obtain reads this tag back when the row is recycled.
        itemView.setTag(this);
    }

    static TextItemHolder obtain(
            Context context,
            View convertView, ViewGroup parent, int layoutId, int position) {
        if (convertView == null) {
            return new TextItemHolder(context, parent, layoutId, position);
        }
        // Any non-null convertView must carry a TextItemHolder tag; another tag type throws
        // ClassCastException.
        TextItemHolder holder = (TextItemHolder) convertView.getTag();
        //转换不同布局时重新加载view
        if (holder.layoutId != layoutId) {
            return new TextItemHolder(context, parent, layoutId, position);
        }
        holder.position = position;
        return holder;
    }


    public View getItemView() {
        return itemView;
    }

    protected <T extends View> T findView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            //递归查找子View
            view = itemView.findViewById(viewId);
            // Null results are stored too, and SparseArray returns null for them, so the search
            // repeats next time.
            views.put(viewId, view);
        }
        return (T) view;
    }

    public void setItem(Object item) {
        this.item = item;
    }

    /**
     * Returns this so calls chain; an id naming a non-TextView throws ClassCastException.
     */
    public TextItemHolder setText(int viewId, String text) {
        TextView tv = findView(viewId);
        tv.setText(text);
        return this;
    }
}
