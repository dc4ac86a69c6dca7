/*
 * Binds ReminderActivity's views by id from the given source view into the activity's fields, and
 * routes clicks on the back button to its onClick method. unbind clears all of it. The constructor
 * runs on the UI thread after the layout is set, and unbind may be called only once.
 */
package cn.fenrator.dcb.usercenter.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.fenrator.useraccount.R;

import com.kyleduo.switchbutton.SwitchButton;

public class ReminderActivity_ViewBinding<T extends ReminderActivity> implements Unbinder {
  protected T target;

  private View ibLeftView;

  @UiThread
  public ReminderActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, when the id is missing or the view has
    // another type, so a mismatched layout fails here at bind time.
    target.tvNavTitle = Utils.findRequiredViewAsType(source, R.id.tvNavTitle, "field 'tvNavTitle'", TextView.class);
    target.tvAccountNo = Utils.findRequiredViewAsType(source, R.id.tvAccountNo, "field 'tvAccountNo'", TextView.class);
    target.txaccountName = Utils.findRequiredViewAsType(source, R.id.txaccountName, "field 'txaccountName'", TextView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tvNickName, "field 'tvNickName'", TextView.class);
    target.txFreeType = Utils.findRequiredViewAsType(source, R.id.txFreeType, "field 'txFreeType'", TextView.class);
    target.tvGasTypeName = Utils.findRequiredViewAsType(source, R.id.tvGasTypeName, "field 'tvGasTypeName'", TextView.class);
    target.tvUnitOrgName = Utils.findRequiredViewAsType(source, R.id.tvUnitOrgName, "field 'tvUnitOrgName'", TextView.class);
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.switchButton, "field 'switchButton'", SwitchButton.class);
    target.txReminderDate = Utils.findRequiredViewAsType(source, R.id.txDataCn, "field 'txReminderDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ibLeft, "method 'onClick'");
    ibLeftView = view;
    // DebouncingOnClickListener ignores further taps that arrive in quick succession, so a fast
    // double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    // A null target means unbind has already run, so a second call throws.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvNavTitle = null;
    target.tvAccountNo = null;
    target.txaccountName = null;
    target.tvNickName = null;
    target.txFreeType = null;
    target.tvGasTypeName = null;
    target.tvUnitOrgName = null;
    target.switchButton = null;
    target.txReminderDate = null;

    // Removing the listener and dropping the references means the bound view no longer holds the
    // activity.
    ibLeftView.setOnClickListener(null);
    ibLeftView = null;

    this.target = null;
  }
}
