// Stand-in for com.jude:rollviewpager (not served by the registry): the banner pager's click callback.
package com.jude.rollviewpager;

public interface OnItemClickListener {
    void onItemClick(int position);
}
