/*
 * Finds the device's connection type and local IPv4 address from the connectivity, Wi-Fi,
 * telephony and network-interface services. getLocalIp asks the private getNetworkState for "wifi"
 * or "gprs" and then reads the address from WifiManager or from the interface list. getNetworkType
 * classifies the link as WIFI, 2G, 3G, 4G or a mobile-data fallback and records it in DataMap
 * under "operatorName" and "netType". Exceptions caught in getLocalIp and getMobileIp are reported
 * to the Statistics aspect through join points built once in the static initializer, then printed.
 */
package cn.fenrator.dcb.common.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import androidx.core.content.ContextCompat;

import cn.fenrator.dcb.Statistics;
import cn.fenrator.thirdparty.db.DataMap;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class NetTypeUtils {
    private static JoinPoint.StaticPart exceptionJoinPoint = null;
    private static JoinPoint.StaticPart socketExceptionJoinPoint = null;

    static {
        initJoinPoints();
    }

    // Join points handed to the Statistics aspect when an exception is reported
    private static void initJoinPoints() {
        Factory factory = new Factory("NetTypeUtils.java", NetTypeUtils.class);
        exceptionJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "printStackTrace", "java.lang.Exception", "", "", "", "void"), 266);
        socketExceptionJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "printStackTrace", "java.net.SocketException", "", "", "", "void"), 345);
    }

    public static String getLocalIp(Context appContext) {
        try {
            // getNetworkState is queried anew for each comparison, so the state can change between
            // the two calls.
            if("wifi".equals(getNetworkState(appContext))) {
                return getWifiIp(appContext);
            } else if(("gprs".equals(getNetworkState(appContext)))) {
                return getMobileIp();
            }
        } catch (Exception e) {
            JoinPoint joinPoint = Factory.makeJP(exceptionJoinPoint, null, e);
            Statistics.aspectOf().anyFuncThrows(joinPoint);
            e.printStackTrace();
        }
        return "127.0.0.1";
    }

    /**
	 * 获取本机第一个非回环的IPv4地址
	 */
	public static String getMobileIp() {
		try {
			// Interfaces are scanned in enumeration order and the first non-loopback IPv4 address
			// wins, whatever interface it belongs to.
			for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements();) {
                NetworkInterface mNetworkInterface= en.nextElement();
                for (Enumeration<InetAddress> enumIp= mNetworkInterface.getInetAddresses(); enumIp.hasMoreElements();) {
                    InetAddress mInetAddress= enumIp.nextElement();
                    if (!mInetAddress.isLoopbackAddress() && mInetAddress instanceof Inet4Address) {
                        return mInetAddress.getHostAddress();
                    }
                }
            }
		} catch (SocketException e) {
            JoinPoint joinPoint = Factory.makeJP(socketExceptionJoinPoint, null, e);
            Statistics.aspectOf().anyFuncThrows(joinPoint);
			e.printStackTrace();
		}
		// Reached when no such address exists or the interface list cannot be read.
		return "127.0.0.1";
	}

    /**
     * 通过网络类型设置相关的信息
     */
    public static String getNetworkType(Context mContext) {
        ConnectivityManager connectivity= (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Returns an empty string without touching DataMap when there is no service or no
        // available network, so earlier DataMap values stay in place.
        if (connectivity == null) return "";
        NetworkInfo info= connectivity.getActiveNetworkInfo();
        if (info == null || !info.isAvailable()) return "";


        NetworkInfo.State state;

        // Wi-Fi is checked first, so a connected or connecting Wi-Fi link is reported as "WIFI"
        // even when mobile data is also up.
        NetworkInfo wifiNetworkInfo= connectivity.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (wifiNetworkInfo != null) {
            state= wifiNetworkInfo.getState();
            if (state != null) {
                if (NetworkInfo.State.CONNECTED == state || NetworkInfo.State.CONNECTING == state) {
                    String netClass= "WIFI";

                    DataMap.put("operatorName", "WIFI");
                    DataMap.put("netType", netClass);
                    return netClass;
                }
            }
        }

        // Stays NETWORK_TYPE_UNKNOWN when there is no telephony service, which lands in the
        // default branch below.
        int networkType= TelephonyManager.NETWORK_TYPE_UNKNOWN;
        TelephonyManager mTelephony= (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
        if (mTelephony != null) {
            // Without READ_PHONE_STATE the method gives up with an empty string before reading the
            // network type.
            if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_PHONE_STATE)!=PackageManager.PERMISSION_GRANTED) {
                return "";
            }
            networkType= mTelephony.getNetworkType();
        }
        String netClass;
        // Each known radio type stores its constant's name as operatorName and maps to a
        // generation, e.g. NETWORK_TYPE_LTE gives "4G" and NETWORK_TYPE_HSPAP gives "3G".
        switch (networkType) {
            case TelephonyManager.NETWORK_TYPE_GPRS:    // 1 2G
                netClass= "2G";
                DataMap.put("operatorName","NETWORK_TYPE_GPRS");
                break;
            case TelephonyManager.NETWORK_TYPE_1xRTT:   // 7 2G
                netClass= "2G";
                DataMap.put("operatorName","NETWORK_TYPE_1xRTT");
                break;
            case TelephonyManager.NETWORK_TYPE_CDMA:    // 4 2G
                netClass= "2G";
                DataMap.put("operatorName","NETWORK_TYPE_CDMA");
                break;
            case TelephonyManager.NETWORK_TYPE_EDGE:    // 2 2G
                netClass= "2G";
                DataMap.put("operatorName","NETWORK_TYPE_EDGE");
                break;
            case TelephonyManager.NETWORK_TYPE_EVDO_0:  // 5 3G
                netClass= "3G";
                DataMap.put("operatorName","NETWORK_TYPE_EVDO_0");
                break;
            case TelephonyManager.NETWORK_TYPE_EVDO_A:  // 6 3G
                netClass= "3G";
                DataMap.put("operatorName","NETWORK_TYPE_EVDO_A");
                break;
            case TelephonyManager.NETWORK_TYPE_HSDPA:   // 8 3G
                netClass= "3G";
                DataMap.put("operatorName","NETWORK_TYPE_HSDPA");
                break;
            case TelephonyManager.NETWORK_TYPE_HSPA:    // 10 3G
                netClass= "3G";
                DataMap.put("operatorName","NETWORK_TYPE_HSPA");
                break;
            case TelephonyManager.NETWORK_TYPE_HSUPA:   // 9 3G
                netClass= "3G";
                DataMap.put("operatorName","NETWORK_TYPE_HSUPA");
                break;
            case TelephonyManager.NETWORK_TYPE_UMTS:    // 3 3G
                netClass= "3G";
                DataMap.put("operatorName","NETWORK_TYPE_UMTS");
                break;
            case TelephonyManager.NETWORK_TYPE_EHRPD:   // 14 3G
                netClass= "3G";
                DataMap.put("operatorName","NETWORK_TYPE_EHRPD");
                break;
            case TelephonyManager.NETWORK_TYPE_EVDO_B:  // 12 3G
                netClass= "3G";
                DataMap.put("operatorName","NETWORK_TYPE_EVDO_B");
                break;
            case TelephonyManager.NETWORK_TYPE_HSPAP:   // 15 3G
                netClass= "3G";
                DataMap.put("operatorName","NETWORK_TYPE_HSPAP");
                break;
            case TelephonyManager.NETWORK_TYPE_IDEN:    // 11 2G
                netClass= "2G";
                DataMap.put("operatorName","NETWORK_TYPE_IDEN");
                break;
            case TelephonyManager.NETWORK_TYPE_LTE:     // 13 4G
                netClass= "4G";
                DataMap.put("operatorName","NETWORK_TYPE_LTE");
                break;
            // Unknown and unlisted types fall back to the mobile-data label, which is written to
            // both keys.
            default:
                netClass= "手机流量";
                DataMap.put("operatorName",netClass);
                break;
        }
        DataMap.put("netType", netClass);
        return netClass;
    }


	/**
	 * 获取本地WIFI ip地址
	 */
	public static String getWifiIp(Context appContext) {
		// Any failure, such as a missing Wi-Fi service, returns an error text with the exception
		// message instead of an address, so callers cannot assume a dotted quad.
		try {
			WifiManager mWifiManager = (WifiManager) appContext.getSystemService(Context.WIFI_SERVICE);
			WifiInfo wifiInfo = mWifiManager.getConnectionInfo();
			// getIpAddress packs the address with its first octet in the lowest byte, which
			// formatIpAddress unpacks in that order.
			return formatIpAddress(wifiInfo.getIpAddress());
		} catch (Exception e) {
			return (" 获取IP出错鸟!!!!请保证是WIFI,或者请重新打开网络!\n" + e.getMessage());
		}
	}

	/**
	 * 判断网络类型
	 */
	private static String getNetworkState(Context appContext) {
		ConnectivityManager mConnectivityManager = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);

		// No active network, or one that is not connected, gives "none".
		if(null == mConnectivityManager.getActiveNetworkInfo()
				|| !mConnectivityManager.getActiveNetworkInfo().isConnected()) {
			return "none";
		}

		NetworkInfo wiFiInfo = mConnectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		NetworkInfo mobileInfo = mConnectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		NetworkInfo.State wiFiState = null == wiFiInfo ? null : wiFiInfo.getState();
		NetworkInfo.State mobileState = null == mobileInfo ? null : mobileInfo.getState();

		// Wi-Fi takes priority over mobile, and CONNECTING counts as up for both.
		if(NetworkInfo.State.CONNECTED == wiFiState
				|| NetworkInfo.State.CONNECTING == wiFiState) {
			return "wifi";
		}
		if(NetworkInfo.State.CONNECTED == mobileState
				|| NetworkInfo.State.CONNECTING == mobileState) {
			return "gprs";
		}

		// An active network that is neither Wi-Fi nor mobile also gives "none".
		return "none";
	}

    public static String formatIpAddress(int ipAddress) {
        return (ipAddress & 0xFF)+"."+(0xFF & ipAddress >> 8)+"."+(0xFF & ipAddress >> 16)+"."+(0xFF & ipAddress >> 24);
    }

    /**
     * 检测当前手机的网络是否可用
     *
     * @param context 上下文对象
     * @return true 网络可用 false 网络不可用
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager mConnectivityManager= (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (mConnectivityManager != null) {
            NetworkInfo mNetworkInfo= mConnectivityManager.getActiveNetworkInfo();
            // True only when the active network reports itself connected and its state is exactly
            // CONNECTED; no service or no active network gives false.
            if (mNetworkInfo != null && mNetworkInfo.isConnected()) {
                if (mNetworkInfo.getState() == NetworkInfo.State.CONNECTED) {
                    return true;
                }
            }
        }
        return false;
    }
}
