/*
 * Retrofit declarations for ordering, pre-pay status sync, bank card and account status, the
 * address book and usable coupon endpoints; each posts a caller-built RequestBody.
 */
package cn.fenrator.dcb.api.commonlity;

import cn.fenrator.dcb.common.vo.BaseResponse;
import cn.fenrator.dcb.common.vo.CreateOrderResp;
import cn.fenrator.dcb.common.vo.dynamicvo.StateResp;
import cn.fenrator.dcb.entity.AccountStatusEntity;
import cn.fenrator.dcb.model.AddressBean;
import cn.fenrator.dcb.model.UseCouponBean;

import io.reactivex.Flowable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface OrderApi {
    /**
     * createOrder and createOrderNew hit the same path. The first maps the whole response to
     * CreateOrderResp, and the second reads it as BaseResponse wrapping CreateOrderResp.DataBean.
     */
    @POST("order/createWithDiscount")
    Flowable<CreateOrderResp> createOrder(@Body RequestBody requestBody);

    @POST("order/createWithDiscount")
    Flowable<BaseResponse<CreateOrderResp.DataBean>> createOrderNew(@Body RequestBody requestBody);


    /**
     * Same response shape as createOrderNew, but on a separate V3 path.
     */
    @POST("order/createWithDiscountV3")
    Flowable<BaseResponse<CreateOrderResp.DataBean>> createOrderV3(@Body RequestBody requestBody);

    /**
     * Same pairing as the create calls: a raw StateResp mapping and a BaseResponse-wrapped
     * StateResp.DataBean for one path.
     */
    @POST("order/syncOrderPrePayStatus")
    Flowable<StateResp> syncOrderPrePayStatus(@Body RequestBody requestBody);

    @POST("order/syncOrderPrePayStatus")
    Flowable<BaseResponse<StateResp.DataBean>> syncOrderPrePayStatusNew(@Body RequestBody requestBody);

    @POST("bocomPay/bocom/saveUserBankCard")
    Flowable<BaseResponse<Object>> saveUserBankCard(@Body RequestBody requestBody);


    @POST("basicAddress/api/save")
    Flowable<BaseResponse<Object>> addressSave(@Body RequestBody requestBody);

    @POST("basicAddress/api/delete")
    Flowable<BaseResponse<Object>> addressDelete(@Body RequestBody requestBody);

    @POST("basicAddress/api/getDefault")
    Flowable<BaseResponse<AddressBean.ListBean>> getDefaultAdd(@Body RequestBody requestBody);

    @POST("basicAddress/api/list")
    Flowable<BaseResponse<AddressBean>> getAddressList(@Body RequestBody requestBody);

    @POST("bocomPay/bocom/accountStatus")
    Flowable<BaseResponse<AccountStatusEntity>> accountStatus(@Body RequestBody requestBody);

    /**
     * Returns the list of coupons the server reports as usable for the posted request.
     */
    @POST("marketingCoupon/api/myCoupon/usableList")
    Flowable<BaseResponse<List<UseCouponBean>>> marketingCoupon(@Body RequestBody requestBody);
}
