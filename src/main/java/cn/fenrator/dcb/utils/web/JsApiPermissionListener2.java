/*
 * Forwards a permission grant's request code and granted list unchanged to
 * jsApi.onPermissionGranted, keeping no state besides the target DCBJsApi.
 */
package cn.fenrator.dcb.utils.web;

import cn.fenrator.dcb.common.utils.PermissionListener;

import java.util.List;

public final
class JsApiPermissionListener2
implements PermissionListener
{
	public final DCBJsApi jsApi;

	public JsApiPermissionListener2(DCBJsApi jsApi)
	{
		this.jsApi = jsApi;
	}

	@Override
	public final void onSucceed(int requestCode, List<String> grantPermissions)
	{
		jsApi.onPermissionGranted(requestCode, grantPermissions);
	}
}
