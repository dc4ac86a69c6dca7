/*
 * Binds RevokeConfirmActivity's views and click handling. The constructor looks up each required
 * view, throwing if one is missing from the layout, and stores it in the activity's fields. For
 * the four clickable views it installs a debouncing listener that forwards to the activity's
 * onClick. References to those four views are kept here so unbind can detach their listeners and
 * null every bound field.
 */
package cn.fenrator.dcb.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.fenrator.dcb.R;

public class RevokeConfirmActivity_ViewBinding implements Unbinder {
  private RevokeConfirmActivity target;

  private View clearView;

  private View resentView;

  private View backView;

  private View commitView;

  @UiThread
  public RevokeConfirmActivity_ViewBinding(RevokeConfirmActivity target, View source) {
    this.target = target;

    // The code field and the phone notice get no listener here; the activity attaches its own text
    // watcher to the code field.
    target.revokeCode = Utils.findRequiredViewAsType(source, R.id.revoke_confirm_code, "field 'revokeCode'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.revoke_confirm_clear, "field 'revokeClear' and method 'onClick'");
    target.revokeClear = Utils.castView(view, R.id.revoke_confirm_clear, "field 'revokeClear'", ImageView.class);
    clearView = view;
    // The debouncing listener ignores repeat taps that arrive before the main thread re-enables
    // it, so a rapid double tap on commit or resend yields a single onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.revoke_confirm_resent, "field 'revokeResent' and method 'onClick'");
    target.revokeResent = Utils.castView(view, R.id.revoke_confirm_resent, "field 'revokeResent'", TextView.class);
    resentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.revokeNotice = Utils.findRequiredViewAsType(source, R.id.revoke_confirm_phone_tip, "field 'revokeNotice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.revoke_confirm_back, "field 'revokeBack' and method 'onClick'");
    target.revokeBack = Utils.castView(view, R.id.revoke_confirm_back, "field 'revokeBack'", TextView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlCommit, "field 'rlCommit' and method 'onClick'");
    target.rlCommit = Utils.castView(view, R.id.rlCommit, "field 'rlCommit'", RelativeLayout.class);
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RevokeConfirmActivity target = this.target;
    // A second unbind call fails here, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.revokeCode = null;
    target.revokeClear = null;
    target.revokeResent = null;
    target.revokeNotice = null;
    target.revokeBack = null;
    target.rlCommit = null;

    // Detaching the listeners drops their references to the activity.
    clearView.setOnClickListener(null);
    clearView = null;
    resentView.setOnClickListener(null);
    resentView = null;
    backView.setOnClickListener(null);
    backView = null;
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
