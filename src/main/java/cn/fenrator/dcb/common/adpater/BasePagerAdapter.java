/*
 * Abstract ViewPager adapter that hands page creation to subclasses through createPage. On destroy
 * it removes page views using a position-keyed map of PageItem holders. Because getItemPosition
 * always returns POSITION_NONE, every notifyDataSetChanged makes the pager rebuild all of its
 * pages.
 */
package cn.fenrator.dcb.common.adpater;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class BasePagerAdapter<T, S extends PageItem> extends PagerAdapter {

    private List<T> items = new ArrayList<>();
    private Map<Integer, S> pages;

    public List<T> getItems() {
        return items;
    }

    /**
     * 回收page
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // A page recorded in pages for this position has its view detached; otherwise the key
        // object, when it is the page View, is removed.
        if (pages != null && pages.get(position) != null) {
            container.removeView(pages.get(position).view);
        } else if (object instanceof View) {
            container.removeView((View) object);
        }
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    /**
     * @return 创建ViewPager page实例
     */
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // With no items, createPage receives a null item, so subclasses must handle null.
        return createPage(container, position, items != null && items.size() > 0 ? items.get(position) : null);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The match holds only when createPage returns the page View itself as the key object.
        return view.equals(object);
    }

    public abstract Object createPage(@NonNull ViewGroup container, int position, T item);
}
