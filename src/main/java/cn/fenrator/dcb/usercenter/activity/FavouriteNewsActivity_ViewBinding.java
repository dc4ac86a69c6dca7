/*
 * Connects a FavouriteNewsActivity to its layout. The constructor finds each required view by ID
 * in source, stores it in the matching activity field and attaches the back button's click
 * handler, and unbind reverses all of this. The activity's ButterKnife.bind call creates this
 * object, so the fields are set before initData runs.
 */
package cn.fenrator.dcb.usercenter.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.fenrator.useraccount.R;

import com.baoyz.swipemenulistview.SwipeMenuListView;

public class FavouriteNewsActivity_ViewBinding<T extends FavouriteNewsActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the back button's listener.
   */
  private View view2131558564;

  @UiThread
  public FavouriteNewsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // A required lookup throws when the ID is absent from source, so a layout missing any of these
    // views fails at bind time rather than later.
    target.tvNavTitle = Utils.findRequiredViewAsType(source, R.id.tvNavTitle, "field 'tvNavTitle'", TextView.class);
    target.listViewFavourite = Utils.findRequiredViewAsType(source, R.id.listViewFavourite, "field 'listViewFavourite'", SwipeMenuListView.class);
    target.relativeLayoutMyFavouriteEmpty = Utils.findRequiredViewAsType(source, R.id.relativeLayoutMyFavouriteEmpty, "field 'relativeLayoutMyFavouriteEmpty'", RelativeLayout.class);
    target.retryGetData = Utils.findRequiredView(source, R.id.retryGetData, "field 'retryGetData'");
    view2131558564 = Utils.findRequiredView(source, R.id.ibLeft, "method 'onClick'");
    // The debouncing listener drops a click that arrives right after another, so one quick double
    // tap cannot finish the screen twice.
    view2131558564.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind throws, because the first call clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvNavTitle = null;
    target.listViewFavourite = null;
    target.relativeLayoutMyFavouriteEmpty = null;
    target.retryGetData = null;

    view2131558564.setOnClickListener(null);
    view2131558564 = null;

    this.target = null;
  }
}
