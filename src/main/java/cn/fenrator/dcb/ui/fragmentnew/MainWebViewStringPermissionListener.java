/*
 * Handles the result of a permission request for MainWebViewFragment.JsBridge. A grant calls
 * startRecorderCallback with the tag saved at construction, then the code and permission list.
 * Denial and the onAnather outcome are handled by PermissionListenerDefaults.
 */
package cn.fenrator.dcb.ui.fragmentnew;

import cn.fenrator.dcb.common.utils.PermissionListener;
import cn.fenrator.dcb.common.utils.PermissionListenerDefaults;

import java.util.List;

public final class MainWebViewStringPermissionListener implements PermissionListener {
  public final MainWebViewFragment.JsBridge target;

  public final String tag;

  public MainWebViewStringPermissionListener(MainWebViewFragment.JsBridge target, String tag) {
    this.target = target;
    this.tag = tag;
  }

  @Override
  public final void onSucceed(int code, List permissions) {
    target.startRecorderCallback(tag, code, permissions);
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
