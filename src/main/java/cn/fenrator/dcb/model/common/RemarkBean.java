package cn.fenrator.dcb.model.common;

/**
 * 备注: one name/value entry of a service's remark list.
 */
public class RemarkBean {
    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
