/*
 * Retrofit calls for recharges: phone top-up prices for a number, a bill lookup by type,
 * organisation number and account, and the saved account list for a type.
 */
package cn.fenrator.dcb.unit.basicservice.api;

import cn.fenrator.dcb.unit.basicservice.vo.BillResp;
import cn.fenrator.dcb.unit.basicservice.vo.PhonePriceResp;
import cn.fenrator.dcb.unit.basicservice.vo.RechargeCommonSelectAccountResp;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface RechargeApi {

    @GET("phone/top-up")
    Observable<PhonePriceResp> queryBelongingToAndPrice(@Query("phone") String number);

    /**
     * All three bill parameters are query strings, and Retrofit leaves out any that are null.
     */
    @GET("bill")
    Observable<BillResp> queryBill(@Query("type") String type,
                                   @Query("orgNo") String orgNo,
                                   @Query("account") String account);

    @GET("account/list")
    Observable<RechargeCommonSelectAccountResp> listAccNos(@Query("type") String type);
}
