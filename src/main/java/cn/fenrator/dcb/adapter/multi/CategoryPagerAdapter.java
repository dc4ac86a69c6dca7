/*
 * Serves a fixed, prebuilt list of ChildRecyclerView pages to a ViewPager and titles each page
 * from the tab entry at the same index, so pages and tabs must line up index for index. Pages are
 * never destroyed, so instantiateItem re-adds the same view object each time, and setPrimaryItem
 * keeps currentView so only the shown page is flagged visible.
 */
package cn.fenrator.dcb.adapter.multi;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import cn.fenrator.dcb.entity.MultipleTabEntity;
import cn.fenrator.dcb.ui.view.me.CategoryView;
import cn.fenrator.dcb.ui.view.me.ChildRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class CategoryPagerAdapter extends PagerAdapter {

    private ArrayList<ChildRecyclerView> pages;
    private List<MultipleTabEntity.TabListBean> tabs;
    private CategoryView currentView = null;

    public CategoryPagerAdapter(ArrayList<ChildRecyclerView> pages, List<MultipleTabEntity.TabListBean> tabs) {
        this.pages = pages;
        this.tabs = tabs;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).getTitle();
    }
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ChildRecyclerView childRecyclerView = pages.get(position);
        ViewParent parent = childRecyclerView.getParent();
        // A view still attached to this container is detached first, because addView throws when
        // the child already has a parent.
        if(container==parent){
            container.removeView(childRecyclerView);
        }
        container.addView(childRecyclerView);
        return childRecyclerView;
    }
    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        CategoryView categoryView = (CategoryView)object;
        // ViewPager calls this repeatedly; the previous view gets false only when the primary page
        // actually changes, while the current one gets true on every call.
        if (categoryView != currentView) {
            if (currentView != null) {
                currentView.loadIfVisible(false);
            }
        }
        categoryView.loadIfVisible(true);
        currentView = categoryView;
    }
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {

    }
}
