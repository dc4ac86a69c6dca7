/*
 * Bridges a permission request back to DCBJsApi: the callbackId fixed at construction is
 * forwarded, with the request code and granted permissions, to onNamedPermissionGranted.
 */
package cn.fenrator.dcb.utils.web;

import cn.fenrator.dcb.common.utils.PermissionListener;

import java.util.List;

public final
class JsApiNamedPermissionListener
implements PermissionListener
{
	public final DCBJsApi jsApi;

	public final String callbackId;

	public JsApiNamedPermissionListener(DCBJsApi jsApi, String callbackId)
	{
		this.jsApi = jsApi;

		this.callbackId = callbackId;
	}

	@Override
	public final void onSucceed(int requestCode, List<String> grantPermissions)
	{
		jsApi.onNamedPermissionGranted(callbackId, requestCode, grantPermissions);
	}
}
