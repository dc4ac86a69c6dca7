/*
 * Shows the news list for one category inside a tab page. On first becoming visible it reads the
 * "categoryId" argument and calls processRefreshData, which fetches that category's news on an IO
 * thread and handles the result on the main thread. A successful response fills the adapter and
 * caches the list as JSON under a per-category key; a failed request falls back to that cache, or
 * shows the retry view when there is nothing to show. setListener must run before processLogic,
 * because processLogic attaches the adapter that setListener creates. Pull-to-refresh and the
 * retry button both rerun the same fetch, and tapping an item opens it through the router.
 */
package cn.fenrator.dcb.news.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildLongClickListener;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.fenrator.dcb.common.api.ApiServiceFactory;
import cn.fenrator.dcb.common.db.DataMap;
import cn.fenrator.dcb.common.utils.ExceptionUtil;
import cn.fenrator.dcb.common.utils.URLUtils;
import cn.fenrator.dcb.news.R;
import cn.fenrator.dcb.news.adapter.NewsContentAdapter;
import cn.fenrator.dcb.news.api.NewsApi;
import cn.fenrator.dcb.news.util.ThreadUtil;
import cn.fenrator.dcb.news.vo.NewsContentResp;
import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;

import com.alibaba.fastjson.JSON;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.orhanobut.logger.Logger;
import com.rallaria.router.Router;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NewsContentFragment extends NewsBaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, BGAOnItemChildClickListener, BGAOnItemChildLongClickListener, View.OnClickListener {

    @Override
    public void onClick(View v) {

    }

    private BGARefreshLayout mRefreshLayout;

    private ListView listViewContent;


    /**
     * Gates pull-to-refresh; in this class it is only set at its declaration.
     */
    private boolean mIsNetworkEnabled = true;

    private NewsContentAdapter newsAdapter;

    /**
     * Stays true until the first pull-to-refresh; while it is true, loads show the blocking
     * loading dialog.
     */
    private boolean isInitLoad = true;

    /**
     * Null until onFirstUserVisible, and used both as the request parameter and in the cache key.
     */
    private String categoryId;

    /**
     * Shown in place of the list when neither the network nor the cache gives any items.
     */
    private View retryGetData;

    public int position;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Takes the page index from the arguments that FragmentPagerItem put into this fragment.
        position = FragmentPagerItem.getPosition(getArguments());
        setContentView(R.layout.fragment_gridview_refresh);
        mRefreshLayout = getViewById(R.id.rl_gridview_refresh);
        listViewContent = getViewById(R.id.lv_gridview_data);
        retryGetData = getViewById(R.id.retryGetData);
        View view = getViewById(R.id.btnRetry);
        // Retry reruns the full fetch, and the current isInitLoad value decides whether the dialog
        // appears.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                processRefreshData();
            }
        });
    }

    @Override
    protected void setListener() {
        mRefreshLayout.setDelegate(this);
        listViewContent.setOnItemClickListener(this);
        listViewContent.setOnItemLongClickListener(this);
        // Created here rather than in processLogic, which sets it on the list, so this method must
        // come first.
        newsAdapter = new NewsContentAdapter(instance);
    }


    @Override
    protected void processLogic(Bundle savedInstanceState) {
        mRefreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(instance, false));
        listViewContent.setAdapter(newsAdapter);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    protected void onFirstUserVisible() {
        categoryId = getArguments().getString("categoryId");
        processRefreshData();
    }

    /**
     * Each call makes a new service and a new subscription; observing on the main thread lets
     * every callback below change views directly.
     */
    private void processRefreshData() {
        NewsApi newsApi = ApiServiceFactory.createDcbService(NewsApi.class);
        Observable<NewsContentResp> observable = newsApi.newsContentResp(categoryId);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<NewsContentResp>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // Resets to the list view before every attempt, so a retry view left by an
                        // earlier failure is hidden.
                        retryGetData.setVisibility(View.GONE);
                        listViewContent.setVisibility(View.VISIBLE);
                        if (isInitLoad) {
                            showLoadingDialog();
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if (isInitLoad) {
                            hideLoadingDialog();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Hides the dialog regardless of isInitLoad, whereas onCompleted only
                        // hides it while isInitLoad is true.
                        hideLoadingDialog();
                        Logger.w(ExceptionUtil.convertExcpetionToString(e));
                        // Fall back to the cached list for this category
                        DataMap newsMap = DataMap.get(buildCategoryCacheKey());
                        if (newsMap != null && newsMap.getValue() != null) {
                            List<NewsContentResp.DataBean.NewsBean> newsBeanList = JSON.parseArray(newsMap.getValue(), NewsContentResp.DataBean.NewsBean.class);
                            newsAdapter.setData(newsBeanList);
                            newsAdapter.notifyDataSetChanged();
                            // A cache entry that holds an empty array, for example "[]", parses to
                            // an empty list, so the retry view still replaces the list.
                            if (newsBeanList == null || newsBeanList.size() == 0) {
                                retryGetData.setVisibility(View.VISIBLE);
                                listViewContent.setVisibility(View.GONE);
                            }
                        } else {
                            retryGetData.setVisibility(View.VISIBLE);
                            listViewContent.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onNext(NewsContentResp newsContentResp) {
                        // Only status 200 replaces the list and the cache; any other status leaves
                        // the old items on screen.
                        if (newsContentResp.getStatus() == 200) {
                            newsAdapter.setData(newsContentResp.getData().getNews());
                            newsAdapter.notifyDataSetChanged();
                            // Stored as a JSON array of NewsBean, which is the format onError
                            // parses back.
                            DataMap.put(buildCategoryCacheKey(), JSON.toJSONString(newsContentResp.getData().getNews()));
                        }
                    }
                });
    }

    private String buildCategoryCacheKey() {
        // For categoryId "5" this gives "NewsCategory_5", and a null id gives "NewsCategory_null".
        return "NewsCategory_" + categoryId;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        if (mIsNetworkEnabled) {
            // After a 200 ms delay the header is collapsed at once, not when the data arrives, and
            // later loads run without the dialog.
            ThreadUtil.runInUIThread(new Runnable() {
                @Override
                public void run() {
                    mRefreshLayout.endRefreshing();
                    isInitLoad = false;
                    processRefreshData();
                }
            }, 200);
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false means no load-more is started, so refreshing is the only way to reload.
        return false;
    }

    @Override
    public void onItemChildClick(ViewGroup parent, View childView, int position) {
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        String targetUrl = newsAdapter.getItem(position).getUrl();
        String url = URLUtils.appendParam("dcb://webClient", "extraData", newsAdapter.getItem(position).getId());
        url = URLUtils.appendParam(url, "targetUrl", targetUrl);
        Router.startActivity(getActivity(), url);
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Returning true consumes the long press, so nothing further happens after it.
        return true;
    }

    @Override
    public boolean onItemChildLongClick(ViewGroup parent, View childView, int position) {
        return false;
    }


}
