/*
 * Handles the result of a permission request for MainWebViewFragment.JsBridge. A grant calls
 * showLoadingDialog with the same code and permission list. The failed and onAnather outcomes fall
 * to PermissionListenerDefaults, which receives this listener.
 */
package cn.fenrator.dcb.ui.fragmentnew;

import cn.fenrator.dcb.common.utils.PermissionListener;
import cn.fenrator.dcb.common.utils.PermissionListenerDefaults;

import java.util.List;

public final class MainWebViewGrantListener implements PermissionListener {
  public final MainWebViewFragment.JsBridge target;

  public MainWebViewGrantListener(MainWebViewFragment.JsBridge target) {
    this.target = target;
  }

  @Override
  public final void onSucceed(int code, List permissions) {
    target.showLoadingDialog(code, permissions);
  }

  @Override
  public void onFailed(int code, List permissions) {
    PermissionListenerDefaults.$default$onFailed(this, code, permissions);
  }

  @Override
  public void onAnather(int code, List permissions) {
    PermissionListenerDefaults.$default$onAnather(this, code, permissions);
  }
}
