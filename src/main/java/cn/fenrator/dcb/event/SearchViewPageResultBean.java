package cn.fenrator.dcb.event;

/**
 * Asks the search result page to search again under a classification tab with a keyword.
 */
public class SearchViewPageResultBean {
    private String id;
    private String name;
    private String keyword;

    public SearchViewPageResultBean(String id, String name, String keyword) {
        this.id = id;
        this.name = name;
        this.keyword = keyword;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getKeyword() {
        return keyword;
    }
}
