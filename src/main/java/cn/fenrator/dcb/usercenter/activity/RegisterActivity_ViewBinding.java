/*
 * Binds RegisterActivity's fields to the views of its layout and routes the back, clear,
 * send-code, show-password and submit buttons to onClick(View). unbind clears all of it, once.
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
 * The constructor fills twelve RegisterActivity fields and attaches six listeners, all of them
 * calling onClick(View). unbind undoes both and throws if it is called again.
 */
public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  protected T target;

  /**
   * These references are kept only so unbind can detach the six listeners.
   */
  private View ibLeftView;
  private View ibClearPhoneMumEditTextView;
  private View btnGetValidateCodeView;
  private View ibClearPasswordEditTextView;
  private View ibSwitchPasswordInputTypeForRegisterView;
  private View btnSubmitView;

  @UiThread
  public RegisterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class makes this constructor throw
    // IllegalStateException, so every id listed here must exist in the layout.
    target.tvViewDcbProtocolTip = Utils.findRequiredViewAsType(source, R.id.tvViewDcbProtocolTip, "field 'tvViewDcbProtocolTip'", TextView.class);
    target.edPassword = Utils.findRequiredViewAsType(source, R.id.edPassword, "field 'edPassword'", EditText.class);
    target.edPhoneNum = Utils.findRequiredViewAsType(source, R.id.edPhoneNum, "field 'edPhoneNum'", EditText.class);
    target.edValidateCode = Utils.findRequiredViewAsType(source, R.id.edValidateCode, "field 'edValidateCode'", EditText.class);
    target.ibClearPhoneMumEditText = Utils.findRequiredViewAsType(source, R.id.ibClearPhoneMumEditText, "field 'ibClearPhoneMumEditText'", ImageButton.class);
    target.ibClearPasswordEditText = Utils.findRequiredViewAsType(source, R.id.ibClearPasswordEditText, "field 'ibClearPasswordEditText'", ImageButton.class);
    target.ibLeft = Utils.findRequiredViewAsType(source, R.id.ibLeft, "field 'ibLeft'", ImageButton.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    target.btnGetValidateCode = Utils.findRequiredViewAsType(source, R.id.btnGetValidateCode, "field 'btnGetValidateCode'", Button.class);
    // This screen binds R.id.ibSwitchPasswordInputTypeForRegister rather than
    // ibSwitchPasswordInputType, and the field and listener reference are named after it.
    target.ibSwitchPasswordInputTypeForRegister = Utils.findRequiredViewAsType(source, R.id.ibSwitchPasswordInputTypeForRegister, "field 'ibSwitchPasswordInputTypeForRegister'", ImageButton.class);
    target.tvNavTitle = Utils.findRequiredViewAsType(source, R.id.tvNavTitle, "field 'tvNavTitle'", TextView.class);
    // ibRight and tvViewDcbProtocolTip are only assigned as fields. No listener is attached to
    // them here, so their clicks do not reach onClick through this binder.
    target.ibRight = Utils.findRequiredViewAsType(source, R.id.ibRight, "field 'ibRight'", ImageButton.class);
    // All six listeners pass the clicked view to one onClick, which must branch on p0. Debouncing
    // drops a second tap on any of them until the main thread's next message has run.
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
    view = Utils.findRequiredView(source, R.id.btnGetValidateCode, "method 'onClick'");
    btnGetValidateCodeView = view;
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
    // The same view is looked up again for its listener, with the same id and source as the field
    // lookup above.
    view = Utils.findRequiredView(source, R.id.ibSwitchPasswordInputTypeForRegister, "method 'onClick'");
    ibSwitchPasswordInputTypeForRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onClick'");
    btnSubmitView = view;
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
    // Stops a second unbind; this.target stays set until the last line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The order of these null assignments does not matter; they only release the activity's hold
    // on its views.
    target.tvViewDcbProtocolTip = null;
    target.edPassword = null;
    target.edPhoneNum = null;
    target.edValidateCode = null;
    target.ibClearPhoneMumEditText = null;
    target.ibClearPasswordEditText = null;
    target.ibLeft = null;
    target.btnSubmit = null;
    target.btnGetValidateCode = null;
    target.ibSwitchPasswordInputTypeForRegister = null;
    target.tvNavTitle = null;
    target.ibRight = null;

    // The stored references are used because the target fields were nulled just above.
    ibLeftView.setOnClickListener(null);
    ibLeftView = null;
    ibClearPhoneMumEditTextView.setOnClickListener(null);
    ibClearPhoneMumEditTextView = null;
    btnGetValidateCodeView.setOnClickListener(null);
    btnGetValidateCodeView = null;
    ibClearPasswordEditTextView.setOnClickListener(null);
    ibClearPasswordEditTextView = null;
    ibSwitchPasswordInputTypeForRegisterView.setOnClickListener(null);
    ibSwitchPasswordInputTypeForRegisterView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;

    // Cleared last, so the guard fires on any later call.
    this.target = null;
  }
}
