/*
 * Binds DDShopActivity's views and routes clicks on the header image and the back icon to clcick
 * through debouncing listeners. The back icon is looked up only for its click, so it gets no field
 * on the activity. Both clickable views are kept here so that unbind can detach their listeners. A
 * missing id or a wrong view type fails at bind time.
 */
package cn.fenrator.dcb.activity.commonlity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.fenrator.dcb.R;

import com.google.android.material.appbar.AppBarLayout;

public class DDShopActivity_ViewBinding implements Unbinder {
  private DDShopActivity target;

  /**
   * Kept so that unbind can remove the click listener set on this view.
   */
  private View topImagView;

  private View backView;

  @UiThread
  public DDShopActivity_ViewBinding(DDShopActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBarLayout'", AppBarLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    View view;
    // Looked up once as a plain View and then cast, so the same instance serves both the field and
    // the listener.
    view = Utils.findRequiredView(source, R.id.top_imag, "field 'top_imag' and method 'clcick'");
    target.top_imag = Utils.castView(view, R.id.top_imag, "field 'top_imag'", ImageView.class);
    topImagView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach clcick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clcick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clcick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clcick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DDShopActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.toolbar = null;
    target.appBarLayout = null;
    target.tv_title = null;
    target.top_imag = null;

    // Removing the listeners means these views no longer hold listeners that call back into the
    // activity.
    topImagView.setOnClickListener(null);
    topImagView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
