/*
 * Shows search results in one of two modes, chosen by classifyId. With no classifyId,
 * loadSearchResult fetches grouped results and turns each group into one multi-type entity; with
 * one, loadListByTab fetches a paged list for that tab and wraps it in a single entity.
 * initViewAndData reads the arguments and registers with EventBus, loadData builds the adapter and
 * calls refresh, and searchEvent swaps in a new tab, title and keyword and refreshes again. Every
 * callback returns early once onDestroy has cleared isActive, and each non-empty result count is
 * reported to Sensors analytics on a background thread.
 */
package cn.fenrator.dcb.ui.fragment.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.Statistics;
import cn.fenrator.dcb.activity.commonlity.SwipeBackActivity;
import cn.fenrator.dcb.adapter.search.SearhResultAdapter;
import cn.fenrator.dcb.api.MainApiV3;
import cn.fenrator.dcb.api.commonlity.ApiServiceFactory;
import cn.fenrator.dcb.common.GatewayConfig;
import cn.fenrator.dcb.common.utils.ApiCallback;
import cn.fenrator.dcb.common.utils.LogUtils2;
import cn.fenrator.dcb.entity.MultipleSearchEntity;
import cn.fenrator.dcb.event.SearchViewPageResultBean;
import cn.fenrator.dcb.model.search.SearchCommonResult;
import cn.fenrator.dcb.model.search.SearchResultBean;
import cn.fenrator.dcb.ui.commonlity.BaseBindFragment;
import cn.fenrator.dcb.utils.AppFlags;
import cn.fenrator.dcb.utils.crypto.JsonUtils;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

public class SearchFragment extends BaseBindFragment implements OnLoadMoreListener {
    @BindView(R.id.activity_base_search_empty)
    TextView empty_title;
    @BindView(R.id.empty_linear)
    LinearLayoutCompat linear_empty;
    @BindView(R.id.common_recyclerView)
    RecyclerView common_recyclerView;
    private SearhResultAdapter adapter;
    private List<MultipleSearchEntity> listData;	//赋值给adapter 显示的数据
    /**
     * Static, so one value is shared by every SearchFragment instance: the last initViewAndData or
     * searchEvent to run sets it for all; each instance keeps its own tab id in currentClassifyId.
     */
    public static String classifyId;
    private String currentClassifyId;
    public String title;
    public  String keyword;
    public String sceneId;
    public int pageNum = 1;
    public int pageSize = 20;
    public int totalPage;
    private boolean isLoadMore = true;
    /**
     * Cleared in onDestroy; the callbacks and showEmptyState check it so that a late reply does
     * not touch a destroyed fragment's views.
     */
    private boolean isActive;//生命周期保护

    private void loadSearchResult(){

        HashMap<String, Object> param = new HashMap<>();
        param.put("keyword", keyword); //搜索关键字
        param.put("sceneId", sceneId); //场景id
        MainApiV3 api = ApiServiceFactory.createServiceOther(MainApiV3.class, "appConfig");
        Flowable borrowHtml = api.getSearchResult(JsonUtils.toJsonRequestBody(param));
        ((SwipeBackActivity)activity).post(borrowHtml, new ApiCallback<List<SearchResultBean>>() {
            @Override
            public void onSuccess(List<SearchResultBean> results) {
                if (!isActive) {
                    return;
                }
                listData = new ArrayList<>();
                if (results.size() <= 0) {
                    if(adapter != null){
                        adapter.setNewInstance(listData);
                    }

                    showEmptyState();
                } else {
                    // count totals the items across all groups; for example, groups of 3 and 5
                    // items report 8.
                    int count = 0;
                    for (int i = 0; i < results.size(); i++) {

                        // Groups of type 1 get view type 9004 and all others get 9005; each entity
                        // also carries the group's more-link, title and tab id, plus the current
                        // sceneId.
                        if (results.get(i).getType() == 1) {
                            listData.add(new MultipleSearchEntity(9004,results.get(i).getList(),results.get(i).getIsMore(),results.get(i).getMoreTargetUrl(),results.get(i).getTitle(),results.get(i).getTabId(),sceneId));
                        } else {
                            listData.add(new MultipleSearchEntity(9005,results.get(i).getList(),results.get(i).getIsMore(),results.get(i).getMoreTargetUrl(),results.get(i).getTitle(),results.get(i).getTabId(),sceneId));
                        }
                        count+=results.get(i).getList().size();
                    }
                    adapter.setNewInstance(listData);
                    reportSearchResultAsync(count);
                }

            }

            @Override
            public void onFailure(Object failure) {
                if (!isActive) {
                    return;
                }
                // Unlike the failure path of loadListByTab, this one clears the adapter with a
                // fresh empty list.
                adapter.setNewInstance(new ArrayList<>());
                showEmptyState();
            }

        }, true);
    }

