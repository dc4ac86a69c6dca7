/*
 * Binds OrderActivityV3's layout views to its fields and sends clicks on the date label, the back
 * button and the filter row to its onClick. The constructor looks each view up by id and fails if
 * one is missing or of the wrong type. It keeps the three clickable views so unbind can clear
 * their listeners. unbind may run only once: it nulls target first, so a second call throws
 * IllegalStateException. It then clears every bound field and click listener so that none of them
 * still points into the activity.
 */
package cn.fenrator.dcb.activity.baseService;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.fenrator.dcb.R;

import com.google.android.material.tabs.TabLayout;

public class OrderActivityV3_ViewBinding implements Unbinder {
  private OrderActivityV3 target;

  private View viewOrderDataDate;

  private View viewOrderPageBack;

  private View viewRelOrderDataPicker;

  @UiThread
  public OrderActivityV3_ViewBinding(final OrderActivityV3 target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.order_data_title, "field 'title'", TextView.class);
    // The date label is both a field and a click target, so a single lookup serves both uses.
    view = Utils.findRequiredView(source, R.id.order_data_date, "field 'dateSelect' and method 'onClick'");
    target.dateSelect = Utils.castView(view, R.id.order_data_date, "field 'dateSelect'", TextView.class);
    viewOrderDataDate = view;
    // DebouncingOnClickListener drops a click that comes right after another, so a fast double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.typePicker = Utils.findRequiredViewAsType(source, R.id.order_data_picker, "field 'typePicker'", TextView.class);
    target.iv_sai = Utils.findRequiredViewAsType(source, R.id.iv_sai, "field 'iv_sai'", AppCompatImageView.class);
    target.order_tabLayout = Utils.findRequiredViewAsType(source, R.id.order_tabLayout, "field 'order_tabLayout'", TabLayout.class);
    target.order_Viewpager = Utils.findRequiredViewAsType(source, R.id.order_Viewpager, "field 'order_Viewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.order_page_back, "method 'onClick'");
    viewOrderPageBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The filter click is bound on the surrounding row rather than on typePicker, so the whole row
    // opens the filter.
    view = Utils.findRequiredView(source, R.id.rel_order_data_picker, "method 'onClick'");
    viewRelOrderDataPicker = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderActivityV3 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before releasing the views is what makes a second unbind fail at the check
    // above.
    this.target = null;

    target.title = null;
    target.dateSelect = null;
    target.typePicker = null;
    target.iv_sai = null;
    target.order_tabLayout = null;
    target.order_Viewpager = null;

    viewOrderDataDate.setOnClickListener(null);
    viewOrderDataDate = null;
    viewOrderPageBack.setOnClickListener(null);
    viewOrderPageBack = null;
    viewRelOrderDataPicker.setOnClickListener(null);
    viewRelOrderDataPicker = null;
  }
}
