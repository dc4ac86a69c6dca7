package cn.fenrator.dcb.utils.web;

import cn.fenrator.dcb.common.utils.PermissionListener;
import cn.fenrator.dcb.common.utils.PermissionListenerDefaults;

import java.util.List;

public final class FragmentWebPermissionListener implements PermissionListener {
    public final DCBJsFragmentApi web;

    public final int type;

    public final String name;

    public final String value;

    public FragmentWebPermissionListener(DCBJsFragmentApi web, int type, String name, String value) {
        this.web = web;
        this.type = type;
        this.name = name;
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
        this.web.onWebPermissionGranted(this.type, this.name, this.value, i, list);
    }
}
