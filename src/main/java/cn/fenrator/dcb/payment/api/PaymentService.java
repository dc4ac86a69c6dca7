package cn.fenrator.dcb.payment.api;

import cn.fenrator.dcb.common.vo.BaseResponse;
import cn.fenrator.dcb.payment.vo.PayConfigRespEx;

import io.reactivex.k;

import retrofit2.http.POST;

public interface PaymentService {

  @POST("orderCenter/orderPayStatusByOrderNo") k<BaseResponse<String>>
  queryOrderPayStatus(
      @retrofit2.http.Body okhttp3.RequestBody body);

  @POST("trade/prePaymentV3") k<BaseResponse<PayConfigRespEx>>
  prePayment(
      @retrofit2.http.Body okhttp3.RequestBody body);
}
