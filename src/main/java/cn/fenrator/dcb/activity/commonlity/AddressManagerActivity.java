/*
 * Shows the user's delivery addresses in a RecyclerView and lets the user pick, edit or add one.
 * onCreate sets a default JSON body when no addressInfo extra arrived, wires the views and posts
 * that body to the address-list endpoint. A loaded AddressBean comes in through the public
 * updateAddressList, which refills the shared addresses list and switches between the list and the
 * empty view. A pick or a back press posts an AddressBean.ListBean on EventBus and closes the
 * page, so the listening screen gets either the chosen address or an empty bean. A
 * ModifyAddressSuccEvent from the edit page triggers a reload.
 */
package cn.fenrator.dcb.activity.commonlity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.Statistics;
import cn.fenrator.dcb.adapter.common.UserAddressAdapter;
import cn.fenrator.dcb.api.commonlity.ApiServiceFactory;
import cn.fenrator.dcb.api.commonlity.OrderApi;
import cn.fenrator.dcb.common.utils.UrlUtils2;
import cn.fenrator.dcb.event.ModifyAddressSuccEvent;
import cn.fenrator.dcb.model.AddressBean;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/dcb/addressManage")
public class AddressManagerActivity extends SwipeBackActivity implements View.OnClickListener,
        UserAddressAdapter.AddressActionListener {

    /**
     * Raw JSON request body for the address query. A null or empty value is replaced in onCreate
     * with {"districtCode":""}, so loadAddressList always sends a JSON object.
     */
    @Autowired
    public String addressInfo;

    /**
     * Compared with the exact string "true" in initView. Any other value, including the default
     * "false", shows the select-address title.
     */
    @Autowired
    public String isMyAddress = "false";

    private ImageView backButton;
    private TextView addButton;
    private RecyclerView addressList;
    private TextView emptyView;

    private UserAddressAdapter adapter;
    /**
     * Backing list owned by this activity and handed to the adapter. refreshAddressList changes it
     * in place and never replaces it, so the adapter keeps reading the same instance.
     */
    private List<AddressBean.ListBean> addresses;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_manager_three);
        // Registered before the first load so that onAddrSuccess can receive a
        // ModifyAddressSuccEvent. It is unregistered in onDestroy.
        EventBus.getDefault().register(this);
        // TextUtils.isEmpty covers both null and "", for example a route opened without an
        // addressInfo extra.
        if (TextUtils.isEmpty(addressInfo)) {
            addressInfo = "{\"districtCode\":\"\"}";
        }

        setActivityWhiteTheme();
        setPageName("dcb://addressManage");
        setPageTitle("用户收货地址管理页面");
        // The order matters. initView assigns the view fields that setListener and
        // initRecyclerView use, and initRecyclerView creates addresses and adapter before
        // loadAddressList can deliver data into them.
        initView();
        setListener();
        initRecyclerView();
        loadAddressList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        addressList.setLayoutManager(layoutManager);
        addresses = new ArrayList<>();
        adapter = new UserAddressAdapter(this, addresses);
        adapter.setActionListener(this);
        addressList.setAdapter(adapter);
    }

    private void loadAddressList() {
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        // Sends addressInfo unchanged as a UTF-8 JSON body to getAddressList on the "appConfig"
        // service. The response goes to an AddressListCallback built on this activity.
        RequestBody body = RequestBody.create(mediaType, addressInfo);
        post(ApiServiceFactory.createServiceOther(OrderApi.class, "appConfig").getAddressList(body),
                new AddressListCallback(AddressManagerActivity.this), true);
    }

    public void updateAddressList(AddressBean addressbookBean) {
        refreshAddressList(addressbookBean);
    }

    /**
     * A non-empty list shows the RecyclerView and replaces its rows. A null bean, a null list or
     * zero entries also clear the list before the empty view appears, so rows from an earlier load
     * are not left on screen. For example, a reload that returns no entries after two addresses
     * were shown removes both rows.
     */
    private void refreshAddressList(AddressBean bean) {
        if (bean != null && bean.getList() != null && bean.getList().size() > 0) {
            emptyView.setVisibility(View.GONE);
            addressList.setVisibility(View.VISIBLE);
            addresses.clear();
            addresses.addAll(bean.getList());
            adapter.notifyDataSetChanged();
        } else {
            addresses.clear();
            adapter.notifyDataSetChanged();
            emptyView.setVisibility(View.VISIBLE);
            addressList.setVisibility(View.GONE);
        }
    }

    private void initView() {
        TextView title = findViewById(R.id.tv_top_title);
        addressList = findViewById(R.id.address_manager_list);
        backButton = findViewById(R.id.address_manager_back);
        addButton = findViewById(R.id.address_manager_add);
        emptyView = findViewById(R.id.address_manager_empty);
        if ("true".equals(isMyAddress)) {
            title.setText("我的地址");
        } else {
            title.setText("请选择地址");
        }
    }

    public void setListener() {
        backButton.setOnClickListener(this);
        addButton.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        // Posts an empty ListBean before going back, so a subscriber waiting for a choice still
        // gets a result when none was made. The back button in onClick does the same.
        EventBus.getDefault().post(new AddressBean.ListBean());
        super.onBackPressed();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Reports the click to Statistics with the onClick join point before acting on it.
        // trackViewOnClick at the end reports the same view to Sensors analytics.
        Statistics.aspectOf().onItemPreClick(Factory.makeJP(onClickStaticPart, this, this, v));
        switch (v.getId()) {
            case R.id.address_manager_add:
                UrlUtils2.openUrl(AddressManagerActivity.this, "dcb://NewAddressEdit");
                break;
            case R.id.address_manager_back:
                EventBus.getDefault().post(new AddressBean.ListBean());
                finish();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onEditClick(View v, int position) {
        // Copies the tapped address into route parameters for the edit page, with defaultFlag sent
        // as its String.valueOf text. position indexes the same list the adapter renders.
        Map<String, Object> map = new HashMap<>();
        map.put("id", addresses.get(position).getId());
        map.put("receiver", addresses.get(position).getReceiver());
        map.put("phoneNoStr", addresses.get(position).getPhoneNo());
        map.put("proviceStr", addresses.get(position).getProvince());
        map.put("cityStr", addresses.get(position).getCity());
        map.put("countyStr", addresses.get(position).getCounty());
        map.put("detailStr", addresses.get(position).getDetail());
        map.put("defaultFlagStr", String.valueOf(addresses.get(position).getDefaultFlag()));
        map.put("districtCodeStr", addresses.get(position).getDistrictCode());
        UrlUtils2.openUrlWithParams(this, "dcb://NewAddressEdit", map);
    }

    @Override
    public void onItemClick(View v, int position) {
        JoinPoint joinPoint = Factory.makeJP(onItemClickStaticPart, this, this, v, Conversions.intObject(position));
        Statistics.aspectOf().onItemClick(joinPoint);
        // Posts the very instance held in addresses as the chosen address, then closes the page.
        EventBus.getDefault().post(addresses.get(position));
        finish();
    }

    /**
     * Static join-point descriptors, filled once by ajc$preClinit from the static block below.
     * onClick and onItemClick read them when they build the join points passed to Statistics.
     */
    private static JoinPoint.StaticPart onItemClickStaticPart = null;
    private static JoinPoint.StaticPart onClickStaticPart = null;

    static {
        ajc$preClinit();
    }

    /**
     * 编辑地址成功的回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddrSuccess(ModifyAddressSuccEvent event) {
        // Reloads from the server with the same addressInfo body instead of patching the list
        // locally, so both edits and new addresses show up.
        loadAddressList();
    }

    private static void ajc$preClinit() {
        // Describes each handler by name, declaring class, parameter types and names, and return
        // type. It runs only from the static initializer, so both fields are set before any click
        // can arrive.
        Factory factory = new Factory("AddressManagerActivity.java", AddressManagerActivity.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "cn.fenrator.dcb.activity.commonlity.AddressManagerActivity", "android.view.View", "v", "", "void"), 128);
        onItemClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemClick", "cn.fenrator.dcb.activity.commonlity.AddressManagerActivity", "android.view.View:int", "v:position", "", "void"), 146);
    }

}
