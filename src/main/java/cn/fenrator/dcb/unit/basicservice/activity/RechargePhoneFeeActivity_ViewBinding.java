/*
 * Wires RechargePhoneFeeActivity's view fields and click handlers to a given root view, and undoes
 * that wiring on unbind. The constructor looks up each required view by ID and assigns it to the
 * target. It puts debounced click listeners on the clear button and the back button, and keeps
 * both views so that unbind can remove those listeners. unbind nulls every field and may run only
 * once.
 */
package cn.fenrator.dcb.unit.basicservice.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.fenrator.basicservice.R;
import cn.fenrator.dcb.common.widget.FixedHeightGridView;
import cn.fenrator.dcb.common.widget.FormatEditText;

public class RechargePhoneFeeActivity_ViewBinding<T extends RechargePhoneFeeActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  private View view2131558627;

  private View view2131558543;

  @UiThread
  public RechargePhoneFeeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing view or a wrong view type makes the lookup fail, and the quoted description names
    // the field in the error.
    target.gripphonefree = Utils.findRequiredViewAsType(source, R.id.gripphonefree, "field 'gripphonefree'", FixedHeightGridView.class);
    target.gridViewPhoneFreeDisable = Utils.findRequiredViewAsType(source, R.id.gridViewPhoneFreeDisable, "field 'gridViewPhoneFreeDisable'", FixedHeightGridView.class);
    target.editTextPhoneNum = Utils.findRequiredViewAsType(source, R.id.etPhoneNum, "field 'editTextPhoneNum'", FormatEditText.class);
    target.tvNavTitle = Utils.findRequiredViewAsType(source, R.id.tvNavTitle, "field 'tvNavTitle'", TextView.class);
    target.tvPhoneSegment = Utils.findRequiredViewAsType(source, R.id.tvPhoneSegment, "field 'tvPhoneSegment'", TextView.class);
    // One lookup serves both the field cast and the click wiring.
    view = Utils.findRequiredView(source, R.id.ibClearPhoneNumEditText, "field 'ibClearPhoneNumEditText' and method 'ivAddPhoneOnClick'");
    target.ibClearPhoneNumEditText = Utils.castView(view, R.id.ibClearPhoneNumEditText, "field 'ibClearPhoneNumEditText'", ImageButton.class);
    view2131558627 = view;
    // The debouncing listener drops rapid repeat clicks before calling the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Clicking the clear button calls ivAddPhoneOnClick, which empties the number field.
        target.ivAddPhoneOnClick(p0);
      }
    });
    target.ivAddPhone = Utils.findRequiredViewAsType(source, R.id.ivAddPhone, "field 'ivAddPhone'", ImageView.class);
    // The back button is looked up only to attach the click handler; it is not stored in a field.
    view = Utils.findRequiredView(source, R.id.ibLeft, "method 'ibLeftOnClick'");
    view2131558543 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ibLeftOnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.gripphonefree = null;
    target.gridViewPhoneFreeDisable = null;
    target.editTextPhoneNum = null;
    target.tvNavTitle = null;
    target.tvPhoneSegment = null;
    target.ibClearPhoneNumEditText = null;
    target.ivAddPhone = null;

    // The listeners are removed before the references are dropped, so the views no longer call
    // back into the activity.
    view2131558627.setOnClickListener(null);
    view2131558627 = null;
    view2131558543.setOnClickListener(null);
    view2131558543 = null;

    this.target = null;
  }
}
