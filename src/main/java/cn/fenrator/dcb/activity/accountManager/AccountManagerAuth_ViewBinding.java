/*
 * Wires AccountManagerAuth to its layout. The constructor looks up the title and the three
 * clickable views in source, stores them in the activity's fields, and routes every click through
 * the activity's click method. Each clickable view is also kept here so that unbind can later
 * detach its listener. unbind clears both the activity fields and these references, and it may run
 * only once.
 */
package cn.fenrator.dcb.activity.accountManager;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.fenrator.dcb.R;

public class AccountManagerAuth_ViewBinding implements Unbinder {
  private AccountManagerAuth target;

  private View authButtonView;

  private View noAuthButtonView;

  private View backButtonView;

  @UiThread
  public AccountManagerAuth_ViewBinding(final AccountManagerAuth target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // findRequiredView fails with the given description if the id is missing from the layout, so
    // every bound id must exist there.
    view = Utils.findRequiredView(source, R.id.auth_btn, "field 'auth_btn' and method 'click'");
    target.auth_btn = Utils.castView(view, R.id.auth_btn, "field 'auth_btn'", TextView.class);
    authButtonView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap does
    // not open the list twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.no_auth_btn, "field 'no_auth_btn' and method 'click'");
    target.no_auth_btn = Utils.castView(view, R.id.no_auth_btn, "field 'no_auth_btn'", TextView.class);
    noAuthButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_account_setting_back, "field 'back' and method 'click'");
    target.back = Utils.castView(view, R.id.activity_account_setting_back, "field 'back'", ImageView.class);
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountManagerAuth target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.auth_btn = null;
    target.no_auth_btn = null;
    target.back = null;

    // Removing the listeners drops the anonymous classes that hold target, so the views no longer
    // keep the activity reachable.
    authButtonView.setOnClickListener(null);
    authButtonView = null;
    noAuthButtonView.setOnClickListener(null);
    noAuthButtonView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
