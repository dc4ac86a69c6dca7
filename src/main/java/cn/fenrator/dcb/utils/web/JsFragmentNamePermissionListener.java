/*
 * Fragment counterpart of JsApiNamePermissionListener2: a name captured at construction is handed,
 * with the request code and granted permissions, to jsFragmentApi.onNamePermissionGranted once the
 * permission request succeeds.
 */
package cn.fenrator.dcb.utils.web;

import cn.fenrator.dcb.common.utils.PermissionListener;

import java.util.List;

public final
class JsFragmentNamePermissionListener
implements PermissionListener
{
	public final DCBJsFragmentApi jsFragmentApi;

	public final String name;

	public JsFragmentNamePermissionListener(DCBJsFragmentApi jsFragmentApi, String name)
	{
		this.jsFragmentApi = jsFragmentApi;

		this.name = name;
	}

	@Override
	public final void onSucceed(int requestCode, List<String> grantPermissions)
	{
		jsFragmentApi.onNamePermissionGranted(name, requestCode, grantPermissions);
	}
}
