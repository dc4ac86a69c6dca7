/*
 * Forwards a successful permission request's code and granted list unchanged to
 * jsApi.onRefreshPermissionGranted, keeping no state besides the DCBJsApi it reports to.
 */
package cn.fenrator.dcb.utils.web;

import cn.fenrator.dcb.common.utils.PermissionListener;

import java.util.List;

public final
class JsApiRefreshPermissionListener
implements PermissionListener
{
	public final DCBJsApi jsApi;

	public JsApiRefreshPermissionListener(DCBJsApi jsApi)
	{
		this.jsApi = jsApi;
	}

	@Override
	public final void onSucceed(int requestCode, List<String> grantPermissions)
	{
		jsApi.onRefreshPermissionGranted(requestCode, grantPermissions);
	}
}
