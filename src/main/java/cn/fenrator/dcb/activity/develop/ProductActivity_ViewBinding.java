/*
 * Connects ProductActivity's two EditText fields and its confirm button to the inflated layout,
 * sending confirm clicks to clickall, and undoes all of this in unbind. The required lookups throw
 * if an id is missing from the layout, so this must run after the layout is set; unbind may run
 * only once.
 */
package cn.fenrator.dcb.activity.develop;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.fenrator.dcb.R;

public class ProductActivity_ViewBinding implements Unbinder {
  private ProductActivity target;

  /**
   * Kept only so unbind can remove the listener set on it.
   */
  private View confirmView;

  @UiThread
  public ProductActivity_ViewBinding(ProductActivity target, View source) {
    this.target = target;

    target.edit_share = Utils.findRequiredViewAsType(source, R.id.edit_share, "field 'edit_share'", EditText.class);
    target.tv_share = Utils.findRequiredViewAsType(source, R.id.tv_shareresult, "field 'tv_share'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.confirm, "method 'clickall'");
    confirmView = view;
    // The debouncing listener drops a click that follows another too closely, so a double tap on
    // confirm sends one request.
    view.setOnClickListener(new DebouncingOnClickListener(){
      @Override
      public void doClick(View clickedView) {
        target.clickall(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first makes a second unbind throw instead of touching views that are already
    // released.
    this.target = null;

    target.edit_share = null;
    target.tv_share = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
