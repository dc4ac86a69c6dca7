/*
 * Binds TvDiscountComboActivity's navigation views: the constructor looks up required views by ID,
 * casts them into the target's fields and routes left-button clicks to ibLeftOnClick through a
 * debouncing listener. unbind reverses this by clearing the fields and detaching the listener.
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

public class TvDiscountComboActivity_ViewBinding<T extends TvDiscountComboActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener from the same view.
   */
  private View view2131558543;

  @UiThread
  public TvDiscountComboActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ibLeft, "field 'ibLeft' and method 'ibLeftOnClick'");
    target.ibLeft = Utils.castView(view, R.id.ibLeft, "field 'ibLeft'", ImageButton.class);
    view2131558543 = view;
    // DebouncingOnClickListener runs doClick only for a click that is not too close to the
    // previous one, which drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ibLeftOnClick();
      }
    });
    target.ibRight = Utils.findRequiredViewAsType(source, R.id.ibRight, "field 'ibRight'", ImageButton.class);
    target.tvNavTitle = Utils.findRequiredViewAsType(source, R.id.tvNavTitle, "field 'tvNavTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ibLeft = null;
    target.ibRight = null;
    target.tvNavTitle = null;

    view2131558543.setOnClickListener(null);
    view2131558543 = null;

    this.target = null;
  }
}
