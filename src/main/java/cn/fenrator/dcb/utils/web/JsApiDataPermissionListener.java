/*
 * Keeps a callbackId from the moment a permission request is made. Once the request succeeds, it
 * hands that id, with the request code and granted permissions, to jsApi.onDataPermissionGranted.
 */
package cn.fenrator.dcb.utils.web;

import cn.fenrator.dcb.common.utils.PermissionListener;

import java.util.List;

public final
class JsApiDataPermissionListener
implements PermissionListener
{
	public final DCBJsApi jsApi;

	public final String callbackId;

	public JsApiDataPermissionListener(DCBJsApi jsApi, String callbackId)
	{
		this.jsApi = jsApi;

		this.callbackId = callbackId;
	}

	@Override
	public final void onSucceed(int requestCode, List<String> grantPermissions)
	{
		jsApi.onDataPermissionGranted(callbackId, requestCode, grantPermissions);
	}
}
