/*
 * Describes one top-level region with its code, full and short names, level, parent code and sort
 * key, and holds its child regions as DistrictsBean entries. isSelected holds selection state
 * alongside the parsed data.
 */
package cn.fenrator.dcb.model.city;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CitiesBean {
    /*选中标记*/
    private boolean isSelected;

    /**
     * districtCode : 440000
     * districtName : 广东省
     * districtSimpleName : 广东
     * level : 1
     * parentCode : 000000
     */
    @SerializedName("code")
    private String districtCode;
    /**
     * As with code for districtCode, these annotations make Gson read name and simpleName from
     * JSON, not the field names shown in the sample above.
     */
    @SerializedName("name")
    private String districtName;
    @SerializedName("simpleName")
    private String districtSimpleName;
    /**
     * Child regions arrive under childList; if that key is absent, Gson leaves districts null, so
     * callers must check before iterating.
     */
    @SerializedName("childList")
    private List<DistrictsBean> districts;
    /**
     * level is an int here but a String in DistrictsBean, so comparing levels across the two needs
     * a conversion.
     */
    private int level;
    private String parentCode;
    private String sortNo;


    public String getDistrictCode() {
        return districtCode;
    }

    public String getDistrictName() {
        return districtName;
    }

    public String getDistrictSimpleName() {
        return districtSimpleName;
    }

    public List<DistrictsBean> getDistricts() {
        return districts;
    }

    public int getLevel() {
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

    public void setDistricts(List<DistrictsBean> districts) {
        this.districts = districts;
    }

    public void setLevel(int level) {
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