    private void loadListByTab(){

        HashMap<String, Object> param = new HashMap<>();
        param.put("pageNum", pageNum); //页码
        param.put("pageSize", pageSize); //每页条数
        param.put("keyword", keyword); //搜索关键字
        param.put("tabId", currentClassifyId); //一级Tabid
        param.put("sceneId", sceneId); //场景id
        MainApiV3 api = ApiServiceFactory.createServiceOther(MainApiV3.class, "appConfig");
        Flowable borrowHtml = api.getListByTabId(JsonUtils.toJsonRequestBody(param));
        ((SwipeBackActivity)activity).post(borrowHtml, new ApiCallback<SearchCommonResult>() {
            @Override
            public void onSuccess(SearchCommonResult result) {
                if (!isActive) {
                    return;
                }
                // Rebuilt for every reply, so listData holds only the entity for this page.
                listData = new ArrayList<>();
                totalPage = result.getTotalPage();
                if (result.getList().size() <= 0) {
                    if (isLoadMore) {
                        adapter.getLoadMoreModule().loadMoreEnd();
                        return;
                    }
                    if(adapter!=null){
                        adapter.setNewInstance(listData);

                    }
                    showEmptyState();
                } else {
                    // The tab title picks the entity type: a title containing "商品" gives 9006 and
                    // anything else gives 9007, with the whole page going into one entity.
                    if(title.contains("商品")){
                        listData.add(new MultipleSearchEntity(9006,result.getList(),sceneId));
                    }else{
                        listData.add(new MultipleSearchEntity(9007,result.getList(),sceneId));
                    }
                    if (isLoadMore) {
                        // In load-more mode this page's single entity is appended after earlier
                        // ones, so each loaded page adds one more adapter item.
                        adapter.addData(listData);
                        adapter.getLoadMoreModule().loadMoreComplete();
                    } else {
                        adapter.setNewInstance(listData);
                    }
                    // Reports only this page's item count, so each loaded page sends its own
                    // event.
                    reportSearchResultAsync(result.getList().size());
                }

            }

            @Override
            public void onFailure(Object failure) {
                if (!isActive) {
                    return;
                }
                if (isLoadMore) {
                    pageNum = pageNum - 1;
                    adapter.getLoadMoreModule().loadMoreFail();
                    return;
                }
                adapter.setNewInstance(listData);
                showEmptyState();
            }

        }, true);
    }

    private void showEmptyState() {
        if(isActive){
            common_recyclerView.setVisibility(View.GONE);
            linear_empty.setVisibility(View.VISIBLE);
            // The message embeds the current keyword, so it always reflects the last searched
            // text.
            empty_title.setText("没有找到与“"+keyword+"”相关的结果");
        }

    }

