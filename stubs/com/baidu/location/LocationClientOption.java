/* Stand-in for the Baidu location SDK's LocationClientOption (com.baidu.location, not served): what LocationClient reports. */
package com.baidu.location;

public class LocationClientOption {
    public enum LocationMode { Hight_Accuracy, Battery_Saving, Device_Sensors }

    public enum FirstLocType { SPEED_IN_FIRST_LOC, ACCURACY_IN_FIRST_LOC }

    String coorType = "gcj02";
    int scanSpan;
    boolean needAddress;
    boolean needAltitude;

    public void setCoorType(String coorType) { this.coorType = coorType; }
    public void setScanSpan(int scanSpan) { this.scanSpan = scanSpan; }
    public void setIsNeedAddress(boolean needAddress) { this.needAddress = needAddress; }
    public void setIsNeedAltitude(boolean needAltitude) { this.needAltitude = needAltitude; }
    /**
     * These options are dropped, so LocationClient cannot honour them as the real SDK does.
     */
    public void setIsNeedLocationDescribe(boolean b) { }
    public void setIsNeedLocationPoiList(boolean b) { }
    public void setNeedDeviceDirect(boolean b) { }
    public void setLocationNotify(boolean b) { }
    public void setIgnoreKillProcess(boolean b) { }
    public void SetIgnoreCacheException(boolean b) { }
    public void setLocationMode(LocationMode mode) { }
    public void setFirstLocType(FirstLocType type) { }
}
