/*
 * Shows a five-tab order list in which each tab is an OrderFragment, paged by a ViewPager and
 * mirrored by a TabLayout, with a service-type and date filter laid over it. initEventAndData
 * resets the shared selectedPosition and the date range, then setupTabsAndPager builds the
 * tabs, fragments and listeners and opens the tab chosen by the injected tabType. Confirming the
 * filter dialog stores serviceType, startDate and endDate, sets filterApplied and pushes the
 * values to the current fragment. Switching tabs later either refreshes the target fragment or
 * only hands it the saved values. The filter dialog needs orderTypes first, which come through
 * setOrderTypes or are requested when the filter button is pressed.
 */
package cn.fenrator.dcb.activity.baseService;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.Statistics;
import cn.fenrator.dcb.adapter.search.AllViewPagerAdapter;
import cn.fenrator.dcb.api.commonlity.ApiServiceFactory;
import cn.fenrator.dcb.common.ServerUrls;
import cn.fenrator.dcb.common.api.OrderApi;
import cn.fenrator.dcb.common.model.DateConfigBean;
import cn.fenrator.dcb.common.model.NewOrderTypes;
import cn.fenrator.dcb.common.utils.LogUtils2;
import cn.fenrator.dcb.common.vo.SimpleIconBean;
import cn.fenrator.dcb.model.OrderBean;
import cn.fenrator.dcb.ui.commonlity.BaseBindActivity;
import cn.fenrator.dcb.ui.commonlity.BaseBindFragment;
import cn.fenrator.dcb.ui.fragment.order.OrderFragment;
import cn.fenrator.dcb.ui.view.FilterServiceTypeDialogV3;
import cn.fenrator.dcb.ui.widget.OrderDatePickerDialog;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.WeakHashMap;

import ly.count.android.sdk.Countly;

import org.greenrobot.eventbus.EventBus;

/**
 * Opened through ARouter at this path; the "type" and "tabType" extras land in serviceType and
 * tabType before initEventAndData runs.
 */
@Route(path = "/dcb/tradeRecordv3")
public class OrderActivityV3 extends BaseBindActivity {

    @BindView(R.id.order_data_date)
    TextView dateSelect;
    @BindView(R.id.order_data_title)
    TextView title;
    @BindView(R.id.iv_sai)
    AppCompatImageView iv_sai;
    @BindView(R.id.order_data_picker)
    TextView typePicker;

    @BindView(R.id.order_Viewpager)
    ViewPager order_Viewpager;
    @BindView(R.id.order_tabLayout)
    TabLayout order_tabLayout;

    private AllViewPagerAdapter pagerAdapter;
    /**
     * fragments and orderBeans are index-aligned with the tabs, so tab i, page i, fragments.get(i)
     * and orderBeans.get(i) always refer to the same order category.
     */
    private List<BaseBindFragment> fragments;
    private List<OrderBean> orderBeans;

    /**
     * The chosen date range of this activity instance; initEventAndData clears both values on
     * every entry.
     */
    private String startDate = "", endDate = "";
    /**
     * Index of the current tab, written by both the pager listener and the tab listener.
     */
    public static int selectedPosition = 0;

    private NewOrderTypes orderTypes;
    private FilterServiceTypeDialogV3 filterPopup;
    private OrderDatePickerDialog datePicker;

    /**
     * Empty until it is injected or a filter is confirmed; an empty type is treated as all orders
     * in onFilterConfirmed.
     */
    @Autowired
    public String serviceType = "";

    /**
     * "01" to "04" open tabs 1 to 4; "00", empty or any other value leaves the first tab.
     */
    @Autowired
    public String tabType = "";

    /**
     * 如果使用Filter选择了日期类型或者详细日期，则设置为true。
     */
    private boolean filterApplied = false;

    /**
     * 创建Tab的自定义视图
     */
    private View createTabView(int position) {
        //自定义的Tab样式XML文件
        View view = LayoutInflater.from(this).inflate(R.layout.tab_order_item, null);

        // position indexes orderBeans, so this must only run after orderBeans is filled and with a
        // position below its size.
        TextView title = view.findViewById(R.id.tab_item_textview);
        title.setText(orderBeans.get(position).getName());
        return view;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_orderv3;
    }

    @Override
    protected void initEventAndData() {
        setActivityWhiteTheme();
        setPageName("dcb://tradeRecord");
        setPageTitle("客户端订单页面");
        // EventBus throws if the same subscriber registers twice, so registration happens only
        // when it has not already been done.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // These fields are reset here; otherwise a date range or tab from an earlier visit would
        // carry over.
        selectedPosition = 0;//每次进入默认选择位置0
        endDate = "";
        startDate = "";

        setupTabsAndPager();
    }

