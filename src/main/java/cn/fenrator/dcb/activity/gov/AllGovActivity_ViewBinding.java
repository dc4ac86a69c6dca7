/*
 * Connects AllGovActivity's annotated members to its layout. The constructor looks up the
 * RecyclerView and the back button, failing with the given description if either is missing, and
 * routes debounced back-button clicks to click(). unbind() reverses this once; a second call
 * throws because target is already null.
 */
package cn.fenrator.dcb.activity.gov;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.fenrator.dcb.R;

public class AllGovActivity_ViewBinding implements Unbinder {
  private AllGovActivity target;

  private View ibLeftView;

  @UiThread
  public AllGovActivity_ViewBinding(final AllGovActivity target, View source) {
    this.target = target;

    View view;
    target.allgov_recycleview = Utils.findRequiredViewAsType(source, R.id.allgov_recycleview, "field 'allgov_recycleview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ibLeft, "method 'click'");
    ibLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AllGovActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a repeated unbind hits the check above.
    this.target = null;

    target.allgov_recycleview = null;

    ibLeftView.setOnClickListener(null);
    ibLeftView = null;
  }
}
