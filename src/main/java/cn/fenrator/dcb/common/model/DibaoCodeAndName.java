/*
 * Mutable pair of code and name, both null until set, with no link kept between them.
 */
package cn.fenrator.dcb.common.model;

/** A code with its name (dictionary entry). */
public class DibaoCodeAndName {
    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
