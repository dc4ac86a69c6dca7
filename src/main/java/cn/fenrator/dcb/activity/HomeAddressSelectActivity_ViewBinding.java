/*
 * Wires the address-selection activity's views to its fields and routes their taps. The
 * constructor looks up each view by id in the source hierarchy and assigns it to the activity.
 * Five of them get a debouncing listener that forwards every tap to the activity's single Click
 * method: the province tab, the country tab, location, relocation and back. Click therefore has to
 * tell them apart by the view it receives. unbind reverses this by clearing the activity's fields
 * and detaching those five listeners, and it can succeed only once per binding.
 */
package cn.fenrator.dcb.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.fenrator.dcb.R;

public class HomeAddressSelectActivity_ViewBinding implements Unbinder {
  private HomeAddressSelectActivity target;

  /**
   * Each clickable view is kept here as well as on the activity, because unbind nulls the
   * activity's fields first and still needs these references to detach the listeners.
   */
  private View provinceTabView;

  private View countryTabView;

  private View locationView;

  private View relocationView;

  private View backView;

  @UiThread
  public HomeAddressSelectActivity_ViewBinding(final HomeAddressSelectActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the click method, so if this id is missing from the
    // layout the failure message points at what needed it, and no listener has been attached yet.
    view = Utils.findRequiredView(source, R.id.address_select_tab_province, "field 'addressSelectTabProvince' and method 'Click'");
    target.addressSelectTabProvince = Utils.castView(view, R.id.address_select_tab_province, "field 'addressSelectTabProvince'", TextView.class);
    provinceTabView = view;
    // All five listeners call the same target.Click with the tapped view. ButterKnife's debouncing
    // base class ignores taps on any debounced view that arrive before its posted re-enable runs
    // on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.address_select_tab_country, "field 'addressSelectTabCountry' and method 'Click'");
    target.addressSelectTabCountry = Utils.castView(view, R.id.address_select_tab_country, "field 'addressSelectTabCountry'", TextView.class);
    countryTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_address_location, "field 'activityAddressLocation' and method 'Click'");
    target.activityAddressLocation = Utils.castView(view, R.id.activity_address_location, "field 'activityAddressLocation'", TextView.class);
    locationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    // Views without a click handler are assigned straight from source and are not kept in a field
    // here, since unbind only has to null them on the activity.
    target.activityAddressPermission = Utils.findRequiredViewAsType(source, R.id.activity_address_permission, "field 'activityAddressPermission'", TextView.class);
    target.activityAddressListMune1 = Utils.findRequiredViewAsType(source, R.id.activity_address_list_mune1, "field 'activityAddressListMune1'", RecyclerView.class);
    target.activityAddressListMune2 = Utils.findRequiredViewAsType(source, R.id.activity_address_list_mune2, "field 'activityAddressListMune2'", RecyclerView.class);
    target.activityAddressHistoryList = Utils.findRequiredViewAsType(source, R.id.activity_address_history_list, "field 'activityAddressHistoryList'", RecyclerView.class);
    target.activityAddressHistoryTitle = Utils.findRequiredViewAsType(source, R.id.activity_address_history_title, "field 'activityAddressHistoryTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_address_relocation, "field 'activityAddressRelocation' and method 'Click'");
    target.activityAddressRelocation = Utils.castView(view, R.id.activity_address_relocation, "field 'activityAddressRelocation'", TextView.class);
    relocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_select_address_back, "field 'activitySelectAddressBack' and method 'Click'");
    target.activitySelectAddressBack = Utils.castView(view, R.id.activity_select_address_back, "field 'activitySelectAddressBack'", TextView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    target.activity_address_before_location = Utils.findRequiredViewAsType(source, R.id.activity_address_before_location, "field 'activity_address_before_location'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeAddressSelectActivity target = this.target;
    // target is set to null before anything else is cleared, so a second unbind fails at this
    // check instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addressSelectTabProvince = null;
    target.addressSelectTabCountry = null;
    target.activityAddressLocation = null;
    target.activityAddressPermission = null;
    target.activityAddressListMune1 = null;
    target.activityAddressListMune2 = null;
    target.activityAddressHistoryList = null;
    target.activityAddressHistoryTitle = null;
    target.activityAddressRelocation = null;
    target.activitySelectAddressBack = null;
    target.activity_address_before_location = null;

    // Detaching each listener drops the anonymous class's captured reference to the activity, so
    // the views no longer hold it after unbind.
    provinceTabView.setOnClickListener(null);
    provinceTabView = null;
    countryTabView.setOnClickListener(null);
    countryTabView = null;
    locationView.setOnClickListener(null);
    locationView = null;
    relocationView.setOnClickListener(null);
    relocationView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
