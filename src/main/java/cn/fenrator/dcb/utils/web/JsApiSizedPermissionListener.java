/*
 * Captures a type, url and fileName when a permission request is made. On success it forwards
 * them to jsApi.onSizedPermissionGranted, together with the code reported to onSucceed and the
 * granted list, so the stored type goes first and the reported requestCode fourth.
 */
package cn.fenrator.dcb.utils.web;

import cn.fenrator.dcb.common.utils.PermissionListener;

import java.util.List;

public final
class JsApiSizedPermissionListener
implements PermissionListener
{
	public final DCBJsApi jsApi;

	public final int type;

	public final String url;

	public final String fileName;

	public JsApiSizedPermissionListener(DCBJsApi jsApi, int type, String url, String fileName)
	{
		this.jsApi = jsApi;

		this.type = type;

		this.url = url;

		this.fileName = fileName;
	}

	@Override
	public final void onSucceed(int requestCode, List<String> grantPermissions)
	{
		jsApi.onSizedPermissionGranted(type, url, fileName, requestCode, grantPermissions);
	}
}
