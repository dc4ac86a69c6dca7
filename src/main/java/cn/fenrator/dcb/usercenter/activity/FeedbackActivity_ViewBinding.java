/*
 * Binds a FeedbackActivity to its layout. The constructor finds each required view by ID in source
 * and assigns it to the matching activity field, then attaches debounced click handlers for the
 * back and submit buttons. unbind clears every field and listener, and it may be called only once.
 */
package cn.fenrator.dcb.usercenter.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.fenrator.dcb.common.widget.FixedHeightGridView;
import cn.fenrator.useraccount.R;

public class FeedbackActivity_ViewBinding<T extends FeedbackActivity> implements Unbinder {
  protected T target;

  /**
   * Back button view, kept so unbind can remove its listener.
   */
  private View view2131558564;

  /**
   * Submit button view, kept for the same reason.
   */
  private View view2131558623;

  @UiThread
  public FeedbackActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each required lookup throws when the ID is missing from source, so all six views must exist
    // in the layout for binding to succeed.
    target.tvNavTitle = Utils.findRequiredViewAsType(source, R.id.tvNavTitle, "field 'tvNavTitle'", TextView.class);
    target.tvScreenshotCount = Utils.findRequiredViewAsType(source, R.id.tvScreenshotCount, "field 'tvScreenshotCount'", TextView.class);
    target.editTextFeedBack = Utils.findRequiredViewAsType(source, R.id.editTextFeedBack, "field 'editTextFeedBack'", EditText.class);
    target.tvWordNum = Utils.findRequiredViewAsType(source, R.id.tvWordNum, "field 'tvWordNum'", TextView.class);
    target.tvPhotoTitle = Utils.findRequiredViewAsType(source, R.id.tvPhotoTitle, "field 'tvPhotoTitle'", TextView.class);
    target.gridViewImageContainer = Utils.findRequiredViewAsType(source, R.id.gridViewImageContainer, "field 'gridViewImageContainer'", FixedHeightGridView.class);
    view2131558564 = Utils.findRequiredView(source, R.id.ibLeft, "method 'lbLeftOnClick'");
    view2131558564.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lbLeftOnClick();
      }
    });
    view2131558623 = Utils.findRequiredView(source, R.id.btnSubmit, "method 'btnSubmitOnClick'");
    // A tap that arrives right after another is dropped, which keeps a quick double tap from
    // starting two submissions.
    view2131558623.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnSubmitOnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind throws, because target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvNavTitle = null;
    target.tvScreenshotCount = null;
    target.editTextFeedBack = null;
    target.tvWordNum = null;
    target.tvPhotoTitle = null;
    target.gridViewImageContainer = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    view2131558564.setOnClickListener(null);
    view2131558564 = null;
    view2131558623.setOnClickListener(null);
    view2131558623 = null;

    this.target = null;
  }
}
