/*
 * Generated binder for MyFragmentV3 that assigns ten view fields from the inflated layout and
 * wires one debounced click listener. Unlike the HomeFragmentV3 binder, the floating image views
 * here are bound as fields only, with no click handling. The retry button is bound only for its
 * click, which goes to the fragment's `click(View)`. `unbind` nulls the fields and detaches the
 * listener, and a second call throws.
 */
package cn.fenrator.dcb.ui.fragmentnew;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.common.views.BaseRefreshHeader;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MyFragmentV3_ViewBinding implements Unbinder {
  private MyFragmentV3 target;

  /**
   * The only reference to the retry button; the fragment has no field for it, so `unbind` uses
   * this one to detach the listener.
   */
  private View viewBtnRetry;

  @UiThread
  public MyFragmentV3_ViewBinding(final MyFragmentV3 target, View source) {
    this.target = target;

    View view;
    // The refresh layout is found by `fragment_my_refresh`, while the header reuses the
    // `home_refresh_header` id, so both ids must exist in this layout.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_my_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.refreshHeader = Utils.findRequiredViewAsType(source, R.id.home_refresh_header, "field 'refreshHeader'", BaseRefreshHeader.class);
    target.my_recyclerview = Utils.findRequiredViewAsType(source, R.id.my_recyclerview, "field 'my_recyclerview'", RecyclerView.class);
    // These float views get no listener here, so any taps on them must be handled by code outside
    // this binder.
    target.iv_window_gif = Utils.findRequiredViewAsType(source, R.id.iv_window_gif, "field 'iv_window_gif'", AppCompatImageView.class);
    target.view_stated_line = Utils.findRequiredView(source, R.id.view_stated_line, "field 'view_stated_line'");
    target.linear_window_float = Utils.findRequiredViewAsType(source, R.id.linear_window_float, "field 'linear_window_float'", LinearLayoutCompat.class);
    target.iv_shop_float = Utils.findRequiredViewAsType(source, R.id.iv_shop_float, "field 'iv_shop_float'", AppCompatImageView.class);
    target.iv_order_float = Utils.findRequiredViewAsType(source, R.id.iv_order_float, "field 'iv_order_float'", AppCompatImageView.class);
    target.netError = Utils.findRequiredViewAsType(source, R.id.fragment_home_net_error, "field 'netError'", LinearLayout.class);
    target.frame_data = Utils.findRequiredViewAsType(source, R.id.frame_data, "field 'frame_data'", FrameLayout.class);
    // Bound for its click only; the fragment's `click` receives this button's view and must
    // recognise it by that view.
    view = Utils.findRequiredView(source, R.id.network_error_btn_retry, "method 'click'");
    viewBtnRetry = view;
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
    MyFragmentV3 target = this.target;
    // Throws on a repeated `unbind`, since the first call nulls `target`.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.refreshHeader = null;
    target.my_recyclerview = null;
    target.iv_window_gif = null;
    target.view_stated_line = null;
    target.linear_window_float = null;
    target.iv_shop_float = null;
    target.iv_order_float = null;
    target.netError = null;
    target.frame_data = null;

    // The listener is removed before the holder is cleared, because afterwards nothing here
    // references the button.
    viewBtnRetry.setOnClickListener(null);
    viewBtnRetry = null;
  }
}
