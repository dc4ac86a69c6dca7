/*
 * Describes one child region inside a CitiesBean: code, full and short names, level, parent code,
 * sort key and a selection flag.
 */
package cn.fenrator.dcb.model.city;

import com.google.gson.annotations.SerializedName;

public class DistrictsBean {
    /**
     * districtCode : 110000
     * districtName : 北京市
     * districtSimpleName : 北京
     * sortNo : B
     * isSelected : false
     */
    @SerializedName("code")
    private String districtCode;
    /**
     * As with code for districtCode, Gson reads these fields from the JSON keys name and
     * simpleName rather than from the field names used in the sample above.
     */
    @SerializedName("name")
    private String districtName;
    @SerializedName("simpleName")
    private String districtSimpleName;
    /**
     * level is a String here while CitiesBean holds it as an int, so code comparing the two must
     * convert one side.
     */
    private String level;
    private String parentCode;
    private String sortNo;

    /**
     * isSelected carries no annotation and starts false; because the field name matches the key
     * listed in the sample, a JSON key isSelected would set it.
     */
    private boolean isSelected;

    public String getDistrictCode() {
        return districtCode;
    }

    public String getDistrictName() {
        return districtName;
    }

    public String getDistrictSimpleName() {
        return districtSimpleName;
    }

    public String getLevel() {
        return level;
    }

    public String getParentCode() {
        return parentCode;
    }

    public String getSortNo() {
        return sortNo;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setDistrictCode(String districtCode) {
        this.districtCode = districtCode;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public void setDistrictSimpleName(String districtSimpleName) {
        this.districtSimpleName = districtSimpleName;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setParentCode(String parentCode) {
        this.parentCode = parentCode;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setSortNo(String sortNo) {
        this.sortNo = sortNo;
    }
}
