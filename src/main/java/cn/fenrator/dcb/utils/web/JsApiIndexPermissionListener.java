/*
 * Passes a granted permission request's code and permission list straight to
 * jsApi.onIndexPermissionGranted, keeping no data besides the DCBJsApi reference.
 */
package cn.fenrator.dcb.utils.web;

import cn.fenrator.dcb.common.utils.PermissionListener;

import java.util.List;

public final
class JsApiIndexPermissionListener
implements PermissionListener
{
	public final DCBJsApi jsApi;

	public JsApiIndexPermissionListener(DCBJsApi jsApi)
	{
		this.jsApi = jsApi;
	}

	@Override
	public final void onSucceed(int requestCode, List<String> grantPermissions)
	{
		jsApi.onIndexPermissionGranted(requestCode, grantPermissions);
	}
}
