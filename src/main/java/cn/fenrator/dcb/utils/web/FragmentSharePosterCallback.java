/*
 * Carries a SharePosterBean from a successful API call into jsFragmentApi.onSharePosterLoaded, so
 * the fragment API receives the poster data; ApiSharePosterCallback does the same for DCBJsApi.
 */
package cn.fenrator.dcb.utils.web;

import cn.fenrator.dcb.common.utils.ApiCallback;
import cn.fenrator.dcb.model.common.SharePosterBean;

public final
class FragmentSharePosterCallback
implements ApiCallback<SharePosterBean>
{
	public final DCBJsFragmentApi jsFragmentApi;

	public FragmentSharePosterCallback(DCBJsFragmentApi jsFragmentApi)
	{
		this.jsFragmentApi = jsFragmentApi;
	}

	@Override
	public final void onSuccess(SharePosterBean respData)
	{
		jsFragmentApi.onSharePosterLoaded(respData);
	}
}
