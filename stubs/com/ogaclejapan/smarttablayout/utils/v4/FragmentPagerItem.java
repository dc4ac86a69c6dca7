// Stand-in for SmartTabLayout utils-v4 1.x FragmentPagerItem (support Fragments; only the androidx 2.x is served): a page's title, fragment class and arguments.
package com.ogaclejapan.smarttablayout.utils.v4;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * instantiate adds the page position to a copy of the arguments, leaving the stored bundle
 * unchanged; getPosition gives 0 for null.
 */
public class FragmentPagerItem {
    private static final String KEY_POSITION = "FragmentPagerItem:Position";
    private final CharSequence title;
    private final String className;
    private final Bundle args;

    protected FragmentPagerItem(CharSequence title, String className, Bundle args) {
        this.title = title;
        this.className = className;
        this.args = args;
    }

    public static FragmentPagerItem of(CharSequence title, Class<? extends Fragment> clazz, Bundle args) {
        return new FragmentPagerItem(title, clazz.getName(), args);
    }

    public static int getPosition(Bundle args) {
        return args != null ? args.getInt(KEY_POSITION) : 0;
    }

    public CharSequence getTitle() {
        return title;
    }

    public Fragment instantiate(Context context, int position) {
        Bundle bundle = args == null ? new Bundle() : new Bundle(args);
        bundle.putInt(KEY_POSITION, position);
        return Fragment.instantiate(context, className, bundle);
    }
}
