/*
 * Connects MoreModelFragment's recyclerView field to the view with id moremodel_recycleview inside
 * the given root, and disconnects it again on unbind.
 */
package cn.fenrator.dcb.ui.fragment.moreservice;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.fenrator.dcb.R;

public class MoreModelFragment_ViewBinding implements Unbinder {
  private MoreModelFragment target;

  @UiThread
  public MoreModelFragment_ViewBinding(MoreModelFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.moremodel_recycleview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreModelFragment target = this.target;
    // target is cleared before the field is nulled, so a second unbind fails here with
    // IllegalStateException instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
