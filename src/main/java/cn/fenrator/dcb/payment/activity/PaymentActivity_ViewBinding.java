/*
 * Wires PaymentActivity's views and click handlers. The constructor finds each required view by
 * id, casts it to the field's type, stores it on the target, and attaches debounced listeners that
 * call ibLeftOnClick and btnSubmitOnClick. unbind reverses all of this and may run only once.
 */
package cn.fenrator.dcb.payment.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.fenrator.payment.R;

import com.facebook.drawee.view.SimpleDraweeView;

public class PaymentActivity_ViewBinding<T extends PaymentActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, which nulls it to mark the bindings as cleared.
   */
  protected T target;

  /**
   * Clickable views are kept so unbind can remove their listeners.
   */
  private View ibLeftView;

  private View btnSubmitView;

  @UiThread
  public PaymentActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws when the id is missing from the layout; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.ibLeft, "field 'ibLeft' and method 'ibLeftOnClick'");
    target.ibLeft = Utils.castView(view, R.id.ibLeft, "field 'ibLeft'", ImageButton.class);
    ibLeftView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a quick double tap triggers the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ibLeftOnClick();
      }
    });
    target.tvNavTitle = Utils.findRequiredViewAsType(source, R.id.tvNavTitle, "field 'tvNavTitle'", TextView.class);
    target.ivBusinessIcon = Utils.findRequiredViewAsType(source, R.id.ivBusinessIcon, "field 'ivBusinessIcon'", SimpleDraweeView.class);
    target.tvBusinessName = Utils.findRequiredViewAsType(source, R.id.tvBusinessName, "field 'tvBusinessName'", TextView.class);
    target.tvRechargeAmt = Utils.findRequiredViewAsType(source, R.id.tvRechargeAmt, "field 'tvRechargeAmt'", TextView.class);
    target.payTypeListView = Utils.findRequiredViewAsType(source, R.id.payTypeListView, "field 'payTypeListView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'btnSubmitOnClick'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnSubmitOnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind, or one after a failed construction cleared nothing, is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ibLeft = null;
    target.tvNavTitle = null;
    target.ivBusinessIcon = null;
    target.tvBusinessName = null;
    target.tvRechargeAmt = null;
    target.payTypeListView = null;
    target.btnSubmit = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous classes.
    ibLeftView.setOnClickListener(null);
    ibLeftView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;

    this.target = null;
  }
}
