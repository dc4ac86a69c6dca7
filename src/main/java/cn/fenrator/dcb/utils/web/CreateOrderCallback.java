/*
 * Routes the data bean from a successful create-order API call to jsApi.onOrderCreated, so
 * DCBJsApi handles the new order.
 */
package cn.fenrator.dcb.utils.web;

import cn.fenrator.dcb.common.utils.ApiCallback;
import cn.fenrator.dcb.common.vo.CreateOrderResp;

public final
class CreateOrderCallback
implements ApiCallback<CreateOrderResp.DataBean>
{
	public final DCBJsApi jsApi;

	public CreateOrderCallback(DCBJsApi jsApi)
	{
		this.jsApi = jsApi;
	}

	@Override
	public final void onSuccess(CreateOrderResp.DataBean respData)
	{
		jsApi.onOrderCreated(respData);
	}
}
