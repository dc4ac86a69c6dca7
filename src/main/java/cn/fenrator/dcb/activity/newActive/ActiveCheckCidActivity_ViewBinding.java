/*
 * Finds the back, ok and cancel views in the inflated layout and routes their clicks to
 * ActiveCheckCidActivity.click. Each uses a debouncing listener, so quick repeated taps are not
 * all delivered. unbind detaches the listeners and drops every reference; it must be called only
 * once.
 */
package cn.fenrator.dcb.activity.newActive;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.fenrator.dcb.R;

public class ActiveCheckCidActivity_ViewBinding implements Unbinder {
  private ActiveCheckCidActivity activity;

  private View ivBackView;
  private View tvOkView;
  private View tvCancelView;

  @UiThread
  public ActiveCheckCidActivity_ViewBinding(final ActiveCheckCidActivity activity, View source) {
    this.activity = activity;

    View view;
    // findRequiredView throws if the id is missing from the layout; the string names the target
    // method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'click'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'click'");
    tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'click'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.click(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    // A second unbind throws, because the activity reference is cleared on the first call.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    activity = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
