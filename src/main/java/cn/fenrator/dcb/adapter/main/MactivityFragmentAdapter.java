/*
 * Serves a list of BaseBindFragment pages to a FragmentPagerAdapter and lets that list change.
 * getItemPosition looks a fragment up by its page state string. It answers POSITION_NONE when the
 * fragment is no longer in the list, which makes the pager drop it.
 */
package cn.fenrator.dcb.adapter.main;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import cn.fenrator.dcb.ui.commonlity.BaseBindFragment;

import java.util.List;

public class MactivityFragmentAdapter extends FragmentPagerAdapter {

	private List<BaseBindFragment> fragments;

	public MactivityFragmentAdapter(FragmentManager fm, List<BaseBindFragment> fragments) {
		super(fm);
		this.fragments = fragments;
		notifyDataSetChanged();
	}

	@Override
	public int getItemPosition(@NonNull Object object) {
		BaseBindFragment fragment = (BaseBindFragment)object;
		int position = indexOfFragment(fragments, fragment.getPageState());
		if (position != -1) {
			return position;
		}
		return POSITION_NONE;
	}

	public int indexOfFragment(List<BaseBindFragment> list, String suffix) {
		try {
			// Returns the first match; any exception, such as a null suffix or a null entry, is
			// swallowed and yields -1.
			for (int i = 0; i < list.size(); i++) {
				if (suffix.equals(list.get(i).getPageState()))
					return i;
			}
		} catch (Exception e) {
		}
		return -1;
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
		// Item ids follow the fragment object's hashCode, so the id tracks the fragment instance
		// rather than its position.
		return fragments.get(position).hashCode();
	}
}
