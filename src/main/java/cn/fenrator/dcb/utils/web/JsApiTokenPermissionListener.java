/*
 * Keeps a token supplied at construction. Once the permission request succeeds, it passes the
 * token ahead of the request code and granted list to jsApi.onTokenPermissionGranted.
 */
package cn.fenrator.dcb.utils.web;

import cn.fenrator.dcb.common.utils.PermissionListener;

import java.util.List;

public final
class JsApiTokenPermissionListener
implements PermissionListener
{
	public final DCBJsApi jsApi;

	public final String token;

	public JsApiTokenPermissionListener(DCBJsApi jsApi, String token)
	{
		this.jsApi = jsApi;

		this.token = token;
	}

	@Override
	public final void onSucceed(int requestCode, List<String> grantPermissions)
	{
		jsApi.onTokenPermissionGranted(token, requestCode, grantPermissions);
	}
}
