/*
 * Generated ButterKnife-style binder that finds the HomeFragmentV3 views in an inflated layout,
 * stores them in the fragment's fields, and wires click listeners. The constructor does all the
 * lookups in one pass, and `unbind` reverses it by nulling those fields and detaching the
 * listeners. The three floating image views all send their clicks to the fragment's single
 * `click(View)` method.
 */
package cn.fenrator.dcb.ui.fragmentnew;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.common.views.BaseRefreshHeader;
import cn.fenrator.dcb.ui.view.AllPowerfulLayout;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HomeFragmentV3_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until `unbind`; a null value marks the bindings as already cleared.
   */
  private HomeFragmentV3 target;

  /**
   * Kept apart from the fragment's field so `unbind` can still reach the view to detach its
   * listener after the fragment fields are nulled.
   */
  private View viewIvWindowGif;

  private View viewIvShopFloat;

  private View viewIvOrderFloat;

  @UiThread
  public HomeFragmentV3_ViewBinding(final HomeFragmentV3 target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class makes the lookup throw at bind time, so the layout
    // must contain every id bound here.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.home_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.homeRecyclerView = Utils.findRequiredViewAsType(source, R.id.home_recyclerView, "field 'homeRecyclerView'", AllPowerfulLayout.class);
    // Looked up once as a plain View so the same instance can be cast into the field, kept for
    // unbinding, and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_window_gif, "field 'iv_window_gif' and method 'click'");
    target.iv_window_gif = Utils.castView(view, R.id.iv_window_gif, "field 'iv_window_gif'", AppCompatImageView.class);
    viewIvWindowGif = view;
    // The debouncing listener drops rapid repeat taps, and every click goes to `click`, which must
    // tell the three views apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.view_stated_line = Utils.findRequiredView(source, R.id.view_stated_line, "field 'view_stated_line'");
    target.linear_window_float = Utils.findRequiredViewAsType(source, R.id.linear_window_float, "field 'linear_window_float'", LinearLayoutCompat.class);
    target.refreshHeader = Utils.findRequiredViewAsType(source, R.id.home_refresh_header, "field 'refreshHeader'", BaseRefreshHeader.class);
    view = Utils.findRequiredView(source, R.id.iv_shop_float, "field 'iv_shop_float' and method 'click'");
    target.iv_shop_float = Utils.castView(view, R.id.iv_shop_float, "field 'iv_shop_float'", AppCompatImageView.class);
    viewIvShopFloat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_order_float, "field 'iv_order_float' and method 'click'");
    target.iv_order_float = Utils.castView(view, R.id.iv_order_float, "field 'iv_order_float'", AppCompatImageView.class);
    viewIvOrderFloat = view;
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
    HomeFragmentV3 target = this.target;
    // A second `unbind` call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.homeRecyclerView = null;
    target.iv_window_gif = null;
    target.view_stated_line = null;
    target.linear_window_float = null;
    target.refreshHeader = null;
    target.iv_shop_float = null;
    target.iv_order_float = null;

    // Removing the listeners drops the anonymous classes' hold on `target`, so the views no longer
    // reference the fragment.
    viewIvWindowGif.setOnClickListener(null);
    viewIvWindowGif = null;
    viewIvShopFloat.setOnClickListener(null);
    viewIvShopFloat = null;
    viewIvOrderFloat.setOnClickListener(null);
    viewIvOrderFloat = null;
  }
}
