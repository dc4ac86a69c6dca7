/*
 * Stand-in for the Baidu location SDK's LocationClient (com.baidu.location, not served). It reports
 * the fix that the host's location service (android.location.LocationManager) holds, converted to
 * the option's coordinate type (bd09ll/gcj02 from WGS-84), with the Geocoder's address when asked.
 */
package com.baidu.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocationClient {
    private final Context context;
    private final List<BDLocationListener> listeners = new CopyOnWriteArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Does nothing here, while the real SDK needs this agreement before it locates.
     */
    public static void setAgreePrivacy(boolean agree) {
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public String getVersion() {
        return "stand-in";
    }

    public boolean isStarted() {
        return started;
    }

    /**
     * Reports one fix only, because the scan span is never read, whereas the real SDK repeats
     * fixes at that interval.
     */
    public void start() {
        started = true;
        requestLocation();
    }

    public void stop() {
        started = false;
    }

    /**
     * Returns 0 even when the client is not started, where the real SDK returns a nonzero code.
     */
    public int requestLocation() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final BDLocation fix = locate();
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        for (BDLocationListener l : listeners) {
                            l.onReceiveLocation(fix);
                        }
                    }
                });
            }
        }).start();
        return 0;
    }

    private BDLocation locate() {
        BDLocation result = new BDLocation();
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            result.setLocType(BDLocation.TypeCriteriaException);
            return result;
        }
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        if (lm != null) {
            for (String provider : lm.getProviders(true)) {
                try {
                    Location l = lm.getLastKnownLocation(provider);
                    if (l != null && (best == null || l.getTime() > best.getTime())) {
                        best = l;
                    }
                } catch (SecurityException ignored) {
                }
            }
        }
        if (best == null) {
            result.setLocType(BDLocation.TypeServerError);
            return result;
        }
        double[] c = CoordConverter.fromWgs84(best.getLatitude(), best.getLongitude(), option.coorType);
        result.setLocType(LocationManager.GPS_PROVIDER.equals(best.getProvider()) ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation);
        result.setLatitude(c[0]);
        result.setLongitude(c[1]);
        result.setAltitude(best.getAltitude());
        if (option.needAddress && Geocoder.isPresent()) {
            try {
                List<Address> list = new Geocoder(context, Locale.CHINA).getFromLocation(best.getLatitude(), best.getLongitude(), 1);
                if (list != null && !list.isEmpty()) {
                    Address a = list.get(0);
                    result.setCountry(a.getCountryName());
                    result.setCountryCode(a.getCountryCode());
                    result.setProvince(a.getAdminArea());
                    result.setCity(a.getLocality());
                    result.setDistrict(a.getSubLocality());
                    result.setStreet(a.getThoroughfare());
                    // Filled from the postal code, not from the administrative division code the
                    // real SDK gives.
                    result.setAdCode(a.getPostalCode());
                    result.setAddrStr(a.getMaxAddressLineIndex() >= 0 ? a.getAddressLine(0) : null);
                }
            } catch (Exception ignored) {
            }
        }
        return result;
    }
}