    @OnClick({R.id.order_data_date, R.id.order_page_back, R.id.rel_order_data_picker})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.order_data_date:
                // The date picker is built and its wheels set up only once, then reused; the
                // picked text goes to setDateText.
                if (datePicker == null) {
                    datePicker = new OrderDatePickerDialog(this, this::setDateText);
                    datePicker.createDialog();
                    datePicker.initWheels();
                }
                if (!datePicker.isShowing()) {
                    datePicker.show();
                }
                break;
            case R.id.order_page_back:
                this.finish();
                break;
            case R.id.rel_order_data_picker:
                // The filter is shown only when service types are already loaded and non-empty; a
                // null orderTypes or an empty config list triggers a request instead.
                if (orderTypes != null && orderTypes.getServiceTypeConfig().size() > 0) {
                    showFilterPopup();
                } else {
                    requestServiceTypes();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering here pairs with the guarded register call in initEventAndData, so the
        // destroyed activity receives no further events.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * Stores the types and opens the filter dialog at once.
     */
    public void setOrderTypes(NewOrderTypes orderTypes) {
        applyOrderTypes(orderTypes);
    }

    private void requestServiceTypes() {
        // The request result is handled by OrderTypesCallback, which is given this activity.
        post(ApiServiceFactory.createServiceOther(OrderApi.class, "tdHostReq")
                .getServiceTypeInfoAndDate(), new OrderTypesCallback(this), true);
    }

    private void setupTabsAndPager() {

        // Sets the starting tab from tabType; for example "03" makes selectedPosition 3, which the
        // setCurrentItem call at the end of this method applies.
        switch (tabType) {
            case "00":
                break;
            case "01":
                selectedPosition = 1;
                break;
            case "02":
                selectedPosition = 2;
                break;
            case "03":
                selectedPosition = 3;
                break;
            case "04":
                selectedPosition = 4;
                break;
            default:
                break;
        }

        fragments = new ArrayList<>();
        orderBeans = new ArrayList<>();

        orderBeans.add(new OrderBean("全部", "00"));
        orderBeans.add(new OrderBean("待付款", "01"));
        orderBeans.add(new OrderBean("待收货", "02"));
        orderBeans.add(new OrderBean("待使用", "03"));
        orderBeans.add(new OrderBean("退款/售后", "04"));

        for (int i = 0; i < orderBeans.size(); i++) {
            // Every fragment starts with the same serviceType and its own tab code from the
            // matching bean.
            fragments.add(new OrderFragment().newInstance(serviceType, orderBeans.get(i).getTabType()));
        }

        // Existing tabs are removed so that running this setup again does not stack a second set
        // of five tabs.
        if (order_tabLayout.getTabCount() > 0) {
            order_tabLayout.removeAllTabs();
        }
        for (int i = 0; i < orderBeans.size(); i++) {
            order_tabLayout.addTab(order_tabLayout.newTab().setText(orderBeans.get(i).getName()));
        }

        for (int i = 0; i < order_tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = order_tabLayout.getTabAt(i);
            if (tab != null) {
                // The custom view replaces the default tab text, and updateTabStyle later colours
                // the TextView inside it.
                tab.setCustomView(createTabView(i));
            }
        }

        // Highlights the tab that TabLayout selected while the tabs were added; later changes go
        // through onTabSelected and onTabUnselected.
        updateTabStyle(order_tabLayout.getTabAt(order_tabLayout.getSelectedTabPosition()), true);

        order_tabLayout.setTabTextColors(Color.parseColor("#ff999999"), Color.parseColor("#ff1b1f1f"));//设置tab的文字颜色

        pagerAdapter = new AllViewPagerAdapter(getSupportFragmentManager(), fragments);
        //为viewpager设置适配器
        order_Viewpager.setAdapter(pagerAdapter);//为滑动component设置对应的adapter
        //为viewpager设置监听器
        order_Viewpager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(order_tabLayout));//给ViewPager添加onPageChangeLitener

        // The limit equals the tab count, so all five fragments stay alive and keep the filter
        // fields set on them.
        order_Viewpager.setOffscreenPageLimit(orderBeans.size()); //viewpager缓存页数,需要根据自己的业务情况而定。

        // A second listener keeps selectedPosition in step with swipes, including while a page is
        // still being dragged.
        order_Viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                selectedPosition = position;
            }

