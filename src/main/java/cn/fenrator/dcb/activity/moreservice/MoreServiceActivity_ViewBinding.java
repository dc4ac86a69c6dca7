/*
 * Binds MoreServiceActivity's view fields from its layout and routes clicks on the back button,
 * add-service row and search box to target.click. The constructor looks up each view by id and
 * fails fast if one is missing or of the wrong type. unbind later nulls every field and detaches
 * the listeners, and may run only once.
 */
package cn.fenrator.dcb.activity.moreservice;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.fenrator.dcb.R;

import com.google.android.material.tabs.TabLayout;

public class MoreServiceActivity_ViewBinding implements Unbinder {
  private MoreServiceActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View viewSearchInput;

  private View viewAddServiceLinear;

  private View viewIbLeft;

  @UiThread
  public MoreServiceActivity_ViewBinding(final MoreServiceActivity target, View source) {
    this.target = target;

    // Reused for each of the three clickable views in turn.
    View view;
    target.news_recycleview = Utils.findRequiredViewAsType(source, R.id.news_recycleview, "field 'news_recycleview'", RecyclerView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // A required lookup throws when the id is absent from the layout; the message names the field
    // and method that needed it.
    view = Utils.findRequiredView(source, R.id.addService_linear, "field 'addService_linear' and method 'click'");
    target.addService_linear = Utils.castView(view, R.id.addService_linear, "field 'addService_linear'", LinearLayoutCompat.class);
    viewAddServiceLinear = view;
    // DebouncingOnClickListener filters rapid repeated taps before forwarding the click to
    // target.click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.set_recycleview = Utils.findRequiredViewAsType(source, R.id.set_recycleview, "field 'set_recycleview'", RecyclerView.class);
    target.linear_zuijin = Utils.findRequiredViewAsType(source, R.id.linear_zuijin, "field 'linear_zuijin'", LinearLayoutCompat.class);
    view = Utils.findRequiredView(source, R.id.activity_base_search_input, "field 'activity_base_search_input' and method 'click'");
    target.activity_base_search_input = Utils.castView(view, R.id.activity_base_search_input, "field 'activity_base_search_input'", AppCompatTextView.class);
    viewSearchInput = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The back button is bound only for its click and has no field on the activity.
    view = Utils.findRequiredView(source, R.id.ibLeft, "method 'click'");
    viewIbLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreServiceActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.news_recycleview = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.addService_linear = null;
    target.coordinatorLayout = null;
    target.set_recycleview = null;
    target.linear_zuijin = null;
    target.activity_base_search_input = null;

    // The listeners capture target, so detaching them drops the views' references to the activity.
    viewAddServiceLinear.setOnClickListener(null);
    viewAddServiceLinear = null;
    viewSearchInput.setOnClickListener(null);
    viewSearchInput = null;
    viewIbLeft.setOnClickListener(null);
    viewIbLeft = null;
  }
}
