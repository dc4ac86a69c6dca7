/*
 * Shows a paged list of the user's orders, filtered by a trade type and an optional date, and
 * opens an order's target when a row is tapped. Every load builds its request from the shared
 * fields tradeType, pageIndex and orderDate, so callers set those first and then call loadOrders.
 * The paging handlers and the event-bus reload reset or advance pageIndex and the loadingMore
 * flag, which tell the single callback whether to replace or append rows. After each response,
 * showContentState switches between the list, empty and error views.
 */
package cn.fenrator.dcb.activity.baseService;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.adapter.baseservice.OrderAdapter;
import cn.fenrator.dcb.api.commonlity.ApiServiceFactory;
import cn.fenrator.dcb.common.api.OrderApi;
import cn.fenrator.dcb.common.model.OrderData;
import cn.fenrator.dcb.common.model.OrderInfo;
import cn.fenrator.dcb.common.utils.ApiCallback;
import cn.fenrator.dcb.common.utils.UrlUtils2;
import cn.fenrator.dcb.common.vo.SimpleIconBean;
import cn.fenrator.dcb.model.JumpServiceBean;
import cn.fenrator.dcb.ui.commonlity.BaseBindActivity;
import cn.fenrator.dcb.ui.view.FilterServiceTypeDialog;
import cn.fenrator.dcb.ui.widget.OrderDatePickerDialog;
import cn.fenrator.dcb.utils.crypto.JsonUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Routed by ARouter, with tradeType able to arrive as the "type" extra through the generated
 * injector; this activity is also passed to the refresh layout and the adapter as their listener.
 */
@Route(path = "/dcb/tradeRecord") public class OrderActivity extends BaseBindActivity implements OnLoadMoreListener, OnRefreshListener, OnItemClickListener {

    /**
     * Zero-based page number sent to the server; zero marks the first page, which decides whether
     * a failure or an empty reply shows the error or empty view.
     */
    private int pageIndex = 0;

    @BindView(R.id.order_page_refresh) SmartRefreshLayout refreshLayout;

    @BindView(R.id.order_data_title) TextView title;

    @BindView(R.id.order_data_empty) TextView emptyView;

    @BindView(R.id.order_data_error) LinearLayout retryGetData;

    @BindView(R.id.order_data_date) TextView dateSelect;

    @BindView(R.id.order_data_picker) TextView typePicker;

    /**
     * Empty means every type; set from the route extra and again by onTypeSelected.
     */
    @Autowired(name = "type") public String tradeType = "";

    @BindView(R.id.order_data_list) RecyclerView dataListView;

    private OrderAdapter adapter;

    /**
     * True only while the current request comes from N, so onSuccess appends instead of replacing;
     * every first-page reload sets it back to false.
     */
    private boolean loadingMore;

    private String orderDate;//查询日期

    private FilterServiceTypeDialog typePopup;

    /**
     * Null until the type button is first pressed; once filled, later presses reuse the list
     * without another request.
     */
    private List<SimpleIconBean> serviceTypes;

    private OrderDatePickerDialog datePicker;

    @Override protected int getLayoutId() {
        return R.layout.activity_order;
    }

