/*
 * Loads orders one page at a time from OrderApi.queryAllMyOrderV3 and shows them through a
 * multi-type adapter, switching between the list, an empty view and an error view. Every request
 * goes through requestOrders: the first load, the next-page path (N), the start-over path (C) and
 * filter changes. Its callback appends results to the shared entities list and uses loadingMore to
 * decide how to refresh the adapter. pageIndex, loadingMore and entities must be reset together
 * before a fresh first page, as C and changeFilter do. The first non-empty page also starts one
 * CountTimer, which lowers the remaining time of entries in TimeState.START once a second.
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
import cn.fenrator.dcb.adapter.baseservice.OrderAdapter;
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

public class OrderFragment extends BaseBindFragment implements OnLoadMoreListener, OnRefreshListener, OnItemClickListener {

    @BindView(R.id.order_data_list)
    RecyclerView dataListView;
    @BindView(R.id.order_page_refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.order_data_error)
    LinearLayout retryGetData;
    @BindView(R.id.order_data_empty)
    TextView emptyView;
    private OrderAdapter orderAdapter;

    /**
     * True while the pending request is for a following page; the callback uses it to choose
     * between notifying the adapter in place and handing it the whole list.
     */
    private boolean loadingMore;

    public String orderType = "";

    public String tabType = "";

    /**
     * 1-based page number sent with every request; C and changeFilter set it to 1, N advances it,
     * and an empty response puts it back to 1.
     */
    private int pageIndex = 1;

    private OrderMultiAdapter multiAdapter;
    /**
     * Collects every entry received since the last reset; it is given to the adapter's constructor
     * and to setList.
     */
    private List<OrderMultiEntity> entities;

    private int pageSize = 10;

    /**
     * Set as soon as initView has sent the first request, before any response arrives; nothing in
     * this class reads it.
     */
    public boolean dataLoaded;

    /**
     * Both time bounds are public and null until changeFilter or outside code assigns them, and
     * they are sent unchanged in every request.
     */
    public String startTime;

    public String endTime;


    /**
     * Null entries are dropped, so the entity count can be lower than the size of the server's
     * content list.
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
        // Values are serialized to JSON by JsonUtils; startTime and endTime may still be null
        // here.
        Map<String, Object> params = new HashMap<String, Object>();

        params.put("type", orderType);

        params.put("pageIndex", pageIndex);

        params.put("pageSize", pageSize);

        params.put("tabType", tabType);

        params.put("startTime", startTime);

        params.put("endTime", endTime);




        // The request is posted through the host activity, which must be a SwipeBackActivity or
        // the cast below throws ClassCastException.
        Flowable<BaseResponse<OrderInfov3>> responseObservable = ApiServiceFactory.createServiceOther(OrderApi.class,
                "tdHostReq").queryAllMyOrderV3(JsonUtils.toJsonRequestBody(params));

        ((SwipeBackActivity)getActivity()).post(responseObservable, new ApiCallback<OrderInfov3>() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onSuccess(OrderInfov3 data) {
                // With at least one entry, the list is made visible before the entries are added.
                if (data != null && data.getContent().size() > 0){
                    updateStateView(3);
                    int itemType;
                    for (OrderInfov3.ContentBean info : data.getContent()) {
                        // showType "00" maps to item type 102 and anything else to 101; equals is
                        // called on the field, so a null showType or payStatus throws.
                        if (info.getShowType().equals("00")) {
                            itemType = 102;
                        } else {
                            itemType = 101;
                        }
                        // Only entries with payStatus "00" get TimeState.START, the one state the
                        // countdown changes.
                        if (info.getPayStatus().equals("00")){
                            info.setState(TimeState.START);
                        }
                        addEntity(itemType, info);
                    }

                    // For a following page the new entries were appended to entities, so a notify
                    // is enough; for a first page the whole list goes to setList.
                    if (loadingMore) {
                        refreshLayout.finishLoadMore();
                        multiAdapter.notifyDataSetChanged();
                    } else {
                        refreshLayout.finishRefresh();
                        multiAdapter.setList(entities);
                    }

                    // Created on the first non-empty page when no timer exists, spanning
                    // 3,600,000 ms (one hour); later pages reuse the same timer.
                    if (countDownTimer == null) startCountDown(60 * 60 * 1000L);

                }else {

                    if (loadingMore) {
                        refreshLayout.finishLoadMore(); //结束加载更多
                        refreshLayout.setNoMoreData(true);
                    } else {
                        refreshLayout.finishRefresh();
                    }
                    // An empty page resets the page number; the empty view appears only if the
                    // adapter holds nothing, so an empty following page keeps the existing list on
                    // screen.
                    pageIndex = 1;
                    if (multiAdapter.getData().size() <= 0) updateStateView(1);
                    //无新内容
                }
            }

            @Override
            public void onFailure(Object failure) {
                // The error view is shown only when pageIndex is 1; otherwise the list stays as it
                // is and the layout's b is called, plus p for a following page.
                if (pageIndex==1) {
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
                // Same handling as onFailure.
                if (pageIndex==1) {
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
            public void complete() {
                // These remaining callbacks pass this callback and their arguments to
                // CallbackDispatcher unchanged.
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
        // entities must exist before the adapter is built around it and before the first response
        // appends to it.
        entities = new ArrayList<>();

        multiAdapter = new OrderMultiAdapter(entities, this);

        refreshLayout.setEnableRefresh(true);

        refreshLayout.setEnableLoadMore(true);

        refreshLayout.setOnLoadMoreListener(this);

        dataListView.setNestedScrollingEnabled(false);


        refreshLayout.setOnRefreshListener(this);

        dataListView.setLayoutManager(new LinearLayoutManager(getActivity()));

        new ViewShowCountUtils().bindSingleListListener(dataListView);

        dataListView.setAdapter(multiAdapter);

        // The first request runs with pageIndex 1 and an empty list, so its response goes through
        // setList.
        reloadFirstPage();

        dataLoaded = true;

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }


    @Override
    protected int getLayoutResId() {
        return R.layout.order_fragment;
    }

    /**
     * The keys "type" and "tabType" must match the ones initViewAndData reads back.
     */
    public static OrderFragment newInstance(String type,String tabType) {
        OrderFragment fragment = new OrderFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putString("tabType", tabType);
        fragment.setArguments(args);
        return fragment;
    }

    /*
     * 切换页面状态：1 无数据，2 加载失败，其他 显示列表
     */
    private void updateStateView(int status){
        // b runs when the layout is Refreshing and p when it is Loading or loadingMore is set, so
        // p can run twice for one load.
        if (refreshLayout.getState() == RefreshState.Refreshing) {
            refreshLayout.finishRefresh();
        }
        if (refreshLayout.getState() == RefreshState.Loading) {
            refreshLayout.finishLoadMore();
        }
        if (loadingMore) {
            refreshLayout.finishLoadMore();
        }
        // Exactly one of the three views ends up visible; the value 3 sent on success falls to the
        // default and shows the list.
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
        // Ticks every 1000 ms; timeCount is the total span handed in.
        countDownTimer = new CountTimer(timeCount, 1000);
        countDownTimer.setListener(new CountTimerListener() {
            @Override
            public void onTick(final long millis) {
                for (OrderMultiEntity obj : multiAdapter.getData()){
                    if (obj.getService().getState() == TimeState.START) {
                        // surplusMinutes is parsed as a number and lowered by 1000 each tick, so
                        // it behaves as milliseconds: "2500" becomes "1500", then "500", then the
                        // stored value clamps to "0" and the state turns FINISH. A non-numeric
                        // value throws NumberFormatException.
                        long newTime = Long.parseLong(obj.getService().getSurplusMinutes()) - 1000;
                        obj.getService().setSurplusMinutes(Math.max(0L, newTime)+"");
                        obj.getService().setState(newTime <= 0 ? TimeState.FINISH : TimeState.START);
                    }
                }
                // The whole list is redrawn on every tick, even when no entry was in START.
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
        // A missing key makes getString return null, which replaces the empty-string defaults.
        Bundle bundle = getArguments();
        if (bundle != null) {
            orderType = bundle.getString("type");

            tabType = bundle.getString("tabType");
        }
    }

    @Override
    protected void loadData() {
        // All view setup and the first request happen here, not in initViewAndData.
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
        // Starts over from page one: clears the collected entries, leaves load-more mode, calls
        // setEnableLoadMore(true) and requests again.
        entities.clear();
        multiAdapter.notifyDataSetChanged();
        loadingMore = false;
        this.refreshLayout.setEnableLoadMore(true);
        pageIndex = 1;
        requestOrders(orderType, startTime, endTime);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Moves to the next page and marks the request as a following page, so the response is
        // appended instead of replacing the list.
        pageIndex++;
        loadingMore = true;
        requestOrders(orderType, startTime, endTime);
    }

    @OnClick({R.id.network_error_btn_retry})
    @Override
    public void onClick(View view) {
        // Only the retry button is handled; it starts over from page one.
        if (view.getId() == R.id.network_error_btn_retry) {
            onRefresh(refreshLayout);
        }
    }

    /**
     * EventBus delivers Intents here on the main thread, from initView until the view is destroyed;
     * for action "event_refresh_order_list" it resets the page number and load-more flag, calls
     * setEnableLoadMore(true), clears entities and requests the first page again.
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
     * Uses whatever pageIndex currently holds and keeps entities; anyone wanting a fresh first
     * page must reset both first, as C does.
     */
    public void reloadFirstPage(){
        loadingMore = false;
        requestOrders(orderType, startTime, endTime);
    }

    public void changeFilter(String orderType,String startTime,String endTime){
        // No request when all three filter values are unchanged; equals is called on
        // this.orderType, the startTime argument and this.endTime, so those must be non-null.
        if (this.orderType.equals(orderType) && startTime.equals(this.startTime) && this.endTime.equals(endTime)){
            return;
        }
        this.orderType = orderType;
        this.startTime = startTime;
        this.endTime = endTime;

        // Same reset as C, then a request with the new filter.
        entities.clear();
        multiAdapter.notifyDataSetChanged();
        pageIndex = 1;
        loadingMore = false;
        refreshLayout.setEnableLoadMore(true);
        requestOrders(this.orderType, this.startTime, this.endTime);
    }
}
