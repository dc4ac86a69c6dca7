package cn.fenrator.dcb.ui.fragment.gov;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.fenrator.dcb.R;

public class ShipStoreFragment_ViewBinding implements Unbinder {
  private ShipStoreFragment fragment;

  @UiThread
  public ShipStoreFragment_ViewBinding(ShipStoreFragment fragment, View source) {
    this.fragment = fragment;

    fragment.shipe_recycle = Utils.findRequiredViewAsType(source, R.id.shipe_recycle, "field 'shipe_recycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShipStoreFragment fragment = this.fragment;
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    fragment.shipe_recycle = null;
  }
}