    /**
     * Each call asks for one page of 10 records built from the current fields. The callback reads
     * pageIndex, loadingMore and the layout state when the reply arrives, so the branch it takes
     * depends on those values at that moment.
     */
    private void loadOrders() {

        Map<String, String> param = new HashMap<>();
        param.put("type", tradeType);
        param.put("pageIndex", String.valueOf(pageIndex));
        param.put("pageSize", String.valueOf(10));
        param.put("orderDate", orderDate);

        OrderApi api = ApiServiceFactory.createServiceOther(OrderApi.class, "tdHostReq");

        ApiCallback<OrderData> dataApiCallBack = new ApiCallback<OrderData>() {
            @Override public void onFailure(Object failure) {
                // A failed first page shows the error view with its retry button; a failed later
                // page leaves the rows already shown.
                if (pageIndex == 0) {
                    showContentState(2);
                } else {
                    if (loadingMore) {
                        pageIndex--;
                        refreshLayout.finishLoadMore();
                    }
                }
            }

            // Handled the same way as onFailure.
            @Override public void onError() {
                if (pageIndex == 0) {
                    showContentState(2);
                } else {
                    if (loadingMore) {
                        pageIndex--;
                        refreshLayout.finishLoadMore();
                    }
                }
            }

            @Override public void onSuccess(OrderData data) {
                // With rows: replace them when the reply answers a refresh, append them when it
                // answers a load-more, and otherwise replace them (initial load or event-bus
                // reload).
                if (data != null && data.getRecord() != null && data.getRecord().size() > 0) {
                    showContentState(0);
                    if (refreshLayout.getState() == RefreshState.Refreshing) {
                        adapter.setNewInstance(data.getRecord());
                    } else {
                        if (loadingMore) {
                            adapter.addData(data.getRecord());
                        } else {
                            adapter.setNewInstance(data.getRecord());
                        }
                    }
                } else {
                    // With no rows, page zero shows the empty view, while a later page keeps the
                    // list; e.g. pageIndex 3 returning nothing leaves the rows of pages 0 to 2 on
                    // screen.
                    refreshLayout.setEnableLoadMore(false);
                    if (pageIndex == 0) {
                        showContentState(1);
                    } else {
                        showContentState(0);
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
            }

        };

        // The parameter map is sent as a JSON request body; the final true is handed on to the
        // base class post.
        post(api.queryAllMyOrder(JsonUtils.toJsonRequestBody(param)), dataApiCallBack, true);

    }

    @Override protected void initEventAndData() {
        setActivityWhiteTheme();
        setPageName("dcb://tradeRecord");
        setPageTitle("客户端订单页面");
        // The guard avoids registering twice; onDestroy unregisters the same instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Set before the first load so the orderDate parameter is an empty string, not null.
        orderDate = "";
        initData();
    }

    @Override @OnClick({
            R.id.order_page_back, R.id.order_data_date, R.id.order_data_picker, R.id.network_error_btn_retry
    }) public void onClick(View v) {
        // The base class handles every click before this switch does.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.order_page_back://返回
                finish();
                break;
            case R.id.order_data_date: // 查询日期
                // Built once and reused; its selection goes to onDateSelected, which restarts from
                // page zero.
                if (datePicker == null) {
                    datePicker = new OrderDatePickerDialog(this, (s -> {
                        onDateSelected(s);
                    }));
                    datePicker.createDialog();
                    datePicker.initWheels();
                }
                if (!datePicker.isShowing()) {
                    datePicker.show();
                }
                break;
            case R.id.order_data_picker: // 服务类型
                // The first press fetches the types and opens the popup once they arrive; later
                // presses open it directly.
                if (serviceTypes != null && serviceTypes.size() > 0) {
                    showTypePopup();
                } else {
                    loadServiceTypes();
                }
                break;
            case R.id.network_error_btn_retry:
                refreshLayout.autoRefresh();
                break;
            default:
                break;
        }
    }

    private void loadServiceTypes() {
        // A fresh list is assigned before the request, so serviceTypes is non-null but empty until
        // the reply is added.
        serviceTypes = new ArrayList<>();
        OrderApi api = ApiServiceFactory.createServiceOther(OrderApi.class, "tdHostReq");
        post(api.getServiceTypeInfo(), types -> onServiceTypesLoaded(types), true);
    }

    void onServiceTypesLoaded(List<SimpleIconBean> types) {
        // Runs when the type request succeeds, then opens the popup with the loaded entries.
        serviceTypes.addAll(types);
        showTypePopup();
    }

    private void showTypePopup() {
        // The popup is created only once with the list at hand; later calls only show it again.
        if (typePopup == null) {
            typePopup = new FilterServiceTypeDialog(this, serviceTypes);
            typePopup.createDialog();
            typePopup.setCancelable(true);
            typePopup.setCanceledOnTouchOutside(true);
            typePopup.setOnSelectedListener((item) -> {
                onTypeSelected(item);
            });
            typePopup.setupViews();
        }
        typePopup.show();
    }

    /**
     * An empty type means all orders: the title and date label are reset and the date filter is
     * cleared, so choosing all drops both filters. Every choice restarts from page zero.
     */
    private void onTypeSelected(SimpleIconBean item) {
        this.tradeType = item.getType();
        if (TextUtils.isEmpty(tradeType)) {
            title.setText("全部订单");
            orderDate = "";
            dateSelect.setText("全部");
        } else {
            title.setText(item.getName());
        }
        pageIndex = 0;
        refreshLayout.autoRefresh();
    }

    private void onDateSelected(String date) {
        this.orderDate = date;
        // The same text serves as the label and as the orderDate sent to the server.
        dateSelect.setText(date);
        pageIndex = 0;
        refreshLayout.autoRefresh();
    }

    private void initData() {
        // Registers this activity as both refresh listeners and sets up the adapter before the first load, which
        // runs as a plain first-page load with loadingMore false.
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnLoadMoreListener(this);

        refreshLayout.setOnRefreshListener(this);

        refreshLayout.setReboundDuration(50);

        adapter = new OrderAdapter(R.layout.order_info_item_layout);
        dataListView.setLayoutManager(new LinearLayoutManager(this));
        dataListView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);

        loadingMore = false;
        loadOrders();

    }

