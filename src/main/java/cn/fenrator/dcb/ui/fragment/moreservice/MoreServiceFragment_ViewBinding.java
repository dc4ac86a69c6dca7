/*
 * Connects MoreServiceFragment's recyclerView, card and two text fields to views inside the given
 * root, and routes clicks on the card to the fragment's Click method. unbind reverses all of it.
 * The card's view is kept in rlMoreServiceView so that its listener can be removed later.
 */
package cn.fenrator.dcb.ui.fragment.moreservice;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.fenrator.dcb.R;

public class MoreServiceFragment_ViewBinding implements Unbinder {
  private MoreServiceFragment target;

  private View rlMoreServiceView;

  @UiThread
  public MoreServiceFragment_ViewBinding(final MoreServiceFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.service_recycleview, "field 'recyclerView'", RecyclerView.class);
    // The card is looked up once, and the same view is reused for the field, the listener and
    // rlMoreServiceView.
    view = Utils.findRequiredView(source, R.id.rl_moreService, "field 'rl_moreService' and method 'Click'");
    target.rl_moreService = Utils.castView(view, R.id.rl_moreService, "field 'rl_moreService'", RelativeLayout.class);
    rlMoreServiceView = view;
    // DebouncingOnClickListener filters rapid repeat taps before calling Click. The anonymous
    // listener holds the final target, so it ties the view to the fragment until unbind removes
    // it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    target.tv_t = Utils.findRequiredViewAsType(source, R.id.tv_t, "field 'tv_t'", TextView.class);
    target.tv_subtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tv_subtitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreServiceFragment target = this.target;
    // Clearing target first makes a second unbind fail here rather than touching views already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.rl_moreService = null;
    target.tv_t = null;
    target.tv_subtitle = null;

    // Removing the listener drops the view's reference to the fragment, held through the anonymous
    // listener above.
    rlMoreServiceView.setOnClickListener(null);
    rlMoreServiceView = null;
  }
}
