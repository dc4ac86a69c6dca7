/*
 * Connects a GasEditAddressActivity to the views of its layout and later disconnects it. The
 * constructor finds each view by id under source, checks it against the widget type the activity's
 * field expects and assigns it. Five of those views also get a click listener that forwards to a
 * method on the activity, and those five views are remembered in private fields. unbind then nulls
 * every activity field, detaches the five listeners and drops the target, so it must follow the
 * constructor and can run only once.
 */
package cn.fenrator.dcb.unit.basicservice.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.fenrator.basicservice.R;

public class GasEditAddressActivity_ViewBinding<T extends GasEditAddressActivity> implements Unbinder {
  /**
   * The bound activity; it is null after unbind, and that is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Each view field below holds a view that received a click listener, kept only so unbind can
   * remove that listener again.
   */
  private View view2131558543;

  private View view2131558545;

  private View view2131558556;

  private View view2131558561;

  private View view2131558568;

  /**
   * Must run on the UI thread. findRequiredView throws if an id is absent from source, and each
   * quoted string only names the field or method in that error, so every view listed here must
   * exist in the layout.
   */
  @UiThread
  public GasEditAddressActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ibLeft, "field 'ibLeft' and method 'onClick'");
    target.ibLeft = Utils.castView(view, R.id.ibLeft, "field 'ibLeft'", ImageButton.class);
    view2131558543 = view;
    // Clicks pass through DebouncingOnClickListener, which filters rapid repeat clicks, then reach
    // onClick with the clicked view so the activity can tell ibLeft, ibRight and deleteAddress
    // apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvNavTitle = Utils.findRequiredViewAsType(source, R.id.tvNavTitle, "field 'tvNavTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ibRight, "field 'ibRight' and method 'onClick'");
    // The ibRight id is cast to TextView, so the layout must hold a TextView or subclass there;
    // castView rejects any other type.
    target.ibRight = Utils.castView(view, R.id.ibRight, "field 'ibRight'", TextView.class);
    view2131558545 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ryNavTopBar = Utils.findRequiredViewAsType(source, R.id.ryNavTopBar, "field 'ryNavTopBar'", RelativeLayout.class);
    target.receiver = Utils.findRequiredViewAsType(source, R.id.receiver, "field 'receiver'", TextView.class);
    target.receiverName = Utils.findRequiredViewAsType(source, R.id.receiverName, "field 'receiverName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.isOrSelected, "field 'checkBoxIsOrSelected' and method 'isOrSelectedonClick'");
    target.checkBoxIsOrSelected = Utils.castView(view, R.id.isOrSelected, "field 'checkBoxIsOrSelected'", CheckBox.class);
    view2131558556 = view;
    // Unlike the onClick views, this listener and the ivAddPhone one below call handlers with no
    // argument, so the clicked view is not passed on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isOrSelectedonClick();
      }
    });
    target.selectAddress = Utils.findRequiredViewAsType(source, R.id.selectAddress, "field 'selectAddress'", TextView.class);
    target.receiverPhone = Utils.findRequiredViewAsType(source, R.id.receiverPhone, "field 'receiverPhone'", TextView.class);
    target.receiverPhoneNum = Utils.findRequiredViewAsType(source, R.id.receiverPhoneNum, "field 'receiverPhoneNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivAddPhone, "field 'ivAddPhone' and method 'ivAddPhoneonClick'");
    target.ivAddPhone = Utils.castView(view, R.id.ivAddPhone, "field 'ivAddPhone'", ImageView.class);
    view2131558561 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivAddPhoneonClick();
      }
    });
    target.sendArea = Utils.findRequiredViewAsType(source, R.id.sendArea, "field 'sendArea'", TextView.class);
    target.selectArea = Utils.findRequiredViewAsType(source, R.id.selectArea, "field 'selectArea'", ImageView.class);
    target.editAddress = Utils.findRequiredViewAsType(source, R.id.editAddress, "field 'editAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.deleteAddress, "field 'deleteAddress' and method 'onClick'");
    target.deleteAddress = Utils.castView(view, R.id.deleteAddress, "field 'deleteAddress'", Button.class);
    view2131558568 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etstoreName = Utils.findRequiredViewAsType(source, R.id.etstoreName, "field 'etstoreName'", EditText.class);
  }

  /**
   * Clears in three steps: the activity fields, then the five listeners and their views, then
   * target itself; clearing target last is what makes a second call throw at the check below.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ibLeft = null;
    target.tvNavTitle = null;
    target.ibRight = null;
    target.ryNavTopBar = null;
    target.receiver = null;
    target.receiverName = null;
    target.checkBoxIsOrSelected = null;
    target.selectAddress = null;
    target.receiverPhone = null;
    target.receiverPhoneNum = null;
    target.ivAddPhone = null;
    target.sendArea = null;
    target.selectArea = null;
    target.editAddress = null;
    target.deleteAddress = null;
    target.etstoreName = null;

    // Removing the listeners matters because each anonymous listener captures target; if they
    // stayed attached, a view would keep the activity reachable.
    view2131558543.setOnClickListener(null);
    view2131558543 = null;
    view2131558545.setOnClickListener(null);
    view2131558545 = null;
    view2131558556.setOnClickListener(null);
    view2131558556 = null;
    view2131558561.setOnClickListener(null);
    view2131558561 = null;
    view2131558568.setOnClickListener(null);
    view2131558568 = null;

    this.target = null;
  }
}
