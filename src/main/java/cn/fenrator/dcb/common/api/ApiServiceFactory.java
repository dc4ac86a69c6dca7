package cn.fenrator.dcb.common.api;

import cn.fenrator.dcb.common.GatewayConfig;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The older layer's services on the unified gateway, built on the main layer's factory and client, with the older
 * layer's own AccessTokenInterceptor (its sign-in's token).
 * Its API interfaces return RxJava 1 Observables, Calls or RxJava 2 Flowables, so both adapters are added.
 */
public class ApiServiceFactory extends cn.fenrator.dcb.api.commonlity.ApiServiceFactory {
    public static <S> S createDcbService(Class<S> serviceClass) {
        return create(GatewayConfig.getUniGatewayUrl(), serviceClass);
    }

    public static <S> S createDcbElectricityService(Class<S> serviceClass) {
        return create(GatewayConfig.getUniGatewayUrl(), serviceClass);
    }

    private static <S> S create(String url, Class<S> serviceClass) {
        return new Retrofit.Builder()
                .baseUrl(url)
                .client(getClient().newBuilder().addInterceptor(new AccessTokenInterceptor()).build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(serviceClass);
    }
}
