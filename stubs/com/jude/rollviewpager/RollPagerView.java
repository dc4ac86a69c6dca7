// Stand-in for com.jude:rollviewpager (not served by the registry): a banner pager with a page indicator and item clicks.
package com.jude.rollviewpager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Unlike the library, pages here never advance by themselves; only a swipe changes the page.
 */
public class RollPagerView extends RelativeLayout {
    private final ViewPager viewPager;
    private HintView hintView;

    public RollPagerView(Context context) {
        this(context, null);
    }

    public RollPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (hintView != null) {
                    hintView.setCurrent(position);
                }
            }
        });
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    public void setAdapter(PagerAdapter adapter) {
        viewPager.setAdapter(adapter);
        if (hintView != null) {
            // Gravity is fixed at centre here, where the library reads it from a layout attribute.
            hintView.initView(adapter.getCount(), Gravity.CENTER);
            hintView.setCurrent(0);
        }
    }

    public void setHintView(HintView hintView) {
        if (this.hintView instanceof View) {
            removeView((View) this.hintView);
        }
        this.hintView = hintView;
        if (hintView instanceof View) {
            LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            lp.addRule(ALIGN_PARENT_BOTTOM);
            addView((View) hintView, lp);
            PagerAdapter adapter = viewPager.getAdapter();
            if (adapter != null) {
                hintView.initView(adapter.getCount(), Gravity.CENTER);
                hintView.setCurrent(viewPager.getCurrentItem());
            }
        }
    }

    public void setOnItemClickListener(final OnItemClickListener listener) {
        setOnClickListener(v -> {
            if (viewPager.getAdapter() != null && viewPager.getAdapter().getCount() > 0) {
                listener.onItemClick(viewPager.getCurrentItem());
            }
        });
    }
}
