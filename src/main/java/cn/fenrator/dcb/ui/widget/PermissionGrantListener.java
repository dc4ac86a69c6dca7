/*
 * Permission callback that turns a successful request into
 * ShareCommonDialog.onCallPhonePermission, passing the phoneNumber captured at construction with
 * the request code and list. onAnather and onFailed add nothing of their own and forward to
 * PermissionListenerDefaults with this listener.
 */
package cn.fenrator.dcb.ui.widget;

import cn.fenrator.dcb.common.utils.PermissionListener;
import cn.fenrator.dcb.common.utils.PermissionListenerDefaults;

import java.util.List;

public final class PermissionGrantListener implements PermissionListener {
    public final ShareCommonDialog dialog;

    public final String phoneNumber;

    public PermissionGrantListener(ShareCommonDialog dialog,String phoneNumber) {
        this.dialog = dialog;
        this.phoneNumber = phoneNumber;
    }

    @Override public void onAnather(int requestCode,List list) {
        PermissionListenerDefaults.$default$onAnather(this,requestCode,list);
    }

    @Override public void onFailed(int requestCode,List list) {
        PermissionListenerDefaults.$default$onFailed(this,requestCode,list);
    }

    @Override public final void onSucceed(int requestCode,List list) {
        dialog.onCallPhonePermission(phoneNumber,requestCode,list);
    }
}
