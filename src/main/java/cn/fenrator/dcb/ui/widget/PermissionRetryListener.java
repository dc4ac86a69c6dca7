/*
 * Permission callback whose success path calls ShareCommonDialog.onSaveImagePermission with the
 * stored imageUrl, request code and list. The other two outcomes, onAnather and onFailed, are
 * forwarded unchanged to PermissionListenerDefaults together with this listener.
 */
package cn.fenrator.dcb.ui.widget;

import cn.fenrator.dcb.common.utils.PermissionListener;
import cn.fenrator.dcb.common.utils.PermissionListenerDefaults;

import java.util.List;

public final class PermissionRetryListener implements PermissionListener {
    public final ShareCommonDialog dialog;

    public final String imageUrl;

    public PermissionRetryListener(ShareCommonDialog dialog,String imageUrl) {
        this.dialog = dialog;
        this.imageUrl = imageUrl;
    }

    @Override public void onAnather(int requestCode,List list) {
        PermissionListenerDefaults.$default$onAnather(this,requestCode,list);
    }

    @Override public void onFailed(int requestCode,List list) {
        PermissionListenerDefaults.$default$onFailed(this,requestCode,list);
    }

    @Override public final void onSucceed(int requestCode,List list) {
        dialog.onSaveImagePermission(imageUrl,requestCode,list);
    }
}
