/*
 * Pairs a ServiceListBean list with two counts, total and totalPage; both ints are stored as
 * given, never derived from the list, and read 0 until set.
 */
package cn.fenrator.dcb.model.common;

import java.util.List;

public class MemberDetailBean {

    private List<ServiceListBean> list;
    private int total;
    private int totalPage;

    public List<ServiceListBean> getList() {
        return list;
    }

    public void setList(List<ServiceListBean> list) {
        this.list = list;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

}
