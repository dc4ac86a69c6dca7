/*
 * Captures a request code, arg and extra when a permission request is made. On success it forwards
 * them to jsApi.onSizedPermissionGranted, together with the code reported to onSucceed and the
 * granted list, so the stored code goes first and the reported rc fourth.
 */
package cn.fenrator.dcb.utils.web;

import cn.fenrator.dcb.common.utils.PermissionListener;

import java.util.List;

public final
class JsApiSizedPermissionListener
implements PermissionListener
{
	public final DCBJsApi jsApi;

	public final int requestCode;

	public final String arg;

	public final String extra;

	public JsApiSizedPermissionListener(DCBJsApi jsApi, int requestCode, String arg, String extra)
	{
		this.jsApi = jsApi;

		this.requestCode = requestCode;

		this.arg = arg;

		this.extra = extra;
	}

	@Override
	public final void onSucceed(int rc, List<String> grantPermissions)
	{
		jsApi.onSizedPermissionGranted(requestCode, arg, extra, rc, grantPermissions);
	}
}
