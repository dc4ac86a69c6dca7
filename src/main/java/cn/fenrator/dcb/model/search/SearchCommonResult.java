/*
 * Holds one page of search results: a list of SearchListBean items plus the total item count and
 * total page count.
 */
package cn.fenrator.dcb.model.search;

import java.util.List;

public class SearchCommonResult {

    private List<SearchListBean> list;

    private int total;
    private int totalPage;

    public List<SearchListBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public int getTotalPage() {
        return totalPage;
    }

    /**
     * The only method that assigns list; it keeps the given reference.
     */
    public void setList(List<SearchListBean> list) {
        this.list = list;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }
}
