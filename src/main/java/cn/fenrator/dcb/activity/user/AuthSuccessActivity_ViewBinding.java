/*
 * Connects AuthSuccessActivity to the views under a root view: it fills the activity's view fields
 * by resource id and gives five clickable views a listener that forwards each click to the
 * activity's onClick. The constructor does all the binding. unbind later clears the fields,
 * detaches the listeners and drops the activity reference, so it may run only once per binding.
 */
package cn.fenrator.dcb.activity.user;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.fenrator.dcb.R;

public class AuthSuccessActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null value marks the binding as cleared and makes a
   * second unbind throw.
   */
  private AuthSuccessActivity target;

  /**
   * The clickable views are kept here only so unbind can remove their listeners without looking
   * them up again.
   */
  private View rlLeftView;

  private View tvNavTitleView;

  private View ibLeftView;

  private View rlJumpIdCardView;

  private View rlJumpUpNameView;

  @UiThread
  public AuthSuccessActivity_ViewBinding(AuthSuccessActivity target, View source) {
    this.target = target;

    target.imgBg = Utils.findRequiredViewAsType(source, R.id.imgBg, "field 'imgBg'", ImageView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
    target.txOperationName = Utils.findRequiredViewAsType(source, R.id.txOperationName, "field 'txOperationName'", TextView.class);
    target.txIDNum = Utils.findRequiredViewAsType(source, R.id.txIDNum, "field 'txIDNum'", TextView.class);
    View view;
    // The same looked-up view becomes both the rlLeft field and a click source, so the message
    // names the field and the method together.
    view = Utils.findRequiredView(source, R.id.rlLeft, "field 'rlLeft' and method 'onClick'");
    target.rlLeft = Utils.castView(view, R.id.rlLeft, "field 'rlLeft'", RelativeLayout.class);
    rlLeftView = view;
    // All five listeners forward the clicked view to the same target.onClick, so the activity must
    // tell the buttons apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNavTitle, "field 'tvNavTitle' and method 'onClick'");
    target.tvNavTitle = Utils.castView(view, R.id.tvNavTitle, "field 'tvNavTitle'", TextView.class);
    tvNavTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibLeft, "field 'ibLeft' and method 'onClick'");
    target.ibLeft = Utils.castView(view, R.id.ibLeft, "field 'ibLeft'", ImageButton.class);
    ibLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_idcard = Utils.findRequiredViewAsType(source, R.id.tv_idcard, "field 'tv_idcard'", TextView.class);
    target.iv_showright = Utils.findRequiredViewAsType(source, R.id.iv_showright, "field 'iv_showright'", ImageView.class);
    // The two jump rows get a click handler but no field on the activity, which is why only the
    // local View reference is stored.
    view = Utils.findRequiredView(source, R.id.rel_jumlidcard, "method 'onClick'");
    rlJumpIdCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_jumpupname, "method 'onClick'");
    rlJumpUpNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so any later unbind call hits the exception
    // above instead of clearing a second time.
    this.target = null;

    target.imgBg = null;
    target.ivAvatar = null;
    target.txOperationName = null;
    target.txIDNum = null;
    target.rlLeft = null;
    target.tvNavTitle = null;
    target.ibLeft = null;
    target.tv_idcard = null;
    target.iv_showright = null;

    // Removing each listener drops the anonymous class's reference to the activity; the stored
    // views are then nulled as well.
    rlLeftView.setOnClickListener(null);
    rlLeftView = null;
    tvNavTitleView.setOnClickListener(null);
    tvNavTitleView = null;
    ibLeftView.setOnClickListener(null);
    ibLeftView = null;
    rlJumpIdCardView.setOnClickListener(null);
    rlJumpIdCardView = null;
    rlJumpUpNameView.setOnClickListener(null);
    rlJumpUpNameView = null;
  }
}
