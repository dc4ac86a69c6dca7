/*
 * Forwards a successful permission request's code and granted list to
 * DCBJsFragmentApi.onPermissionGranted. It is the fragment counterpart of JsApiPermissionListener2
 * and holds no other state.
 */
package cn.fenrator.dcb.utils.web;

import cn.fenrator.dcb.common.utils.PermissionListener;

import java.util.List;

public final
class JsFragmentPermissionListener
implements PermissionListener
{
	public final DCBJsFragmentApi jsFragmentApi;

	public JsFragmentPermissionListener(DCBJsFragmentApi jsFragmentApi)
	{
		this.jsFragmentApi = jsFragmentApi;
	}

	@Override
	public final void onSucceed(int requestCode, List<String> grantPermissions)
	{
		jsFragmentApi.onPermissionGranted(requestCode, grantPermissions);
	}
}
