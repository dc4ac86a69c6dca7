/*
 * Binds ModifyPasswordActivity's fields to the views of the retrieve-password layout and routes
 * the back, clear, send-code, show-password and submit buttons to onClick(View). unbind clears all of it, once.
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
 * The constructor fills ten ModifyPasswordActivity fields and routes six clickable views to one
 * onClick(View); unbind reverses both steps and accepts only one call.
 */
public class ModifyPasswordActivity_ViewBinding<T extends ModifyPasswordActivity> implements Unbinder {
  protected T target;

  /**
   * These six references let unbind detach listeners without relying on the activity's fields,
   * which it nulls first.
   */
  private View ibLeftView;
  private View ibClearPhoneMumEditTextView;
  private View btnGetValidateCodeView;
  private View ibClearPasswordEditTextView;
  private View ibSwitchPasswordInputTypeView;
  private View btnSubmitView;

  @UiThread
  public ModifyPasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException when the id is absent from source or the view is
    // not the requested class.
    target.ibLeft = Utils.findRequiredViewAsType(source, R.id.ibLeft, "field 'ibLeft'", ImageButton.class);
    target.tvNavTitle = Utils.findRequiredViewAsType(source, R.id.tvNavTitle, "field 'tvNavTitle'", TextView.class);
    target.editTextPhoneNum = Utils.findRequiredViewAsType(source, R.id.editTextPhoneNum, "field 'editTextPhoneNum'", EditText.class);
    // btnGetValidateCode and btnSubmit are looked up here as typed fields and again below for
    // listeners, using the same id and source each time.
    target.btnGetValidateCode = Utils.findRequiredViewAsType(source, R.id.btnGetValidateCode, "field 'btnGetValidateCode'", Button.class);
    target.editTextValidateCode = Utils.findRequiredViewAsType(source, R.id.editTextValidateCode, "field 'editTextValidateCode'", EditText.class);
    target.editTextPassword = Utils.findRequiredViewAsType(source, R.id.editTextPassword, "field 'editTextPassword'", EditText.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    target.ibClearPhoneMumEditText = Utils.findRequiredViewAsType(source, R.id.ibClearPhoneMumEditText, "field 'ibClearPhoneMumEditText'", ImageButton.class);
    target.ibClearPasswordEditText = Utils.findRequiredViewAsType(source, R.id.ibClearPasswordEditText, "field 'ibClearPasswordEditText'", ImageButton.class);
    target.ibSwitchPasswordInputType = Utils.findRequiredViewAsType(source, R.id.ibSwitchPasswordInputType, "field 'ibSwitchPasswordInputType'", ImageButton.class);
    // Every listener passes the clicked view to the same onClick, so that method decides what to
    // do by comparing p0 against these views or ids.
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
    // The send-code button is debounced like the others: after one tap is handled, further taps on
    // any debounced view are ignored until the main thread handles its next message.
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
    view = Utils.findRequiredView(source, R.id.ibSwitchPasswordInputType, "method 'onClick'");
    ibSwitchPasswordInputTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Submit goes through the same shared onClick as the other five views.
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
    // A repeated unbind throws here, because this.target is cleared only as the last step.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The activity's view fields are released before the listeners are detached; the stored view
    // references below stay valid for that.
    target.ibLeft = null;
    target.tvNavTitle = null;
    target.editTextPhoneNum = null;
    target.btnGetValidateCode = null;
    target.editTextValidateCode = null;
    target.editTextPassword = null;
    target.btnSubmit = null;
    target.ibClearPhoneMumEditText = null;
    target.ibClearPasswordEditText = null;
    target.ibSwitchPasswordInputType = null;

    // Clearing each listener removes the anonymous class that captured target.
    ibLeftView.setOnClickListener(null);
    ibLeftView = null;
    ibClearPhoneMumEditTextView.setOnClickListener(null);
    ibClearPhoneMumEditTextView = null;
    btnGetValidateCodeView.setOnClickListener(null);
    btnGetValidateCodeView = null;
    ibClearPasswordEditTextView.setOnClickListener(null);
    ibClearPasswordEditTextView = null;
    ibSwitchPasswordInputTypeView.setOnClickListener(null);
    ibSwitchPasswordInputTypeView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;

    // Once this is null, the binder cannot be reused.
    this.target = null;
  }
}
