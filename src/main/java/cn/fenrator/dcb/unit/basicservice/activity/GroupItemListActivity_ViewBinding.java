/*
 * Binds only the required title view of a GroupItemListActivity to its tvNavTitle field; unbind
 * clears it and the target, so a second unbind throws IllegalStateException.
 */
package cn.fenrator.dcb.unit.basicservice.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.fenrator.basicservice.R;

/**
 * Binds the title of a GroupItemListActivity layout; the screen looks up its other views itself.
 */
public class GroupItemListActivity_ViewBinding<T extends GroupItemListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public GroupItemListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tvNavTitle = Utils.findRequiredViewAsType(source, R.id.tvNavTitle, "field 'tvNavTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvNavTitle = null;

    this.target = null;
  }
}