    /**
     * Reloads page zero when an Intent with the action event_refresh_order_list is posted, using
     * the same reset as C; a null Intent or any other action is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN) public void onDeleteOrder(Intent intent) {
        if (intent == null) {
            return;
        }
        String action = intent.getAction();
        if ("event_refresh_order_list".equals(action)) {

            loadingMore = false;
            refreshLayout.setEnableLoadMore(true);

            // 请求数据
            pageIndex = 0;
            loadOrders();
        }
    }

    @Override protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override public void onItemClick(BaseQuickAdapter<?, ?> baseAdapter, View view, int position) {
        // Positions at or beyond the current item count are ignored.
        if (adapter.getItemCount() > position) {
            OrderInfo item = adapter.getItem(position);
            if (item != null) {
                // Weex pages go through the service jump, everything else opens as a plain URL
                if (!TextUtils.isEmpty(item.getTargetUrl()) && item.getTargetUrl().contains("Weex/dibao")) {
                    onServiceItemClick(new JumpServiceBean("", item.getTargetUrl()));
                } else {
                    // Null or empty target URLs also take this branch.
                    UrlUtils2.openUrl(this, item.getTargetUrl());
                }
            }
        }
    }

    //空布局，网络出错布局，正常数据布局
    // state: 0 content, 1 empty, 2 error
    private void showContentState(int state) {
        // Runs before every view switch, so any refresh or load-more indicator is closed whatever
        // the result; with loadingMore set, finishLoadMore is called even when the state is not Loading.
        if (refreshLayout.getState() == RefreshState.Refreshing) {
            refreshLayout.finishRefresh();
        }
        if (refreshLayout.getState() == RefreshState.Loading) {
            refreshLayout.finishLoadMore();
        }
        if (loadingMore) {
            refreshLayout.finishLoadMore();
        }
        switch (state) {
            case 2:
                refreshLayout.setVisibility(View.GONE);
                retryGetData.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
                break;
            case 1:
                refreshLayout.setVisibility(View.GONE);
                retryGetData.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
                break;
            // Any value other than 1 or 2 shows the list.
            default:
                refreshLayout.setVisibility(View.VISIBLE);
                retryGetData.setVisibility(View.GONE);
                emptyView.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Restarts at page zero with loadingMore cleared, so the callback replaces the rows; load-more is set
     * back to true after an earlier empty page set it to false.
     */
    @Override public void onRefresh(RefreshLayout refreshLayout) {
        // 下拉刷新
        loadingMore = false;
        this.refreshLayout.setEnableLoadMore(true);
        pageIndex = 0;
        loadOrders();
    }

    @Override public void onLoadMore(RefreshLayout refreshLayout) {
        // 上拉加载
        pageIndex++;
        loadingMore = true;
        loadOrders();
    }

}
