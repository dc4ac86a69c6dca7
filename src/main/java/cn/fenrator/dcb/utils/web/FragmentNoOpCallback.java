/*
 * Stateless ApiCallback shared through the single instance created when the class loads; onSuccess
 * hands its result object to DCBJsFragmentApi.onShareSuccessReported.
 */
package cn.fenrator.dcb.utils.web;

import cn.fenrator.dcb.common.utils.ApiCallback;

public final
class FragmentNoOpCallback
implements ApiCallback<Object>
{
	public static final FragmentNoOpCallback instance;

	private FragmentNoOpCallback() {}

	@Override
	public final void onSuccess(Object noop)
	{
		DCBJsFragmentApi.onShareSuccessReported(noop);
	}

	static
	{
		instance = new FragmentNoOpCallback();
	}
}