    /**
     * 上报搜索结果
     *
     */
    private void reportSearchResult(int count) {
        try {
            WeakHashMap<String, String> commonWMap = Statistics.getCommonParams(true);
            if (commonWMap == null) {
                return;
            }
            // Copies the common statistics parameters into a new map before adding the search
            // fields, which leaves the map from Statistics unchanged.
            WeakHashMap<String, Object> paramMap = new WeakHashMap<>(commonWMap);
            paramMap.put("scene_id", sceneId);
            paramMap.put("keyword", keyword);
            paramMap.put("ref_search_classify_id", currentClassifyId);
            // The count is sent as a string; for example, 8 items becomes "8".
            paramMap.put("result_number", count+"");
            LogUtils2.logVerbose("神策自定义事件->"+paramMap);
            SensorsDataAPI.sharedInstance().track("searchRequest", new JSONObject(paramMap));
            // In debug mode the queued events are flushed right away.
            if (GatewayConfig.debugEnabled) {
                SensorsDataAPI.sharedInstance().flush();
            }
        } catch (Exception ignored) {
        }
    }

    public static SearchFragment newInstance(String id, String sceneId, String name,String key) {
        SearchFragment fragment = new SearchFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("senceId", sceneId);
        bundle.putString("name", name);
        bundle.putString("keyword", key);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_search;
    }

    @Override
    protected void initViewAndData() {
        // Guarded so that a second initViewAndData on the same instance does not register twice,
        // which EventBus rejects.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        isActive = true;
        Bundle arguments = getArguments();
        if (arguments != null) {
            classifyId = arguments.getString("id");
            currentClassifyId = classifyId;
            String id = arguments.getString("id");
            title = arguments.getString("name");
            keyword = arguments.getString("keyword");
            sceneId = arguments.getString("senceId");
        }

    }

    @Override
    protected void loadData() {
        listData = new ArrayList<>();
        // Shares the keyword through the static AppFlags.statusState before the adapter is made.
        AppFlags.statusState=keyword;
        adapter = new SearhResultAdapter(listData,keyword);
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        adapter.getLoadMoreModule().setOnLoadMoreListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        common_recyclerView.setLayoutManager(manager);
        common_recyclerView.setAdapter(adapter);
        refresh();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isActive = false;
        // Unregisters so that no searchEvent arrives after the views are gone.
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }

    }

    @Override
    public void onLoadMore() {
        // With totalPage 2, the first call loads page 2; the next call sees 3 > 2 and ends
        // loading.
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        pageNum = pageNum + 1;
        if (pageNum > totalPage) {
            adapter.getLoadMoreModule().loadMoreEnd();
            isLoadMore = false;
        } else {
            isLoadMore = true;
            loadListByTab();
        }
    }

    public void refresh() {
        // Does nothing once the views are unbound or the fragment is destroyed; an empty
        // classifyId means a plain search, and otherwise the tab list is fetched.
        if (common_recyclerView != null && linear_empty != null && isActive) {//仍然fragment没有被销毁
            common_recyclerView.setVisibility(View.VISIBLE);
            linear_empty.setVisibility(View.GONE);
            listData = new ArrayList<>();
            if(TextUtils.isEmpty(currentClassifyId)){
                loadSearchResult();
            }else{
                loadListByTab();
                isLoadMore = false;
            }
        }

    }
    //接收消息
    @Subscribe
    public void searchEvent(SearchViewPageResultBean searchViewPageResultBean) {
        // Resets paging so the new tab starts at page 1; the scene id kept from the arguments is
        // unchanged.
        pageNum = 1;
        classifyId = searchViewPageResultBean.getId();
        currentClassifyId = classifyId;
        title = searchViewPageResultBean.getName();
        keyword = searchViewPageResultBean.getKeyword();
        // The adapter is given the new keyword before refresh sends the next request.
        adapter.setKeyword(keyword);
        refresh();

    }

    /**
     * 异步上报
     *
     */
    public void reportSearchResultAsync(int count) {
        // Starts a new thread for each report so the analytics call stays off the calling thread;
        // nothing waits for it to finish.
        new Thread(() -> reportSearchResult(count)).start();
    }
}
