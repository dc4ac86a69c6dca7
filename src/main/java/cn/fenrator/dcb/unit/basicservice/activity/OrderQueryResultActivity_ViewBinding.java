/*
 * Connects an OrderQueryResultActivity's annotated fields and click methods to views found under a
 * source view, and undoes that in unbind. The constructor looks up each required view by id, casts
 * it to the field's type and stores it on the target; the back button and the submit button also
 * get listeners that call ibLeftOnClick and btnSubmitOnClick. Those two views are kept in fields
 * so unbind can later detach their listeners. unbind clears every field it set, removes both
 * listeners and drops the target, and a second call throws.
 */
package cn.fenrator.dcb.unit.basicservice.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.fenrator.basicservice.R;

import com.facebook.drawee.view.SimpleDraweeView;

public class OrderQueryResultActivity_ViewBinding<T extends OrderQueryResultActivity> implements Unbinder {
  /**
   * Held until unbind, which sets it to null to mark the bindings as cleared.
   */
  protected T target;

  /**
   * The back button view, kept only so unbind can remove its listener.
   */
  private View view2131558543;

  /**
   * The submit button view, kept for the same reason.
   */
  private View view2131558604;

  @UiThread
  public OrderQueryResultActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Found as a plain view first so the same instance can receive both the field assignment and
    // the click listener.
    view = Utils.findRequiredView(source, R.id.ibLeft, "field 'ibLeft' and method 'ibLeftOnClick'");
    target.ibLeft = Utils.castView(view, R.id.ibLeft, "field 'ibLeft'", ImageButton.class);
    view2131558543 = view;
    // Clicks go through the library's debouncing listener and are forwarded to the activity
    // method, not handled here.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ibLeftOnClick();
      }
    });
    // The description string names the field in the error raised when the view with that id is
    // absent or of another type.
    target.tvNavTitle = Utils.findRequiredViewAsType(source, R.id.tvNavTitle, "field 'tvNavTitle'", TextView.class);
    target.ivBusinessIcon = Utils.findRequiredViewAsType(source, R.id.ivBusinessIcon, "field 'ivBusinessIcon'", SimpleDraweeView.class);
    target.tvBusinessName = Utils.findRequiredViewAsType(source, R.id.tvBusinessName, "field 'tvBusinessName'", TextView.class);
    target.tvAccountNo = Utils.findRequiredViewAsType(source, R.id.tvAccountNo, "field 'tvAccountNo'", TextView.class);
    target.tvPreAmt = Utils.findRequiredViewAsType(source, R.id.tvPreAmt, "field 'tvPreAmt'", TextView.class);
    target.tvRechargeAmtLabel = Utils.findRequiredViewAsType(source, R.id.tvRechargeAmtLabel, "field 'tvRechargeAmtLabel'", TextView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tvNickName, "field 'tvNickName'", TextView.class);
    target.editTextRechargeAmt = Utils.findRequiredViewAsType(source, R.id.tvRechargeAmt, "field 'editTextRechargeAmt'", EditText.class);
    target.tvOwePayAmt = Utils.findRequiredViewAsType(source, R.id.tvOwePayAmt, "field 'tvOwePayAmt'", TextView.class);
    target.tvOrgName = Utils.findRequiredViewAsType(source, R.id.tvOrgName, "field 'tvOrgName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'btnSubmitOnClick'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    view2131558604 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnSubmitOnClick();
      }
    });
    target.linearLayoutPrepayenable = Utils.findRequiredViewAsType(source, R.id.linearLayoutPrepayenable, "field 'linearLayoutPrepayenable'", LinearLayout.class);
    target.linearLayoutPrepayDisable = Utils.findRequiredViewAsType(source, R.id.linearLayoutPrepayDisable, "field 'linearLayoutPrepayDisable'", LinearLayout.class);
    target.linearLayoutInputRechargeAmt = Utils.findRequiredViewAsType(source, R.id.linearLayoutInputRechargeAmt, "field 'linearLayoutInputRechargeAmt'", LinearLayout.class);
    target.listViewBillDetail = Utils.findRequiredViewAsType(source, R.id.listViewBillDetail, "field 'listViewBillDetail'", ListView.class);
  }

  /**
   * Subclasses that override this must call it, as the CallSuper marker requires.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call, or any call after the target was cleared, throws instead of repeating the
    // cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ibLeft = null;
    target.tvNavTitle = null;
    target.ivBusinessIcon = null;
    target.tvBusinessName = null;
    target.tvAccountNo = null;
    target.tvPreAmt = null;
    target.tvRechargeAmtLabel = null;
    target.tvNickName = null;
    target.editTextRechargeAmt = null;
    target.tvOwePayAmt = null;
    target.tvOrgName = null;
    target.btnSubmit = null;
    target.linearLayoutPrepayenable = null;
    target.linearLayoutPrepayDisable = null;
    target.linearLayoutInputRechargeAmt = null;
    target.listViewBillDetail = null;

    // Listeners are removed from the stored views so those views no longer call into the activity
    // after unbind.
    view2131558543.setOnClickListener(null);
    view2131558543 = null;
    view2131558604.setOnClickListener(null);
    view2131558604 = null;

    this.target = null;
  }
}
