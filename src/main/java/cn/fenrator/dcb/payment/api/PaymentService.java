/*
 * Declares the Retrofit payment endpoints; each call POSTs a prebuilt OkHttp request body and
 * yields a Flowable of the server's BaseResponse wrapper.
 */
package cn.fenrator.dcb.payment.api;

import cn.fenrator.dcb.common.vo.BaseResponse;
import cn.fenrator.dcb.payment.vo.PayConfigRespEx;

import io.reactivex.Flowable;

import retrofit2.http.POST;

public interface PaymentService {

  @POST("orderCenter/orderPayStatusByOrderNo") Flowable<BaseResponse<String>>
  queryOrderPayStatus(
      @retrofit2.http.Body okhttp3.RequestBody body);

  @POST("trade/prePaymentV3") Flowable<BaseResponse<PayConfigRespEx>>
  prePayment(
      @retrofit2.http.Body okhttp3.RequestBody body);
}
