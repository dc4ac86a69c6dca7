/*
 * Pages a ViewPager through a list of prebuilt Views passed in at construction. Each View is its
 * own page key: it is added to the container in instantiateItem and removed by reference in
 * destroyItem, so the identity check in isViewFromObject matches them.
 */
package cn.fenrator.dcb.adapter.main;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

public class MemberBannerAdapter extends PagerAdapter {

	private ArrayList<View> pages;

	public MemberBannerAdapter(ArrayList<View> pages) {
		this.pages = pages;
	}

	@Override
	public int getCount() {
		return pages.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		container.addView(pages.get(position));
		return pages.get(position);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
