/*
 * Stateless ApiCallback shared through instance, the only object the private constructor allows;
 * onSuccess passes its result object to DCBJsApi.onShareSuccessReported.
 */
package cn.fenrator.dcb.utils.web;

import cn.fenrator.dcb.common.utils.ApiCallback;

public final
class ApiNoOpCallback
implements ApiCallback<Object>
{
	public static final ApiNoOpCallback instance;

	private ApiNoOpCallback() {}

	@Override
	public final void onSuccess(Object noop)
	{
		DCBJsApi.onShareSuccessReported(noop);
	}

	static
	{
		instance = new ApiNoOpCallback();
	}
}
