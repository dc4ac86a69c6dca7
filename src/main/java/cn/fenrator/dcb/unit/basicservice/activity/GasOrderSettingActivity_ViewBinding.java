/*
 * Binds the activity's view fields to views in a given view tree and sends clicks on the three
 * address layouts to the activity's onClick. The constructor looks up each view by id, failing
 * when one is missing or of the wrong type, and keeps the three clickable views so unbind can
 * detach their listeners. unbind may run only once: it clears every field, removes the listeners
 * and drops the target.
 */
package cn.fenrator.dcb.unit.basicservice.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.fenrator.basicservice.R;

/**
 * The type parameter lets subclasses of the activity use the same binding.
 */
public class GasOrderSettingActivity_ViewBinding<T extends GasOrderSettingActivity> implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener of the no-address layout.
   */
  private View view2131558643;

  /**
   * Kept only so unbind can remove the click listener of the address layout.
   */
  private View view2131558647;

  /**
   * Kept only so unbind can remove the click listener of the third address layout.
   */
  private View view2131558642;

  @UiThread
  public GasOrderSettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent from source or the view is not the given
    // class, and the quoted text names the field in that error.
    target.ibLeft = Utils.findRequiredViewAsType(source, R.id.ibLeft, "field 'ibLeft'", ImageButton.class);
    target.tvNavTitle = Utils.findRequiredViewAsType(source, R.id.tvNavTitle, "field 'tvNavTitle'", TextView.class);
    target.ibRight = Utils.findRequiredViewAsType(source, R.id.ibRight, "field 'ibRight'", ImageButton.class);
    target.ryNavTopBar = Utils.findRequiredViewAsType(source, R.id.ryNavTopBar, "field 'ryNavTopBar'", RelativeLayout.class);
    target.imgSureAddress = Utils.findRequiredViewAsType(source, R.id.imgSureAddress, "field 'imgSureAddress'", ImageView.class);
    target.tvSureAddress = Utils.findRequiredViewAsType(source, R.id.tvSureAddress, "field 'tvSureAddress'", TextView.class);
    target.imgnext = Utils.findRequiredViewAsType(source, R.id.imgnext, "field 'imgnext'", ImageView.class);
    target.tvMemo = Utils.findRequiredViewAsType(source, R.id.tvMemo, "field 'tvMemo'", TextView.class);
    target.etMemo = Utils.findRequiredViewAsType(source, R.id.etMemo, "field 'etMemo'", EditText.class);
    target.rlMemo = Utils.findRequiredViewAsType(source, R.id.rlMemo, "field 'rlMemo'", RelativeLayout.class);
    target.tvGoodsSumPrice = Utils.findRequiredViewAsType(source, R.id.tvGoodsSumPrice, "field 'tvGoodsSumPrice'", TextView.class);
    target.tvGoodsSum = Utils.findRequiredViewAsType(source, R.id.tvGoodsSum, "field 'tvGoodsSum'", TextView.class);
    target.tvSubmitOrder = Utils.findRequiredViewAsType(source, R.id.tvSubmitOrder, "field 'tvSubmitOrder'", TextView.class);
    target.tvGoodsSumNum = Utils.findRequiredViewAsType(source, R.id.tvGoodsSumNum, "field 'tvGoodsSumNum'", TextView.class);
    target.rlGoodsSum = Utils.findRequiredViewAsType(source, R.id.rlGoodsSum, "field 'rlGoodsSum'", RelativeLayout.class);
    // The lookup and the cast are separate steps because the same view also needs a click
    // listener.
    view = Utils.findRequiredView(source, R.id.blackAddress, "field 'blackAddress' and method 'onClick'");
    target.blackAddress = Utils.castView(view, R.id.blackAddress, "field 'blackAddress'", RelativeLayout.class);
    view2131558643 = view;
    // DebouncingOnClickListener drops clicks arriving in quick succession, so a fast double tap
    // does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.haveAddress, "field 'haveAddress' and method 'onClick'");
    target.haveAddress = Utils.castView(view, R.id.haveAddress, "field 'haveAddress'", RelativeLayout.class);
    view2131558647 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setupAddress, "field 'setupAddress' and method 'onClick'");
    target.setupAddress = Utils.castView(view, R.id.setupAddress, "field 'setupAddress'", RelativeLayout.class);
    view2131558642 = view;
    // This view is forwarded too, although the activity's onClick has no branch for its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txReceiverName = Utils.findRequiredViewAsType(source, R.id.txReceiverName, "field 'txReceiverName'", TextView.class);
    target.txReceiverPhone = Utils.findRequiredViewAsType(source, R.id.txReceiverPhone, "field 'txReceiverPhone'", TextView.class);
    target.tvAddressDetail = Utils.findRequiredViewAsType(source, R.id.tvAddressDetail, "field 'tvAddressDetail'", TextView.class);
    target.tvSendTimeDetail = Utils.findRequiredViewAsType(source, R.id.tvSendTimeDetail, "field 'tvSendTimeDetail'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, since the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields stops the activity from keeping views after unbind.
    target.ibLeft = null;
    target.tvNavTitle = null;
    target.ibRight = null;
    target.ryNavTopBar = null;
    target.imgSureAddress = null;
    target.tvSureAddress = null;
    target.imgnext = null;
    target.tvMemo = null;
    target.etMemo = null;
    target.rlMemo = null;
    target.tvGoodsSumPrice = null;
    target.tvGoodsSum = null;
    target.tvSubmitOrder = null;
    target.tvGoodsSumNum = null;
    target.rlGoodsSum = null;
    target.blackAddress = null;
    target.haveAddress = null;
    target.setupAddress = null;
    target.txReceiverName = null;
    target.txReceiverPhone = null;
    target.tvAddressDetail = null;
    target.tvSendTimeDetail = null;

    // Listeners are removed before the references are dropped, because afterwards the views can no
    // longer be reached.
    view2131558643.setOnClickListener(null);
    view2131558643 = null;
    view2131558647.setOnClickListener(null);
    view2131558647 = null;
    view2131558642.setOnClickListener(null);
    view2131558642 = null;

    // Setting target to null is what makes a later unbind call fail.
    this.target = null;
  }
}
