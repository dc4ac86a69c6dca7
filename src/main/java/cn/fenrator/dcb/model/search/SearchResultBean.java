/*
 * Describes one tab or block of search results: a title, a tab id, a type code, a more flag with
 * its target URL, and the SearchListBean items it shows.
 */
package cn.fenrator.dcb.model.search;

import java.util.List;

public class SearchResultBean {
    /**
     * An int rather than a boolean, so callers compare it with a number; it reads 0 until set.
     */
    private int isMore;  //是否更多
    private List<SearchListBean> list;

    public String getMoreTargetUrl() {
        return moreTargetUrl;
    }

    public void setMoreTargetUrl(String moreTargetUrl) {
        this.moreTargetUrl = moreTargetUrl;
    }

    private String moreTargetUrl; // 查看更多的跳转地址
    private String tabId;
    private String title;
    private int type;

    public int getIsMore() {
        return isMore;
    }

    public List<SearchListBean> getList() {
        return list;
    }

    public String getTabId() {
        return tabId;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public void setIsMore(int isMore) {
        this.isMore = isMore;
    }

    /**
     * The only method that assigns list; it stores the given reference.
     */
    public void setList(List<SearchListBean> list) {
        this.list = list;
    }

    public void setTabId(String tabId) {
        this.tabId = tabId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }
}
