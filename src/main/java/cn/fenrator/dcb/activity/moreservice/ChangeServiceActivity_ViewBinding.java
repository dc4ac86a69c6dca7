/*
 * Wires ChangeServiceActivity's two grids and its tv_cancle and tv_ok buttons to the inflated
 * view, and routes both buttons to click(View). Every field and listener it sets is undone again
 * in unbind.
 */
package cn.fenrator.dcb.activity.moreservice;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.fenrator.dcb.R;

public class ChangeServiceActivity_ViewBinding implements Unbinder {
  private ChangeServiceActivity target;

  private View cancelView;

  private View okView;

  @UiThread
  public ChangeServiceActivity_ViewBinding(ChangeServiceActivity target, View view) {
    this.target = target;
    target.recyclerView = Utils.findRequiredViewAsType(view, R.id.change_recycleview, "field 'recyclerView'", RecyclerView.class);
    target.normal_recycleView = Utils.findRequiredViewAsType(view, R.id.normal_recycleView, "field 'normal_recycleView'", RecyclerView.class);
    cancelView = Utils.findRequiredView(view, R.id.tv_cancle, "method 'click'");
    // DebouncingOnClickListener forwards clicks through doClick and drops rapid repeat taps, so a
    // quick double tap on tv_ok is far less likely to start two saves.
    cancelView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    okView = Utils.findRequiredView(view, R.id.tv_ok, "method 'click'");
    okView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeServiceActivity target = this.target;
    // A second unbind throws, and clearing target first is what makes that check work. The fields
    // and listeners are then nulled so the views no longer reference the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.normal_recycleView = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}
