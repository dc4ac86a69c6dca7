/*
 * Groups four source identifier strings: duoDuoSource, moduleSource, moreInsideSource and
 * moreOutsideSource. They are independent fields with no logic and no default other than null.
 */
package cn.fenrator.dcb.model.common;

public class SourceBean {

    /**
     * Each field is read and written on its own, and setting one never touches the others, so any
     * combination may be null.
     */
    private String duoDuoSource;
    private String moduleSource;
    private String moreInsideSource;
    private String moreOutsideSource;

    public String getDuoDuoSource() {
        return duoDuoSource;
    }

    public String getModuleSource() {
        return moduleSource;
    }

    public String getMoreInsideSource() {
        return moreInsideSource;
    }

    public String getMoreOutsideSource() {
        return moreOutsideSource;
    }

    public void setDuoDuoSource(String duoDuoSource) {
        this.duoDuoSource = duoDuoSource;
    }

    public void setModuleSource(String moduleSource) {
        this.moduleSource = moduleSource;
    }

    public void setMoreInsideSource(String moreInsideSource) {
        this.moreInsideSource = moreInsideSource;
    }

    public void setMoreOutsideSource(String moreOutsideSource) {
        this.moreOutsideSource = moreOutsideSource;
    }
}
