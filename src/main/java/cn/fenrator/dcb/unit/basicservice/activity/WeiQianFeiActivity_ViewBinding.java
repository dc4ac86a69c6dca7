/*
 * Binds the activity's back button and four text views from a source view into fields of the
 * target, and routes the button's clicks to the target's ibLeftOnClick. unbind reverses all of it.
 * The constructor must run first, and unbind may run only once, since a second call finds target
 * null and throws.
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

/**
 * Define ButterKnife view binder for {@link WeiQianFeiActivity}.
 */
public class WeiQianFeiActivity_ViewBinding<T extends WeiQianFeiActivity> implements Unbinder {
  protected T target;

  /**
   * Kept apart from target.ibLeft so that unbind can still detach the click listener after the
   * target's field has been nulled.
   */
  private View ibLeftView;

  @UiThread
  public WeiQianFeiActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ibLeft = Utils.castView(view = Utils.findRequiredView(source, R.id.ibLeft, "field 'ibLeft' and method 'ibLeftOnClick'"), R.id.ibLeft, "field 'ibLeft'", ImageButton.class);
    ibLeftView = view;
    // Taps reach doClick through ButterKnife's debouncing listener, so a second tap in quick
    // succession is dropped instead of calling ibLeftOnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ibLeftOnClick();
      }
    });
    target.tvNavTitle = Utils.findRequiredViewAsType(source, R.id.tvNavTitle, "field 'tvNavTitle'", TextView.class);
    target.tvUnitOrgName = Utils.findRequiredViewAsType(source, R.id.tvUnitOrgName, "field 'tvUnitOrgName'", TextView.class);
    target.tvAccountNo = Utils.findRequiredViewAsType(source, R.id.tvAccountNo, "field 'tvAccountNo'", TextView.class);
    target.tvHelpCenter = Utils.findRequiredViewAsType(source, R.id.tvHelpCenter, "field 'tvHelpCenter'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if(target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ibLeft = null;
    target.tvNavTitle = null;
    target.tvUnitOrgName = null;
    target.tvAccountNo = null;
    target.tvHelpCenter = null;

    // Clearing the listener drops the anonymous class's reference to target, so the button no
    // longer holds the activity.
    ibLeftView.setOnClickListener(null);
    ibLeftView = null;

    this.target = null;
  }
}
