/*
 * Backs a ViewPager with a fixed list of fragments from the caller. The page count is the list
 * size, and page n is the fragment at index n. finishUpdate catches a NullPointerException from
 * the superclass and prints a message instead of letting it propagate.
 */
package cn.fenrator.dcb.adapter.common;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import cn.fenrator.dcb.ui.commonlity.BaseBindFragment;

import java.util.List;

public class HomeViewPagerAdapter extends FragmentPagerAdapter {
    /**
     * The same list the caller passed in, read directly by getCount and getItem, so page order
     * follows this list's order.
     */
    List<BaseBindFragment> fragments;

    public HomeViewPagerAdapter(@NonNull FragmentManager fm, List<BaseBindFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        // Only NullPointerException is caught. Any other exception from the superclass still
        // propagates.
        try {
            super.finishUpdate(container);
        } catch (NullPointerException nullPointerException) {
            System.out.println("finishUpdate报错了");
        }
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
