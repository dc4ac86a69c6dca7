/*
 * Binds FeedbackSuccessActivity's title and routes the back and done buttons to onClick(View),
 * which finishes the screen. unbind clears all of it, once.
 */
package cn.fenrator.dcb.usercenter.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.fenrator.useraccount.R;

/**
 * The constructor wires everything. One unbind undoes it, and a second unbind throws.
 */
public class FeedbackSuccessActivity_ViewBinding<T extends FeedbackSuccessActivity> implements Unbinder {
  protected T target;

  private View ibLeftView;
  private View btnFeedbackDoneView;

  @UiThread
  public FeedbackSuccessActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvNavTitle = Utils.findRequiredViewAsType(source, R.id.tvNavTitle, "field 'tvNavTitle'", TextView.class);
    // Only the title is an activity field. The back and done buttons are held by this binder so
    // unbind can still reach them.
    view = Utils.findRequiredView(source, R.id.ibLeft, "method 'onClick'");
    ibLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnFeedbackDone, "method 'onClick'");
    btnFeedbackDoneView = view;
    // Both buttons call one onClick, which receives the clicked view to branch on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Prevents a double unbind; this.target is nulled only at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvNavTitle = null;

    // Detaching the listeners drops the only references their anonymous classes hold to the
    // activity.
    ibLeftView.setOnClickListener(null);
    ibLeftView = null;
    btnFeedbackDoneView.setOnClickListener(null);
    btnFeedbackDoneView = null;

    this.target = null;
  }
}
