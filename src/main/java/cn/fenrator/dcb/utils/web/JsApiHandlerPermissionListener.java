/*
 * Holds the callbackId, arg and CompletionHandler of a pending call until a permission request
 * succeeds. It then passes all three, followed by the request code and granted permissions, to
 * jsApi.onHandlerPermissionGranted.
 */
package cn.fenrator.dcb.utils.web;

import cn.fenrator.dcb.common.utils.PermissionListener;

import java.util.List;

public final
class JsApiHandlerPermissionListener
implements PermissionListener
{
	public final DCBJsApi jsApi;

	public final String callbackId;

	public final String arg;

	public final CompletionHandler handler;

	public JsApiHandlerPermissionListener(DCBJsApi jsApi, String callbackId,
			String arg, CompletionHandler handler)
	{
		this.jsApi = jsApi;

		this.callbackId = callbackId;

		this.arg = arg;

		this.handler = handler;
	}

	@Override
	public final void onSucceed(int requestCode, List<String> grantPermissions)
	{
		jsApi.onHandlerPermissionGranted(callbackId, arg, handler, requestCode, grantPermissions);
	}
}
