/*
 * Generated binder that assigns InternaPageFragment's RecyclerView and refresh layout from the
 * inflated view, and clears both on `unbind`; no click listeners are involved.
 */
package cn.fenrator.dcb.ui.fragmentnew;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.fenrator.dcb.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class InternaPageFragment_ViewBinding implements Unbinder {
  private InternaPageFragment target;

  @UiThread
  public InternaPageFragment_ViewBinding(InternaPageFragment target, View source) {
    this.target = target;

    // Both ids are required; if either is missing from the layout, binding throws.
    target.listView = Utils.findRequiredViewAsType(source, R.id.interna_recyclerView, "field 'listView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.interna_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InternaPageFragment target = this.target;
    // A second `unbind` throws, because the first call nulls `target`.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.refreshLayout = null;
  }
}
