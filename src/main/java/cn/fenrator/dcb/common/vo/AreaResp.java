/*
 * Models a nested area response: an envelope with status, msg and a DataBean, whose areas list
 * holds AreasBean entries, each with a cities list of CitiesBean, each with a districts list of
 * DistrictsBean. Every level repeats the same service fields (orgCode, areaCode, inputType,
 * inputHint, inputLengths, tip, supportTel, prepayable), so a caller can read them at whatever
 * depth it has reached. String fields start as empty strings and lists as empty ArrayLists, so a
 * freshly built object can be walked without null checks. Every setter stores its argument as
 * given, null included. Nothing here computes or validates values; the tree is filled and read
 * only through plain accessors.
 */
package cn.fenrator.dcb.common.vo;

import cn.fenrator.dcb.common.model.BaseResp;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AreaResp extends BaseResp {
    /**
     * Holds 0 until setStatus is called; nothing in this class checks the value.
     */
    private int status;
    private String msg = "";
    /**
     * Starts as an empty DataBean, so getData().getAreas() on a new instance yields an empty list
     * rather than throwing.
     */
    private DataBean data = new DataBean();

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * The three level names are plain String constants rather than an enum, so a level string must
     * be compared with equals, not ==; for example LEVEL.CITY.equals(s) is true for any s with the
     * content "city", even one built at runtime, where == would depend on interning.
     */
    public  static final class LEVEL{
      public static final String PROVINCE="province";
      public static final String CITY="city";
      public static final String DISTRICT="district";
    }

    public static class DataBean {
        private List<AreasBean> areas = new ArrayList<>();

        /**
         * Returns the field itself, not a copy, so adding to the returned list changes this
         * response in place.
         */
        public List<AreasBean> getAreas() {
            return areas;
        }

        public void setAreas(List<AreasBean> areas) {
            this.areas = areas;
        }

        /**
         * One top-level area entry. Its own service fields sit beside the cities list, and nothing
         * here copies them down, so a CitiesBean may carry different values or empty strings.
         */
        public static class AreasBean {
            /**
             * Stored as a primitive boolean while its accessors use Boolean; a new entry reads
             * false until set.
             */
            private boolean prepayable;
            private String type = "";
            private String province = "";
            private String level = "";
            private String provinceOrgName = "";
            private String orgCode = "";
            private String areaCode = "";
            private String inputType = "";
            private String inputHint = "";
            /**
             * A list, so more than one input length can be given; it starts empty and nothing here
             * checks its values.
             */
            private List<Integer> inputLengths = new ArrayList<>();
            private String tip = "";
            private String supportTel = "";
            private List<CitiesBean> cities = new ArrayList<>();

            public String getAreaCode() {
                return areaCode;
            }

            public List<CitiesBean> getCities() {
                return cities;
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

            public String getLevel() {
                return level;
            }

            public String getOrgCode() {
                return orgCode;
            }

            /**
             * Autoboxes the primitive field, so this never returns null.
             */
            public Boolean getPrepayable() {
                return prepayable;
            }

            public String getProvince() {
                return province;
            }

            public String getProvinceOrgName() {
                return provinceOrgName;
            }

            public String getSupportTel() {
                return supportTel;
            }

            public String getTip() {
                return tip;
            }

            public String getType() {
                return type;
            }

            public void setAreaCode(String areaCode) {
                this.areaCode = areaCode;
            }

            /**
             * Stores the caller's list itself, so a later change to that list shows up here;
             * passing null makes getCities return null despite the empty default.
             */
            public void setCities(List<CitiesBean> cities) {
                this.cities = cities;
            }

            public void setInputHint(String inputHint) {
                this.inputHint = inputHint;
            }

            public void setInputLengths(List<Integer> inputLengths) {
                this.inputLengths = inputLengths;
            }

            public void setInputType(String inputType) {
                this.inputType = inputType;
            }

            public void setLevel(String level) {
                this.level = level;
            }

            public void setOrgCode(String orgCode) {
                this.orgCode = orgCode;
            }

            /**
             * Takes a Boolean and unboxes it into the primitive field, so passing null throws
             * NullPointerException instead of storing null.
             */
            public void setPrepayable(Boolean b) {
                this.prepayable = b;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public void setProvinceOrgName(String provinceOrgName) {
                this.provinceOrgName = provinceOrgName;
            }

            public void setSupportTel(String supportTel) {
                this.supportTel = supportTel;
            }

            public void setTip(String tip) {
                this.tip = tip;
            }

            public void setType(String type) {
                this.type = type;
            }

            /**
             * City level. It is Serializable with only strings, booleans and lists as fields, so a
             * city can be serialized together with its districts and pays as long as the lists it
             * holds are serializable, as the default ArrayLists are. AreasBean and DataBean do not
             * implement Serializable, so this applies from the city level down.
             */
            public static class CitiesBean implements Serializable{
                private boolean prepayable;
                /**
                 * Paired with isOpen() and setOpen(), so JavaBeans-style introspection sees a
                 * property named open while field-based mapping sees isOpen; renaming either side
                 * can change how the flag is matched.
                 */
                private boolean isOpen;
                private String cityName = "";
                private String cityCode = "";
                private String orgCode = "";
                private String areaCode = "";
                private String inputType = "";
                private String inputHint = "";
                private List<Integer> inputLengths = new ArrayList<>();
                private String tip = "";
                private String supportTel = "";
                private List<DistrictsBean> districts = new ArrayList<>();
                /**
                 * Present at city and district level but not on AreasBean; starts empty, and no
                 * fixed set of values is enforced here.
                 */
                private List<String> pays = new ArrayList<>();

                public String getAreaCode() {
                    return areaCode;
                }

                public String getCityCode() {
                    return cityCode;
                }

                public String getCityName() {
                    return cityName;
                }

                /**
                 * Returns the live list, so callers that add districts modify this city directly.
                 */
                public List<DistrictsBean> getDistricts() {
                    return districts;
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

                public String getOrgCode() {
                    return orgCode;
                }

                public List<String> getPays() {
                    return pays;
                }

                public String getSupportTel() {
                    return supportTel;
                }

                public String getTip() {
                    return tip;
                }

                public boolean isOpen() {
                    return isOpen;
                }

                public boolean isPrepayable() {
                    return prepayable;
                }

                public void setAreaCode(String areaCode) {
                    this.areaCode = areaCode;
                }

                public void setCityCode(String cityCode) {
                    this.cityCode = cityCode;
                }

                public void setCityName(String cityName) {
                    this.cityName = cityName;
                }

                public void setDistricts(List<DistrictsBean> districts) {
                    this.districts = districts;
                }

                public void setInputHint(String inputHint) {
                    this.inputHint = inputHint;
                }

                public void setInputLengths(List<Integer> inputLengths) {
                    this.inputLengths = inputLengths;
                }

                public void setInputType(String inputType) {
                    this.inputType = inputType;
                }

                public void setOpen(boolean isOpen) {
                    this.isOpen = isOpen;
                }

                public void setOrgCode(String orgCode) {
                    this.orgCode = orgCode;
                }

                public void setPays(List<String> pays) {
                    this.pays = pays;
                }

                /**
                 * Takes a primitive, unlike the Boolean setters on AreasBean and DistrictsBean, so
                 * null cannot be passed here.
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

                /**
                 * District level, the leaf of the tree. It adds orgName and orgNo next to orgCode,
                 * and has both prepayable and isSupportPrePay, which are separate fields that
                 * never update each other.
                 */
                public static class DistrictsBean implements Serializable{
                    private boolean prepayable;
                    /**
                     * With isSupportPrePay() and setSupportPrePay(), bean introspection names this
                     * property supportPrePay.
                     */
                    private boolean isSupportPrePay;
                    private String name = "";
                    private String orgName = "";
                    private String orgNo = "";
                    private String orgCode = "";
                    private String areaCode = "";
                    private String inputType = "";
                    private String inputHint = "";
                    private List<Integer> inputLengths = new ArrayList<>();
                    private String tip = "";
                    private String supportTel = "";
                    private List<String> pays = new ArrayList<>();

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

                    public String getOrgNo() {
                        return orgNo;
                    }

                    public List<String> getPays() {
                        return pays;
                    }

                    /**
                     * Returns the primitive boxed, so never null.
                     */
                    public Boolean getPrepayable() {
                        return prepayable;
                    }

                    public String getSupportTel() {
                        return supportTel;
                    }

                    public String getTip() {
                        return tip;
                    }

                    public boolean isSupportPrePay() {
                        return isSupportPrePay;
                    }

                    public void setAreaCode(String areaCode) {
                        this.areaCode = areaCode;
                    }

                    public void setInputHint(String inputHint) {
                        this.inputHint = inputHint;
                    }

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

                    public void setOrgNo(String orgNo) {
                        this.orgNo = orgNo;
                    }

                    public void setPays(List<String> pays) {
                        this.pays = pays;
                    }

                    /**
                     * Unboxes the argument, so a null Boolean throws NullPointerException.
                     */
                    public void setPrepayable(Boolean b) {
                        this.prepayable = b;
                    }

                    /**
                     * Assigns without "this.", which works only because the parameter name differs
                     * from the field name isSupportPrePay.
                     */
                    public void setSupportPrePay(boolean supportPrePay) {
                        isSupportPrePay = supportPrePay;
                    }

                    public void setSupportTel(String supportTel) {
                        this.supportTel = supportTel;
                    }

                    public void setTip(String tip) {
                        this.tip = tip;
                    }
                }
            }
        }
    }
}
