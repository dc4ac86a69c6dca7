/*
 * Binds AboutUsActivity's title and version text, and routes clicks on the back button, the
 * introduction, update-check and share rows to onClick(View). unbind clears all of it, once.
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
 * The constructor does every lookup and listener hookup in one go, so keep the instance for as
 * long as the bindings are needed, because only its unbind can undo them.
 */
public class AboutUsActivity_ViewBinding<T extends AboutUsActivity> implements Unbinder {
  /**
   * Non-null from construction until the first unbind, and null afterwards; unbind reads this to
   * refuse a second call.
   */
  protected T target;

  /**
   * The four clickable views are held here because the activity has no fields for them, and unbind
   * needs them to detach the listeners.
   */
  private View ibLeftView;
  private View relativeLayoutIntroView;
  private View relativeLayoutCheckUpdateView;
  private View tvShareAppView;

  @UiThread
  public AboutUsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvNavTitle = Utils.findRequiredViewAsType(source, R.id.tvNavTitle, "field 'tvNavTitle'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tvVersion, "field 'tvVersion'", TextView.class);
    // Throws IllegalStateException if the layout has no R.id.ibLeft; the two TextView lookups
    // above also fail that way when the view has another type.
    view = Utils.findRequiredView(source, R.id.ibLeft, "method 'onClick'");
    ibLeftView = view;
    // All four listeners call the same onClick, so the activity must tell the views apart by p0.
    // Because the listeners are debounced, a second tap on any of these views is dropped until the
    // main thread's next message runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeLayoutIntro, "method 'onClick'");
    relativeLayoutIntroView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeLayoutCheckUpdate, "method 'onClick'");
    relativeLayoutCheckUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvShareApp, "method 'onClick'");
    tvShareAppView = view;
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
    // A second unbind fails here instead of calling setOnClickListener on the null fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvNavTitle = null;
    target.tvVersion = null;

    ibLeftView.setOnClickListener(null);
    ibLeftView = null;
    relativeLayoutIntroView.setOnClickListener(null);
    relativeLayoutIntroView = null;
    relativeLayoutCheckUpdateView.setOnClickListener(null);
    relativeLayoutCheckUpdateView = null;
    tvShareAppView.setOnClickListener(null);
    tvShareAppView = null;

    // Cleared last, so the guard above trips only after every other reference is gone.
    this.target = null;
  }
}
