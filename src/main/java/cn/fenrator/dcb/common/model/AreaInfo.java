/*
 * Mutable bean holding a code and a name for each of four area levels (city, county, town and
 * street) plus a pair for the deepest level chosen. Each pair is set on its own, and nothing here
 * keeps the pairs consistent.
 */
package cn.fenrator.dcb.common.model;

/** The area picked in AreaSelector, level by level; last* is the deepest level picked. */
public class AreaInfo {
    /**
     * Codes and names are plain strings, null until set, so any level the caller never sets stays
     * null.
     */
    private String cityCode;
    private String cityName;
    private String countyCode;
    private String countyName;
    private String townCode;
    private String townName;
    private String streetCode;
    private String streetName;
    /**
     * Nothing here copies the level fields into these; they hold whatever the caller sets
     * separately.
     */
    private String lastCode;
    private String lastName;

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCountyCode() {
        return countyCode;
    }

    public void setCountyCode(String countyCode) {
        this.countyCode = countyCode;
    }

    public String getCountyName() {
        return countyName;
    }

    public void setCountyName(String countyName) {
        this.countyName = countyName;
    }

    public String getTownCode() {
        return townCode;
    }

    public void setTownCode(String townCode) {
        this.townCode = townCode;
    }

    public String getTownName() {
        return townName;
    }

    public void setTownName(String townName) {
        this.townName = townName;
    }

    public String getStreetCode() {
        return streetCode;
    }

    public void setStreetCode(String streetCode) {
        this.streetCode = streetCode;
    }

    public String getStreetName() {
        return streetName;
    }

    public void setStreetName(String streetName) {
        this.streetName = streetName;
    }

    public String getLastCode() {
        return lastCode;
    }

    public void setLastCode(String lastCode) {
        this.lastCode = lastCode;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }
}
