/*
 * Wires HomeRecommendFragment's fields to views in the inflated layout and routes taps on the
 * window GIF, shop float and order float images to the fragment's click method. Every lookup is
 * required, so a missing id or a wrong view type throws during binding. The three clickable views
 * are also held here so unbind can detach their listeners after clearing the fragment's fields.
 */
package cn.fenrator.dcb.ui.fragment.hometab;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.fenrator.dcb.R;

public class HomeRecommendFragment_ViewBinding implements Unbinder {
  private HomeRecommendFragment fragment;

  /**
   * Held only so unbind can remove the click listener set on this view.
   */
  private View windowGifView;

  private View shopFloatView;

  private View orderFloatView;

  @UiThread
  public HomeRecommendFragment_ViewBinding(final HomeRecommendFragment fragment, View source) {
    this.fragment = fragment;

    fragment.homeRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'homeRecyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_window_gif, "field 'iv_window_gif' and method 'click'");
    fragment.iv_window_gif = Utils.castView(view, R.id.iv_window_gif, "field 'iv_window_gif'", AppCompatImageView.class);
    windowGifView = view;
    // ButterKnife's debouncing listener ignores repeat clicks that arrive before its reset is
    // posted to the main thread after a handled click, so a fast double tap reaches click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.click(v);
      }
    });
    fragment.view_stated_line = Utils.findRequiredView(source, R.id.view_stated_line, "field 'view_stated_line'");
    fragment.linear_window_float = Utils.findRequiredViewAsType(source, R.id.linear_window_float, "field 'linear_window_float'", LinearLayoutCompat.class);
    view = Utils.findRequiredView(source, R.id.iv_shop_float, "field 'iv_shop_float' and method 'click'");
    fragment.iv_shop_float = Utils.castView(view, R.id.iv_shop_float, "field 'iv_shop_float'", AppCompatImageView.class);
    shopFloatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_order_float, "field 'iv_order_float' and method 'click'");
    fragment.iv_order_float = Utils.castView(view, R.id.iv_order_float, "field 'iv_order_float'", AppCompatImageView.class);
    orderFloatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.click(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeRecommendFragment fragment = this.fragment;
    // Bindings can be cleared only once; a second call throws.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    fragment.homeRecyclerView = null;
    fragment.iv_window_gif = null;
    fragment.view_stated_line = null;
    fragment.linear_window_float = null;
    fragment.iv_shop_float = null;
    fragment.iv_order_float = null;

    // The anonymous listeners capture the fragment, so removing them means these views no longer
    // hold a reference to it.
    windowGifView.setOnClickListener(null);
    windowGifView = null;
    shopFloatView.setOnClickListener(null);
    shopFloatView = null;
    orderFloatView.setOnClickListener(null);
    orderFloatView = null;
  }
}
