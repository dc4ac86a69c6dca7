/*
 * Holds the View of one ViewPager page, which BasePagerAdapter removes when that page is
 * destroyed.
 */
package cn.fenrator.dcb.common.adpater;

import android.view.View;

public class PageItem {

    public View view;
}
