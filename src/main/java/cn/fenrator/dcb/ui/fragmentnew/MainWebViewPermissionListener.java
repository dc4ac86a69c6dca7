/*
 * Handles the result of a permission request for MainWebViewFragment.JsBridge. A grant calls
 * startQrScanCallback with the same code and permission list. Failure and onAnather go unchanged
 * to PermissionListenerDefaults, together with this listener.
 */
package cn.fenrator.dcb.ui.fragmentnew;

import cn.fenrator.dcb.common.utils.PermissionListener;
import cn.fenrator.dcb.common.utils.PermissionListenerDefaults;

import java.util.List;

public final class MainWebViewPermissionListener implements PermissionListener {
  public final MainWebViewFragment.JsBridge target;

  public MainWebViewPermissionListener(MainWebViewFragment.JsBridge target) {
    this.target = target;
  }

  @Override
  public final void onSucceed(int code, List permissions) {
    target.startQrScanCallback(code, permissions);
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
