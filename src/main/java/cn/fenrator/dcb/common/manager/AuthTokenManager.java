/*
 * Holds the current user token in memory and mirrors it into a persisted DataMap entry under one
 * key. The single instance is built eagerly and loads any cached JSON token at construction, so
 * hasLogined reflects the last saved state from startup. refreshToken sends the stored refresh
 * token to the remote API. On the main thread it then either saves the new token through
 * saveUserToken, which posts FinishedRefreshTokenEvent, or clears the token on a non-success
 * status. logout and that failure branch share clearAuthToken, which removes both copies.
 */
package cn.fenrator.dcb.common.manager;

import cn.fenrator.dcb.common.api.ApiServiceFactory;
import cn.fenrator.dcb.common.api.AuthTokenApi;
import cn.fenrator.dcb.common.db.DataMap;
import cn.fenrator.dcb.common.event.FinishedRefreshTokenEvent;
import cn.fenrator.dcb.common.model.AuthToken;
import cn.fenrator.dcb.common.model.BaseResp;
import cn.fenrator.dcb.common.utils.ExceptionUtil;
import cn.fenrator.dcb.common.utils.StringUtils;
import cn.fenrator.dcb.common.vo.RefreshTokenResp;

import com.alibaba.fastjson.JSON;
import com.orhanobut.logger.Logger;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 用户令牌管理
 */
public class AuthTokenManager {
    public static final String USER_TOKEN_KEY = "authToken";
    private static AuthTokenManager instance = new AuthTokenManager();
    /**
     * Null means logged out; hasLogined tests only this field.
     */
    private AuthToken authToken;

    /**
     * 私有化构造
     */
    private AuthTokenManager() {
        // A missing entry or unparsable JSON leaves the token null; parse errors are logged and
        // swallowed.
        try {
            DataMap dataMap = DataMap.get(USER_TOKEN_KEY);
            //如果有缓存了，直接解析出来。
            if (dataMap != null) {
                authToken = JSON.parseObject(dataMap.getValue(), AuthToken.class);
            }
        } catch (Exception e) {
            Logger.d(ExceptionUtil.convertExcpetionToString(e));
        }
    }

    public static AuthTokenManager getInstance() {
        return instance;
    }

    /**
     * 刷新用户令牌
     */
    public void refreshToken() {
        //1.刷新令牌
        AuthToken authToken = AuthTokenManager.getInstance().getAuthToken();
        // Without a token there is nothing to send, so it returns with no request and no event
        // posted.
        if (authToken == null) {
            Logger.d("AuthToken为空!");
            return;
        }
        AuthTokenApi authTokenApi = ApiServiceFactory.createDcbService(AuthTokenApi.class);
        //执行远程刷新令牌任务。
        Observable<RefreshTokenResp> refreshTokenRespObservable = authTokenApi.refreshToken(authToken.getRefreshToken());
        // The request runs on an io thread and the callbacks run on the Android main thread.
        refreshTokenRespObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<RefreshTokenResp>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        Logger.d("AuthTokenManager.refreshToken()");
                    }

                    @Override
                    public void onCompleted() {
                        Logger.d("AuthTokenManager.onCompleted()");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network errors are only logged, leaving the stored token untouched and
                        // posting no event.
                        Logger.d("AuthTokenManager.onError()");
                    }


                    @Override
                    public void onNext(RefreshTokenResp refreshTokenResp) {
                        Logger.d("AuthTokenManager.onNext()");
                        if (refreshTokenResp.getStatus() == BaseResp.SUCC) {
                            Logger.d("用户令牌刷新成功.");
                            //刷新令牌
                            AuthToken resultAuthToken = new AuthToken();
                            // The new token is built from the response data only. Its phone number
                            // is not set here, so saveUserToken copies it from the stored entry.
                            RefreshTokenResp.DataBean dataBean = refreshTokenResp.getData();
                            resultAuthToken.setToken(dataBean.getToken());
                            resultAuthToken.setRefreshToken(dataBean.getRefreshToken());
                            resultAuthToken.setDuration(dataBean.getDuration());
                            resultAuthToken.setCreated(dataBean.getCreated());
                            AuthTokenManager.getInstance().saveUserToken(resultAuthToken);
                        } else {
                            // Any non-success status logs the user out by removing both the
                            // persisted and the in-memory token.
                            AuthTokenManager.getInstance().clearAuthToken();
                            Logger.w("用户令牌刷新失败!");
                        }
                    }
                });
    }

    /**
     * 清空令牌
     */
    private void clearAuthToken() {
        DataMap.removeKey(USER_TOKEN_KEY);
        authToken = null;
    }

    /**
     * 保存用户令牌
     */
    public void saveUserToken(AuthToken authToken) {
        try {
            /**
             * 临时保存手机号码
             */
            DataMap tDataMap = DataMap.get(USER_TOKEN_KEY);
            // When the incoming token has no phone number and an older entry exists, the phone
            // number is carried over from that entry before it is overwritten.
            if (tDataMap != null && StringUtils.isEmpty(authToken.getPhoneNum())) {
                AuthToken tAuthToken = JSON.parseObject(tDataMap.getValue(), AuthToken.class);
                authToken.setPhoneNum(tAuthToken.getPhoneNum());
            }
            DataMap dataMap = new DataMap(USER_TOKEN_KEY, JSON.toJSONString(authToken));
            dataMap.save();
            // The field is set before the event is posted, so subscribers reading getAuthToken see
            // the new token. Any exception before this point leaves the old token in place.
            this.authToken = authToken;
            EventBus.getDefault().post(new FinishedRefreshTokenEvent());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public AuthToken getAuthToken() {
        return authToken;
    }

    /**
     * 是否已经登录
     */
    public boolean hasLogined() {
        return authToken != null;
    }

    /**
     * 退出登录
     */
    public void logout() {
        clearAuthToken();
        authToken = null;
    }
}
