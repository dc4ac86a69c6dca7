/*
 * Connects TvSetDetailAcitivity's navigation views to the layout. It looks up three required views
 * by id, stores them in the target's fields, and wires the left button to ibLeftOnClick through a
 * debounced listener. unbind reverses this by clearing the fields and the listener.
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

public class TvSetDetailAcitivity_ViewBinding<T extends TvSetDetailAcitivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View ibLeftView;

  @UiThread
  public TvSetDetailAcitivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ibLeft, "field 'ibLeft' and method 'ibLeftOnClick'");
    target.ibLeft = Utils.castView(view, R.id.ibLeft, "field 'ibLeft'", ImageButton.class);
    ibLeftView = view;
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
    // A second call to unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ibLeft = null;
    target.ibRight = null;
    target.tvNavTitle = null;

    ibLeftView.setOnClickListener(null);
    ibLeftView = null;

    this.target = null;
  }
}
