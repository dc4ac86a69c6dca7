/*
 * Pages a ViewPager through a list of prebuilt Views, where each page object is the View itself.
 * isViewFromObject compares by identity, instantiateItem adds the View at that position, and
 * destroyItem removes the View at that position again.
 */
package cn.fenrator.dcb.adapter.main;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

public class GuideAdapter extends PagerAdapter {

	private ArrayList<View> pages = new ArrayList<View>();

	public GuideAdapter() {
	}

	public GuideAdapter(ArrayList<View> pages) {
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
		((ViewPager) container).addView(pages.get(position));
		return pages.get(position);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		((ViewPager) container).removeView(pages.get(position));
	}
}
