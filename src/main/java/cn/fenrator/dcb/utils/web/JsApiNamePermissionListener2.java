/*
 * Holds a name fixed at construction. When the permission request succeeds, it forwards the name
 * with the request code and granted permissions to jsApi.onNamePermissionGranted.
 */
package cn.fenrator.dcb.utils.web;

import cn.fenrator.dcb.common.utils.PermissionListener;

import java.util.List;

public final
class JsApiNamePermissionListener2
implements PermissionListener
{
	public final DCBJsApi jsApi;

	public final String name;

	public JsApiNamePermissionListener2(DCBJsApi jsApi, String name)
	{
		this.jsApi = jsApi;

		this.name = name;
	}

	@Override
	public final void onSucceed(int requestCode, List<String> grantPermissions)
	{
		jsApi.onNamePermissionGranted(name, requestCode, grantPermissions);
	}
}
