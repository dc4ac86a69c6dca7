/*
 * Connects AccountManagerList to its layout. The title and the RecyclerView are only looked up and
 * stored. The back icon also gets a debounced listener that calls the activity's click. unbind
 * reverses this once, clearing the activity fields and the back listener.
 */
package cn.fenrator.dcb.activity.accountManager;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.fenrator.dcb.R;

public class AccountManagerList_ViewBinding implements Unbinder {
  private AccountManagerList target;

  private View backButtonView;

  @UiThread
  public AccountManagerList_ViewBinding(final AccountManagerList target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // Binding fails with this field description if the layout lacks account_recycle or if that
    // view is not a RecyclerView.
    target.dataListView = Utils.findRequiredViewAsType(source, R.id.account_recycle, "field 'dataListView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.activity_account_setting_back, "field 'back' and method 'click'");
    target.back = Utils.castView(view, R.id.activity_account_setting_back, "field 'back'", ImageView.class);
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountManagerList target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.dataListView = null;
    target.back = null;

    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
