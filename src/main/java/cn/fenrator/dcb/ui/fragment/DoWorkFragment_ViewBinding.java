/*
 * Connects DoWorkFragment to its inflated layout: the constructor looks up each required view by
 * id and stores it in the matching fragment field, and it sends clicks on the retry button to
 * onClick. unbind later nulls those fields and detaches the listener, and may run only once per
 * binding.
 */
package cn.fenrator.dcb.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.common.views.BaseRefreshHeader;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class DoWorkFragment_ViewBinding implements Unbinder {
  private DoWorkFragment target;

  private View retryView;

  /**
   * All views must already exist in source, and all of them are assigned before the retry click
   * listener is attached.
   */
  @UiThread
  public DoWorkFragment_ViewBinding(final DoWorkFragment target, View source) {
    this.target = target;

    View view;
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.dowork_refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.refreshHeader = Utils.findRequiredViewAsType(source, R.id.dowork_refresh_header, "field 'refreshHeader'", BaseRefreshHeader.class);
    target.mList = Utils.findRequiredViewAsType(source, R.id.dowork_recyclerView, "field 'mList'", RecyclerView.class);
    target.netError = Utils.findRequiredViewAsType(source, R.id.fragment_home_net_error, "field 'netError'", LinearLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.gov_tab, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.gov_viewpage, "field 'viewPager'", ViewPager.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBarLayout'", AppBarLayout.class);
    target.coordinator = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinator'", CoordinatorLayout.class);
    // Held in a field so unbind can remove the listener it sets.
    view = Utils.findRequiredView(source, R.id.network_error_btn_retry, "method 'onClick'");
    retryView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Clears the fragment's view fields so they do not keep the destroyed view hierarchy alive.
   */
  @Override
  @CallSuper
  public void unbind() {
    DoWorkFragment target = this.target;
    // A second call fails here, because the target is set to null before anything else is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.refreshHeader = null;
    target.mList = null;
    target.netError = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.appBarLayout = null;
    target.coordinator = null;

    // Detaching the listener also drops the retry button's reference to the fragment.
    retryView.setOnClickListener(null);
    retryView = null;
  }
}
