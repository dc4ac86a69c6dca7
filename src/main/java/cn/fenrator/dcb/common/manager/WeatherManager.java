/*
 * Starts weather and address lookups against the remote WeatherApi and reports the results
 * asynchronously. Each method issues its request on an io thread and handles callbacks on the main
 * thread. Both weather methods post a WeatherVo to EventBus on success. On error they post a
 * synthetic WeatherVo with status "500" and a failure message, so subscribers receive a WeatherVo
 * in both cases and must check its status. The address lookup posts nothing; it writes district
 * and city into the shared LocationManager.locationResp.
 */
package cn.fenrator.dcb.common.manager;

import cn.fenrator.dcb.common.api.ApiServiceFactory;
import cn.fenrator.dcb.common.api.WeatherApi;
import cn.fenrator.dcb.common.vo.AddressResp;
import cn.fenrator.dcb.common.vo.WeatherVo;
import cn.fenrator.dcb.common.utils.ExceptionUtil;

import com.orhanobut.logger.Logger;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WeatherManager {


    /**
     * 开始加载天气
     */
    public static void startLoadingWeather(String location, double latitude, double lontitude) {
        Logger.d("Location:" + location + ",latitude:" + latitude + ",lontitude:" + lontitude);
        WeatherApi weatherApi = ApiServiceFactory.createDcbService(WeatherApi.class);

        // The location argument is only logged; the request uses the fixed first argument and the
        // coordinates.
        Observable<WeatherVo> observable = weatherApi.weather("5", latitude, lontitude);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<WeatherVo>() {
                    @Override
                    public void onCompleted() {
                        Logger.d("加载天气完成");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors become a status "500" WeatherVo, so the same subscribers that get
                        // results also see failures.
                        Logger.d("加载天失败:" + ExceptionUtil.convertExcpetionToString(e));
                        WeatherVo weatherVo = new WeatherVo();
                        weatherVo.setStatus("500");
                        weatherVo.setMsg("加载天气失败");
                        EventBus.getDefault().post(weatherVo);
                    }


                    @Override
                    public void onNext(WeatherVo weatherVo) {
                        Logger.d("加载天气完成");
                        EventBus.getDefault().post(weatherVo);
                    }
                });

    }

    /**
     * 开始加载天气
     */
    public static void startLoadingWeather(String location) {
        // Same flow as the coordinate overload, but the request is keyed only by the location
        // string.
        WeatherApi weatherApi = ApiServiceFactory.createDcbService(WeatherApi.class);

        Observable<WeatherVo> observable = weatherApi.weather(location);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<WeatherVo>() {
                    @Override
                    public void onCompleted() {
                        Logger.d("加载天气完成");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.d("加载天失败");
                        WeatherVo weatherVo = new WeatherVo();
                        weatherVo.setStatus("500");
                        weatherVo.setMsg("加载天气失败");
                        EventBus.getDefault().post(weatherVo);
                    }


                    @Override
                    public void onNext(WeatherVo weatherVo) {
                        Logger.d("加载天气完成");
                        EventBus.getDefault().post(weatherVo);
                    }
                });

    }

    /**
     * 根据经纬度查询地址详细信息
     */
    public static void startUpdateAddressInfo(double latitude, double lontitude) {
        WeatherApi weatherApi = ApiServiceFactory.createDcbService(WeatherApi.class);

        Observable<AddressResp> observable = weatherApi.getDetailAddress(latitude, lontitude);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AddressResp>() {
                    @Override
                    public void onCompleted() {
                        Logger.d("查询地址详情完成");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are only logged; locationResp keeps its previous values and no
                        // event is posted.
                        Logger.e(ExceptionUtil.convertExcpetionToString(e));
                    }

                    @Override
                    public void onNext(AddressResp addressResp) {
                        Logger.d("查询地址详情完成成功:" + addressResp);
                        try {
                            // District is written before city, so an exception on the second call
                            // leaves district updated and city unchanged. A null data object
                            // throws before either is written, and the catch below handles it.
                            LocationManager.locationResp.setDistrict(addressResp.getData().getDistrict());
                            LocationManager.locationResp.setCity(addressResp.getData().getCity());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
    }
}
