/*
 * Captures an arbitrary value object when a permission request starts. Once the request succeeds,
 * it passes that value first, followed by the request code and granted list, to
 * jsFragmentApi.onValuePermissionGranted.
 */
package cn.fenrator.dcb.utils.web;

import cn.fenrator.dcb.common.utils.PermissionListener;

import java.util.List;

public final
class FragmentValuePermissionListener2
implements PermissionListener
{
	public final DCBJsFragmentApi jsFragmentApi;

	public final Object value;

	public FragmentValuePermissionListener2(DCBJsFragmentApi jsFragmentApi, Object value)
	{
		this.jsFragmentApi = jsFragmentApi;

		this.value = value;
	}

	@Override
	public final void onSucceed(int requestCode, List<String> grantPermissions)
	{
		jsFragmentApi.onValuePermissionGranted(value, requestCode, grantPermissions);
	}
}
