/*
 * Looks up the four HomeFragment view fields in an inflated view by id, using
 * Utils.findRequiredViewAsType for each lookup. unbind sets those fields back to null.
 */
package cn.fenrator.dcb.unit.basicservice.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.fenrator.basicservice.R;
import cn.fenrator.dcb.common.widget.FixedHeightGridView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jude.rollviewpager.RollPagerView;

public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  protected T target;

  @UiThread
  public HomeFragment_ViewBinding(T target, View source) {
    // The target is kept so that unbind can later clear the same fragment's fields.
    this.target = target;

    target.rollPagerView = Utils.findRequiredViewAsType(source, R.id.rollPagerView, "field 'rollPagerView'", RollPagerView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", FixedHeightGridView.class);
    target.imageViewServiceAd = Utils.findRequiredViewAsType(source, R.id.imageViewServiceAd, "field 'imageViewServiceAd'", SimpleDraweeView.class);
    target.gridViewHelp = Utils.findRequiredViewAsType(source, R.id.gridViewHelp, "field 'gridViewHelp'", FixedHeightGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rollPagerView = null;
    target.gridView = null;
    target.imageViewServiceAd = null;
    target.gridViewHelp = null;

    // Clearing target both marks the bindings as released and drops this object's reference to the
    // fragment.
    this.target = null;
  }
}
