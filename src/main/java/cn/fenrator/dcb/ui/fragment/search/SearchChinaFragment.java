/*
 * Shows a paged list of search hits for one tab and keyword. newInstance packs the ids into the
 * fragment's arguments; initViewAndData reads them, builds the adapter with load-more and
 * item-click hooks, then calls refreshData for page 1. Every request goes through loadListByTab, and
 * its callback either replaces the adapter's data or appends a page, depending on isLoadMore.
 * onLoadMore moves pageNum forward until it passes the totalPage from the last reply.
 * updateKeyword passes a new keyword to the adapter and AppFlags without sending a request.
 */
package cn.fenrator.dcb.ui.fragment.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.activity.commonlity.SwipeBackActivity;
import cn.fenrator.dcb.adapter.search.SearchChinaAdapter;
import cn.fenrator.dcb.api.MainApiV3;
import cn.fenrator.dcb.api.commonlity.ApiServiceFactory;
import cn.fenrator.dcb.common.utils.ApiCallback;
import cn.fenrator.dcb.model.search.SearchCommonResult;
import cn.fenrator.dcb.model.search.SearchListBean;
import cn.fenrator.dcb.ui.commonlity.BaseBindFragment;
import cn.fenrator.dcb.utils.AppFlags;
import cn.fenrator.dcb.utils.commonlity.ViewShowCountUtils;
import cn.fenrator.dcb.utils.crypto.JsonUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SearchChinaFragment extends BaseBindFragment implements
        OnLoadMoreListener,
        OnItemChildClickListener {


    @BindView(R.id.china_search_empty)
    LinearLayoutCompat linear_empty;
    @BindView(R.id.china_search_list)
    RecyclerView common_recyclerView;;

    private SearchChinaAdapter adapter;
    /**
     * Rebuilt as a new list before each request and in every success callback, so it holds only
     * the most recent page, not everything shown.
     */
    private List<SearchListBean> listData;	//赋值给adapter 显示的数据
    public String tabId;
    public String keyword;
    public String sceneId;
    public int pageNum = 1;
    public int pageSize = 20;
    /**
     * Set from each successful reply and 0 until the first one arrives, so an early onLoadMore
     * ends loading at once.
     */
    public int totalPage;
    /**
     * True when the next reply should be appended as a further page, false when it should replace
     * the list.
     */
    private boolean isLoadMore = true;
    /**
     * Set true in initViewAndData and false in onDestroy; refreshData sends nothing while it is
     * false.
     */
    private boolean isActive;//生命周期保护

    private void loadListByTab(){

        HashMap<String, Object> param = new HashMap<>();
        param.put("pageNum", pageNum); //页码
        param.put("pageSize", pageSize); //每页条数
        param.put("keyword", keyword); //搜索关键字
        param.put("tabId", tabId); //一级Tabid
        param.put("sceneId", sceneId); //场景id
        showLoading();
        MainApiV3 api = ApiServiceFactory.createServiceOther(MainApiV3.class, "appConfig");
        // The request body is the param map as JSON, and it is sent through the hosting activity,
        // so the fragment must be attached to a SwipeBackActivity.
        Flowable borrowHtml = api.getListByTabId(JsonUtils.toJsonRequestBody(param));
        ((SwipeBackActivity)activity).post(borrowHtml, new ApiCallback<SearchCommonResult>() {
            @Override
            public void onSuccess(SearchCommonResult result) {
                listData = new ArrayList<>();
                totalPage = result.getTotalPage();
                dismissLoading();
                // An empty reply shows the empty panel only on a first-page load; an empty later
                // page falls to the else branch and appends nothing.
                if (result.getList().size() <= 0 && !isLoadMore) {
                    if(adapter!=null){
                       adapter.setNewInstance(listData);
                    }
                    showEmptyState();
                } else {
                    if (isLoadMore) {
                        listData.addAll(result.getList());
                        // Only the new page is appended, because listData was reset above; for
                        // example, page 2 with 20 items adds those 20 after the 20 already shown.
                        adapter.addData(listData);
                        adapter.getLoadMoreModule().loadMoreComplete();
                    } else {
                        listData.addAll(result.getList());
                        adapter.setNewInstance(listData);
                    }
                }

            }

            @Override
            public void onFailure(Object failure) {
                // A failed later page keeps the shown list, steps pageNum back and marks the footer
                // as failed; otherwise the adapter is given whatever listData currently holds, and
                // then the empty panel is shown.
                if (isLoadMore) {
                    pageNum = pageNum - 1;
                    adapter.getLoadMoreModule().loadMoreFail();
                    dismissLoading();
                    return;
                }
                adapter.setNewInstance(listData);
                showEmptyState();
                dismissLoading();
            }

        }, false);
    }

    private void showEmptyState() {
        common_recyclerView.setVisibility(View.GONE);
        linear_empty.setVisibility(View.VISIBLE);
    }

    public static SearchChinaFragment newInstance(String id, String sceneId, String name, String key) {
        SearchChinaFragment fragment = new SearchChinaFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        // The key is spelled "senceId" here and in initViewAndData; both must match for sceneId to
        // arrive.
        bundle.putString("senceId", sceneId);
        bundle.putString("name", name);
        bundle.putString("keyword", key);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_search_china;
    }

    @Override
    protected void initViewAndData() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            tabId = arguments.getString("id");
            String name = arguments.getString("name");
            keyword = arguments.getString("keyword");
            sceneId = arguments.getString("senceId");
        }
        isActive = true;

        listData = new ArrayList<>();
        // Shares the current keyword through the static AppFlags.statusState before the adapter is
        // built.
        AppFlags.statusState=keyword;
        adapter = new SearchChinaAdapter(R.layout.search_china_item,keyword);
        adapter.addChildClickViewIds(R.id.china_search_item_parent);
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        adapter.setOnItemChildClickListener(this);
        adapter.getLoadMoreModule().setOnLoadMoreListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        common_recyclerView.setLayoutManager(manager);
        common_recyclerView.setAdapter(adapter);

        new ViewShowCountUtils().bindSingleListListener(common_recyclerView);

        refreshData();



    }

    @Override
    protected void loadData() {

    }

    public void refreshData() {
        // Skips the reload when the views are unbound or onDestroy has run; otherwise it resets to
        // page 1 in replace mode before requesting.
        if (common_recyclerView != null && linear_empty != null && isActive) {//仍然fragment没有被销毁
            common_recyclerView.setVisibility(View.VISIBLE);
            linear_empty.setVisibility(View.GONE);
            listData = new ArrayList<>();
            pageNum = 1;
            isLoadMore = false;
            loadListByTab();
        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        isActive = false;

    }



    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // Reads the clicked item from the adapter's data; items with no target URL are ignored.
        SearchListBean searchListBean = (SearchListBean)adapter.getData().get(position);
        if(TextUtils.isEmpty(searchListBean.getTargetUrl())){
            return;
        }
        jumpToService(searchListBean.getId(), searchListBean.getTargetUrl());

    }

    @Override
    public void onLoadMore() {
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        // Example: with totalPage 3, successive calls move pageNum to 2 and then 3 and load each
        // page; the next call makes it 4, which exceeds 3, so the footer is told no more data
        // exists.
        pageNum = pageNum + 1;
        if (pageNum > totalPage) {
            adapter.getLoadMoreModule().loadMoreEnd();
            isLoadMore = false;
        } else {
            isLoadMore = true;
            loadListByTab();
        }
    }

    public void updateKeyword(String keyword) {
        this.keyword = keyword;
        adapter.setModuleName(keyword);
        AppFlags.statusState = keyword;
    }


}
