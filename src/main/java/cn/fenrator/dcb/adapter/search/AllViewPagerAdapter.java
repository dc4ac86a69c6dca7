/*
 * Serves a caller-supplied list of prebuilt fragments to a ViewPager, one page per entry in list
 * order, and reports every page as changed so that a data-set refresh rebuilds all of them.
 */
package cn.fenrator.dcb.adapter.search;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import cn.fenrator.dcb.ui.commonlity.BaseBindFragment;

import java.util.List;

public class AllViewPagerAdapter extends FragmentPagerAdapter {
    /**
     * This holds the caller's list itself, not a copy, so edits to that list take effect after
     * notifyDataSetChanged.
     */
    List<BaseBindFragment> fragments;

    public AllViewPagerAdapter(FragmentManager fm, List<BaseBindFragment> mFragments) {
        super(fm);
        this.fragments = mFragments;
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        try {
            super.finishUpdate(container);
        } catch (NullPointerException nullPointerException) {
            System.out.println("finishUpdate报错了");
        }
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public long getItemId(int position) {
        return fragments.get(position).hashCode();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager treat every page as removed on each refresh and
        // instantiate them again.
        return POSITION_NONE;
    }
}
