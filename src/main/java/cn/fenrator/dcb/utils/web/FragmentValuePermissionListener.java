package cn.fenrator.dcb.utils.web;

import cn.fenrator.dcb.common.utils.PermissionListener;
import cn.fenrator.dcb.common.utils.PermissionListenerDefaults;

import java.util.List;

public final class FragmentValuePermissionListener implements PermissionListener {
    public final DCBJsFragmentApi web;

    public final String value;

    public FragmentValuePermissionListener(DCBJsFragmentApi web, String value) {
        this.web = web;
        this.value = value;
    }

    @Override
    public void onAnather(int i, List list) {
        PermissionListenerDefaults.$default$onAnather(this, i, list);
    }

    @Override
    public void onFailed(int i, List list) {
        PermissionListenerDefaults.$default$onFailed(this, i, list);
    }

    @Override
    public final void onSucceed(int i, List list) {
        this.web.onValuePermissionGranted(this.value, i, list);
    }
}
