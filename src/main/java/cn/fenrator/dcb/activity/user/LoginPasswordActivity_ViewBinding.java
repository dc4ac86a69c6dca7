/*
 * Connects LoginPasswordActivity's fields to the views of its layout, sends taps on three
 * login-method layouts to the activity's click(View), and reverses both in unbind. Fifteen views
 * are fetched as typed fields. The three clickable layouts get no field on the activity and are
 * kept only here so their listeners can be removed. The constructor must run before unbind, and
 * unbind may run just once.
 */
package cn.fenrator.dcb.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.fenrator.dcb.R;

public class LoginPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which serves as the already-unbound flag.
   */
  private LoginPasswordActivity target;

  private View oneKeyLoginView;

  private View verificationCodeLoginView;

  private View fingerprintLoginView;

  @UiThread
  public LoginPasswordActivity_ViewBinding(final LoginPasswordActivity target, View source) {
    this.target = target;

    View view;
    // A missing ID or a view of another class throws IllegalStateException at this point, quoting
    // the field description.
    target.tvNavTitle = Utils.findRequiredViewAsType(source, R.id.tvNavTitle, "field 'tvNavTitle'", TextView.class);
    target.txPhoneTip = Utils.findRequiredViewAsType(source, R.id.txPhoneTip, "field 'txPhoneTip'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
    target.ibClearPassword = Utils.findRequiredViewAsType(source, R.id.ibClearPassword, "field 'ibClearPassword'", ImageView.class);
    // This view must be an ImageButton in the layout, while the two clear buttons only need to be
    // ImageViews.
    target.ibSwitchPasswordInputType = Utils.findRequiredViewAsType(source, R.id.ibSwitchPasswordInputType, "field 'ibSwitchPasswordInputType'", ImageButton.class);
    target.txGetCode = Utils.findRequiredViewAsType(source, R.id.txGetCode, "field 'txGetCode'", TextView.class);
    target.imgLoading = Utils.findRequiredViewAsType(source, R.id.imgLoading, "field 'imgLoading'", ImageView.class);
    // The switch and its frame use IDs with the pwd prefix, which are distinct from the IDs the
    // new-login binding looks up.
    target.loginCheckBtn = Utils.findRequiredViewAsType(source, R.id.user_login_pwd_check_btn, "field 'loginCheckBtn'", Switch.class);
    target.loginCheckParent = Utils.findRequiredViewAsType(source, R.id.user_login_pwd_check_parent, "field 'loginCheckParent'", FrameLayout.class);
    target.rlCommit = Utils.findRequiredViewAsType(source, R.id.rlCommit, "field 'rlCommit'", RelativeLayout.class);
    target.ibClearPhone = Utils.findRequiredViewAsType(source, R.id.ibClearPhone, "field 'ibClearPhone'", ImageView.class);
    target.tvForgetPwd = Utils.findRequiredViewAsType(source, R.id.tvForgetPwd, "field 'tvForgetPwd'", TextView.class);
    target.content_ll = Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'content_ll'", LinearLayout.class);
    target.back_img = Utils.findRequiredViewAsType(source, R.id.back_img, "field 'back_img'", ImageView.class);
    // The debouncing listener passes only the first of several quick taps. All three listeners
    // call click, which must branch on the view's ID.
    view = Utils.findRequiredView(source, R.id.one_key_login_ll, "method 'click'");
    oneKeyLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.verification_code_login_ll, "method 'click'");
    verificationCodeLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fingerprint_login_ll, "method 'click'");
    fingerprintLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginPasswordActivity target = this.target;
    // A second call throws here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every view reference the activity holds.
    target.tvNavTitle = null;
    target.txPhoneTip = null;
    target.etPhone = null;
    target.etPassword = null;
    target.ibClearPassword = null;
    target.ibSwitchPasswordInputType = null;
    target.txGetCode = null;
    target.imgLoading = null;
    target.loginCheckBtn = null;
    target.loginCheckParent = null;
    target.rlCommit = null;
    target.ibClearPhone = null;
    target.tvForgetPwd = null;
    target.content_ll = null;
    target.back_img = null;

    // Detaching the listeners releases their captured reference to the activity.
    oneKeyLoginView.setOnClickListener(null);
    oneKeyLoginView = null;
    verificationCodeLoginView.setOnClickListener(null);
    verificationCodeLoginView = null;
    fingerprintLoginView.setOnClickListener(null);
    fingerprintLoginView = null;
  }
}
