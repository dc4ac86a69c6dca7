/*
 * Binds views from an inflated layout to the fields of an X5WebViewActivity and wires their
 * clicks, then undoes it all on unbind. The constructor looks up each required view by id and
 * fails with a message naming the field if a view is missing or has the wrong type. The close,
 * right and network-retry buttons all forward to activity.click through a debouncing listener.
 * Those three views are kept here so unbind can detach their listeners. Unbind works once; a
 * second call throws.
 */
package cn.fenrator.dcb.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.utils.web.DCBWebView;

public class X5WebViewActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, which is how a repeated unbind is detected.
     */
    private X5WebViewActivity target;
    /**
     * Held only so unbind can remove this view's click listener.
     */
    private View tvCloseView;
    private View tvRightView;
    private View retryButtonView;

    @UiThread
    public X5WebViewActivity_ViewBinding(final X5WebViewActivity activity, View source) {
        this.target = activity;
        // findRequiredViewAsType throws if the id is absent or the view is of another class, so
        // the layout and the field types must stay in step.
        activity.tvNavTitle = Utils.findRequiredViewAsType(source, R.id.tvNavTitle, "field 'tvNavTitle'", TextView.class);
        activity.ibRight = Utils.findRequiredViewAsType(source, R.id.ibRight, "field 'ibRight'", RelativeLayout.class);
        activity.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", DCBWebView.class);
        activity.ryNetWorkErrorTip = Utils.findRequiredViewAsType(source, R.id.webview_net_error, "field 'ryNetWorkErrorTip'", LinearLayout.class);
        activity.progressBarLoading = Utils.findRequiredViewAsType(source, R.id.progressBarLoading, "field 'progressBarLoading'", ProgressBar.class);
        activity.topLable = Utils.findRequiredViewAsType(source, R.id.x5webview_top_lable, "field 'topLable'", FrameLayout.class);
        // tvClose is stored as a plain View, so no cast is needed.
        View view = Utils.findRequiredView(source, R.id.tvClose, "field 'tvClose' and method 'click'");
        activity.tvClose = view;
        this.tvCloseView = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks before calling doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                activity.click(v);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'click'");
        // The view is first found as a plain View to attach the listener, then cast to ImageView
        // for the field. castView throws if the type differs.
        activity.tvRight = Utils.castView(view2, R.id.tvRight, "field 'tvRight'", ImageView.class);
        this.tvRightView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                activity.click(v);
            }
        });
        activity.answerBg = Utils.findRequiredViewAsType(source, R.id.answerBg, "field 'answerBg'", ImageView.class);
        activity.txAnswerNum = Utils.findRequiredViewAsType(source, R.id.txAnswerNum, "field 'txAnswerNum'", TextView.class);
        activity.lrLeft = Utils.findRequiredViewAsType(source, R.id.lrLeft, "field 'lrLeft'", RelativeLayout.class);
        activity.ibLeft = Utils.findRequiredViewAsType(source, R.id.ibLeft, "field 'ibLeft'", ImageView.class);
        activity.bgLoading = Utils.findRequiredViewAsType(source, R.id.bgLoading, "field 'bgLoading'", AppCompatImageView.class);
        activity.x5webviewParent = Utils.findRequiredViewAsType(source, R.id.x5webviewParent, "field 'x5webviewParent'", LinearLayout.class);
        // The retry button has no field on the activity; it is looked up only to attach the click
        // handler.
        View view3 = Utils.findRequiredView(source, R.id.network_error_btn_retry, "method 'click'");
        this.retryButtonView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                activity.click(v);
            }
        });
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        X5WebViewActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so any later unbind fails at the check above.
        this.target = null;
        target.tvNavTitle = null;
        target.ibRight = null;
        target.mWebView = null;
        target.ryNetWorkErrorTip = null;
        target.progressBarLoading = null;
        target.topLable = null;
        target.tvClose = null;
        target.tvRight = null;
        target.answerBg = null;
        target.txAnswerNum = null;
        target.lrLeft = null;
        target.ibLeft = null;
        target.bgLoading = null;
        target.x5webviewParent = null;
        // The listeners capture the activity, so removing them stops these views from holding it.
        this.tvCloseView.setOnClickListener(null);
        this.tvCloseView = null;
        this.tvRightView.setOnClickListener(null);
        this.tvRightView = null;
        this.retryButtonView.setOnClickListener(null);
        this.retryButtonView = null;
    }
}
