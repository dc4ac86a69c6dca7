/*
 * Connects the success screen's layout views to its fields and handlers. The constructor looks up
 * the TextView and both buttons, attaching debounced click listeners that call the screen's click.
 * Unbind later detaches those listeners and drops every reference, and it must run at most once.
 */
package cn.fenrator.dcb.activity.user;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.fenrator.dcb.R;

public class AccountPhoneSuccessActivity_ViewBinding implements Unbinder {
  private AccountPhoneSuccessActivity target;

  private View ibLeftView;

  private View btnFinishView;

  @UiThread
  public AccountPhoneSuccessActivity_ViewBinding(final AccountPhoneSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string names the field in the error raised when the id is missing from the
    // layout.
    target.mTxNewPhoneNo = Utils.findRequiredViewAsType(source, R.id.txNewPhoneNo, "field 'mTxNewPhoneNo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ibLeft, "method 'click'");
    // The button views are kept so unbind can remove their listeners later.
    ibLeftView = view;
    // Debouncing drops rapid repeat taps, so finish or the URL open is not triggered twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnFinish, "method 'click'");
    btnFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountPhoneSuccessActivity target = this.target;
    // A second unbind call fails here because the target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before releasing the views lets the check above catch a repeated call.
    this.target = null;

    target.mTxNewPhoneNo = null;

    ibLeftView.setOnClickListener(null);
    ibLeftView = null;
    btnFinishView.setOnClickListener(null);
    btnFinishView = null;
  }
}
