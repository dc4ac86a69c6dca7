/*
 * Wires the views of a WebClientActivity layout into the activity's fields and routes their clicks
 * to its handlers, then undoes all of it in unbind. The constructor looks up each required view id
 * in the source view and casts it to the field's type. It keeps the clickable views in private
 * fields so unbind can detach their listeners later. Construction runs on the UI thread before the
 * fields are used, and unbind may run only once, after which the activity's view fields are null.
 */
package cn.fenrator.dcb.common.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.fenrator.dcb.common.R;

public class WebClientActivity_ViewBinding<T extends WebClientActivity> implements Unbinder {
  /**
   * Kept so unbind can clear the activity's fields; it is set to null once unbind has run, which
   * is how a second unbind is detected.
   */
  protected T target;

  private View ibLeftView;

  private View ibRightView;

  private View ryNetWorkErrorTipView;

  private View tvCloseView;

  @UiThread
  public WebClientActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is missing from the layout, and the description string
    // names the field and method the view was meant for in that error.
    view = Utils.findRequiredView(source, R.id.ibLeft, "field 'ibLeft' and method 'onClick'");
    target.ibLeft = Utils.castView(view, R.id.ibLeft, "field 'ibLeft'", ImageButton.class);
    ibLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, so the shared onClick(View) handler receives which
        // of the two image buttons was pressed.
        target.onClick(p0);
      }
    });
    target.tvNavTitle = Utils.findRequiredViewAsType(source, R.id.tvNavTitle, "field 'tvNavTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ibRight, "field 'ibRight' and method 'onClick'");
    target.ibRight = Utils.castView(view, R.id.ibRight, "field 'ibRight'", ImageButton.class);
    ibRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.ryNetWorkErrorTip, "field 'ryNetWorkErrorTip' and method 'reload'");
    target.ryNetWorkErrorTip = Utils.castView(view, R.id.ryNetWorkErrorTip, "field 'ryNetWorkErrorTip'", RelativeLayout.class);
    ryNetWorkErrorTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Tapping the network error tip calls reload rather than onClick.
        target.reload();
      }
    });
    target.progressBarLoading = Utils.findRequiredViewAsType(source, R.id.progressBarLoading, "field 'progressBarLoading'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.tvClose, "field 'tvClose' and method 'onClick'");
    target.tvClose = Utils.castView(view, R.id.tvClose, "field 'tvClose'", TextView.class);
    tvCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // tvClose calls the no-argument onClick overload, unlike the two image buttons, which pass
        // the view.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws here because this.target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ibLeft = null;
    target.tvNavTitle = null;
    target.ibRight = null;
    target.mWebView = null;
    target.ryNetWorkErrorTip = null;
    target.progressBarLoading = null;
    target.tvClose = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // callbacks into the activity.
    ibLeftView.setOnClickListener(null);
    ibLeftView = null;
    ibRightView.setOnClickListener(null);
    ibRightView = null;
    ryNetWorkErrorTipView.setOnClickListener(null);
    ryNetWorkErrorTipView = null;
    tvCloseView.setOnClickListener(null);
    tvCloseView = null;

    this.target = null;
  }
}
