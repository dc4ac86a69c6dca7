// Stand-in for SmartTabLayout utils-v4 1.x FragmentPagerItems (support Fragments; only the androidx 2.x is served): the pages of a pager.
package com.ogaclejapan.smarttablayout.utils.v4;

import android.content.Context;

import java.util.ArrayList;

public class FragmentPagerItems extends ArrayList<FragmentPagerItem> {
    private final Context context;

    public FragmentPagerItems(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
