/*
 * Holds a single default search keyword, stored and returned as given with no check.
 */
package cn.fenrator.dcb.model.search;

public class SearchSceneBean {
    private String defaultKeyword;

    public String getDefaultKeyword() {
        return defaultKeyword;
    }

    public void setDefaultKeyword(String defaultKeyword) {
        this.defaultKeyword = defaultKeyword;
    }
}
