/*
 * Binds the views of an AddAccountActivity's layout to its fields and routes clicks on three of
 * them to the activity's handler methods. The constructor looks up each required view in the given
 * source view by id and assigns it to the target field. It also keeps a private reference to each
 * of the three clickable views. unbind() later nulls every bound field, detaches the three click
 * listeners and drops the target. It must be called at most once, since a second call throws.
 */
package cn.fenrator.dcb.unit.basicservice.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.fenrator.basicservice.R;

import com.facebook.drawee.view.SimpleDraweeView;

public class AddAccountActivity_ViewBinding<T extends AddAccountActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind() can detach the listener and release this view; the same applies to the
   * two fields below.
   */
  private View ibLeftView;

  private View btnGoQueryView;

  private View relativeLayoutSelectOrgView;

  @UiThread
  public AddAccountActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Fails if the id is missing from the layout. The description string names both the field and
    // the handler, so that error identifies which binding broke.
    view = Utils.findRequiredView(source, R.id.ibLeft, "field 'ibLeft' and method 'ibLeftOnClick'");
    target.ibLeft = Utils.castView(view, R.id.ibLeft, "field 'ibLeft'", ImageButton.class);
    ibLeftView = view;
    // The anonymous listener captures target, which is why unbind() must clear it. Clicks that
    // pass the debounce reach doClick and are forwarded to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.ibLeftOnClick();
      }
    });
    // Views without a click handler need no stored reference. findRequiredViewAsType does the
    // lookup and the cast in one step.
    target.ibRight = Utils.findRequiredViewAsType(source, R.id.ibRight, "field 'ibRight'", ImageButton.class);
    target.tvNavTitle = Utils.findRequiredViewAsType(source, R.id.tvNavTitle, "field 'tvNavTitle'", TextView.class);
    target.ivBusinessIcon = Utils.findRequiredViewAsType(source, R.id.ivBusinessIcon, "field 'ivBusinessIcon'", SimpleDraweeView.class);
    target.tvBusinessName = Utils.findRequiredViewAsType(source, R.id.tvBusinessName, "field 'tvBusinessName'", TextView.class);
    target.tvUnitOrgName = Utils.findRequiredViewAsType(source, R.id.tvUnitOrgName, "field 'tvUnitOrgName'", TextView.class);
    target.tvAccountNo = Utils.findRequiredViewAsType(source, R.id.tvAccountNo, "field 'tvAccountNo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnGoQuery, "field 'btnGoQuery' and method 'onClick'");
    target.btnGoQuery = Utils.castView(view, R.id.btnGoQuery, "field 'btnGoQuery'", Button.class);
    btnGoQueryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick();
      }
    });
    target.tvViewAccountProtocol = Utils.findRequiredViewAsType(source, R.id.tvViewAccountProtocol, "field 'tvViewAccountProtocol'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tvTip, "field 'tvTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relativeLayoutSelectOrg, "field 'relativeLayoutSelectOrg' and method 'setrelativeLayoutSelectOrgOnClick'");
    target.relativeLayoutSelectOrg = Utils.castView(view, R.id.relativeLayoutSelectOrg, "field 'relativeLayoutSelectOrg'", RelativeLayout.class);
    relativeLayoutSelectOrgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.setrelativeLayoutSelectOrgOnClick();
      }
    });
    target.editTextAccount = Utils.findRequiredViewAsType(source, R.id.editTextAccount, "field 'editTextAccount'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The null check turns a repeated unbind() into an IllegalStateException instead of a
    // NullPointerException on the view fields below.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ibLeft = null;
    target.ibRight = null;
    target.tvNavTitle = null;
    target.ivBusinessIcon = null;
    target.tvBusinessName = null;
    target.tvUnitOrgName = null;
    target.tvAccountNo = null;
    target.btnGoQuery = null;
    target.tvViewAccountProtocol = null;
    target.tvTip = null;
    target.relativeLayoutSelectOrg = null;
    target.editTextAccount = null;

    // Removing listeners breaks the link from the views back to the activity through the captured
    // target.
    ibLeftView.setOnClickListener(null);
    ibLeftView = null;
    btnGoQueryView.setOnClickListener(null);
    btnGoQueryView = null;
    relativeLayoutSelectOrgView.setOnClickListener(null);
    relativeLayoutSelectOrgView = null;

    // Clearing target last marks this binding as spent for the check at the top.
    this.target = null;
  }
}
