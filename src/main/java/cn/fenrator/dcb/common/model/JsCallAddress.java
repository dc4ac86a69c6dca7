/*
 * Bean of a longitude, a latitude and an address text, each null until set.
 */
package cn.fenrator.dcb.common.model;

/** An address handed back to a web page. */
public class JsCallAddress {
    /**
     * Coordinates are kept as strings, not numbers, so no parsing or range check happens here.
     */
    private String lng;
    private String lat;
    private String address;

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
