/*
 * Binds GasBookActivity's view fields to views found by id under the source view, failing with an
 * exception that names the field when a view is missing or has the wrong type. The submit button
 * also gets a debouncing listener that calls target.onClick. unbind reverses all of this, nulling
 * every field and the listener, and can succeed only once.
 */
package cn.fenrator.dcb.unit.basicservice.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.fenrator.basicservice.R;

public class GasBookActivity_ViewBinding<T extends GasBookActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener.
   */
  private View mListSubmitView;

  @UiThread
  public GasBookActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.ibLeft = Utils.findRequiredViewAsType(source, R.id.ibLeft, "field 'ibLeft'", ImageButton.class);
    target.tvNavTitle = Utils.findRequiredViewAsType(source, R.id.tvNavTitle, "field 'tvNavTitle'", TextView.class);
    target.ibRight = Utils.findRequiredViewAsType(source, R.id.ibRight, "field 'ibRight'", ImageButton.class);
    target.ryNavTopBar = Utils.findRequiredViewAsType(source, R.id.ryNavTopBar, "field 'ryNavTopBar'", RelativeLayout.class);
    target.mRecyclerContent = Utils.findRequiredViewAsType(source, R.id.m_list_content, "field 'mRecyclerContent'", RecyclerView.class);
    target.mListAllNum = Utils.findRequiredViewAsType(source, R.id.tvGasSumNum, "field 'mListAllNum'", TextView.class);
    target.tvGasSum = Utils.findRequiredViewAsType(source, R.id.tvGasSum, "field 'tvGasSum'", TextView.class);
    target.mListAllPrice = Utils.findRequiredViewAsType(source, R.id.m_list_all_price, "field 'mListAllPrice'", TextView.class);
    View view;
    // The submit view is found once and used for both the field and the click handler, so the
    // error text names both.
    view = Utils.findRequiredView(source, R.id.m_list_submit, "field 'mListSubmit' and method 'onClick'");
    target.mListSubmit = Utils.castView(view, R.id.m_list_submit, "field 'mListSubmit'", Button.class);
    mListSubmitView = view;
    // DebouncingOnClickListener drops a click that arrives before its reset, posted to the main
    // thread after the previous click, has run, so a fast double tap submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.mListBt = Utils.findRequiredViewAsType(source, R.id.m_list_bt, "field 'mListBt'", RelativeLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ibLeft = null;
    target.tvNavTitle = null;
    target.ibRight = null;
    target.ryNavTopBar = null;
    target.mRecyclerContent = null;
    target.mListAllNum = null;
    target.tvGasSum = null;
    target.mListAllPrice = null;
    target.mListSubmit = null;
    target.mListBt = null;

    mListSubmitView.setOnClickListener(null);
    mListSubmitView = null;

    this.target = null;
  }
}
