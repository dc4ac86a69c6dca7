// Stand-in for indicatordialog (com.jiang.android:indicatordialog, not served; the app calls it by obfuscated names): builds a pop-up list anchored to a view.
package com.jiang.android.indicatordialog;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

public class IndicatorBuilder {
    final Activity activity;
    int width = 300;
    int bgColor = 0xffffffff;
    int radius;
    int gravity;
    boolean outsideCancelable = true;
    float dimAmount;
    RecyclerView.LayoutManager layoutManager;
    RecyclerView.Adapter<?> adapter;

    public IndicatorBuilder(Activity activity) {
        this.activity = activity;
    }

    /** width */
    public IndicatorBuilder j(int width) { this.width = width; return this; }
    /** background colour */
    public IndicatorBuilder h(int color) { this.bgColor = color; return this; }
    /** corner radius */
    public IndicatorBuilder a(int radius) { this.radius = radius; return this; }
    /** arrow colour (no arrow is drawn here) */
    public IndicatorBuilder d(int color) { return this; }
    /** gravity of the list against its anchor */
    public IndicatorBuilder g(int gravity) { this.gravity = gravity; return this; }
    /** dim the window behind */
    public IndicatorBuilder f(boolean dim) { this.dimAmount = dim ? 0.5f : 0f; return this; }
    /** arrow position along the edge (no arrow is drawn here) */
    public IndicatorBuilder b(float rectage) { return this; }
    public IndicatorBuilder i(RecyclerView.LayoutManager layoutManager) { this.layoutManager = layoutManager; return this; }
    public IndicatorBuilder c(RecyclerView.Adapter<?> adapter) { this.adapter = adapter; return this; }

    /** create */
    public b_2 e() {
        return new b_2(this);
    }
}
