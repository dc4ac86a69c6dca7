/*
 * Binds the views of LoginNewActivity's layout into the activity's fields, routes taps on four
 * views to its single click(View) method, and undoes both in unbind. The constructor looks up each
 * view under the given source view by its resource ID. It fails at once if a view is absent or has
 * the wrong type. The four clickable views are also kept in this object's own fields so that
 * unbind can detach their listeners later. unbind must follow the constructor and may run only
 * once; a second call throws.
 */
package cn.fenrator.dcb.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.common.widget.UserAgreementTextView;

public class LoginNewActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled here. It is set to null in unbind, which is how a repeated
   * unbind is detected.
   */
  private LoginNewActivity target;

  /**
   * The clickable views are held here only so unbind can clear their listeners. Of these, only
   * txRepent is also stored on the activity.
   */
  private View txRepentView;

  private View pwdLoginView;

  private View fingerprintLoginView;

  private View oneKeyLoginView;

  @UiThread
  public LoginNewActivity_ViewBinding(final LoginNewActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the quoted field when the ID is
    // missing from source or the view is not of the requested class. A layout change therefore
    // fails at bind time rather than as a later NullPointerException.
    target.rlLaterLogin = Utils.findRequiredViewAsType(source, R.id.rlLaterLogin, "field 'rlLaterLogin'", RelativeLayout.class);
    target.iconArrow = Utils.findRequiredViewAsType(source, R.id.iconArrow, "field 'iconArrow'", ImageView.class);
    target.btnLaterLogin = Utils.findRequiredViewAsType(source, R.id.btnLaterLogin, "field 'btnLaterLogin'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.ibClearPhone = Utils.findRequiredViewAsType(source, R.id.ibClearPhone, "field 'ibClearPhone'", ImageView.class);
    target.txGetCode = Utils.findRequiredViewAsType(source, R.id.txGetCode, "field 'txGetCode'", TextView.class);
    target.imgLoading = Utils.findRequiredViewAsType(source, R.id.imgLoading, "field 'imgLoading'", ImageView.class);
    target.tvAgreementLabel = Utils.findRequiredViewAsType(source, R.id.tvAgreementLabel, "field 'tvAgreementLabel'", TextView.class);
    target.tvDcbAgreement = Utils.findRequiredViewAsType(source, R.id.tvDcbAgreement, "field 'tvDcbAgreement'", UserAgreementTextView.class);
    target.txPassword = Utils.findRequiredViewAsType(source, R.id.txPassword, "field 'txPassword'", TextView.class);
    target.rlCommit = Utils.findRequiredViewAsType(source, R.id.rlCommit, "field 'rlCommit'", RelativeLayout.class);
    // txRepent is both a field and a click target. It is found once, cast for the field, and the
    // same view instance gets the listener.
    view = Utils.findRequiredView(source, R.id.txRepent, "field 'txRepent' and method 'click'");
    target.txRepent = Utils.castView(view, R.id.txRepent, "field 'txRepent'", TextView.class);
    txRepentView = view;
    // Butter Knife's DebouncingOnClickListener drops a click that arrives while an earlier one is
    // still pending, so a quick double tap reaches click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same method, which has to tell the views apart by the passed
        // view's ID.
        target.click(p0);
      }
    });
    target.loginCheckBtn = Utils.findRequiredViewAsType(source, R.id.user_login_new_check_btn, "field 'loginCheckBtn'", Switch.class);
    target.loginCheckParent = Utils.findRequiredViewAsType(source, R.id.user_login_new_check_parent, "field 'loginCheckParent'", FrameLayout.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etPhone_code, "field 'etCode'", EditText.class);
    target.tvNavTitle = Utils.findRequiredViewAsType(source, R.id.tvNavTitle, "field 'tvNavTitle'", TextView.class);
    // These three layouts have no field on the activity, so the description string names only the
    // method.
    view = Utils.findRequiredView(source, R.id.pwd_login_ll, "method 'click'");
    pwdLoginView = view;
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
    view = Utils.findRequiredView(source, R.id.one_key_login_ll, "method 'click'");
    oneKeyLoginView = view;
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
    LoginNewActivity target = this.target;
    // Because target is cleared first, a second call fails here before touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views of a layout that is going
    // away.
    target.rlLaterLogin = null;
    target.iconArrow = null;
    target.btnLaterLogin = null;
    target.etPhone = null;
    target.ibClearPhone = null;
    target.txGetCode = null;
    target.imgLoading = null;
    target.tvAgreementLabel = null;
    target.tvDcbAgreement = null;
    target.txPassword = null;
    target.rlCommit = null;
    target.txRepent = null;
    target.loginCheckBtn = null;
    target.loginCheckParent = null;
    target.etCode = null;
    target.tvNavTitle = null;

    // The anonymous listeners capture the activity, so they are removed to stop the views from
    // keeping it reachable after unbind.
    txRepentView.setOnClickListener(null);
    txRepentView = null;
    pwdLoginView.setOnClickListener(null);
    pwdLoginView = null;
    fingerprintLoginView.setOnClickListener(null);
    fingerprintLoginView = null;
    oneKeyLoginView.setOnClickListener(null);
    oneKeyLoginView = null;
  }
}
