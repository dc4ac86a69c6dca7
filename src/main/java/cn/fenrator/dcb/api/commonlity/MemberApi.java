/*
 * Retrofit declarations for the member homepage service, all under one path prefix. Every method
 * posts a caller-built RequestBody and receives its payload inside BaseResponse, typed per
 * endpoint. The relative paths resolve against whatever base URL the Retrofit instance was built
 * with.
 */
package cn.fenrator.dcb.api.commonlity;

import cn.fenrator.dcb.common.vo.BaseResponse;
import cn.fenrator.dcb.model.NativePaymentBean;
import cn.fenrator.dcb.model.common.MemberDetailBean;
import cn.fenrator.dcb.model.common.MemberLevelBean;
import cn.fenrator.dcb.model.common.MemberSpeedBean;
import cn.fenrator.dcb.model.common.MemberTaskInfo;
import cn.fenrator.dcb.model.common.ServiceListBean;
import cn.fenrator.dcb.model.common.UserMemberInfo;

import io.reactivex.Flowable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface MemberApi {
    @POST("userInfoTransferStation/api/memberHomepage/getInfo")
    Flowable<BaseResponse<MemberLevelBean>> getMemberInfo(@Body RequestBody requestBody);

    @POST("userInfoTransferStation/api/memberHomepage/getSpeedUpPackageList")
    Flowable<BaseResponse<MemberSpeedBean>> getSpeedUpPackageList(@Body RequestBody requestBody);

    @POST("userInfoTransferStation/api/memberHomepage/getGrowthDetailList")
    Flowable<BaseResponse<MemberDetailBean>> getGrowthDetailList(@Body RequestBody requestBody);

    @POST("userInfoTransferStation/api/memberHomepage/getTaskReward")
    Flowable<BaseResponse<MemberTaskInfo>> getTaskReward(@Body RequestBody requestBody);

    /**
     * getGrowthValueToday returns a UserMemberInfo, not a growth-specific type.
     */
    @POST("userInfoTransferStation/api/memberHomepage/getGrowthValueToday")
    Flowable<BaseResponse<UserMemberInfo>> getGrowthValueToday(@Body RequestBody requestBody);

    /**
     * Unlike the other methods, this one returns a list of ServiceListBean items.
     */
    @POST("userInfoTransferStation/api/memberHomepage/memberLevelUpBroadcast")
    Flowable<BaseResponse<List<ServiceListBean>>> memberLevelUpBroadcast(@Body RequestBody requestBody);

    /**
     * tradeOrder's payload is a NativePaymentBean rather than a member type.
     */
    @POST("userInfoTransferStation/api/memberHomepage/tradeOrder")
    Flowable<BaseResponse<NativePaymentBean>> tradeOrder(@Body RequestBody requestBody);
}
