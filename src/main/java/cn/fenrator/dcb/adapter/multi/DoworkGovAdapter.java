/*
 * Feeds a ViewPager with prebuilt ChildRecyclerView pages, one per GovSpecialEntity, titling each
 * page with that entity's root category message. Views are kept for the adapter's whole life:
 * destroyItem does nothing and instantiateItem reattaches the same object. currentView remembers
 * the primary page, so a change of page sends false to the old one and true to the new.
 */
package cn.fenrator.dcb.adapter.multi;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import cn.fenrator.dcb.entity.GovSpecialEntity;
import cn.fenrator.dcb.ui.view.me.ChildRecyclerView;
import cn.fenrator.dcb.ui.view.me.GovServiceView;

import java.util.ArrayList;
import java.util.List;

/**
 * 政务专区的Adapter
 */
public class DoworkGovAdapter extends PagerAdapter {


    private ArrayList<ChildRecyclerView> pages;
    private List<GovSpecialEntity> entities;
    private GovServiceView currentView = null;

    public DoworkGovAdapter(ArrayList<ChildRecyclerView> pages, List<GovSpecialEntity> entities) {
        this.pages = pages;
        this.entities = entities;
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
        // The entity list is indexed by page position, so it needs at least as many entries as
        // pages.
        return entities.get(position).getRootCategoryIdMsg();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ChildRecyclerView childRecyclerView = pages.get(position);
        ViewParent parent = childRecyclerView.getParent();
        // Detaching first avoids the exception addView raises for a child that already has a
        // parent, which happens here because pages are never removed.
        if (container == parent) {
            container.removeView(childRecyclerView);
        }
        container.addView(childRecyclerView);
        return childRecyclerView;
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        GovServiceView servView = (GovServiceView) object;
        // The old view is notified only on a real page change; the new one gets true on every
        // call, including repeats for the same page.
        if (servView != currentView) {
            if (currentView != null) {
                currentView.loadIfVisible(false);
            }
        }
        servView.loadIfVisible(true);
        currentView = servView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {

    }
}
