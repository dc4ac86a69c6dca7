/*
 * Fills MainActivity's view fields from a layout root and sends clicks on the center tab and the
 * retry button to target.click. unbind clears the same fields and detaches both listeners, so it
 * must follow construction exactly once.
 */
package cn.fenrator.dcb.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.ui.view.NoScrollViewPager;

import com.google.android.material.tabs.TabLayout;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then uses it to detect a second call.
   */
  private MainActivity target;

  /**
   * Kept only so unbind can remove its click listener.
   */
  private View viewRelTabCenter;

  private View viewRetry;

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has a different type; the quoted text names the
    // field in that error.
    target.mBottomTab = Utils.findRequiredViewAsType(source, R.id.main_bottom_tab, "field 'mBottomTab'", TabLayout.class);
    target.fragmentViewpager = Utils.findRequiredViewAsType(source, R.id.main_fragment_viewpager, "field 'fragmentViewpager'", NoScrollViewPager.class);
    target.iv_tab_center = Utils.findRequiredViewAsType(source, R.id.iv_tab_center, "field 'iv_tab_center'", AppCompatImageView.class);
    target.tv_tab_center = Utils.findRequiredViewAsType(source, R.id.tv_tab_center, "field 'tv_tab_center'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.rel_tab_center, "field 'rel_tab_center' and method 'click'");
    target.rel_tab_center = Utils.castView(view, R.id.rel_tab_center, "field 'rel_tab_center'", RelativeLayout.class);
    viewRelTabCenter = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.empty_main_linear = Utils.findRequiredViewAsType(source, R.id.empty_main_linear, "field 'empty_main_linear'", LinearLayoutCompat.class);
    target.netError = Utils.findRequiredViewAsType(source, R.id.fragment_home_net_error, "field 'netError'", LinearLayout.class);
    target.frame_data = Utils.findRequiredViewAsType(source, R.id.linear_data, "field 'frame_data'", LinearLayoutCompat.class);
    target.main_recyclerView = Utils.findRequiredViewAsType(source, R.id.main_recyclerView, "field 'main_recyclerView'", RecyclerView.class);
    // The retry button gets no field, only a click binding; both bound views share target.click,
    // which has to tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.network_error_btn_retry, "method 'click'");
    viewRetry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBottomTab = null;
    target.fragmentViewpager = null;
    target.iv_tab_center = null;
    target.tv_tab_center = null;
    target.rel_tab_center = null;
    target.empty_main_linear = null;
    target.netError = null;
    target.frame_data = null;
    target.main_recyclerView = null;

    // Listeners are removed so the views no longer hold a reference to the activity.
    viewRelTabCenter.setOnClickListener(null);
    viewRelTabCenter = null;
    viewRetry.setOnClickListener(null);
    viewRetry = null;
  }
}
