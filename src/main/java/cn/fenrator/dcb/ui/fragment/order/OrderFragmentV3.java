/*
 * Pages through orders from OrderApi.queryAllMyOrderV3 and shows them in a RecyclerView through
 * OrderMultiAdapter, with separate empty and error views. Requests come from the initial load, C,
 * N and the refresh event, and all run through requestOrders. Its callback appends results to
 * entities and passes them to setList. Only C and the refresh event reset pageIndex,
 * loadingMore and entities together. One CountTimer, started on the first non-empty page, counts
 * down entries marked TimeState.START.
 */
package cn.fenrator.dcb.ui.fragment.order;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.activity.commonlity.SwipeBackActivity;
import cn.fenrator.dcb.adapter.baseservice.OrderAdapterV3;
import cn.fenrator.dcb.adapter.multi.OrderMultiAdapter;
import cn.fenrator.dcb.api.commonlity.ApiServiceFactory;
import cn.fenrator.dcb.common.api.OrderApi;
import cn.fenrator.dcb.common.model.OrderInfov3;
import cn.fenrator.dcb.common.utils.counttimer.CountTimer;
import cn.fenrator.dcb.common.utils.counttimer.CountTimerListener;
import cn.fenrator.dcb.common.utils.counttimer.TimeState;
import cn.fenrator.dcb.common.utils.CallbackDispatcher;
import cn.fenrator.dcb.common.utils.ApiCallback;
import cn.fenrator.dcb.common.vo.BaseResponse;
import cn.fenrator.dcb.entity.OrderMultiEntity;
import cn.fenrator.dcb.ui.commonlity.BaseBindFragment;
import cn.fenrator.dcb.utils.crypto.JsonUtils;
import cn.fenrator.dcb.utils.commonlity.ViewShowCountUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderFragmentV3 extends BaseBindFragment implements OnLoadMoreListener, OnRefreshListener, OnItemClickListener {

    @BindView(R.id.order_data_list)
    RecyclerView dataListView;
    @BindView(R.id.order_page_refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.order_data_error)
    LinearLayout retryGetData;
    @BindView(R.id.order_data_empty)
    TextView emptyView;
    private OrderAdapterV3 orderAdapter;

    /**
     * Set only by N; it tells the response handler whether to finish a load-more or a
     * refresh.
     */
    private boolean loadingMore;

    public String orderType = "";

    public String tabType = ""; //页面类型

    /**
     * 1-based page number; C sets it to 1, N increments it, a failed N takes it back, and an
     * empty response puts it back to 1.
     */
    private int pageIndex = 1;

    private OrderMultiAdapter multiAdapter;
    /**
     * Holds every entry since the last C; on a first-page response the whole list is passed to
     * setList.
     */
    private List<OrderMultiEntity> entities;

    /**
     * Each request asks for 10 entries.
     */
    private int pageSize = 10;

    /**
     * Public and null unless outside code assigns them; both are sent as they are.
     */
    public String startTime;

    public String endTime;


    /**
     * Null entries are skipped, so fewer entities than server items can result.
     */
    private void addEntity(int type, OrderInfov3.ContentBean info){
        if (info == null) return;
        OrderMultiEntity entity = new OrderMultiEntity(type, info);
        entities.add(entity);
    }

    /**
     * 请求订单列表数据
     */
    private void requestOrders(String orderType, String startTime, String endTime) {
        // These keys form the JSON request body; null time bounds are passed through.
        Map<String, Object> params = new HashMap<String, Object>();

        params.put("type", orderType);

        params.put("pageIndex", pageIndex);

        params.put("pageSize", pageSize);

        params.put("tabType", tabType);

        params.put("startTime", startTime);

        params.put("endTime", endTime);




        // The host activity must be a SwipeBackActivity, or the cast in the next statement throws
        // ClassCastException.
        Flowable<BaseResponse<OrderInfov3>> responseObservable = ApiServiceFactory.createServiceOther(OrderApi.class,
                "tdHostReq").queryAllMyOrderV3(JsonUtils.toJsonRequestBody(params));

        ((SwipeBackActivity)getActivity()).post(responseObservable, new ApiCallback<OrderInfov3>() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onSuccess(OrderInfov3 data) {
                // Any content at all switches to the list view before the entries are added.
                if (data != null && data.getContent().size() > 0){
                    OrderFragmentV3.this.updateStateView(3);
                    int itemType;
                    for (OrderInfov3.ContentBean info : data.getContent()) {
                        // Item type 102 for showType "00", 101 otherwise; a null showType or
                        // payStatus throws on equals.
                        if (info.getShowType().equals("00")) {
                            itemType = 102;
                        } else {
                            itemType = 101;
                        }
                        // Only payStatus "00" entries enter TimeState.START and so take part in
                        // the countdown.
                        if (info.getPayStatus().equals("00")){
                            info.setState(TimeState.START);
                        }
                        OrderFragmentV3.this.addEntity(itemType, info);
                    }

                    // A following page and a first page both pass the whole of entities to
                    // setList.
                    if (loadingMore) {
                        refreshLayout.finishLoadMore();
                        multiAdapter.setList(entities);
                    } else {
                        refreshLayout.finishRefresh();
                        multiAdapter.setList(entities);
                    }

                    // Started only while countDownTimer is null, so there is one timer per
                    // view, spanning 3,600,000 ms.
                    if (countDownTimer == null) startCountDown(60 * 60 * 1000L);

                }else {

                    if (loadingMore) {
                        refreshLayout.finishLoadMore(); //结束加载更多
                        refreshLayout.setNoMoreData(true);
                    } else {
                        refreshLayout.finishRefresh();
                        multiAdapter.setList(entities);
                    }
                    // Resetting to 1 happens on any empty response; the empty view is shown only
                    // when the adapter holds no entries.
                    pageIndex = 1;
                    if (multiAdapter.getData().size() <= 0) OrderFragmentV3.this.updateStateView(1);
                    //无新内容
                }
            }

            @Override
            public void onFailure(Object failure) {
                // Only a first-page request leads to the error view; otherwise the layout's b is
                // called, and p too when loadingMore is set.
                if (pageIndex==1 && !loadingMore) {
                    updateStateView(2);
                } else {
                    refreshLayout.finishRefresh();
                    if (loadingMore) {
                        pageIndex--;
                        refreshLayout.finishLoadMore();
                    }
                }
            }

            @Override
            public void onError() {
                // Mirrors onFailure.
                if (pageIndex==1 && !loadingMore) {
                    OrderFragmentV3.this.updateStateView(2);
                } else {
                    refreshLayout.finishRefresh();
                    if (loadingMore) {
                        pageIndex--;
                        refreshLayout.finishLoadMore();
                    }
                }
            }

            @Override
            public void complete() {
                // These callbacks only forward to CallbackDispatcher.
                CallbackDispatcher.complete(this);
            }

            @Override
            public void onSuccess(BaseResponse<OrderInfov3> response, Object extra) {
                CallbackDispatcher.onSuccess(this, response, extra);
            }

            @Override
            public void onUpExce(BaseResponse<OrderInfov3> response) {
                CallbackDispatcher.onUpExce(this, response);
            }
        }, true);
    }

    private void initView() {
        // Must be created before the first response arrives, since addEntity appends to it.
        entities = new ArrayList<>();

        // The adapter keeps no fragment, so none is passed.
        multiAdapter = new OrderMultiAdapter(entities, null);

        refreshLayout.setEnableRefresh(true);

        refreshLayout.setEnableLoadMore(true);

        refreshLayout.setOnLoadMoreListener(this);

        dataListView.setNestedScrollingEnabled(false);


        refreshLayout.setOnRefreshListener(this);

        dataListView.setLayoutManager(new LinearLayoutManager(getActivity()));

        new ViewShowCountUtils().bindSingleListListener(dataListView);

        dataListView.setAdapter(multiAdapter);

        // The first request uses pageIndex 1 with an empty list, so its result goes through
        // setList.
        reloadFirstPage();

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.order_fragment;
    }

    /*
     * 切换页面状态：1 无数据，2 加载失败，其他 显示列表
     */
    private void updateStateView(int status){
        // b runs for the Refreshing state; p runs for Loading and again when loadingMore is set.
        if (refreshLayout.getState() == RefreshState.Refreshing) {
            refreshLayout.finishRefresh();
        }
        if (refreshLayout.getState() == RefreshState.Loading) {
            refreshLayout.finishLoadMore();
        }
        if (loadingMore) {
            refreshLayout.finishLoadMore();
        }
        // Each case leaves exactly one of the three views visible; any value other than 1 or 2,
        // such as 3, shows the list.
        switch (status){
            case 1:
                refreshLayout.setVisibility(View.GONE);
                retryGetData.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
                break;
            case 2:
                refreshLayout.setVisibility(View.GONE);
                retryGetData.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
                break;
            default:
                refreshLayout.setVisibility(View.VISIBLE);
                retryGetData.setVisibility(View.GONE);
                emptyView.setVisibility(View.GONE);
                break;
        }
    }



    private CountTimer countDownTimer;
    // 每秒递减倒计时中订单的剩余时间
    private void startCountDown(long timeCount) {
        // A 1000 ms interval drives onTick; timeCount is the total span.
        countDownTimer = new CountTimer(timeCount, 1000);
        countDownTimer.setListener(new CountTimerListener() {
            @Override
            public void onTick(final long millis) {
                for (OrderMultiEntity obj : multiAdapter.getData()){
                    if (obj.getService().getState() == TimeState.START) {
                        // The value is parsed and lowered by 1000 per tick, so "1200" becomes
                        // "200", then "0" with FINISH; non-numeric text throws
                        // NumberFormatException.
                        long newTime = Long.parseLong(obj.getService().getSurplusMinutes()) - 1000;
                        obj.getService().setSurplusMinutes(Math.max(0L, newTime)+"");
                        obj.getService().setState(newTime <= 0 ? TimeState.FINISH : TimeState.START);
                    }
                }
                // The full list is notified each tick regardless of how many entries changed.
                multiAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onCancel() {

            }
        });
        countDownTimer.start();
    }

    @Override
    protected void initViewAndData() {
        // getString yields null for an absent key, overwriting the "" defaults.
        Bundle bundle = getArguments();
        if (bundle != null) {
            orderType = bundle.getString("type");

            tabType = bundle.getString("tabType");
        }
    }

    @Override
    protected void loadData() {
        // View setup and the first request both happen here.
        initView();
    }

    @Override
    public void onDestroyView() {
        if (countDownTimer != null) {
            countDownTimer.reset();
            countDownTimer = null;
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Clears entries and load-more mode, calls setEnableLoadMore(true) and fetches page one again.
        entities.clear();
        loadingMore = false;
        this.refreshLayout.setEnableLoadMore(true);
        pageIndex = 1;
        requestOrders(orderType, startTime, endTime);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The next page's response is appended because loadingMore is now true.
        pageIndex++;
        loadingMore = true;
        requestOrders(orderType, startTime, endTime);
    }

    @OnClick({R.id.network_error_btn_retry})
    @Override
    public void onClick(View view) {
        // The retry button fetches page one again.
        if (view.getId() == R.id.network_error_btn_retry) {
            onRefresh(refreshLayout);
        }
    }

    /**
     * Registered from initView until the view is destroyed. For action "event_refresh_order_list"
     * it resets pageIndex and loadingMore and calls setEnableLoadMore(true); it then clears entities and fetches
     * page one again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteOrder(Intent intent) {
        if (intent != null) {
            if ("event_refresh_order_list".equals(intent.getAction())) {
                onRefresh(refreshLayout);
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        orderAdapter.getItemCount();
    }

    /**
     * Reuses the current pageIndex and keeps entities, so it starts from page one only when those
     * are already reset.
     */
    public void reloadFirstPage(){
        loadingMore = false;
        requestOrders(orderType, startTime, endTime);
    }
}
