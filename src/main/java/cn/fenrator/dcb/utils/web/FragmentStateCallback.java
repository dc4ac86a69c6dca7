/*
 * Shared, stateless ApiCallback for a state request: the static instance is the only object, and
 * onSuccess passes the StateResp data bean to DCBJsFragmentApi.onOrderStatusSynced.
 */
package cn.fenrator.dcb.utils.web;

import cn.fenrator.dcb.common.utils.ApiCallback;
import cn.fenrator.dcb.common.vo.dynamicvo.StateResp;

public final
class FragmentStateCallback
implements ApiCallback<StateResp.DataBean>
{
	public static final FragmentStateCallback instance;

	private FragmentStateCallback() {}

	@Override
	public final void onSuccess(StateResp.DataBean respData)
	{
		DCBJsFragmentApi.onOrderStatusSynced(respData);
	}

	static
	{
		instance = new FragmentStateCallback();
	}
}
