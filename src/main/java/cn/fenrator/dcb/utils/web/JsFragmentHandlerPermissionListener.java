/*
 * Captures callbackId, arg and a CompletionHandler when a permission request starts. On success it
 * passes them, in that order, ahead of the request code and granted list into
 * jsFragmentApi.onHandlerPermissionGranted, mirroring JsApiHandlerPermissionListener for the
 * fragment API.
 */
package cn.fenrator.dcb.utils.web;

import cn.fenrator.dcb.common.utils.PermissionListener;

import java.util.List;

public final
class JsFragmentHandlerPermissionListener
implements PermissionListener
{
	public final DCBJsFragmentApi jsFragmentApi;

	public final String callbackId;

	public final String arg;

	public final CompletionHandler handler;

	public JsFragmentHandlerPermissionListener(DCBJsFragmentApi jsFragmentApi, String callbackId,
			String arg, CompletionHandler handler)
	{
		this.jsFragmentApi = jsFragmentApi;

		this.callbackId = callbackId;

		this.arg = arg;

		this.handler = handler;
	}

	@Override
	public final void onSucceed(int requestCode, List<String> grantPermissions)
	{
		jsFragmentApi.onHandlerPermissionGranted(callbackId, arg, handler, requestCode, grantPermissions);
	}
}
