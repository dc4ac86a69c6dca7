/*
 * Binds UserDevelopActivity's text views, switches and share row to the inflated layout, and
 * attaches debounced listeners to four views that all forward to click, which tells them apart by
 * view id. Each clickable view is kept in a field so unbind can detach its listener. unbind nulls
 * the target's fields and may run only once.
 */
package cn.fenrator.dcb.activity.develop;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.fenrator.dcb.R;

public class UserDevelopActivity_ViewBinding implements Unbinder {
  private UserDevelopActivity target;

  /**
   * These four view fields exist only so unbind can reach the views whose listeners were set.
   */
  private View linearShareView;

  private View accountSettingBackView;

  private View testSchemeView;

  private View linearGView;

  @UiThread
  public UserDevelopActivity_ViewBinding(final UserDevelopActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is of another
    // type; the quoted text names the field in that error.
    target.now_env = Utils.findRequiredViewAsType(source, R.id.now_env, "field 'now_env'", TextView.class);
    target.changeAppev = Utils.findRequiredViewAsType(source, R.id.change_appev_sw, "field 'changeAppev'", SwitchCompat.class);
    target.change_log = Utils.findRequiredViewAsType(source, R.id.change_log, "field 'change_log'", SwitchCompat.class);
    target.change_sy = Utils.findRequiredViewAsType(source, R.id.change_sy, "field 'change_sy'", SwitchCompat.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.change_face = Utils.findRequiredViewAsType(source, R.id.change_face, "field 'change_face'", SwitchCompat.class);
    target.tv_face = Utils.findRequiredViewAsType(source, R.id.tv_face, "field 'tv_face'", TextView.class);
    target.change_vconsloe = Utils.findRequiredViewAsType(source, R.id.change_vconsloe, "field 'change_vconsloe'", SwitchCompat.class);
    // linear_share is both a field and a click source, so the view is looked up once, cast for the
    // field, and then given a listener.
    view = Utils.findRequiredView(source, R.id.linear_share, "field 'linear_share' and method 'click'");
    target.linear_share = Utils.castView(view, R.id.linear_share, "field 'linear_share'", LinearLayout.class);
    linearShareView = view;
    // The debouncing listener drops a click that follows another too closely, so a double tap
    // cannot open the same link twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_account_setting_back, "method 'click'");
    accountSettingBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.develop_testschemem, "method 'click'");
    testSchemeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_g, "method 'click'");
    linearGView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserDevelopActivity target = this.target;
    // Because target is cleared right after this check, a second call to unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.now_env = null;
    target.changeAppev = null;
    target.change_log = null;
    target.change_sy = null;
    target.tv_title = null;
    target.change_face = null;
    target.tv_face = null;
    target.change_vconsloe = null;
    target.linear_share = null;

    // Removing the listeners means the views no longer hold references to this binding or to the
    // activity after unbind.
    linearShareView.setOnClickListener(null);
    linearShareView = null;
    accountSettingBackView.setOnClickListener(null);
    accountSettingBackView = null;
    testSchemeView.setOnClickListener(null);
    testSchemeView = null;
    linearGView.setOnClickListener(null);
    linearGView = null;
  }
}
