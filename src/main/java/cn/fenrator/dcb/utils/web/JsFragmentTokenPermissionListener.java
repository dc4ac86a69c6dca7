/*
 * Fragment counterpart of JsApiTokenPermissionListener: the token stored at construction is
 * forwarded, followed by the request code and granted permissions, to
 * jsFragmentApi.onTokenPermissionGranted when the request succeeds.
 */
package cn.fenrator.dcb.utils.web;

import cn.fenrator.dcb.common.utils.PermissionListener;

import java.util.List;

public final
class JsFragmentTokenPermissionListener
implements PermissionListener
{
	public final DCBJsFragmentApi jsFragmentApi;

	public final String token;

	public JsFragmentTokenPermissionListener(DCBJsFragmentApi jsFragmentApi, String token)
	{
		this.jsFragmentApi = jsFragmentApi;

		this.token = token;
	}

	@Override
	public final void onSucceed(int requestCode, List<String> grantPermissions)
	{
		jsFragmentApi.onTokenPermissionGranted(token, requestCode, grantPermissions);
	}
}
