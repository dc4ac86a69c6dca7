/*
 * Shows the user's order history as an expandable list grouped by month, with a type filter built
 * from the configured icons plus an extra "全部" entry. onCreate wires the views, builds the filter
 * list and creates the adapter over the shared listDataHeader and listDataChildMap, then calls
 * processOrderHistoryLoading. Choosing a filter entry or pressing retry calls
 * processOrderHistoryLoading again. Each successful response goes to prepareListData, which
 * rebuilds the shared header list and map in place, notifies the adapter and expands every group.
 */
package cn.fenrator.dcb.unit.basicservice.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import cn.fenrator.basicservice.R;
import cn.fenrator.dcb.common.activity.BaseActivity;
import cn.fenrator.dcb.common.api.ApiServiceFactory;
import cn.fenrator.dcb.common.vo.BusinessResp;
import cn.fenrator.dcb.unit.basicservice.adapter.TradeHistoryAdapter;
import cn.fenrator.dcb.unit.basicservice.adapter.TradeHistoryTypesAdapter;
import cn.fenrator.dcb.unit.basicservice.api.OrderApi;
import cn.fenrator.dcb.unit.basicservice.manager.ConfigDataManager;
import cn.fenrator.dcb.unit.basicservice.vo.OrderHistoryResp;

import com.orhanobut.logger.Logger;
import com.rallaria.router.RouterActivity;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 交易记录
 */
