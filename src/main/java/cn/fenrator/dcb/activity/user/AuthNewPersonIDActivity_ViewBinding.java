/*
 * Connects an AuthNewPersonIDActivity to its layout. For each interactive view, the constructor
 * finds the view in source, stores it in the matching target field, keeps a private copy and
 * attaches a debounced listener that calls target.onActive. tvNavTitle and loginCheckBtn are
 * assigned as fields only and receive no listener. unbind reverses all of this: it clears target
 * and every target field, then removes each listener and drops the kept view references. It can
 * run only once.
 */
package cn.fenrator.dcb.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.fenrator.dcb.R;

public class AuthNewPersonIDActivity_ViewBinding implements Unbinder {
  private AuthNewPersonIDActivity target;

  private View rlLeftView;

  private View ibLeftView;

  /**
   * The private view copies exist only so that unbind can reach the views to remove their
   * listeners after the target fields have been cleared.
   */
  private View btnSubmitView;

  private View llFontLLView;

  private View llBackLLView;

  private View imgAuthFrontView;

  private View imgAuthBackView;

  private View loginCheckParentView;

  @UiThread
  public AuthNewPersonIDActivity_ViewBinding(final AuthNewPersonIDActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView resolves the rlLeft view from source. The description string names both the
    // field and the method that need it, so a missing view can be reported in those terms.
    view = Utils.findRequiredView(source, R.id.rlLeft, "field 'rlLeft' and method 'onActive'");
    target.rlLeft = Utils.castView(view, R.id.rlLeft, "field 'rlLeft'", RelativeLayout.class);
    rlLeftView = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that follows another too closely, so
    // a quick double tap does not call onActive twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All eight clickable views call the same target.onActive(v). The activity has to tell
        // them apart by the view it receives, for example by its id.
        target.onActive(v);
      }
    });
    // tvNavTitle is a field-only binding with no click listener, so unbind nulls the field but has
    // no listener to remove for it.
    target.tvNavTitle = Utils.findRequiredViewAsType(source, R.id.tvNavTitle, "field 'tvNavTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ibLeft, "field 'ibLeft' and method 'onActive'");
    target.ibLeft = Utils.castView(view, R.id.ibLeft, "field 'ibLeft'", ImageButton.class);
    ibLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onActive(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onActive'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onActive(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llFontLL, "field 'llFontLL' and method 'onActive'");
    target.llFontLL = Utils.castView(view, R.id.llFontLL, "field 'llFontLL'", LinearLayout.class);
    llFontLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onActive(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llBackLL, "field 'llBackLL' and method 'onActive'");
    target.llBackLL = Utils.castView(view, R.id.llBackLL, "field 'llBackLL'", LinearLayout.class);
    llBackLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onActive(v);
      }
    });
    // The front and back ID images are bound like the other clickable views; taps on them also end
    // up in onActive.
    view = Utils.findRequiredView(source, R.id.img_auth_front, "field 'imgAuthFront' and method 'onActive'");
    target.imgAuthFront = Utils.castView(view, R.id.img_auth_front, "field 'imgAuthFront'", ImageView.class);
    imgAuthFrontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onActive(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_auth_back, "field 'imgAuthBack' and method 'onActive'");
    target.imgAuthBack = Utils.castView(view, R.id.img_auth_back, "field 'imgAuthBack'", ImageView.class);
    imgAuthBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onActive(v);
      }
    });
    // loginCheckBtn is bound as a field only. Clicks in that area are handled by its parent,
    // loginCheckParent, which is bound next with a listener.
    target.loginCheckBtn = Utils.findRequiredViewAsType(source, R.id.user_login_new_check_btn, "field 'loginCheckBtn'", Switch.class);
    view = Utils.findRequiredView(source, R.id.user_login_new_check_parent, "field 'loginCheckParent' and method 'onActive'");
    target.loginCheckParent = Utils.castView(view, R.id.user_login_new_check_parent, "field 'loginCheckParent'", FrameLayout.class);
    loginCheckParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onActive(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthNewPersonIDActivity target = this.target;
    // target is null only after an earlier unbind, so a second call throws here instead of working
    // on fields that have already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The target's fields are cleared first so the activity keeps no references to its views once
    // the binding is released.
    target.rlLeft = null;
    target.tvNavTitle = null;
    target.ibLeft = null;
    target.btnSubmit = null;
    target.llFontLL = null;
    target.llBackLL = null;
    target.imgAuthFront = null;
    target.imgAuthBack = null;
    target.loginCheckBtn = null;
    target.loginCheckParent = null;

    // Each listener is removed before its view reference is dropped. The order matters, because
    // setOnClickListener(null) needs the reference that the next line clears.
    rlLeftView.setOnClickListener(null);
    rlLeftView = null;
    ibLeftView.setOnClickListener(null);
    ibLeftView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    llFontLLView.setOnClickListener(null);
    llFontLLView = null;
    llBackLLView.setOnClickListener(null);
    llBackLLView = null;
    imgAuthFrontView.setOnClickListener(null);
    imgAuthFrontView = null;
    imgAuthBackView.setOnClickListener(null);
    imgAuthBackView = null;
    loginCheckParentView.setOnClickListener(null);
    loginCheckParentView = null;
  }
}
