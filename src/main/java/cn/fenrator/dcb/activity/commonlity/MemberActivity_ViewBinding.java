/*
 * Connects MemberActivity's views and click handlers. It fills listView, banner and detail from
 * the source view and sends clicks on the detail and back views to onViewClick through debouncing
 * listeners. A missing view or wrong type makes the Utils lookups fail inside the constructor.
 * unbind nulls the fields and detaches both listeners, and it can run only once per binding.
 */
package cn.fenrator.dcb.activity.commonlity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.ui.view.MemberBannerViews;

public class MemberActivity_ViewBinding implements Unbinder {
  private MemberActivity target;

  private View detailView;

  private View backView;

  @UiThread
  public MemberActivity_ViewBinding(final MemberActivity target, View source) {
    this.target = target;

    View view;
    target.listView = Utils.findRequiredViewAsType(source, R.id.member_parent_list, "field 'listView'", RecyclerView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.memeber_banner, "field 'banner'", MemberBannerViews.class);
    // The detail view is both a field and a click source, so it is looked up once, then cast and
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.memeber_detail, "field 'detail' and method 'onViewClick'");
    target.detail = Utils.castView(view, R.id.memeber_detail, "field 'detail'", TextView.class);
    detailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.member_back, "method 'onViewClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding must be released
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.banner = null;
    target.detail = null;

    detailView.setOnClickListener(null);
    detailView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
