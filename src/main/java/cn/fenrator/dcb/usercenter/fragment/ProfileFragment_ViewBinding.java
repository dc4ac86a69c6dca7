/*
 * The constructor fills the two fragment fields from source, and unbind nulls them along with the
 * binder's target. unbind may run only once, and a second call throws.
 */
package cn.fenrator.dcb.usercenter.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.fenrator.useraccount.R;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Assigns the fragment's avatar and account name views from the inflated layout and clears them on unbind.
 */
public class ProfileFragment_ViewBinding<T extends ProfileFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ProfileFragment_ViewBinding(T target, View source) {
    this.target = target;
    // Throws IllegalStateException if ivAvatar is absent from source or is not a SimpleDraweeView.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", SimpleDraweeView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tvAccount, "field 'tvAccount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The guard works because this.target is nulled only after both fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.ivAvatar = null;
    target.tvAccount = null;
    this.target = null;
  }
}
