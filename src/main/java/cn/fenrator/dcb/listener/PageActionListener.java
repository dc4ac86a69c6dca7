/*
 * Callbacks for pull-to-refresh, loading more at the bottom, and jumping to a page.
 */
package cn.fenrator.dcb.listener;

public interface PageActionListener {

    //下拉刷新监听
    void onRefresh();

    //底部加载监听
    void onLoadMore();

    //跳转到指定页数
    void onPageSelected(int page);
}
