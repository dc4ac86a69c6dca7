/*
 * ButterKnife binder for ShareAppActivity. The constructor finds the title and the grid in the
 * source view, assigns them to the target, and wires the back button to target.onClick() through a
 * debouncing listener. unbind clears all of this and may run only once.
 */
package cn.fenrator.dcb.usercenter.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.fenrator.dcb.common.widget.FixedHeightGridView;
import cn.fenrator.useraccount.R;

public class ShareAppActivity_ViewBinding<T extends ShareAppActivity> implements Unbinder {
  protected T target;

  private View view2131558564;

  @UiThread
  public ShareAppActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the view is absent or of another type, using the
    // description string to name the field in the error.
    target.tvNavTitle = Utils.findRequiredViewAsType(source, R.id.tvNavTitle, "field 'tvNavTitle'", TextView.class);
    target.gridViewShareContainer = Utils.findRequiredViewAsType(source, R.id.gridViewShareContainer, "field 'gridViewShareContainer'", FixedHeightGridView.class);
    view = Utils.findRequiredView(source, R.id.ibLeft, "method 'onClick'");
    // The clicked view is kept so that unbind can remove its listener later.
    view2131558564 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one nulls target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvNavTitle = null;
    target.gridViewShareContainer = null;

    view2131558564.setOnClickListener(null);
    view2131558564 = null;

    this.target = null;
  }
}
