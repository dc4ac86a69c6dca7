/*
 * Vertical LinearLayout that keeps a map from each added child's Integer tag to the child, so
 * callers can look a child up by that tag, switch clickability for all registered children, and
 * receive taps through one shared listener. Each view must carry its Integer tag before
 * addItemView is called. The listener field is read only when a tap happens, so setOnItemListener
 * works the same whether it runs before or after items are added.
 */
package cn.fenrator.dcb.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.LinearLayout;

public class CardListLinearLayout extends LinearLayout {

    private SparseArray<View> itemViews;
    private ItemClickListener itemClickListener;

    public CardListLinearLayout(Context context) {
        this(context, null);
    }

    public CardListLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardListLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        itemViews = new SparseArray<>();
        removeAllViews();
    }

    /**
     * The view goes to the end of the layout, so on-screen order follows call order, not tag
     * value.
     */
    public void addItemView(View view, LayoutParams layoutParams) {
        if (layoutParams != null) {
            addView(view, layoutParams);
        } else {
            addView(view);
        }
        view.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    // The tag is read again at tap time, so changing it later changes the reported
                    // position but not the key stored in itemViews.
                    itemClickListener.onItemClick(view, (int) view.getTag());
                }
            }
        });
        // A missing tag fails on unboxing and a non-Integer tag fails the cast; a duplicate tag
        // replaces the earlier map entry while both views stay in the layout.
        itemViews.put((int) view.getTag(), view);
    }

    /**
     * Returns null when nothing is registered or no view has this tag.
     */
    public View getItemView(int position) {
        if (itemViews != null && itemViews.size() > 0) {
            return itemViews.get(position);
        }
        return null;
    }

    public void setItemClickable(boolean clickable) {
        if (itemViews != null) {
            for (int i = 0; i < itemViews.size(); i++) {
                itemViews.valueAt(i).setClickable(clickable);
            }
        }
    }

    public void setOnItemListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }
}
