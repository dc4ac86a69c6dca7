/*
 * Retrofit call that fetches the user's account list for a recharge type as an RxJava Observable.
 */
package cn.fenrator.dcb.unit.basicservice.api;

import cn.fenrator.dcb.usercenter.vo.AccountListResp;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface UserApi {

    /**
     * 获取账户列表
     *
     * @param type 充值方式
     */
    @GET("/account/list")
    Observable<AccountListResp> accountList(@Query("type") String type);
}
