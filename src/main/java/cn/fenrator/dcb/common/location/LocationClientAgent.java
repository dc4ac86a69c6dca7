/*
 * Keeps one process-wide Baidu LocationClient and its option in static fields, behind a thin
 * static facade. The constructor sets privacy consent, creates the client once and applies the
 * shared option from getOption. The static methods forward listener registration, option changes
 * and start or stop to that client, and do nothing while it is null. An instance must be
 * constructed before startLocation or stopLocation is called, because they synchronize on lock,
 * which only the constructor assigns.
 */
package cn.fenrator.dcb.common.location;

import android.content.Context;

import org.aspectj.runtime.reflect.Factory;

import cn.fenrator.dcb.Statistics;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.orhanobut.logger.Logger;

import org.aspectj.lang.JoinPoint;

public class LocationClientAgent {
    /**
     * All instances share this client, and it is never reset to null once created.
     */
    private static LocationClient client = null;

    private static LocationClientOption option;

    private static Object lock;

    public LocationClientAgent(Context context) {

        // Consent is given before the client is constructed. If construction throws, client stays
        // null and every static method becomes a no-op.
        LocationClient.setAgreePrivacy(true);

        lock = new Object();

        synchronized (lock) {

            // Only the first successful construction creates the client. Later constructions just
            // reapply the shared option.
            if (client == null) {
                try {
                    client = new LocationClient(context);
                } catch (Exception e) {
                    JoinPoint newAspect = Factory.makeJP(joinPoint, this, e);
                    Statistics.aspectOf().anyFuncThrows(newAspect);
                    e.printStackTrace();
                }
            }

            if (client != null) {
                client.setLocOption(getOption());
            }
        }
    }


    /**
     * 初始化配置参数
     */
    public static LocationClientOption getOption() {
        // The option is built lazily once and then reused. Changes to the returned object affect
        // every later caller.
        if (option == null) {

            option = new LocationClientOption();
            option.setCoorType("bd09ll");
            option.setScanSpan(0);
            option.setIsNeedAddress(true);
            option.setIsNeedLocationDescribe(true);
            option.setNeedDeviceDirect(false);
            option.setLocationNotify(false);
            option.setIgnoreKillProcess(true);
            option.setIsNeedLocationDescribe(true);
            option.setIsNeedLocationPoiList(true);
            option.SetIgnoreCacheException(false);
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            option.setIsNeedAltitude(false);
            option.setFirstLocType(LocationClientOption.FirstLocType.SPEED_IN_FIRST_LOC);
        }
        return option;
    }

    /**
     * 返回版本号
     */
    public static String getSdkVersion() {
        // Returns null until a client exists.
        if (client != null) {
            return client.getVersion();
        }
        return null;
    }

    /**
     * 注册回调接口
     */
    public static boolean registerListener(BDAbstractLocationListener listener) {

        boolean isSuccess = false;
        // Returns false when either the client or the listener is null; otherwise it registers and
        // returns true.
        if (client != null && listener != null) {
            client.registerLocationListener(listener);
            isSuccess = true;
        }

        return isSuccess;
    }

    /**
     * 设置定位参数
     *
     * @return 始终为 false
     */
    public static boolean setOption(LocationClientOption option) {

        boolean isSuccess = false;
        if (client != null && option != null) {

            // A running client is stopped before the new option is applied and is not restarted
            // here, so startLocation must be called again.
            if (client.isStarted()) {
                client.stop();
            }
            client.setLocOption(option);
        }
        return isSuccess;
    }

    /**
     * 注销回调接口
     */
    public static void unregisterListener(BDAbstractLocationListener listener) {
        if (client != null && listener != null) {
            client.unRegisterLocationListener(listener);
        }
    }

    /**
     * 取得位置
     */
    public static void startLocation() {
        synchronized (lock) {
            // The isStarted check makes repeated calls harmless: start runs only when the client
            // is idle.
            if (client != null && !client.isStarted()) {
                Logger.e("百度定位开始11", "============");
                client.start();
            }
        }
    }

    /**
     * 停止定位
     */
    public static void stopLocation() {
        synchronized (lock) {
            if (client != null && client.isStarted()) {
                client.stop();
            }
        }
    }

    /**
     * Declared before the static block, so its null initializer runs first and initJoinPoint then
     * assigns the real static part.
     */
    private static JoinPoint.StaticPart joinPoint = null;

    private static void initJoinPoint() {
        Factory factory = new Factory("LocationClientAgent.java", LocationClientAgent.class);
        LocationClientAgent.joinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "printStackTrace", "java.lang.Exception", "", "", "", "void"), 33);
    }

    static {

        initJoinPoint();
    }

}