@RouterActivity(value = "tradeRecord" )
public class TradeRecordActivity extends BaseActivity implements ExpandableListView.OnChildClickListener,
        ExpandableListView.OnGroupExpandListener, ExpandableListView.OnGroupCollapseListener {
    /**
     * Holds the same listDataHeader and listDataChildMap instances created in onCreate, so those
     * collections must be changed in place and never reassigned, or the adapter would keep showing
     * the old ones.
     */
    private TradeHistoryAdapter listAdapter;
    private ExpandableListView expListView;
    private ListView listNavFilter;
    private LinearLayout llNavFilter;
    private ImageView ibRight;
    private RelativeLayout rlNavFilter;
    /**
     * Nothing shown ever changes this, so only page 0 is requested.
     */
    private int currentPage = 0;
    /**
     * Matches the type given to the appended "全部" filter entry, so the first load returns the same
     * list as picking that entry.
     */
    private String currentType = "00";
    /**
     * Maps a month label such as "3月" to that month's items; group order comes from
     * listDataHeader.
     */
    private HashMap<String, List<OrderHistoryResp.DataBean.QueryListBean>> listDataChildMap; // 头 - 子类
    private List<String> listDataHeader; // 头
    private View retryGetData;
    private RelativeLayout relativeLayoutTradeHistoryEmpty;
    private Subscription orderHistorySubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trade_record);
        ButterKnife.bind(this);
        this.expListView = findViewById(R.id.expandableListView);
        this.listNavFilter = findViewById(R.id.lvFilterRecord);
        this.llNavFilter = findViewById(R.id.llNavFilter);
        this.ibRight = findViewById(R.id.ibRight);
        this.rlNavFilter = findViewById(R.id.rlNavFilter);
        this.retryGetData = findViewById(R.id.retryGetData);
        this.findViewById(R.id.btnRetry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                processOrderHistoryLoading();
            }
        });

        this.relativeLayoutTradeHistoryEmpty = findViewById(R.id.relativeLayoutTradeHistoryEmpty);

        this.ibRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The right button only toggles the filter panel; it never reloads.
                if (rlNavFilter.getVisibility() == View.VISIBLE) {
                    rlNavFilter.setVisibility(View.GONE);
                } else {
                    rlNavFilter.setVisibility(View.VISIBLE);
                }
            }
        });

        this.listNavFilter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A click applies a filter only while the panel is visible: it hides the panel,
                // reads the type from the clicked IconsBean and reloads. Otherwise it just shows
                // the panel.
                if (rlNavFilter.getVisibility() == View.VISIBLE) {
                    rlNavFilter.setVisibility(View.GONE);
                    BusinessResp.DataBean.IconsBean iconsBean = (BusinessResp.DataBean.IconsBean) parent.getAdapter().getItem(position);
                    currentType = iconsBean.getType();
                    processOrderHistoryLoading();
                } else {
                    rlNavFilter.setVisibility(View.VISIBLE);
                }
            }
        });

        // Puts the group indicator near the right edge: with a width of 1080 px the bounds are
        // 1040 to 1070.
        int width = getWindowManager().getDefaultDisplay()
                .getWidth();
        expListView.setIndicatorBounds(width - 40, width - 10);

        // preparing list data
        this.listDataHeader = new ArrayList<String>();
        // A LinkedHashMap keeps keys in insertion order, which is the same order as
        // listDataHeader.
        this.listDataChildMap = new LinkedHashMap<String, List<OrderHistoryResp.DataBean.QueryListBean>>();

        this.listAdapter = new TradeHistoryAdapter(this, this.listDataHeader,
                this.listDataChildMap);
        List<BusinessResp.DataBean.IconsBean> icons = ConfigDataManager.getInstance().getBusinessResp().getData().getIcons();
        // Copies the configured list so that appending the "全部" entry leaves the list held by
        // ConfigDataManager unchanged.
        List<BusinessResp.DataBean.IconsBean> newIcons = icons == null
                ? new ArrayList<BusinessResp.DataBean.IconsBean>() : new ArrayList<>(icons);
        {
            BusinessResp.DataBean.IconsBean iconsBean = new BusinessResp.DataBean.IconsBean();
            iconsBean.setIcon("");
            iconsBean.setName("全部");
            iconsBean.setType("00");
            // Added last, so the "全部" entry always appears at the bottom of the filter list, with
            // an empty icon.
            newIcons.add(iconsBean);
        }
        this.listNavFilter.setAdapter(new TradeHistoryTypesAdapter(this, R.layout.item_list_filterrecord, newIcons));


        // setting list adapter
        this.expListView.setAdapter(this.listAdapter);
        this.expListView.setOnChildClickListener(this);
        this.expListView.setOnGroupExpandListener(this);
        this.expListView.setOnGroupCollapseListener(this);
        setListener();
        // Initial load, using page 0 and type "00".
        this.processOrderHistoryLoading();
    }

    @Override
    protected void onDestroy() {
        if (orderHistorySubscription != null) {
            orderHistorySubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    public void initData() {

    }

    @Override
    public void setListener() {
        this.findViewById(R.id.ibLeft).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
                                int childPosition, long id) {
        // Returning false leaves child clicks unhandled.
        return false;
    }

    // 默认展开所有group
    private void processListExtend() {
        // Expands every group, so it must run after the header list is rebuilt; prepareListData
        // calls it right after notifying the adapter.
        int itemChild = listDataHeader.size();
        for (int i = 0; i < itemChild; i++) {
            expListView.expandGroup(i);
        }
    }

    private void processOrderHistoryLoading() {
        OrderApi orderApi = ApiServiceFactory
                .createDcbService(OrderApi.class);
        // Page and type are read when the call is made, so a filter choice must set currentType
        // before calling this.
        Observable<OrderHistoryResp> observable = orderApi.orderHistory(currentPage, currentType);
        if (orderHistorySubscription != null) {
            orderHistorySubscription.unsubscribe();
        }
        // The request runs on the io scheduler and the callbacks run on the main thread, so the
        // subscriber can touch views directly.
        orderHistorySubscription = observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<OrderHistoryResp>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // Each request first resets the screen to the list state by hiding the
                        // retry and empty views.
                        showLoadingDialog();
                        retryGetData.setVisibility(View.GONE);
                        relativeLayoutTradeHistoryEmpty.setVisibility(View.GONE);
                        expListView.setVisibility(View.VISIBLE);

                    }

                    @Override
                    public void onCompleted() {
                        hideLoadingDialog();
                        Logger.d("获orderHistory完成");
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoadingDialog();
                        Logger.d("获取orderHistory发生错误");
                        // Replaces the list with the retry view; its button calls this method
                        // again with the same page and type.
                        retryGetData.setVisibility(View.VISIBLE);
                        expListView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(OrderHistoryResp orderHistoryResp) {
                        // Only status 200 rebuilds the list; any other status leaves the previous
                        // groups on screen.
                        if (orderHistoryResp.getStatus() == 200) {
                            prepareListData(orderHistoryResp.getData().getQueryList());
                        }

                    }
                });
    }

    @Override
    public void onGroupExpand(int groupPosition) {

    }

    @Override
    public void onGroupCollapse(int groupPosition) {

    }

    /*
     * Preparing the list data
     */
    private void prepareListData(List<OrderHistoryResp.DataBean.QueryListBean> resultList) {
        /*
        1.获取数据集
        2.分组
        3.分类
         */

        int currYear = Calendar.getInstance().get(Calendar.YEAR);
        // Each sendDate must match this pattern: year-month-day, a space, then 24-hour
        // hours:minutes:seconds.
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        List<BusinessResp.DataBean.IconsBean> icons = ConfigDataManager.getInstance().getBusinessResp().getData().getIcons();
        // A null icon list is treated as empty, so items are still grouped but get no icon.
        if (icons == null) {
            icons = new ArrayList<>();
        }

        // An empty or null result shows the empty view and returns before clearing, so the
        // previous data stays in the adapter but is hidden.
        if (resultList == null || resultList.size() == 0) {
            expListView.setVisibility(View.INVISIBLE);
            relativeLayoutTradeHistoryEmpty.setVisibility(View.VISIBLE);
            return;
        }

        relativeLayoutTradeHistoryEmpty.setVisibility(View.INVISIBLE);
        expListView.setVisibility(View.VISIBLE);

        // Clears both collections before regrouping, so results from the previous filter are not
        // mixed with the new ones.
        this.listDataChildMap.clear();
        this.listDataHeader.clear();
        for (OrderHistoryResp.DataBean.QueryListBean queryResultItemBean : resultList) {
            String sendDate = queryResultItemBean.getSendDate();
            Calendar calendar = Calendar.getInstance();
            try {
                // If parsing fails, the calendar keeps the current time, so that item is grouped
                // under the current month.
                calendar.setTime(dateFormat.parse(sendDate));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            int year = calendar.get(Calendar.YEAR);
            // Calendar.MONTH is zero-based, so +1 gives 1 to 12. DAY_OF_WEEK runs from 1 (Sunday)
            // to 7 (Saturday).
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DATE);
            int week = calendar.get(Calendar.DAY_OF_WEEK);
            // 设置至 item
            queryResultItemBean.setYear(year);
            queryResultItemBean.setMoth(month);
            queryResultItemBean.setDay(day);
            queryResultItemBean.setWeek(week);

            // For the current year the key is just the month, e.g. "3月". For any other year y it
            // becomes y + "年3月", so the same month in different years forms separate groups.
            String key = month + "月";
            if (currYear != year) {
                key = year + "年" + month + "月";
            }

            List<OrderHistoryResp.DataBean.QueryListBean> queryListBeans = this.listDataChildMap.get(key);
            if (queryListBeans == null) {
                queryListBeans = new ArrayList<>();
                this.listDataChildMap.put(key, queryListBeans);
            }
            // Copies the icon whose type equals the item's unitType. With no match the item keeps
            // its own icon fields, and if several icons match, the last one wins.
            for (BusinessResp.DataBean.IconsBean icon : icons) {
                if (icon.getType().equals(queryResultItemBean.getUnitType())) {
                    queryResultItemBean.setIcon(icon.getIcon());
                    queryResultItemBean.settMiniIcon(icon.getMiniIcon());
                }
            }
            queryListBeans.add(queryResultItemBean);

            // Each key is added once, when it first appears, so groups follow the order in which
            // their months first occur in the result list.
            if (!this.listDataHeader.contains(key)) {
                this.listDataHeader.add(key);
            }
            this.listDataChildMap.put(key, queryListBeans);
        }
        // Notify first so the list knows the new group count, then expand every group.
        this.listAdapter.notifyDataSetChanged();
        this.processListExtend();
    }
}
