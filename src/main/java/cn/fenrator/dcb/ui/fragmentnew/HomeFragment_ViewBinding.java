/*
 * Generated binder that connects the HomeFragment layout to the fragment's fields and click
 * handler. It looks up twenty-one views by id, and five of them also get debounced click
 * listeners. Four of those five are assigned to fields; the fifth is bound only for its click.
 * Every listener calls the same `ClickHome(View)` method, so that method chooses its action from
 * the view passed in. `unbind` must run once, after which the fragment's view fields are null and
 * the listeners are gone.
 */
package cn.fenrator.dcb.ui.fragmentnew;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.common.views.BaseTwoLevelHeader;
import cn.fenrator.dcb.ui.view.HomeTabLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.header.TwoLevelHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by `unbind`; its null state is what guards against
   * unbinding twice.
   */
  private HomeFragment target;

  /**
   * These five fields hold the clickable views only so `unbind` can remove their listeners; they
   * are the only references the binder keeps besides `target`.
   */
  private View viewHomeTopBg;

  private View viewTvJumpSearch;

  private View viewHomeTopAddressTv;

  private View viewJumpMessage;

  private View viewLocationBtn;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is absent or the view's class does not match, so a layout
    // change that drops any of these ids fails at bind time, not later.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.home_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // `refreshHeader` and `baseRefreshHeader` are bound from different ids, `home_two_header` and
    // `refresh_header`, and with different types, so they are two separate views.
    target.refreshHeader = Utils.findRequiredViewAsType(source, R.id.home_two_header, "field 'refreshHeader'", TwoLevelHeader.class);
    target.second_floor_content = Utils.findRequiredViewAsType(source, R.id.second_floor_content, "field 'second_floor_content'", FrameLayout.class);
    target.second_img = Utils.findRequiredViewAsType(source, R.id.second_floor, "field 'second_img'", ImageView.class);
    target.second_floor_bg = Utils.findRequiredViewAsType(source, R.id.second_floor_bg, "field 'second_floor_bg'", ImageView.class);
    target.relSearch = Utils.findRequiredViewAsType(source, R.id.rel_search, "field 'relSearch'", RelativeLayout.class);
    target.rel_top_address = Utils.findRequiredViewAsType(source, R.id.rel_top_address, "field 'rel_top_address'", RelativeLayout.class);
    target.rel_top_address1 = Utils.findRequiredViewAsType(source, R.id.rel_top_address1, "field 'rel_top_address1'", RelativeLayout.class);
    // The clickable views are found once, cast into the field, kept in a holder, and then given a
    // listener, all from the same `view` local.
    view = Utils.findRequiredView(source, R.id.home_top_bg, "field 'home_top_bg' and method 'ClickHome'");
    target.home_top_bg = Utils.castView(view, R.id.home_top_bg, "field 'home_top_bg'", ImageView.class);
    viewHomeTopBg = view;
    // Debounced so that a burst of taps produces a single `ClickHome` call rather than several.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickHome(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jump_search, "field 'tv_jump_search' and method 'ClickHome'");
    target.tv_jump_search = Utils.castView(view, R.id.tv_jump_search, "field 'tv_jump_search'", TextView.class);
    viewTvJumpSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickHome(p0);
      }
    });
    // Plain lookups resume here; the order of the lookups does not matter, because each one reads
    // only `source`.
    target.baseRefreshHeader = Utils.findRequiredViewAsType(source, R.id.refresh_header, "field 'baseRefreshHeader'", BaseTwoLevelHeader.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBarLayout'", AppBarLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.home_tab, "field 'tabLayout'", HomeTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.home_top_address_tv, "field 'home_top_address_tv' and method 'ClickHome'");
    target.home_top_address_tv = Utils.castView(view, R.id.home_top_address_tv, "field 'home_top_address_tv'", TextView.class);
    viewHomeTopAddressTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickHome(p0);
      }
    });
    // The parent is stored as `locationView`, while its button child at
    // `fragment_home_location_btn` is bound separately below, for clicks only.
    target.locationView = Utils.findRequiredViewAsType(source, R.id.fragment_home_location_parent, "field 'locationView'", LinearLayout.class);
    target.fragment_home_location_text = Utils.findRequiredViewAsType(source, R.id.fragment_home_location_text, "field 'fragment_home_location_text'", TextView.class);
    target.message_count = Utils.findRequiredViewAsType(source, R.id.message_count, "field 'message_count'", TextView.class);
    view = Utils.findRequiredView(source, R.id.jump_message, "field 'jump_message' and method 'ClickHome'");
    target.jump_message = Utils.castView(view, R.id.jump_message, "field 'jump_message'", FrameLayout.class);
    viewJumpMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickHome(p0);
      }
    });
    target.animationView = Utils.findRequiredViewAsType(source, R.id.home_top_dd, "field 'animationView'", LottieAnimationView.class);
    target.home_shimer = Utils.findRequiredViewAsType(source, R.id.home_shimer, "field 'home_shimer'", RecyclerView.class);
    // Bound only for its click, with no field assigned, so the fragment holds no reference to this
    // button and `viewLocationBtn` is the only one.
    view = Utils.findRequiredView(source, R.id.fragment_home_location_btn, "method 'ClickHome'");
    viewLocationBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickHome(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // Calling `unbind` twice throws, because `target` is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so that a repeated call fails at the guard even if this one
    // later throws.
    this.target = null;

    target.refreshLayout = null;
    target.refreshHeader = null;
    target.second_floor_content = null;
    target.second_img = null;
    target.second_floor_bg = null;
    target.relSearch = null;
    target.rel_top_address = null;
    target.rel_top_address1 = null;
    target.home_top_bg = null;
    target.tv_jump_search = null;
    target.baseRefreshHeader = null;
    target.appBarLayout = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.home_top_address_tv = null;
    target.locationView = null;
    target.fragment_home_location_text = null;
    target.message_count = null;
    target.jump_message = null;
    target.animationView = null;
    target.home_shimer = null;

    // Each listener is detached before its holder is nulled; the order matters, because the holder
    // is the only handle on that view.
    viewHomeTopBg.setOnClickListener(null);
    viewHomeTopBg = null;
    viewTvJumpSearch.setOnClickListener(null);
    viewTvJumpSearch = null;
    viewHomeTopAddressTv.setOnClickListener(null);
    viewHomeTopAddressTv = null;
    viewJumpMessage.setOnClickListener(null);
    viewJumpMessage = null;
    // `viewLocationBtn` has no matching fragment field, so it appears only in this block.
    viewLocationBtn.setOnClickListener(null);
    viewLocationBtn = null;
  }
}
