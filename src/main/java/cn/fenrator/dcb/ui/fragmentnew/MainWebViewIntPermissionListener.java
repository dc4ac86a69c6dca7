/*
 * Handles the result of a permission request for MainWebViewFragment.JsBridge. On a grant it calls
 * openOfficeFileCallback, putting the requestCode fixed at construction ahead of the code and
 * list. Failure and onAnather go to PermissionListenerDefaults.
 */
package cn.fenrator.dcb.ui.fragmentnew;

import cn.fenrator.dcb.common.utils.PermissionListener;
import cn.fenrator.dcb.common.utils.PermissionListenerDefaults;

import java.util.List;

public final class MainWebViewIntPermissionListener implements PermissionListener {
  public final MainWebViewFragment.JsBridge target;

  public final int requestCode;

  public MainWebViewIntPermissionListener(MainWebViewFragment.JsBridge target, int requestCode) {
    this.target = target;
    this.requestCode = requestCode;
  }

  @Override
  public final void onSucceed(int code, List permissions) {
    // requestCode and code are separate values: one is stored here, the other arrives with the
    // grant.
    target.openOfficeFileCallback(requestCode, code, permissions);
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
