/*
 * Connects BaseSearchActivityV3's view fields to views found inside a source view and routes taps
 * on four of them to the activity's click method. The constructor looks each view up by id and
 * stores it on the target. For the clickable views it also keeps its own reference, so unbind can
 * later remove the listener. unbind must run exactly once: afterwards the target's fields are null
 * and the listeners are gone, and a second call throws.
 */
package cn.fenrator.dcb.activity.baseService;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.ui.view.CommonLableView;

import com.google.android.material.tabs.TabLayout;

/**
 * Holds the bound activity until unbind. Null afterwards marks the bindings as cleared.
 */
public class BaseSearchActivityV3_ViewBinding implements Unbinder {
  private BaseSearchActivityV3 target;

  /**
   * The four clickable views are kept here, apart from the target's fields, so their listeners can
   * still be removed after those fields are cleared. viewLeft has no target field at all.
   */
  private View viewHistoryImg;

  private View viewSearchDel;

  private View viewBaseSearch;

  private View viewLeft;

  /**
   * Must run on the UI thread. Each required lookup throws, naming the quoted field, if the id is
   * missing from source or the view has the wrong type, so the layout and the field types must
   * stay in step.
   */
  @UiThread
  public BaseSearchActivityV3_ViewBinding(final BaseSearchActivityV3 target, View source) {
    this.target = target;

    View view;
    target.activityBaseSearchHistoryLable = Utils.findRequiredViewAsType(source, R.id.activity_base_search_history_lable, "field 'activityBaseSearchHistoryLable'", CommonLableView.class);
    target.activitBaseSearchHotLable = Utils.findRequiredViewAsType(source, R.id.search_hot_recyclerview, "field 'activitBaseSearchHotLable'", RecyclerView.class);
    target.activityBaseSearchHistoryName = Utils.findRequiredViewAsType(source, R.id.activity_base_search_history_name, "field 'activityBaseSearchHistoryName'", TextView.class);
    target.activityBaseSearchHotName = Utils.findRequiredViewAsType(source, R.id.activity_base_search_hot_name, "field 'activityBaseSearchHotName'", TextView.class);
    target.activityBaseSearchMostName = Utils.findRequiredViewAsType(source, R.id.activity_base_search_most_name, "field 'activityBaseSearchMostName'", TextView.class);
    target.activityBaseSearchMostLable = Utils.findRequiredViewAsType(source, R.id.activity_base_search_most_lable, "field 'activityBaseSearchMostLable'", CommonLableView.class);
    target.activityBaseSearchHistory = Utils.findRequiredViewAsType(source, R.id.activity_base_search_history, "field 'activityBaseSearchHistory'", LinearLayout.class);
    target.activityBaseSearchContent = Utils.findRequiredViewAsType(source, R.id.activity_base_search_content, "field 'activityBaseSearchContent'", RecyclerView.class);
    // Views that are both fields and click targets are found once as a plain View and then cast.
    // This way the same instance fills the field and receives the listener.
    view = Utils.findRequiredView(source, R.id.activity_base_search_history_img, "field 'activityBaseSearchHistoryImg' and method 'click'");
    target.activityBaseSearchHistoryImg = Utils.castView(view, R.id.activity_base_search_history_img, "field 'activityBaseSearchHistoryImg'", TextView.class);
    viewHistoryImg = view;
    // The debounced listener drops taps that come in quick succession before they reach click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four handlers call the same click method, which must tell the views apart by the
        // view passed in.
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_base_search_del, "field 'searchDel' and method 'click'");
    target.searchDel = Utils.castView(view, R.id.activity_base_search_del, "field 'searchDel'", ImageView.class);
    viewSearchDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.activityBaseSearchInput = Utils.findRequiredViewAsType(source, R.id.activity_base_search_input, "field 'activityBaseSearchInput'", EditText.class);
    target.search_tabLayout = Utils.findRequiredViewAsType(source, R.id.search_tabLayout, "field 'search_tabLayout'", TabLayout.class);
    target.search_Viewpager = Utils.findRequiredViewAsType(source, R.id.search_Viewpager, "field 'search_Viewpager'", ViewPager.class);
    target.chinaFragment = Utils.findRequiredViewAsType(source, R.id.search_china_fragment, "field 'chinaFragment'", FrameLayout.class);
    target.search_RrecyclerView = Utils.findRequiredViewAsType(source, R.id.search_RrecyclerView, "field 'search_RrecyclerView'", RecyclerView.class);
    target.linear_content = Utils.findRequiredViewAsType(source, R.id.linear_content, "field 'linear_content'", LinearLayoutCompat.class);
    target.empty_linear = Utils.findRequiredViewAsType(source, R.id.empty_linear, "field 'empty_linear'", LinearLayoutCompat.class);
    target.tv_search_empty = Utils.findRequiredViewAsType(source, R.id.activity_base_search_empty, "field 'tv_search_empty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_base_search, "field 'baseSearchView' and method 'click'");
    target.baseSearchView = Utils.castView(view, R.id.activity_base_search, "field 'baseSearchView'", TextView.class);
    viewBaseSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // ibLeft is only a click target, so no target field is set for it. It is still required to
    // exist in the layout.
    view = Utils.findRequiredView(source, R.id.ibLeft, "method 'click'");
    viewLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseSearchActivityV3 target = this.target;
    // Stops a second unbind, since by then every field below has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the other steps means that if anything below fails, the binding is
    // still marked as cleared.
    this.target = null;

    // Drops the activity's references to the bound views so they are no longer held through its
    // fields.
    target.activityBaseSearchHistoryLable = null;
    target.activitBaseSearchHotLable = null;
    target.activityBaseSearchHistoryName = null;
    target.activityBaseSearchHotName = null;
    target.activityBaseSearchMostName = null;
    target.activityBaseSearchMostLable = null;
    target.activityBaseSearchHistory = null;
    target.activityBaseSearchContent = null;
    target.activityBaseSearchHistoryImg = null;
    target.searchDel = null;
    target.activityBaseSearchInput = null;
    target.search_tabLayout = null;
    target.search_Viewpager = null;
    target.chinaFragment = null;
    target.search_RrecyclerView = null;
    target.linear_content = null;
    target.empty_linear = null;
    target.tv_search_empty = null;
    target.baseSearchView = null;

    // The listeners are removed through the stored views because each anonymous listener holds the
    // target and keeps it reachable from the view.
    viewHistoryImg.setOnClickListener(null);
    viewHistoryImg = null;
    viewSearchDel.setOnClickListener(null);
    viewSearchDel = null;
    viewBaseSearch.setOnClickListener(null);
    viewBaseSearch = null;
    viewLeft.setOnClickListener(null);
    viewLeft = null;
  }
}
