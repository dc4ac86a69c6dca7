/*
 * Bundles a position and its address parts behind plain getters and setters. Each setter
 * overwrites one field, and nothing checks that status and coordinates agree.
 */
package cn.fenrator.dcb.common.vo;

/** A location fix as posted on the EventBus: status 200 found, 403 no permission, 500 not found. */
public class LocationResp {
    private int status;
    /**
     * The coordinates default to 0.0, so a response whose status is not 200 still reports latitude
     * and longitude 0 unless they are set.
     */
    private double latitude;
    /**
     * Field, getter, setter and toString all use the spelling lontitude, so anything reading these
     * accessors must use it too.
     */
    private double lontitude;
    private double altitude;
    /**
     * Address parts start as empty strings, so their getters return non-null values unless a
     * setter is handed null.
     */
    private String address = "";
    private String country = "";
    private String countryCode = "";
    private String province = "";
    private String city = "";
    private String cityCode = "";
    private String district = "";
    private String adCode = "";
    private String street = "";

    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    public double getLatitude() { return latitude; }
    public void setLatitude(double latitude) { this.latitude = latitude; }
    public double getLontitude() { return lontitude; }
    public void setLontitude(double lontitude) { this.lontitude = lontitude; }
    public double getAltitude() { return altitude; }
    public void setAltitude(double altitude) { this.altitude = altitude; }
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
    public String getCountry() { return country; }
    public void setCountry(String country) { this.country = country; }
    public String getCountryCode() { return countryCode; }
    public void setCountryCode(String countryCode) { this.countryCode = countryCode; }
    public String getProvince() { return province; }
    public void setProvince(String province) { this.province = province; }
    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }
    public String getCityCode() { return cityCode; }
    public void setCityCode(String cityCode) { this.cityCode = cityCode; }
    public String getDistrict() { return district; }
    public void setDistrict(String district) { this.district = district; }
    public String getAdCode() { return adCode; }
    public void setAdCode(String adCode) { this.adCode = adCode; }
    public String getStreet() { return street; }
    public void setStreet(String street) { this.street = street; }

    @Override
    public String toString() {
        // Joins province, city and district with no separator and leaves out altitude and the
        // other address parts. The lontitude value appears under the label lng.
        return "LocationResp{status=" + status + ", lat=" + latitude + ", lng=" + lontitude + ", " + province + city + district + "}";
    }
}
