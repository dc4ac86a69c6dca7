/*
 * Connects the fragment's life_recycle field to the RecyclerView with that id in the inflated
 * layout, failing if the view is missing or of another type. unbind clears the field again.
 */
package cn.fenrator.dcb.ui.fragment.gov;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.fenrator.dcb.R;

public class LifeServieFragment_ViewBinding implements Unbinder {
  private LifeServieFragment fragment;

  @UiThread
  public LifeServieFragment_ViewBinding(LifeServieFragment fragment, View source) {
    this.fragment = fragment;

    fragment.life_recycle = Utils.findRequiredViewAsType(source, R.id.life_recycle, "field 'life_recycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LifeServieFragment fragment = this.fragment;
    // A second unbind throws instead of passing silently.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    fragment.life_recycle = null;
  }
}
