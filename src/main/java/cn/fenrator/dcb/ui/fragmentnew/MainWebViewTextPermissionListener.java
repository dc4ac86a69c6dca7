/*
 * Passes a tag, given at construction, through a permission request made by MainWebViewFragment. A
 * grant calls saveFileCallback with that tag, the code and the list. Failure and onAnather are
 * left to PermissionListenerDefaults with this listener.
 */
package cn.fenrator.dcb.ui.fragmentnew;

import cn.fenrator.dcb.common.utils.PermissionListener;
import cn.fenrator.dcb.common.utils.PermissionListenerDefaults;

import java.util.List;

public final class MainWebViewTextPermissionListener implements PermissionListener {
  public final MainWebViewFragment target;

  public final String tag;

  public MainWebViewTextPermissionListener(MainWebViewFragment target, String tag) {
    this.target = target;
    this.tag = tag;
  }

  @Override
  public final void onSucceed(int code, List permissions) {
    target.saveFileCallback(tag, code, permissions);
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
