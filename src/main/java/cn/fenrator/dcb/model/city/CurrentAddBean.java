/*
 * Holds an address at three levels (province, city and district), each with a name and a code,
 * plus a short name and an int showType. Every member is a plain getter or setter.
 */
package cn.fenrator.dcb.model.city;

/**
 * The located or chosen address: province, city and district with their codes.
 */
public class CurrentAddBean {
    private String provinceName;
    /**
     * Codes are strings, so compare them with equals. A name and its code are set separately, and
     * nothing keeps them matching.
     */
    private String provinceCode;
    private String cityName;
    private String cityCode;
    private String districtName;
    private String districtCode;
    private String simpleName;
    /**
     * An int, so it reads 0 until set; callers cannot tell that apart from an explicit 0.
     */
    private int showType;

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public String getDistrictCode() {
        return districtCode;
    }

    public void setDistrictCode(String districtCode) {
        this.districtCode = districtCode;
    }

    public String getSimpleName() {
        return simpleName;
    }

    public void setSimpleName(String simpleName) {
        this.simpleName = simpleName;
    }

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }
}
