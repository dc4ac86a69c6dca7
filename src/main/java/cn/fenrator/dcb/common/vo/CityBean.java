/*
 * Describes one city and its districts as a pair of Serializable beans, with every string
 * defaulting to empty and the districts list to an empty ArrayList. It overlaps with AreaResp's
 * CitiesBean and DistrictsBean but is a separate type with a different field set. At city level it
 * has cityOrgName and lacks pays, prepayable and the service fields. Its districts lack orgNo,
 * pays and isSupportPrePay. Values therefore do not move between the two types without copying
 * field by field.
 */
package cn.fenrator.dcb.common.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CityBean implements Serializable {
    private String cityName = "";
    private String cityCode = "";
    private String cityOrgName = "";
    private boolean isOpen;
    private List<DistrictsBean> districts = new ArrayList<>();

    public String getCityCode() {
        return cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCityOrgName() {
        return cityOrgName;
    }

    /**
     * Returns the stored list itself, so changes made by the caller reach this city.
     */
    public List<DistrictsBean> getDistricts() {
        return districts;
    }

    /**
     * The is-prefix on a field already named isOpen gives the JavaBeans property name isOpen here,
     * where AreaResp's CitiesBean exposes the same flag as open.
     */
    public boolean isIsOpen() {
        return isOpen;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCityOrgName(String cityOrgName) {
        this.cityOrgName = cityOrgName;
    }

    public void setDistricts(List<DistrictsBean> districts) {
        this.districts = districts;
    }

    public void setIsOpen(boolean isOpen) {
        this.isOpen = isOpen;
    }

    /**
     * Leaf entry. It is Serializable like its parent, so a serialized CityBean carries its
     * districts.
     */
    public static class DistrictsBean implements Serializable{
        private String orgName = "";
        private String tip = "";
        private String name = "";
        private String supportTel = "";
        private String inputHint = "";
        private String inputType = "";
        private String orgCode = "";
        private String areaCode = "";
        private boolean prepayable;
        private List<Integer> inputLengths = new ArrayList<>();

        public String getAreaCode() {
            return areaCode;
        }

        public String getInputHint() {
            return inputHint;
        }

        public List<Integer> getInputLengths() {
            return inputLengths;
        }

        public String getInputType() {
            return inputType;
        }

        public String getName() {
            return name;
        }

        public String getOrgCode() {
            return orgCode;
        }

        public String getOrgName() {
            return orgName;
        }

        public String getSupportTel() {
            return supportTel;
        }

        public String getTip() {
            return tip;
        }

        public boolean isPrepayable() {
            return prepayable;
        }

        public void setAreaCode(String areaCode) {
            this.areaCode = areaCode;
        }

        public void setInputHint(String inputHint) {
            this.inputHint = inputHint;
        }

        /**
         * Stores the given list as is, so null replaces the empty default.
         */
        public void setInputLengths(List<Integer> inputLengths) {
            this.inputLengths = inputLengths;
        }

        public void setInputType(String inputType) {
            this.inputType = inputType;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOrgCode(String orgCode) {
            this.orgCode = orgCode;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        /**
         * Takes a primitive boolean, so it cannot receive null, unlike the Boolean setter in
         * AreaResp's DistrictsBean.
         */
        public void setPrepayable(boolean prepayable) {
            this.prepayable = prepayable;
        }

        public void setSupportTel(String supportTel) {
            this.supportTel = supportTel;
        }

        public void setTip(String tip) {
            this.tip = tip;
        }
    }
}
