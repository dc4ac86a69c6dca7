/*
 * Links ChinaPageFragment's view fields to its layout: the list, the refresh layout and header,
 * the top video, two search bars, the floating go-home animations and an address label. Four views
 * send taps through debouncing listeners to the fragment's single onclick method, so onclick has
 * to tell them apart by the view it receives. These four are the main search bar, the top search
 * bar, the newer go-home animation and the address label. Each one is kept in its own field so
 * unbind can remove exactly those listeners after clearing the fragment's references. A second
 * unbind throws.
 */
package cn.fenrator.dcb.ui.fragmentnew;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.common.views.BaseRefreshHeader;
import cn.fenrator.dcb.ui.view.AllPowerfulLayout;
import cn.fenrator.dcb.ui.view.MutedVideoView;

import com.airbnb.lottie.LottieAnimationView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ChinaPageFragment_ViewBinding implements Unbinder {
  private ChinaPageFragment target;

  /**
   * One field per clickable view, each holding the view whose listener unbind must remove.
   */
  private View searchClickView;

  private View searchTopClickView;

  private View animNewClickView;

  private View addressClickView;

  @UiThread
  public ChinaPageFragment_ViewBinding(final ChinaPageFragment target, View source) {
    this.target = target;

    target.chinaListView = Utils.findRequiredViewAsType(source, R.id.china_recyclerView, "field 'chinaListView'", AllPowerfulLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.china_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.refreshHeader = Utils.findRequiredViewAsType(source, R.id.china_refresh_header, "field 'refreshHeader'", BaseRefreshHeader.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.china_page_top_video, "field 'videoView'", MutedVideoView.class);
    // The description names both the field and the handler, since one required lookup serves both;
    // the same view is then cast for the searchView field.
    View view = Utils.findRequiredView(source, R.id.china_page_search, "field 'searchView' and method 'onclick'");
    target.searchView = Utils.castView(view, R.id.china_page_search, "field 'searchView'", LinearLayout.class);
    searchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.searchText = Utils.findRequiredViewAsType(source, R.id.china_page_search_text, "field 'searchText'", TextView.class);
    target.pageIcon = Utils.findRequiredViewAsType(source, R.id.china_page_icon, "field 'pageIcon'", ImageView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.china_page_scroll, "field 'scrollView'", NestedScrollView.class);
    target.topFan = Utils.findRequiredViewAsType(source, R.id.china_page_search_top_fan, "field 'topFan'", FrameLayout.class);
    // The local view variable is reused for each clickable view, so each one is copied into its
    // own field before the variable is reassigned.
    view = Utils.findRequiredView(source, R.id.china_page_search_top, "field 'searchTop' and method 'onclick'");
    target.searchTop = Utils.castView(view, R.id.china_page_search_top, "field 'searchTop'", LinearLayout.class);
    searchTopClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.iconTop = Utils.findRequiredViewAsType(source, R.id.china_page_icon_top, "field 'iconTop'", ImageView.class);
    target.searchTextTop = Utils.findRequiredViewAsType(source, R.id.china_page_search_text_top, "field 'searchTextTop'", TextView.class);
    target.goHomeTitle = Utils.findRequiredViewAsType(source, R.id.float_gohome_title, "field 'goHomeTitle'", TextView.class);
    target.goHomeParent = Utils.findRequiredViewAsType(source, R.id.float_gohome_parent, "field 'goHomeParent'", LinearLayout.class);
    // Only animNew gets a click listener; gohomeAnim below is bound as a field only.
    view = Utils.findRequiredView(source, R.id.float_gohome_anim_new, "field 'animNew' and method 'onclick'");
    target.animNew = Utils.castView(view, R.id.float_gohome_anim_new, "field 'animNew'", LottieAnimationView.class);
    animNewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.gohomeAnim = Utils.findRequiredViewAsType(source, R.id.float_gohome_anim, "field 'gohomeAnim'", LottieAnimationView.class);
    // The address label is both a field and a click source, so it also routes to onclick.
    view = Utils.findRequiredView(source, R.id.home_top_address_tv, "field 'home_top_address_tv' and method 'onclick'");
    target.home_top_address_tv = Utils.castView(view, R.id.home_top_address_tv, "field 'home_top_address_tv'", TextView.class);
    addressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChinaPageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind fails at the check above and
    // touches nothing else.
    this.target = null;

    target.chinaListView = null;
    target.refreshLayout = null;
    target.refreshHeader = null;
    target.videoView = null;
    target.searchView = null;
    target.searchText = null;
    target.pageIcon = null;
    target.scrollView = null;
    target.topFan = null;
    target.searchTop = null;
    target.iconTop = null;
    target.searchTextTop = null;
    target.goHomeTitle = null;
    target.goHomeParent = null;
    target.animNew = null;
    target.gohomeAnim = null;
    target.home_top_address_tv = null;

    // Listeners are removed through the saved views rather than the fragment's fields, which were
    // nulled just above.
    searchClickView.setOnClickListener(null);
    searchClickView = null;
    searchTopClickView.setOnClickListener(null);
    searchTopClickView = null;
    animNewClickView.setOnClickListener(null);
    animNewClickView = null;
    addressClickView.setOnClickListener(null);
    addressClickView = null;
  }
}
