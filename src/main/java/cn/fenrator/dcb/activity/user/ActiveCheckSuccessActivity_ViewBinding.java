/*
 * Attaches an ActiveCheckSuccessActivity to its views. The constructor assigns target.btnFinish
 * from source and gives the rlLeft and ibLeft views debounced click listeners that forward to the
 * activity's onClick. It keeps those two views in fields so that unbind can detach their listeners
 * later; unbind may run only once after construction.
 */
package cn.fenrator.dcb.activity.user;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.fenrator.dcb.R;

public class ActiveCheckSuccessActivity_ViewBinding implements Unbinder {
  private ActiveCheckSuccessActivity target;

  private View rlLeftView;

  private View ibLeftView;

  @UiThread
  public ActiveCheckSuccessActivity_ViewBinding(final ActiveCheckSuccessActivity target, View source) {
    this.target = target;

    View view;
    target.btnFinish = Utils.findRequiredViewAsType(source, R.id.btnFinish, "field 'btnFinish'", Button.class);
    view = Utils.findRequiredView(source, R.id.rlLeft, "method 'onClick'");
    rlLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibLeft, "method 'onClick'");
    ibLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActiveCheckSuccessActivity target = this.target;
    // A null target means unbind has already run, because the next line clears it, so a repeated
    // call fails here instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnFinish = null;

    // Listeners are removed before the view references are dropped, so these views stop calling
    // back into the released activity.
    rlLeftView.setOnClickListener(null);
    rlLeftView = null;
    ibLeftView.setOnClickListener(null);
    ibLeftView = null;
  }
}
