/*
 * Binds a GasAddressManageActivity: the constructor finds the title and three buttons in source,
 * stores them in the target's fields, and gives each button a debouncing listener that calls the
 * target's onClick(View). Each view is required, so a missing id fails the bind. unbind nulls the
 * fields, removes the three listeners, and drops the target, so a second unbind throws
 * IllegalStateException.
 */
package cn.fenrator.dcb.unit.basicservice.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.fenrator.basicservice.R;

/**
 * Binds the views of a GasAddressManageActivity layout to its fields; back, add and the edit toggle
 * all go to onClick(View).
 */
public class GasAddressManageActivity_ViewBinding<T extends GasAddressManageActivity> implements Unbinder {
  protected T target;

  /**
   * The three clickable views are kept here as well, so unbind can remove their listeners even
   * after the target's fields are cleared.
   */
  private View view2131558543;

  private View view2131558547;

  private View view2131558545;

  @UiThread
  public GasAddressManageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvNavTitle = Utils.findRequiredViewAsType(source, R.id.tvNavTitle, "field 'tvNavTitle'", TextView.class);
    // The view is found once and then cast separately, so the same instance serves both the field
    // and the click handler.
    view = Utils.findRequiredView(source, R.id.ibLeft, "field 'ibLeft' and method 'onClick'");
    target.ibLeft = Utils.castView(view, R.id.ibLeft, "field 'ibLeft'", ImageButton.class);
    view2131558543 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAddAddress, "field 'btnAddAddress' and method 'onClick'");
    target.btnAddAddress = Utils.castView(view, R.id.btnAddAddress, "field 'btnAddAddress'", Button.class);
    view2131558547 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibRight, "field 'ibRight' and method 'onClick'");
    // ibRight is cast to TextView, so the layout must hold a TextView or subclass under that id.
    target.ibRight = Utils.castView(view, R.id.ibRight, "field 'ibRight'", TextView.class);
    view2131558545 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every handler passes p0, the clicked view, so the single onClick(View) has to tell the
        // three buttons apart by that view.
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvNavTitle = null;
    target.ibLeft = null;
    target.btnAddAddress = null;
    target.ibRight = null;

    // Listeners are removed before the references are dropped, so a later tap no longer calls the
    // released target.
    view2131558543.setOnClickListener(null);
    view2131558543 = null;
    view2131558547.setOnClickListener(null);
    view2131558547 = null;
    view2131558545.setOnClickListener(null);
    view2131558545 = null;

    this.target = null;
  }
}
