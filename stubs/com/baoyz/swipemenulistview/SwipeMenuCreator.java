// Stand-in for com.baoyz.swipemenulistview (not served by the registry): builds the swipe menu of a list row.
package com.baoyz.swipemenulistview;

public interface SwipeMenuCreator {
    void create(SwipeMenu menu);
}
