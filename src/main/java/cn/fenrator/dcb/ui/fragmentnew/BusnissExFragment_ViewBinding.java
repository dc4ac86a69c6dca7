/*
 * Links BusnissExFragment's annotated view fields to the views in its layout, and sends taps on
 * the contact text to the fragment's click method through a debouncing listener. The constructor
 * finds each view by id in source; unbind clears every field and removes the listener. The target
 * is cleared on the first unbind, so a second call throws.
 */
package cn.fenrator.dcb.ui.fragmentnew;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.fenrator.dcb.R;

public class BusnissExFragment_ViewBinding implements Unbinder {
  private BusnissExFragment target;

  private View customView;

  @UiThread
  public BusnissExFragment_ViewBinding(final BusnissExFragment target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.business_ex_back, "field 'back'", ImageView.class);
    // One lookup serves both the custom field and the click handler; the view is kept in
    // customView so unbind can remove the listener later.
    View view = Utils.findRequiredView(source, R.id.business_ex_custom, "field 'custom' and method 'click'");
    target.custom = Utils.castView(view, R.id.business_ex_custom, "field 'custom'", TextView.class);
    customView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.recommonList = Utils.findRequiredViewAsType(source, R.id.bussiness_ex_recommon_list, "field 'recommonList'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.business_ex_title, "field 'title'", TextView.class);
    target.subTitle = Utils.findRequiredViewAsType(source, R.id.business_ex_sub_title, "field 'subTitle'", TextView.class);
    target.bottomCopyWrite = Utils.findRequiredViewAsType(source, R.id.bussiness_ex_recommon_bottom, "field 'bottomCopyWrite'", TextView.class);
    target.iv_err_bg = Utils.findRequiredViewAsType(source, R.id.iv_err_bg, "field 'iv_err_bg'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusnissExFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any further unbind fails at the check above.
    this.target = null;

    target.back = null;
    target.custom = null;
    target.recommonList = null;
    target.title = null;
    target.subTitle = null;
    target.bottomCopyWrite = null;
    target.iv_err_bg = null;

    // The listener is removed through the saved view, because target.custom has just been nulled.
    customView.setOnClickListener(null);
    customView = null;
  }
}
