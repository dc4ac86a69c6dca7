package cn.fenrator.dcb.common.manager;

import cn.fenrator.dcb.common.account.BaiduLocation;
import cn.fenrator.dcb.common.vo.LocationResp;

/** The older layer's entry to locating; the fix arrives as a LocationResp on the EventBus. */
public class LocationManager {
    /** The last fix, completed by WeatherManager with the district and city it looks up. */
    public static LocationResp locationResp = BaiduLocation.loadCachedLocation();

    public static void startAsyncLocation() {
        BaiduLocation.startLocation();
    }

    public static void stopLocation() {
        BaiduLocation.stopLocation();
    }
}
