/*
 * Holds one province entry: an int ProID plus three strings that default to "", so their getters
 * return "" rather than null until a setter is given null.
 */
package cn.fenrator.dcb.common.model;

public class ProvinceBean {

    /**
     * ProID : 1
     * data : 北京市
     * name : 北京
     */
    private int ProID;
    private String name="";
    private String data="";
    private String ProRemark="";


    public String getData() {
        return data;
    }

    public String getName() {
        return name;
    }

    public int getProID() {
        return ProID;
    }

    public String getProRemark() {
        return ProRemark;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The parameter proID differs from the field ProID only in case, so the plain assignment
     * targets the field without needing this.
     */
    public void setProID(int proID) {
        ProID = proID;
    }

    public void setProRemark(String proRemark) {
        ProRemark = proRemark;
    }
}
