/*
 * Fragment-side counterpart of JsApiDataPermissionListener: the callbackId captured at
 * construction travels with the request code and granted permissions into
 * jsFragmentApi.onDataPermissionGranted when the request succeeds.
 */
package cn.fenrator.dcb.utils.web;

import cn.fenrator.dcb.common.utils.PermissionListener;

import java.util.List;

public final
class JsFragmentDataPermissionListener
implements PermissionListener
{
	public final DCBJsFragmentApi jsFragmentApi;

	public final String callbackId;

	public JsFragmentDataPermissionListener(DCBJsFragmentApi jsFragmentApi, String callbackId)
	{
		this.jsFragmentApi = jsFragmentApi;

		this.callbackId = callbackId;
	}

	@Override
	public final void onSucceed(int requestCode, List<String> grantPermissions)
	{
		jsFragmentApi.onDataPermissionGranted(callbackId, requestCode, grantPermissions);
	}
}
