/*
 * Holds a tab's id and title, both strings that start null and are stored without checks.
 */
package cn.fenrator.dcb.model;

/**
 * One classification tab of the search results.
 */
public class SearchTabBean {
    private String id;
    private String title;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
