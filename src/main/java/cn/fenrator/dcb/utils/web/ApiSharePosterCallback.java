/*
 * Delivers the SharePosterBean from a successful API call to jsApi.onSharePosterLoaded, the
 * DCBJsApi counterpart of FragmentSharePosterCallback.
 */
package cn.fenrator.dcb.utils.web;

import cn.fenrator.dcb.common.utils.ApiCallback;
import cn.fenrator.dcb.model.common.SharePosterBean;

public final
class ApiSharePosterCallback
implements ApiCallback<SharePosterBean>
{
	public final DCBJsApi jsApi;

	public ApiSharePosterCallback(DCBJsApi jsApi)
	{
		this.jsApi = jsApi;
	}

	@Override
	public final void onSuccess(SharePosterBean respData)
	{
		jsApi.onSharePosterLoaded(respData);
	}
}
