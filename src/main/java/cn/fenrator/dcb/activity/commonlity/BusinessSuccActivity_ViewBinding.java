/*
 * Binds BusinessSuccActivity's six view fields to views found by id under the given root, and
 * clears them again on unbind. Every lookup is required, so a layout that lacks one of these ids,
 * or holds a view of another type, fails at bind time with a message naming the field.
 */
package cn.fenrator.dcb.activity.commonlity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.fenrator.dcb.R;

public class BusinessSuccActivity_ViewBinding implements Unbinder {
  private BusinessSuccActivity target;

  @UiThread
  public BusinessSuccActivity_ViewBinding(BusinessSuccActivity target, View source) {
    this.target = target;

    target.recommonList = Utils.findRequiredViewAsType(source, R.id.bussiness_result_recommon_list, "field 'recommonList'", RecyclerView.class);
    target.lableView = Utils.findRequiredViewAsType(source, R.id.bussiness_result_recommon_lable, "field 'lableView'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.bussiness_result_title, "field 'title'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.bussiness_result_desc, "field 'desc'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.bussiness_result_back, "field 'back'", TextView.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.bussiness_result_submit, "field 'submit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessSuccActivity target = this.target;
    // unbind works only once. Because target is cleared right after this check, a second call
    // throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recommonList = null;
    target.lableView = null;
    target.title = null;
    target.desc = null;
    target.back = null;
    target.submit = null;
  }
}
