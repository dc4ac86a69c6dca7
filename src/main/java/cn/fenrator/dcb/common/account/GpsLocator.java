/*
 * Reads the newest last-known fix across all enabled system location providers, and converts
 * WGS-84 coordinates to BD-09 in two steps: WGS-84 to GCJ-02 (an ellipsoid-based offset from
 * transformLat and transformLon), then GCJ-02 to BD-09 (a small rotation and scaling plus a fixed
 * shift). A single instance is kept, holding the application context's LocationManager. Nothing is
 * requested or kept running, so getLastLocation returns only what the system already holds.
 */
package cn.fenrator.dcb.common.account;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/** The system's location service: its last known fix, and WGS-84 to BD-09 conversion. */
public class GpsLocator {
    /** Coordinate system of the coordinates the app sends (after wgs84ToBd09). */
    public static final String coordSource = "bd09ll";

    /**
     * Holds only the LocationManager taken from the application context, not an Activity.
     */
    @SuppressLint("StaticFieldLeak")
    private static GpsLocator instance;
    private final LocationManager manager;

    private GpsLocator(Context context) {
        manager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * The first caller's context builds the instance; later callers' contexts are ignored.
     */
    public static synchronized GpsLocator getInstance(Context context) {
        if (instance == null) {
            instance = new GpsLocator(context);
        }
        return instance;
    }

    @SuppressLint("MissingPermission")
    public Location getLastLocation() {
        Location best = null;
        if (manager == null) {
            return null;
        }
        // getProviders(true) lists only enabled providers; of their last fixes, the one with the
        // latest getTime() wins. It returns null when no provider has a fix.
        for (String provider : manager.getProviders(true)) {
            try {
                Location l = manager.getLastKnownLocation(provider);
                if (l != null && (best == null || l.getTime() > best.getTime())) {
                    best = l;
                }
            } catch (SecurityException ignored) {
            }
        }
        return best;
    }

    /** Nothing is kept running: the locator only reads the last fix the system holds. */
    public void stop() {
    }

    /** WGS-84 (GPS) to BD-09 (Baidu) coordinates, through GCJ-02; returns {lat, lon}. */
    public static double[] wgs84ToBd09(double lat, double lon) {
        double[] gcj = wgs84ToGcj02(lat, lon);
        // x is longitude and y is latitude of the GCJ-02 point.
        double x = gcj[1], y = gcj[0];
        // Radius and angle get small sin/cos perturbations scaled by X_PI; the result is then
        // converted back to Cartesian coordinates.
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * X_PI);
        // The fixed shifts are +0.006 to latitude and +0.0065 to longitude. They apply even to
        // points that wgs84ToGcj02 returned unchanged.
        return new double[]{z * Math.sin(theta) + 0.006, z * Math.cos(theta) + 0.0065};
    }

    private static final double X_PI = Math.PI * 3000.0 / 180.0;
    private static final double A = 6378245.0;
    /**
     * A and EE play the roles of an ellipsoid's semi-major axis and its squared eccentricity in
     * the radius-of-curvature terms below.
     */
    private static final double EE = 0.00669342162296594323;

    private static double[] wgs84ToGcj02(double lat, double lon) {
        // Outside this longitude/latitude box the point is returned unchanged; for example, lat
        // 51.5, lon -0.1 fails lon < 72.004.
        if (lon < 72.004 || lon > 137.8347 || lat < 0.8293 || lat > 55.8271) {
            return new double[]{lat, lon};
        }
        // The offset polynomials are evaluated relative to the point (105, 35), i.e. longitude 105
        // and latitude 35.
        double dLat = transformLat(lon - 105.0, lat - 35.0);
        double dLon = transformLon(lon - 105.0, lat - 35.0);
        double radLat = lat / 180.0 * Math.PI;
        double magic = Math.sin(radLat);
        magic = 1 - EE * magic * magic;
        double sqrtMagic = Math.sqrt(magic);
        // The offsets are turned into degrees using the meridian and parallel radii at this
        // latitude, so they depend on where the point lies.
        dLat = (dLat * 180.0) / ((A * (1 - EE)) / (magic * sqrtMagic) * Math.PI);
        dLon = (dLon * 180.0) / (A / sqrtMagic * Math.cos(radLat) * Math.PI);
        return new double[]{lat + dLat, lon + dLon};
    }

    /**
     * Its result is scaled into a latitude offset in degrees by wgs84ToGcj02.
     */
    private static double transformLat(double x, double y) {
        double ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(y * Math.PI) + 40.0 * Math.sin(y / 3.0 * Math.PI)) * 2.0 / 3.0;
        ret += (160.0 * Math.sin(y / 12.0 * Math.PI) + 320 * Math.sin(y * Math.PI / 30.0)) * 2.0 / 3.0;
        return ret;
    }

    /**
     * Its result is scaled into a longitude offset in degrees by wgs84ToGcj02.
     */
    private static double transformLon(double x, double y) {
        double ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(x * Math.PI) + 40.0 * Math.sin(x / 3.0 * Math.PI)) * 2.0 / 3.0;
        ret += (150.0 * Math.sin(x / 12.0 * Math.PI) + 300.0 * Math.sin(x / 30.0 * Math.PI)) * 2.0 / 3.0;
        return ret;
    }
}