            @Override
            public void onPageSelected(int position) {
                selectedPosition = position;
                pagerAdapter.getItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

        });

        //为tabLayout设置监听器
        order_tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                selectedPosition = tab.getPosition();
                // Selecting a tab moves the pager; the pager in turn selects tabs through the
                // TabLayoutOnPageChangeListener added above.
                order_Viewpager.setCurrentItem(selectedPosition);//使ViewPager切换到 tab.getPosition() 对应的页

                // fragment已加载且已筛选过时直接刷新，否则只保存筛选参数
                OrderFragment orderFragment = (OrderFragment) fragments.get(tab.getPosition());
                // A fragment that has loaded is refreshed only after a filter has been confirmed.
                // Otherwise the values are just stored on it for its own load. For example, after
                // filtering on tab 0 and then tapping tab 2 before it has loaded, tab 2 only
                // receives the fields.
                if (orderFragment.dataLoaded && filterApplied) {
                    orderFragment.changeFilter(serviceType, startDate, endDate);
                } else {
                    orderFragment.orderType = serviceType;
                    orderFragment.startTime = startDate;
                    orderFragment.endTime = endDate;
                }
                updateTabStyle(tab, true);
                try {
                    View view = tab.getCustomView();
                    Objects.requireNonNull(view);
                    TextView textView = view.findViewById(R.id.tab_item_textview);
                    // The click event is built on a new thread from a copy of the common
                    // statistics params; for the fourth tab control_id becomes
                    // "base_search_tab_position_3".
                    new Thread(() -> {
                        WeakHashMap map = Statistics.getCommonParams(true);
                        // No event is sent when no common params are available.
                        if (map == null) {
                            return;
                        }
                        WeakHashMap eventParams = new WeakHashMap(map);
                        StringBuilder stringBuilder = new StringBuilder();
                        stringBuilder.append("base_search_tab_position_");
                        stringBuilder.append(tab.getPosition());
                        eventParams.put("control_id", stringBuilder.toString());
                        eventParams.put("control_value", textView.getText().toString());
                        eventParams.put("event_type", "click");
                        LogUtils2.logVerbose("click->" + eventParams);
                        // The event goes to Countly only when hasSystemProxy returns false.
                        if (!ServerUrls.hasSystemProxy()) {
                            Countly.sharedInstance().recordEvent("click", eventParams, 1);
                        }

                    }).start();
                } catch (Exception e) {
                    // A missing custom view fails requireNonNull and lands here, so no event is
                    // sent, but the tab switch and refresh above have already happened.
                    e.printStackTrace();
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Greys the tab that lost selection; TabLayout calls this before onTabSelected for
                // the new tab.
                updateTabStyle(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // Opens the tab chosen from tabType. For a non-zero position the listeners fire and
        // restyle the tabs; position 0 is already current.
        order_Viewpager.setCurrentItem(selectedPosition);
    }

    private void applyOrderTypes(NewOrderTypes orderTypes) {
        // The types are stored before the dialog is shown, because showFilterPopup builds the
        // dialog from this field.
        this.orderTypes = orderTypes;
        showFilterPopup();
    }

    private void setDateText(String date) {
        // Called by the date picker with its chosen text.
        dateSelect.setText(date);
    }

    /**
     * 点击dialog上的确定调用该方法,对相关参数赋值，并刷新列表
     */
    private void onFilterConfirmed(SimpleIconBean item, DateConfigBean dateConfig, boolean isDefaultService) {
        // A default service choice restores the plain icon and text colour, and any other choice
        // uses the selected icon and the app base colour.
        if (isDefaultService) {
            iv_sai.setImageResource(R.mipmap.order_info_picker_icon);
            typePicker.setTextColor(Color.parseColor("#333333"));
        } else {
            iv_sai.setImageResource(R.mipmap.order_infeo_picker_icon_sel);
            typePicker.setTextColor(this.getResources().getColor(R.color.app_base_color));
        }
        serviceType = item.getType();
        // An empty type means all orders, so the title and date label show the generic text
        // instead of the item name.
        if (TextUtils.isEmpty(serviceType)) {
            title.setText("全部订单");
            dateSelect.setText("全部");
        } else {
            title.setText(item.getName());
        }
        startDate = dateConfig.getStartTime();
        endDate = dateConfig.getEndTime();
        // From now on tab switches refresh loaded fragments instead of only storing values on
        // them.
        filterApplied = true;

        // Only the visible fragment reloads now; the others pick up the values when their tab is
        // selected.
        OrderFragment orderFragment = (OrderFragment) fragments.get(order_Viewpager.getCurrentItem());
        orderFragment.changeFilter(serviceType, dateConfig.getStartTime(), dateConfig.getEndTime());
    }

    private void showFilterPopup() {
        // The dialog is built once from orderTypes as they are at that moment and then reused on
        // each later call.
        if (filterPopup == null) {
            FilterServiceTypeDialogV3 dialog = new FilterServiceTypeDialogV3(this, orderTypes);
            dialog.createDialog();
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setOnFilterListener(this::onFilterConfirmed);
            dialog.setupViews();
            filterPopup = dialog;
        }
        filterPopup.show();
    }

    /**
     * tab选中切换样式
     */
    private void updateTabStyle(TabLayout.Tab tab, boolean isTrue) {
        // A null tab or a missing custom view throws inside the try and is only printed, so the
        // tab style stays as it was.
        try {
            View view = tab.getCustomView();
            Objects.requireNonNull(view);
            TextView textView = view.findViewById(R.id.tab_item_textview);
            if (isTrue) {
                textView.setTextColor(Color.parseColor("#1B1F1F"));
            } else {
                textView.setTextColor(Color.parseColor("#999999"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
