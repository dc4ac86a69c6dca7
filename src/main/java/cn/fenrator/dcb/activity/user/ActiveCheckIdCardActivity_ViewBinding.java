/*
 * Binds the activity's view fields by id, sends clicks on the confirm button and the agreement
 * frame to onActive, and clears all of it again on unbind. The constructor looks up and casts each
 * required view. The two clickable views are kept in fields so their listeners can be removed
 * later.
 */
package cn.fenrator.dcb.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.fenrator.dcb.R;

public class ActiveCheckIdCardActivity_ViewBinding implements Unbinder {
  private ActiveCheckIdCardActivity target;

  private View confirmView;

  private View loginCheckParentView;

  @UiThread
  public ActiveCheckIdCardActivity_ViewBinding(final ActiveCheckIdCardActivity target,
      View source) {
    this.target = target;

    View view;
    // ButterKnife's required lookups throw if the id is missing or the view has the wrong type,
    // and the message names the field.
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onActive'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", Button.class);
    confirmView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling onActive.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActive(p0);
      }
    });
    target.name = Utils.findRequiredViewAsType(source, R.id.user_auth_name, "field 'name'", TextView.class);
    target.idcard = Utils.findRequiredViewAsType(source, R.id.user_auth_idcard, "field 'idcard'", TextView.class);
    target.loginCheckBtn = Utils.findRequiredViewAsType(source, R.id.user_login_new_check_btn, "field 'loginCheckBtn'", Switch.class);
    view = Utils.findRequiredView(source, R.id.user_login_new_check_parent, "field 'loginCheckParent' and method 'onActive'");
    target.loginCheckParent = Utils.castView(view, R.id.user_login_new_check_parent, "field 'loginCheckParent'", FrameLayout.class);
    loginCheckParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActive(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActiveCheckIdCardActivity target = this.target;
    // A second unbind throws, because the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.confirm = null;
    target.name = null;
    target.idcard = null;
    target.loginCheckBtn = null;
    target.loginCheckParent = null;

    // Detaching the listeners stops the views from reaching the activity through this binding.
    confirmView.setOnClickListener(null);
    confirmView = null;
    loginCheckParentView.setOnClickListener(null);
    loginCheckParentView = null;
  }
}
