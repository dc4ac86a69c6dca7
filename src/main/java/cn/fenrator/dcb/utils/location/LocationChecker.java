/*
 * Reports whether location is on by asking the system LocationManager about its GPS and network
 * providers. Any exception is reported to the Statistics aspect and treated as off.
 */
package cn.fenrator.dcb.utils.location;

import android.content.Context;
import android.location.LocationManager;

import cn.fenrator.dcb.Statistics;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class LocationChecker {
    // printStackTrace 调用处的连接点，供 Statistics 切面上报异常
    private static JoinPoint.StaticPart printStackTraceJoinPoint;

    /**
     * 判断当前设备位置信息是否开启
     *
     * @param context 上下文
     * @return true表示开启
     */
    public static boolean isLocationEnabled(Context context) {
        boolean isLocationEnabled = false;
        try {
            LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            boolean gpsLogs = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            boolean networkLogs = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            // Either provider is enough: GPS off with network on still returns true.
            if (gpsLogs || networkLogs) {
                isLocationEnabled = true;
            }
        } catch (Exception e) {
            // Covers failures such as a null context or a null service. The join point is ready
            // because the static block runs at class initialization.
            Statistics.aspectOf().anyFuncThrows(Factory.makeJP(printStackTraceJoinPoint, null, e));
            e.printStackTrace();
            return false;
        }
        return isLocationEnabled;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("LocationClientOptionBuilder.java", LocationChecker.class);
        printStackTraceJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "printStackTrace", "java.lang.Exception", "", "", "", "void"), 68);
    }

    static {
        initJoinPoints();
    }
}
