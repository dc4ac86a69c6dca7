/*
 * Binds LoginActivity's fields to the views of its layout; the login button goes to
 * onClickBtnLogin, the back, clear, show-password, retrieve-password and register views to onClick(View).
 * unbind clears all of it, once.
 */
package cn.fenrator.dcb.usercenter.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.fenrator.useraccount.R;

/**
 * The constructor fills ten activity fields and attaches seven listeners. unbind nulls all of them
 * and may run only once.
 */
public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  /**
   * The seven clickable views are kept here so unbind can clear their listeners after the matching
   * activity fields have already been nulled.
   */
  private View btnLoginActionView;
  private View ibLeftView;
  private View ibClearPhoneMumEditTextView;
  private View ibClearPasswordEditTextView;
  private View ibSwitchPasswordInputTypeView;
  private View tvGoetrievePasswordView;
  private View tvGoRegisterView;

  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each typed lookup throws IllegalStateException if its id is missing or the view has another
    // type, so a layout change shows up here at construction rather than later on a click.
    target.ibLeft = Utils.findRequiredViewAsType(source, R.id.ibLeft, "field 'ibLeft'", ImageButton.class);
    target.tvNavTitle = Utils.findRequiredViewAsType(source, R.id.tvNavTitle, "field 'tvNavTitle'", TextView.class);
    target.edPhoneNum = Utils.findRequiredViewAsType(source, R.id.edPhoneNum, "field 'edPhoneNum'", EditText.class);
    target.edPassword = Utils.findRequiredViewAsType(source, R.id.edPassword, "field 'edPassword'", EditText.class);
    // btnLoginAction and ibLeft are looked up twice, once as typed fields and once for listeners;
    // both lookups use the same source and id.
    target.btnLoginAction = Utils.findRequiredViewAsType(source, R.id.btnLoginAction, "field 'btnLoginAction'", Button.class);
    target.ibClearPhoneMumEditText = Utils.findRequiredViewAsType(source, R.id.ibClearPhoneMumEditText, "field 'ibClearPhoneMumEditText'", ImageButton.class);
    target.ibClearPasswordEditText = Utils.findRequiredViewAsType(source, R.id.ibClearPasswordEditText, "field 'ibClearPasswordEditText'", ImageButton.class);
    target.ibSwitchPasswordInputType = Utils.findRequiredViewAsType(source, R.id.ibSwitchPasswordInputType, "field 'ibSwitchPasswordInputType'", ImageButton.class);
    target.tvGoRegister = Utils.findRequiredViewAsType(source, R.id.tvGoRegister, "field 'tvGoRegister'", TextView.class);
    // The field tvGotReievePassword is filled from R.id.tvGoetrievePassword, so renaming either
    // one means changing the other here too.
    target.tvGotReievePassword = Utils.findRequiredViewAsType(source, R.id.tvGoetrievePassword, "field 'tvGotReievePassword'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnLoginAction, "method 'onClickBtnLogin'");
    btnLoginActionView = view;
    // Unlike the other listeners, this one ignores the clicked view and calls onClickBtnLogin with
    // no argument. Debouncing drops further taps until the main thread's next message, so a quick
    // double tap runs the login handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBtnLogin();
      }
    });
    // The remaining six views all call onClick(View), which has to switch on the passed view or
    // its id.
    view = Utils.findRequiredView(source, R.id.ibLeft, "method 'onClick'");
    ibLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibClearPhoneMumEditText, "method 'onClick'");
    ibClearPhoneMumEditTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibClearPasswordEditText, "method 'onClick'");
    ibClearPasswordEditTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibSwitchPasswordInputType, "method 'onClick'");
    ibSwitchPasswordInputTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvGoetrievePassword, "method 'onClick'");
    tvGoetrievePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvGoRegister, "method 'onClick'");
    tvGoRegisterView = view;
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
    // This throws on a second call, because this.target is nulled only at the very end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The view fields are nulled so the activity stops holding the layout's views through them.
    target.ibLeft = null;
    target.tvNavTitle = null;
    target.edPhoneNum = null;
    target.edPassword = null;
    target.btnLoginAction = null;
    target.ibClearPhoneMumEditText = null;
    target.ibClearPasswordEditText = null;
    target.ibSwitchPasswordInputType = null;
    target.tvGoRegister = null;
    target.tvGotReievePassword = null;

    // Listeners are removed through the stored references, because the matching target fields were
    // just set to null above.
    btnLoginActionView.setOnClickListener(null);
    btnLoginActionView = null;
    ibLeftView.setOnClickListener(null);
    ibLeftView = null;
    ibClearPhoneMumEditTextView.setOnClickListener(null);
    ibClearPhoneMumEditTextView = null;
    ibClearPasswordEditTextView.setOnClickListener(null);
    ibClearPasswordEditTextView = null;
    ibSwitchPasswordInputTypeView.setOnClickListener(null);
    ibSwitchPasswordInputTypeView = null;
    tvGoetrievePasswordView.setOnClickListener(null);
    tvGoetrievePasswordView = null;
    tvGoRegisterView.setOnClickListener(null);
    tvGoRegisterView = null;

    // From here on, the binder is spent and any further unbind throws.
    this.target = null;
  }
}
