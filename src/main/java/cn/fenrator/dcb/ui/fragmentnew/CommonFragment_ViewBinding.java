/*
 * Connects CommonFragment's fields and click handlers to an inflated view tree, and releases them
 * again. The constructor assigns each bound field from source, passing a view id and a label. It
 * keeps its own reference to every view that gets a click listener. unbind may run only once: it
 * nulls the fragment fields and removes those listeners.
 */
package cn.fenrator.dcb.ui.fragmentnew;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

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

/**
 * The fragment is left fully bound from construction until unbind, and all its view fields are
 * null after that.
 */
public class CommonFragment_ViewBinding implements Unbinder {
  /**
   * Being non-null marks the bindings as live. unbind sets this field to null and uses that state
   * to reject a second call.
   */
  private CommonFragment target;

  /**
   * These four views are held only so unbind can detach their listeners later.
   */
  private View windowGifView;
  private View shopFloatView;
  private View orderFloatView;
  private View retryView;

  @UiThread
  public CommonFragment_ViewBinding(final CommonFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.home_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.common_recyclerView = Utils.findRequiredViewAsType(source, R.id.common_recyclerView, "field 'common_recyclerView'", AllPowerfulLayout.class);
    target.refreshHeader = Utils.findRequiredViewAsType(source, R.id.common_refresh_header, "field 'refreshHeader'", BaseRefreshHeader.class);
    // The three float icons all call the same target.click, which tells them apart by view id.
    // DebouncingOnClickListener filters rapid repeat taps.
    do {
      final View sourceToBind = Utils.findRequiredView(source, R.id.iv_window_gif, "field 'iv_window_gif' and method 'click'");
      target.iv_window_gif = Utils.castView(sourceToBind, R.id.iv_window_gif, "field 'iv_window_gif'", AppCompatImageView.class);
      windowGifView = sourceToBind;
      sourceToBind.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.click(p0);
        }
      });
    } while (false);
    target.view_stated_line = Utils.findRequiredView(source, R.id.view_stated_line, "field 'view_stated_line'");
    target.linear_window_float = Utils.findRequiredViewAsType(source, R.id.linear_window_float, "field 'linear_window_float'", LinearLayoutCompat.class);
    do {
      final View sourceToBind1 = Utils.findRequiredView(source, R.id.iv_shop_float, "field 'iv_shop_float' and method 'click'");
      target.iv_shop_float = Utils.castView(sourceToBind1, R.id.iv_shop_float, "field 'iv_shop_float'", AppCompatImageView.class);
      shopFloatView = sourceToBind1;
      sourceToBind1.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.click(p0);
        }
      });
    } while (false);
    do {
      final View sourceToBind2 = Utils.findRequiredView(source, R.id.iv_order_float, "field 'iv_order_float' and method 'click'");
      target.iv_order_float = Utils.castView(sourceToBind2, R.id.iv_order_float, "field 'iv_order_float'", AppCompatImageView.class);
      orderFloatView = sourceToBind2;
      sourceToBind2.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.click(p0);
        }
      });
    } while (false);
    target.netError = Utils.findRequiredViewAsType(source, R.id.fragment_home_net_error, "field 'netError'", LinearLayout.class);
    target.frame_data = Utils.findRequiredViewAsType(source, R.id.frame_data, "field 'frame_data'", FrameLayout.class);
    // The retry button gets only a listener, with no field in the fragment, and it calls Onclick.
    do {
      final View foundViewToBind = Utils.findRequiredView(source, R.id.network_error_btn_retry, "method 'Onclick'");
      retryView = foundViewToBind;
      foundViewToBind.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.Onclick(p0);
        }
      });
    } while (false);
  }

  /**
   * A second call throws IllegalStateException. After this, fragment code that touches these
   * fields, such as a late network callback, finds null.
   */
  @Override
  @CallSuper
  public void unbind() {
    CommonFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // 将 null 赋值给成员变量（清理引用，允许 GC）
    target.refreshLayout = null;
    target.common_recyclerView = null;
    target.refreshHeader = null;
    target.iv_window_gif = null;
    target.view_stated_line = null;
    target.linear_window_float = null;
    target.iv_shop_float = null;
    target.iv_order_float = null;
    target.netError = null;
    target.frame_data = null;

    // The removed listeners hold the fragment, so detaching them stops these views from keeping it
    // reachable.
    windowGifView.setOnClickListener(null);
    windowGifView = null;
    shopFloatView.setOnClickListener(null);
    shopFloatView = null;
    orderFloatView.setOnClickListener(null);
    orderFloatView = null;
    retryView.setOnClickListener(null);
    retryView = null;
  }
}
