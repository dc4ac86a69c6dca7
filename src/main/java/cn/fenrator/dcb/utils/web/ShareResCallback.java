/*
 * Hands a ShareResBean from a successful API call to DCBJsFragmentApi.onShareResLoaded, the
 * fragment-side match of ApiShareResCallback.
 */
package cn.fenrator.dcb.utils.web;

import cn.fenrator.dcb.common.utils.ApiCallback;
import cn.fenrator.dcb.model.common.ShareResBean;

public final
class ShareResCallback
implements ApiCallback<ShareResBean>
{
	public final DCBJsFragmentApi jsApi;

	public ShareResCallback(DCBJsFragmentApi jsApi)
	{
		this.jsApi = jsApi;
	}

	@Override
	public final void onSuccess(ShareResBean respData)
	{
		jsApi.onShareResLoaded(respData);
	}
}
