/*
 * Generated binder for MainWebViewFragment that assigns its web view, loading indicators, error
 * panel, toolbar and container views from the inflated layout. Only the network-error retry button
 * gets a debounced listener, which calls the fragment's `click(View)`. `unbind` nulls every field
 * and detaches that listener, and it may run only once.
 */
package cn.fenrator.dcb.ui.fragmentnew;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.utils.web.DCBWebView;

public class MainWebViewFragment_ViewBinding implements Unbinder {
  private MainWebViewFragment target;

  /**
   * Holds the retry button so `unbind` can remove its listener after `target.btnRetry` has been
   * nulled.
   */
  private View viewBtnRetry;

  @UiThread
  public MainWebViewFragment_ViewBinding(final MainWebViewFragment target, View source) {
    this.target = target;

    View view;
    // Every lookup here is required, so the layout must supply all nine ids with matching view
    // classes or binding throws.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", DCBWebView.class);
    target.progressBarLoading = Utils.findRequiredViewAsType(source, R.id.progressBarLoading, "field 'progressBarLoading'", ProgressBar.class);
    target.bgLoading = Utils.findRequiredViewAsType(source, R.id.bgLoading, "field 'bgLoading'", AppCompatImageView.class);
    target.ryNetWorkErrorTip = Utils.findRequiredViewAsType(source, R.id.webview_net_error, "field 'ryNetWorkErrorTip'", LinearLayout.class);
    target.tvNavTitle = Utils.findRequiredViewAsType(source, R.id.tvNavTitle, "field 'tvNavTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.x5webviewParent = Utils.findRequiredViewAsType(source, R.id.x5webviewParent, "field 'x5webviewParent'", LinearLayout.class);
    // The retry button is both stored in `btnRetry` and wired to `click`, all from a single
    // lookup.
    view = Utils.findRequiredView(source, R.id.network_error_btn_retry, "field 'btnRetry' and method 'click'");
    target.btnRetry = Utils.castView(view, R.id.network_error_btn_retry, "field 'btnRetry'", Button.class);
    viewBtnRetry = view;
    // The debounced listener collapses rapid taps on retry into one `click` call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Bound after the retry button, but the order has no effect, because every lookup reads only
    // `source`.
    target.frame_web = Utils.findRequiredViewAsType(source, R.id.frame_web, "field 'frame_web'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainWebViewFragment target = this.target;
    // Guards against a second `unbind`; `target` is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.progressBarLoading = null;
    target.bgLoading = null;
    target.ryNetWorkErrorTip = null;
    target.tvNavTitle = null;
    target.toolbar = null;
    target.x5webviewParent = null;
    target.btnRetry = null;
    target.frame_web = null;

    // Detaching the listener releases its captured reference to the fragment.
    viewBtnRetry.setOnClickListener(null);
    viewBtnRetry = null;
  }
}
