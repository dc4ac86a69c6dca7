/*
 * Binds SelectRechargeOrgActivity's view fields and its back-button click for ButterKnife. The
 * constructor looks up each view by id in source and assigns it to the target; unbind clears them
 * again. The ibLeft listener debounces clicks and forwards them to ibLeftOnClick.
 */
package cn.fenrator.dcb.unit.basicservice.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.fenrator.basicservice.R;
import cn.fenrator.dcb.common.widget.FixedHeightGridView;
import cn.fenrator.dcb.common.widget.FixedHeightListView;

public class SelectRechargeOrgActivity_ViewBinding<T extends SelectRechargeOrgActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener.
   */
  private View ibLeftView;

  @UiThread
  public SelectRechargeOrgActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, using the given description, when the id is missing from source, so
    // a layout without this view fails at bind time.
    view = Utils.findRequiredView(source, R.id.ibLeft, "field 'ibLeft' and method 'ibLeftOnClick'");
    // castView checks that the view is an ImageButton and reports the field name if it is not.
    target.ibLeft = Utils.castView(view, R.id.ibLeft, "field 'ibLeft'", ImageButton.class);
    ibLeftView = view;
    // The debouncing listener ignores further clicks within its debounce window, so a fast double
    // tap calls ibLeftOnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ibLeftOnClick();
      }
    });
    target.tvNavTitle = Utils.findRequiredViewAsType(source, R.id.tvNavTitle, "field 'tvNavTitle'", TextView.class);
    target.ibRight = Utils.findRequiredViewAsType(source, R.id.ibRight, "field 'ibRight'", ImageButton.class);
    target.gridViewArea = Utils.findRequiredViewAsType(source, R.id.gridViewArea, "field 'gridViewArea'", FixedHeightGridView.class);
    target.listViewOrg = Utils.findRequiredViewAsType(source, R.id.listViewOrg, "field 'listViewOrg'", FixedHeightListView.class);
    target.linearLayoutNotOpenReminder = Utils.findRequiredView(source, R.id.linearLayoutNotOpenReminder, "field 'linearLayoutNotOpenReminder'");
    target.tvOpenReminder = Utils.findRequiredViewAsType(source, R.id.tvOpenReminder, "field 'tvOpenReminder'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because target is cleared at the end, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields means the activity no longer refers to these views after unbind.
    target.ibLeft = null;
    target.tvNavTitle = null;
    target.ibRight = null;
    target.gridViewArea = null;
    target.listViewOrg = null;
    target.linearLayoutNotOpenReminder = null;
    target.tvOpenReminder = null;

    ibLeftView.setOnClickListener(null);
    ibLeftView = null;

    this.target = null;
  }
}
