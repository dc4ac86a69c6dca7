// Stand-in for com.jude:rollviewpager (not served by the registry): the page indicator of a RollPagerView.
package com.jude.rollviewpager;

public interface HintView {
    void initView(int length, int gravity);

    void setCurrent(int current);
}
