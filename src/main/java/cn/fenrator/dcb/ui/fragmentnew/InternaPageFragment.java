/*
 * A fragment that shows a sectioned list, built from one page response, in a RecyclerView inside a
 * SmartRefreshLayout. `loadData` sets up the list, the adapter and the refresh listener. It starts
 * a background read of a cached JSON file and, at the same time, a network request. Both paths end
 * in `bindData`, which rebuilds the shared `entityList` from up to four sections and notifies the
 * adapter. A refresh gesture reaches `onRefresh`, which repeats only the network request.
 */
package cn.fenrator.dcb.ui.fragmentnew;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.activity.commonlity.SwipeBackActivity;
import cn.fenrator.dcb.adapter.multi.InternaMultiAdapter;
import cn.fenrator.dcb.api.MainApiV3;
import cn.fenrator.dcb.api.commonlity.ApiServiceFactory;
import cn.fenrator.dcb.common.utils.ApiCallback;
import cn.fenrator.dcb.common.utils.FileUtils2;
import cn.fenrator.dcb.entity.InternaMultiEntity;
import cn.fenrator.dcb.model.common.InternaPageBean;
import cn.fenrator.dcb.model.common.ServiceListBean;
import cn.fenrator.dcb.ui.commonlity.BaseBindFragment;
import cn.fenrator.dcb.utils.commonlity.ViewShowCountUtils;

import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;

/**
 * `onRefresh` is this fragment's override for the `OnRefreshListener` interface and is the entry point for refresh
 * reloads.
 */
public class InternaPageFragment extends BaseBindFragment implements OnRefreshListener {

    /**
     * Created in `loadData` and passed to the adapter; `bindData` clears and refills it in place
     * and then notifies the adapter, so it must be touched only on the UI thread.
     */
    private List<InternaMultiEntity> entityList;
    private InternaMultiAdapter adapter;
    @BindView(R.id.interna_recyclerView)
    RecyclerView listView;
    @BindView(R.id.interna_refresh_layout)
    SmartRefreshLayout refreshLayout;

    @Override
    protected int getLayoutResId() {
        return R.layout.interna_page_layout;
    }

    @Override
    protected void initViewAndData() {

    }

    /**
     * Null or empty lists are skipped, so a section with no items adds no entity and the adapter
     * never sees an empty section.
     */
    private void addSection(int code,List<ServiceListBean> dataList){
        if (dataList != null && dataList.size() > 0){
            InternaMultiEntity multiEntity = new InternaMultiEntity(code,dataList);
            entityList.add(multiEntity);
        }
    }

    private void loadInternaData(){
        // The service is created with the key "pageHostReq", which is passed to
        // `createServiceOther` along with the API class.
        MainApiV3 apiV3 = ApiServiceFactory.createServiceOther(MainApiV3.class, "pageHostReq");
        Flowable observable = apiV3.getInternaData();

        ((SwipeBackActivity) getActivity()).post(observable, new ApiCallback<InternaPageBean>() {
            @Override
            public void onSuccess(InternaPageBean vo) {
                // `finishRefresh()` is called on success, failure and error alike, so it runs whether or not
                // any data arrives.
                refreshLayout.finishRefresh();
                // A null body leaves the list already shown, cached or earlier, unchanged.
                if (vo == null){
                    return;
                }
                networkDataBound = true;
                bindData(vo);
            }

            @Override
            public void onFailure(Object vo) {
                refreshLayout.finishRefresh();
            }

            @Override
            public void onError() {
                refreshLayout.finishRefresh();
            }
        });

    }

    /**
     * Sections are added in fixed code order 1001 to 1004; for example, with an empty discovery
     * list the result is three entities: 1001, 1003, 1004.
     */
    private void bindData(InternaPageBean vo){
        entityList.clear();
        addSection(1001, vo.getHeadImage());
        addSection(1002, vo.getDiscovery());
        addSection(1003, vo.getDelicious());
        addSection(1004, vo.getLegacy());
        adapter.notifyDataSetChanged();
    }

    private boolean networkDataBound = false;
    /**
     * Used only from `loadCachedData`'s UI-thread post; it runs the same rebuild as a network
     * response, unless a network response has already been bound.
     */
    private void populateOnMainThread(InternaPageBean vo ) {
        if (networkDataBound) {
            return;
        }
        bindData(vo);
    }

    /**
     * Empty until `loadData` sets it, so `loadCachedData` relies on being started after that
     * assignment.
     */
    private String cacheFilePath = "";
    private void loadCachedData(){
        String txt = FileUtils2.readFileText(cacheFilePath);
        // Only text that starts with `{` and ends with `}` is parsed; a missing, empty or
        // truncated file is skipped without error.
        if (!TextUtils.isEmpty(txt) && txt.startsWith("{") && txt.endsWith("}")) {
            try {
                Gson gson = new Gson();
                InternaPageBean vo = gson.fromJson(txt, InternaPageBean.class);
                // Parsing happens on the background thread, but the rebuild is posted to the UI
                // thread because it mutates `entityList` and notifies the adapter.
                getActivity().runOnUiThread(() -> populateOnMainThread(vo));
            } catch (Exception e) {
                // This catch covers parsing and posting only; anything thrown inside
                // `populateOnMainThread` happens later on the UI thread and is not caught here.
                e.printStackTrace();
            }
        }
    }

    /**
     * Puts both ids into the arguments Bundle and also passes `pageId` to `setPageState` before
     * the fragment is attached.
     */
    public static InternaPageFragment newInstance(String pageId, String pageConfigId){
        InternaPageFragment fragment = new InternaPageFragment();
        Bundle args = new Bundle();
        args.putString("pageId",pageId);
        args.putString("pageConfigId",pageConfigId);
        fragment.setArguments(args);
        fragment.setPageState(pageId);
        return fragment;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadInternaData();
    }

    @Override
    protected void loadData() {
        entityList = new ArrayList<>();
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshListener(this);
        listView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new InternaMultiAdapter(entityList);
        listView.setAdapter(adapter);
        new ViewShowCountUtils().bindSingleListListener(listView);

        String cacheDir = getContext().getCacheDir().getAbsolutePath();
        cacheFilePath = cacheDir + "/dcbCache/main/Inter.json";
        // show cached content while the network request runs
        new Thread(() -> loadCachedData()).start();

        loadInternaData();
    }
}
