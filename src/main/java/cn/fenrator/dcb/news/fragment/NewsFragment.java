/*
 * Hosts the news tabs and builds one NewsContentFragment page per column, passing the column id
 * under the "categoryId" key that NewsContentFragment reads. When the view is created, the columns
 * come from NewsManager; if they are null, a no-internet panel with a retry button is shown
 * instead. Retry fetches the categories from the network, and processContentFragments then adds a
 * page per column and binds a new pager adapter. The retry subscription is kept so that
 * onDestroyView can cancel a request still in flight and dismiss its dialog.
 */
package cn.fenrator.dcb.news.fragment;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.fenrator.dcb.common.api.ApiServiceFactory;
import cn.fenrator.dcb.common.fragment.BaseFragment;
import cn.fenrator.dcb.news.R;
import cn.fenrator.dcb.news.api.NewsApi;
import cn.fenrator.dcb.news.manager.NewsManager;
import cn.fenrator.dcb.news.vo.NewsResp;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.orhanobut.logger.Logger;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NewsFragment extends BaseFragment {

    private FragmentPagerItems pages;

    private ViewPager viewPager;

    private SmartTabLayout viewPagerTab;

    /**
     * Set from NewsManager when the view is created, and replaced by the network result after a
     * retry.
     */
    private List<NewsResp.DataBean.ColumnsBean> columns;

    private RelativeLayout newsContent;

    private LinearLayout noInternet;

    private Button btnRetry;

    /**
     * Holds only the latest retry's subscription; starting a new retry overwrites the previous
     * one.
     */
    private Subscription refreshSubscription;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_news, container, false);
        final Context context = getContext();

        newsContent = view.findViewById(R.id.newsContent);
        noInternet = view.findViewById(R.id.noInternet);
        btnRetry = view.findViewById(R.id.btnRetry);

        pages = new FragmentPagerItems(context);
        columns = NewsManager.getInstance().getColumnsBeans();

        btnRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                processRefreshData();
            }
        });

        // Only null switches to the no-internet panel; an empty list shows the content panel with
        // zero tabs.
        if (columns == null) {
            newsContent.setVisibility(View.GONE);
            noInternet.setVisibility(View.VISIBLE);
        } else {
            newsContent.setVisibility(View.VISIBLE);
            noInternet.setVisibility(View.GONE);
            for (NewsResp.DataBean.ColumnsBean column : columns) {
                Bundle bundle = new Bundle();
                bundle.putString("categoryId", column.getId());
                pages.add(
                        FragmentPagerItem.of(column.getName(), NewsContentFragment.class, bundle)
                );
            }
        }
        // Built even when pages is empty, so the pager and the tab strip are always bound.
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(
                getChildFragmentManager(), pages);

        viewPager = view.findViewById(R.id.viewpager);
        viewPager.setAdapter(adapter);

        viewPagerTab = view.findViewById(R.id.viewpagertab);
        viewPagerTab.setViewPager(viewPager);
        return view;
    }

    private void processRefreshData() {
        NewsApi newsApi = ApiServiceFactory.createDcbService(NewsApi.class);
        Observable<NewsResp> observable = newsApi.newsCategory();
        refreshSubscription = observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<NewsResp>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // Switches to the content panel before the result is known; onError
                        // switches back on failure.
                        showLoadingDialog();
                        newsContent.setVisibility(View.VISIBLE);
                        noInternet.setVisibility(View.GONE);
                        Logger.d("NewsManager.refreshToken()");
                    }

                    @Override
                    public void onCompleted() {
                        Logger.d("NewsManager.onCompleted()");
                        hideLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoadingDialog();
                        Logger.d("NewsManager.onError()");
                        // Brings the no-internet panel back so the retry button can be pressed
                        // again.
                        newsContent.setVisibility(View.GONE);
                        noInternet.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onNext(NewsResp newsResp) {
                        Logger.d("NewsManager.onNext()");
                        // The columns are taken from the response whatever its status, so
                        // processContentFragments runs in both cases.
                        if (newsResp.getStatus() == 200) {
                            columns = newsResp.getData().getColumns();
                        } else {
                            columns = newsResp.getData().getColumns();
                        }
                        processContentFragments();
                    }
                });
    }

    /**
     * Appends to the existing pages list without clearing it, so with 3 pages already present and
     * 3 fetched columns the pager ends up with 6 tabs.
     */
    private void processContentFragments() {
        for (NewsResp.DataBean.ColumnsBean column : columns) {
            Bundle bundle = new Bundle();
            bundle.putString("categoryId", column.getId());
            pages.add(
                    FragmentPagerItem.of(column.getName(), NewsContentFragment.class, bundle)
            );
        }

        // A new adapter is built over the shared pages list, and the tab strip is bound again so
        // its tabs match that list.
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(
                getChildFragmentManager(), pages);

        viewPager.setAdapter(adapter);
        viewPagerTab.setViewPager(viewPager);
    }

    @Override
    public void onDestroyView() {
        // Cancels only a request that is still active; after unsubscribing, neither onCompleted
        // nor onError hides the dialog, so it is hidden here.
        if (refreshSubscription != null && !refreshSubscription.isUnsubscribed()) {
            refreshSubscription.unsubscribe();
            hideLoadingDialog();
        }
        super.onDestroyView();
    }

    /**
     * Returns false for a null context or when there is no active network; otherwise it returns
     * whether the active network is available.
     */
    public boolean isNetworkConnected(Context context) {
        if (context != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                return mNetworkInfo.isAvailable();
            }
        }
        return false;
    }

}
