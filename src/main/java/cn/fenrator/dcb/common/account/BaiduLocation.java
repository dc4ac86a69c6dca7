/*
 * Wraps the Baidu location client behind static methods. startLocation registers one shared
 * listener once and then restarts the client. Each fix passes through toResp to become a
 * LocationResp with status 200, 403 or 500. Only a 200 result overwrites the DataMap cache and
 * LocationManager.locationResp, while every result is posted on the EventBus, so subscribers must
 * check the status. requestLocation adds a one-shot listener on top of the shared one, and
 * loadCachedLocation reads back the last good fix.
 */
package cn.fenrator.dcb.common.account;

import android.widget.Toast;

import cn.fenrator.dcb.common.location.LocationClientAgent;
import cn.fenrator.dcb.common.manager.LocationManager;
import cn.fenrator.dcb.common.utils.AppUtils;
import cn.fenrator.dcb.common.vo.LocationResp;
import cn.fenrator.thirdparty.db.DataMap;

import com.alibaba.fastjson.JSON;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

/**
 * The app's locating through the Baidu client (LocationClientAgent): each fix is cached in DataMap
 * ("latitude", "longitude", the last LocationResp) and posted on the EventBus as a LocationResp
 * (status 200 found, 403 no permission, 500 not found).
 */
public class BaiduLocation {
    /** Whether a failed fix is told with a toast. */
    public static boolean toastEnabled = true;
    /**
     * The DataMap key under which the last successful LocationResp is stored as JSON.
     */
    private static final String CACHE_KEY = "cachedLocationResp";
    /**
     * Set only when registerListener reports success, so a failed registration is retried on the
     * next startLocation.
     */
    private static boolean registered;

    private static final BDAbstractLocationListener listener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            LocationResp resp = toResp(location);
            if (resp.getStatus() == 200) {
                DataMap.put("latitude", String.valueOf(resp.getLatitude()));
                DataMap.put("longitude", String.valueOf(resp.getLontitude()));
                DataMap.put(CACHE_KEY, JSON.toJSONString(resp));
                LocationManager.locationResp = resp;
            } else if (toastEnabled && AppUtils.getContext() != null) {
                Toast.makeText(AppUtils.getContext(), resp.getStatus() == 403 ? "定位权限未开启" : "定位失败", Toast.LENGTH_SHORT).show();
            }
            // Posted for failures too, so screens waiting on the EventBus always get an answer and
            // must check getStatus().
            org.greenrobot.eventbus.EventBus.getDefault().post(resp);
        }
    };

    /**
     * synchronized, so two callers cannot both register the shared listener.
     */
    public static synchronized void startLocation() {
        if (!registered) {
            new LocationClientAgent(AppUtils.getContext());
            registered = LocationClientAgent.registerListener(listener);
        }
        // Stopping first means a client that is already running restarts and delivers a new fix
        // rather than being left as it was.
        LocationClientAgent.stopLocation();
        LocationClientAgent.startLocation();
    }

    /** A fix for the given listener too (it receives the Baidu location itself). */
    public static void requestLocation(BDLocationListener target) {
        new LocationClientAgent(AppUtils.getContext());
        LocationClientAgent.registerListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // The listener removes itself on its first callback, so target receives exactly
                // one location, which may be a failed one. The shared listener also runs, so the
                // cache and the EventBus event are updated as usual.
                LocationClientAgent.unregisterListener(this);
                target.onReceiveLocation(location);
            }
        });
        startLocation();
    }

    public static synchronized void stopLocation() {
        // LocationClientAgent stops only a client that an instance made (MainActivity closes before any fix was asked too)
        if (registered) LocationClientAgent.stopLocation();
    }

    public static LocationResp loadCachedLocation() {
        LocationResp resp = null;
        try {
            // Any exception while reading or parsing the key, or a null result, falls back to an
            // empty LocationResp.
            resp = JSON.parseObject(DataMap.get(CACHE_KEY).getValue(), LocationResp.class);
        } catch (Exception ignored) {
        }
        return resp == null ? new LocationResp() : resp;
    }

    private static LocationResp toResp(BDLocation l) {
        LocationResp resp = new LocationResp();
        int type = l.getLocType();
        // Only GPS and network fixes count as found; TypeCriteriaException maps to 403, and every
        // other type maps to 500 with no coordinates set.
        if (type != BDLocation.TypeGpsLocation && type != BDLocation.TypeNetWorkLocation) {
            resp.setStatus(type == BDLocation.TypeCriteriaException ? 403 : 500);
            return resp;
        }
        resp.setStatus(200);
        resp.setLatitude(l.getLatitude());
        resp.setLontitude(l.getLongitude());
        resp.setAltitude(l.getAltitude());
        resp.setAddress(nz(l.getAddrStr()));
        resp.setCountry(nz(l.getCountry()));
        resp.setCountryCode(nz(l.getCountryCode()));
        resp.setProvince(nz(l.getProvince()));
        resp.setCity(nz(l.getCity()));
        resp.setCityCode(nz(l.getCityCode()));
        resp.setDistrict(nz(l.getDistrict()));
        resp.setStreet(nz(l.getStreet()));
        resp.setAdCode(nz(l.getAdCode()));
        return resp;
    }

    /**
     * Nulls become "", so the stored JSON and the LocationResp fields hold empty strings instead
     * of missing values.
     */
    private static String nz(String s) {
        return s == null ? "" : s;
    }
}
