/*
 * Bridges a permission request back to MultiTypeAdapter: success calls onPermissionsGranted with
 * the params captured at construction plus the int and list received, while failure and onAnather
 * fall back to the handlers in PermissionListenerDefaults.
 */
package cn.fenrator.dcb.adapter.multi;

import cn.fenrator.dcb.common.utils.PermissionListener;
import cn.fenrator.dcb.common.utils.PermissionListenerDefaults;

import java.util.List;
import java.util.Map;

public final class MultiTypePermissionListener implements PermissionListener
{
    public final Map params;
    public final MultiTypeAdapter adapter;

    public MultiTypePermissionListener(MultiTypeAdapter adapter, Map params)
    {
        this.adapter = adapter;
        this.params = params;
    }

    @Override
    public final void onSucceed(int i, List list)
    {
        adapter.onPermissionsGranted(params, i, list);
    }

    @Override
    public void onFailed(int i, List list)
    {
        PermissionListenerDefaults.$default$onFailed(this, i, list);
    }

    @Override
    public void onAnather(int i, List list)
    {
        PermissionListenerDefaults.$default$onAnather(this, i, list);
    }
}
