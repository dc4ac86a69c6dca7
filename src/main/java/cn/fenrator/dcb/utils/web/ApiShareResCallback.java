/*
 * Delivers a ShareResBean from a successful API call to DCBJsApi.onShareResLoaded;
 * ShareResCallback does the same for DCBJsFragmentApi.
 */
package cn.fenrator.dcb.utils.web;

import cn.fenrator.dcb.common.utils.ApiCallback;
import cn.fenrator.dcb.model.common.ShareResBean;

public final
class ApiShareResCallback
implements ApiCallback<ShareResBean>
{
	public final DCBJsApi jsApi;

	public ApiShareResCallback(DCBJsApi jsApi)
	{
		this.jsApi = jsApi;
	}

	@Override
	public final void onSuccess(ShareResBean respData)
	{
		jsApi.onShareResLoaded(respData);
	}
}
