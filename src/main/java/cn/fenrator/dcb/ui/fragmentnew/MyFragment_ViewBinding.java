/*
 * Binds MyFragmentV3's view fields to the views found under a given root, and sends clicks on the
 * retry button to the fragment's click method. unbind undoes all of it. The constructor has to run
 * after the layout exists, because every lookup is required. unbind can run only once: a second
 * call finds target null and throws. retryView is kept only so that unbind can detach the listener
 * it was given.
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

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so null here means the bindings are already cleared.
   */
  private MyFragmentV3 target;

  private View retryView;

  @UiThread
  public MyFragment_ViewBinding(final MyFragmentV3 target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws an exception naming the field when the id is not under source.
    // A layout that loses one of these ids therefore fails at bind time instead of leaving a null
    // field.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_my_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.refreshHeader = Utils.findRequiredViewAsType(source, R.id.home_refresh_header, "field 'refreshHeader'", BaseRefreshHeader.class);
    target.my_recyclerview = Utils.findRequiredViewAsType(source, R.id.my_recyclerview, "field 'my_recyclerview'", RecyclerView.class);
    target.iv_window_gif = Utils.findRequiredViewAsType(source, R.id.iv_window_gif, "field 'iv_window_gif'", AppCompatImageView.class);
    // This one is found as a plain View with no type check, so any view type carrying this id is
    // accepted.
    target.view_stated_line = Utils.findRequiredView(source, R.id.view_stated_line, "field 'view_stated_line'");
    target.linear_window_float = Utils.findRequiredViewAsType(source, R.id.linear_window_float, "field 'linear_window_float'", LinearLayoutCompat.class);
    target.iv_shop_float = Utils.findRequiredViewAsType(source, R.id.iv_shop_float, "field 'iv_shop_float'", AppCompatImageView.class);
    target.iv_order_float = Utils.findRequiredViewAsType(source, R.id.iv_order_float, "field 'iv_order_float'", AppCompatImageView.class);
    target.netError = Utils.findRequiredViewAsType(source, R.id.fragment_home_net_error, "field 'netError'", LinearLayout.class);
    target.frame_data = Utils.findRequiredViewAsType(source, R.id.frame_data, "field 'frame_data'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.network_error_btn_retry, "method 'click'");
    retryView = view;
    // The debouncing listener ignores repeat clicks that arrive before it re-enables itself, so a
    // burst of taps on retry reaches target.click only once.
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
    MyFragmentV3 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind hit the check above.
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

    // Removing the listener stops the retry view from holding the anonymous listener, which in
    // turn holds target.
    retryView.setOnClickListener(null);
    retryView = null;
  }
}
