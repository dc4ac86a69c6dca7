/*
 * Runs the address picker screen: the user picks a city and district from a province list or a
 * nationwide list, taps a recent address, or takes the address resolved from a location fix, and
 * the choice is written to DataMap keys and posted on EventBus before the screen closes. The lists
 * come from the district-list API and are cached as JSON files; results come back through
 * onAddressLoaded and onOuterAddressLoaded into cacheAddressAndShow, cacheOuterAddress and
 * applyCityList. The location flow starts with a permission request: onSucceed asks BaiduLocation
 * for a fix, onReceiveLocation sends usable coordinates to the district lookup, and
 * onCurrentAddressLoaded hands the result to applyLocation. All click handlers share the mutable
 * currentAddress, which applySelectedDistrict or saveGovDistrictAndFinish finally persists. The
 * locationReady flag makes list taps do nothing until a location outcome or the countdown releases
 * it.
 */
package cn.fenrator.dcb.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.Statistics;
import cn.fenrator.dcb.adapter.main.AddSelectMenu1Adapter;
import cn.fenrator.dcb.adapter.main.AddSelectMenu2Adapter;
import cn.fenrator.dcb.adapter.main.HistoryAddressAdapter;
import cn.fenrator.dcb.api.MainApi;
import cn.fenrator.dcb.api.commonlity.ApiServiceFactory;
import cn.fenrator.dcb.common.account.BaiduLocation;
import cn.fenrator.dcb.common.account.GpsLocator;
import cn.fenrator.dcb.common.update.UpdateConfig;
import cn.fenrator.dcb.common.dialog2.ConfirmDialog;
import cn.fenrator.dcb.common.event.SelectAreaEvent;
import cn.fenrator.dcb.common.utils.FileUtils2;
import cn.fenrator.dcb.common.utils.NetworkUtils3;
import cn.fenrator.dcb.common.utils.PermissionListener;
import cn.fenrator.dcb.event.GovEventBean;
import cn.fenrator.dcb.model.city.AddressSelBean;
import cn.fenrator.dcb.model.city.CitiesBean;
import cn.fenrator.dcb.model.city.CurrentAddBean;
import cn.fenrator.dcb.model.city.DistrictsBean;
import cn.fenrator.dcb.ui.commonlity.BaseBindActivity;
import cn.fenrator.dcb.utils.AppFlags;
import cn.fenrator.dcb.utils.commonlity.ToastUtils2;
import cn.fenrator.dcb.utils.crypto.JsonUtils;
import cn.fenrator.dcb.utils.location.LocationChecker;
import cn.fenrator.thirdparty.db.DataMap;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONObject;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * 地址选择器
 */
@Route(path = "/dcb/HomeAddressSelect")
public class HomeAddressSelectActivity extends BaseBindActivity
        implements AddSelectMenu1Adapter.CityItemClickListener,
        AddSelectMenu2Adapter.DistrictItemClickListener, PermissionListener,
        BDLocationListener, HistoryAddressAdapter.OnItemClickListener2 {

    @Autowired
    public String selectedHomeCity = "贵阳市";
    @Autowired
    public String selectedDistrict = "观山湖";
    /**
     * Compared with equals("true"). When set, every final pick goes to saveGovDistrictAndFinish
     * instead of applySelectedDistrict, and district taps skip some DataMap writes.
     * initEventAndData resets an injected empty value to "false".
     */
    @Autowired
    public String isGover = "false";
    /**
     * When "true", applySelectedDistrict only posts the CurrentAddBean on EventBus and closes. It
     * skips the DataMap writes and the recent-address list.
     */
    @Autowired
    public String isJSLoad = "false";
    @BindView(R.id.activity_address_history_list)
    RecyclerView activityAddressHistoryList;
    @BindView(R.id.activity_address_history_title)
    TextView activityAddressHistoryTitle;
    @BindView(R.id.activity_address_list_mune1)
    RecyclerView activityAddressListMune1;
    @BindView(R.id.activity_address_list_mune2)
    RecyclerView activityAddressListMune2;
    @BindView(R.id.activity_select_address_back)
    TextView activitySelectAddressBack;

    @BindView(R.id.activity_address_location)
    TextView activityAddressLocation;
    @BindView(R.id.activity_address_relocation)
    TextView activityAddressRelocation;
    @BindView(R.id.activity_address_permission)
    TextView activityAddressPermission;
    @BindView(R.id.activity_address_before_location)
    TextView activity_address_before_location;
    @BindView(R.id.address_select_tab_province)
    TextView addressSelectTabProvince;
    @BindView(R.id.address_select_tab_country)
    TextView addressSelectTabCountry;
    /**
     * The address being built. applyLocation or a history tap replaces it wholesale, list taps
     * change it in place, and applySelectedDistrict or saveGovDistrictAndFinish persists it.
     */
    private CurrentAddBean currentAddress;
    /**
     * retryCountdown drives scheduleLocationCountdown. showType is 1 for the province list and 2
     * for the nationwide list, and it decides how list taps fill currentAddress.
     */
    private int lastSelectedIndex, retryCountdown, showType;
    /**
     * innerAddressVersion is assigned only in initEventAndData, where it is empty, and after a
     * province-list download. So the province tab reuses its file cache only after a download
     * during this same screen.
     */
    private String innerAddressPath, outerAddressPath, cachedAddressJson, innerAddressVersion;
    /**
     * Sent as the districtCode when requesting the province list. The same value is hard-coded as
     * the province code for province-list picks.
     */
    private String defaultDistrictCode = "520000";
    /**
     * Each flag is set by its own tab click and cleared by applyCityList. While one is set, the
     * other tab's click returns at once, so the two list requests cannot interleave.
     */
    private boolean provinceRequesting = false, countryRequesting = false;
    /**
     * These copy the last location result. They are needed because applyLocation makes
     * currentAddress the result object itself, and later list taps change that object; the
     * location click copies these values back.
     */
    private String savedProvinceCode = "", savedProvinceName = "", savedCityName = "", savedDistrictName = "";
    private String savedCityCode = "", savedDistrictLabel = "", savedDistrictCode = "";
    /**
     * Shared by reference with the two adapters. They are cleared and refilled in place, followed
     * by notifyDataSetChanged, and never replaced.
     */
    private ArrayList<CitiesBean> citiesList;
    private ArrayList<DistrictsBean> districtsList;
    private AddSelectMenu1Adapter firstMenuAdapter;
    private AddSelectMenu2Adapter secondMenuAdapter;
    /**
     * Recent addresses parsed from DISTRICT_INFO_NEARS. A history tap uses the entry object itself
     * as currentAddress.
     */
    private List<CurrentAddBean> historyList;
    /**
     * firstLoad limits the background nationwide refresh to the first country-tab visit.
     * locationReady gates all three list click handlers. locationSettingsRequested keeps the
     * return from location settings from asking for permission more than once.
     */
    private boolean firstLoad = true, locationReady, locationSettingsRequested;
    /**
     * Built by prepareLocationRetry and run from onSucceed to start the tap-lock countdown.
     */
    private Runnable pendingLocationRunnable;
    /**
     * Only one tip dialog is tracked at a time. Each button handler dismisses it and sets it to
     * null so a later failure can build a new one.
     */
    private ConfirmDialog locationTipDialog;
    // Set after the first fix attempt, so the "location is off" tip shows from the second one on.
    private boolean isOpenLocation;
    /**
     * Index of the selected left-list entry: the tapped one, or 0 once applyCityList selects the
     * first. onDistrictItemClick reads it to fill the city name in the province list or to choose
     * the province fields in the nationwide list.
     */
    private int selectedCityIndex = 0;

    /*******************************
     * 初始化地址列表 - 包含历史记录、省份列表、市级列表和区县列表
     * 流程：
     * 1. 初始化历史地址列表布局，从本地获取历史记录数据
     * 2. 设置历史地址适配器和点击监听
     * 3. 隐藏空的历史地址列表和标题
     * 4. 选中省级标签页
     * 5. 初始化省份/城市列表布局和适配器
     * 6. 初始化区县列表布局和适配器
     *******************************/
    private void initAddressLists() {
        // 初始化历史地址列表布局
        GridLayoutManager historyLayoutManager = new GridLayoutManager(HomeAddressSelectActivity.this, 3, RecyclerView.VERTICAL, false);
        activityAddressHistoryList.setLayoutManager(historyLayoutManager);

        // 从本地获取历史地址数据
        String historyValue = DataMap.get("DISTRICT_INFO_NEARS").getValue();
        // An absent or empty stored value falls back to an empty JSON array, so Gson returns an
        // empty list rather than null.
        String historyJson = TextUtils.isEmpty(historyValue) ? "[]" : historyValue;
        try {
            // On a parse failure historyList stays null; the adapter receives null and the section
            // is hidden just below.
            historyList = new Gson().fromJson(historyJson, new TypeToken<List<CurrentAddBean>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 设置历史地址适配器和点击监听
        HistoryAddressAdapter historyAdapter = new HistoryAddressAdapter(HomeAddressSelectActivity.this, historyList);
        historyAdapter.setOnItemClickListener(HomeAddressSelectActivity.this);
        activityAddressHistoryList.setAdapter(historyAdapter);

        // 如果历史地址列表为空，则隐藏列表和标题
        if (historyList == null || historyList.size() == 0) {
            // Both the grid and its title are hidden when there is no history; otherwise entries
            // show three per row.
            activityAddressHistoryList.setVisibility(View.GONE);
            activityAddressHistoryTitle.setVisibility(View.GONE);
        }

        // 选中省级标签页
        addressSelectTabProvince.setSelected(true);

        // 初始化省份/城市列表
        citiesList = new ArrayList<>();
        LinearLayoutManager provinceLayoutManager = new LinearLayoutManager(HomeAddressSelectActivity.this);
        activityAddressListMune1.setLayoutManager(provinceLayoutManager);
        // The adapter gets the list object itself, which applyCityList and the click handlers
        // later refill.
        firstMenuAdapter = new AddSelectMenu1Adapter(HomeAddressSelectActivity.this, citiesList);
        firstMenuAdapter.setItemClickListener(HomeAddressSelectActivity.this);
        activityAddressListMune1.setAdapter(firstMenuAdapter);

        // 初始化区县列表
        districtsList = new ArrayList<>();
        LinearLayoutManager districtLayoutManager = new LinearLayoutManager(HomeAddressSelectActivity.this);
        activityAddressListMune2.setLayoutManager(districtLayoutManager);
        secondMenuAdapter = new AddSelectMenu2Adapter(HomeAddressSelectActivity.this, districtsList);
        secondMenuAdapter.setItemClickListener(HomeAddressSelectActivity.this);
        activityAddressListMune2.setAdapter(secondMenuAdapter);
    }

    /*******************************
     * 应用城市列表数据 - 根据类型（省内/全国）应用相应的城市列表数据到UI
     * 流程：
     * 1. 如果当前地址为空，则创建新的地址对象
     * 2. 清空城市和区县列表
     * 3. 如果是全国列表，则移除第一个贵州省的条目
     * 4. 将数据添加到城市列表中并设置为选中状态
     * 5. 根据显示类型设置当前地址的省份和城市信息
     * 6. 更新城市和区县适配器
     * 7. 重置请求标志位
     * 8. 参数：cites-城市列表数据，type-类型（1-省内，2-全国）
     *******************************/
    private void applyCityList(List<CitiesBean> cites, int type) {
        // 如果当前地址为空，则创建新的地址对象
        if (currentAddress == null) {
            currentAddress = new CurrentAddBean();
        }
        citiesList.clear();
        districtsList.clear();

        // 如果是全国列表，则移除贵州省的条目
        if (type == 2) {
            // For the nationwide list, only the first entry whose code starts with "52" is
            // removed, which is the prefix of the 520000 province; that province is served by the
            // province tab.
            for (CitiesBean city : cites) {
                if (city.getDistrictCode().startsWith("52")) {
                    // The list passed in is changed in place. cacheAddressAndShow serialized it
                    // before this call, so the cache file still holds this entry and it is removed
                    // again on every load. The break leaves the for-each loop before its iterator
                    // can see the changed list.
                    cites.remove(city);
                    break;
                }
            }
        }

        // 将数据添加到城市列表中并设置为选中状态
        citiesList.addAll(cites);
        // The first entry becomes the highlighted row and its districts fill the right list. For
        // example, a list [A, B] shows A selected with A's districts.
        citiesList.get(0).setSelected(true);
        selectedCityIndex = 0;

        // 如果城市列表不为空，则设置当前地址的城市名称
        if (citiesList.size() > 0) {
            currentAddress.setCityName(citiesList.get(0).getDistrictSimpleName());
            // 如果城市列表有区县数据，则添加到区县列表中
            if (cites.size() > 0 && cites.get(0).getDistricts() != null) {
                districtsList.addAll(cites.get(0).getDistricts());
            }
        }
        // The showType field, not the type argument, chooses the branch below. The tab clicks set
        // showType to match the type they request.
        currentAddress.setShowType(showType);

        // 根据显示类型设置当前地址的省份和城市信息
        if (showType == 2) {
            // 全国列表设置
            currentAddress.setProvinceName(cites.get(0).getDistrictName());
            currentAddress.setProvinceCode(cites.get(0).getDistrictCode());
            currentAddress.setSimpleName(cites.get(0).getDistrictSimpleName());
        } else {
            // 省内列表设置
            currentAddress.setProvinceCode("520000");
            currentAddress.setProvinceName("贵州省");
            currentAddress.setCityName(cites.get(0).getDistrictName());
            currentAddress.setSimpleName(cites.get(0).getDistrictSimpleName());
            currentAddress.setCityCode(cites.get(0).getDistrictCode());
        }

        // 更新城市和区县适配器
        firstMenuAdapter.notifyDataSetChanged();
        secondMenuAdapter.notifyDataSetChanged();

        // 重置请求标志位
        if (type == 2) {
            // Clearing the flag for the list that just finished lets the other tab respond again.
            countryRequesting = false;
        } else {
            provinceRequesting = false;
        }
    }

    /*******************************
     * 请求全国地址数据 - 仅用于刷新本地缓存的全国地址数据
     * 流程：
     * 1. 构建请求参数，区县代码为空并需要子列表
     * 2. 创建API服务并发送POST请求获取区县/城市列表数据
     * 3. 使用AddressSelectCallback处理请求结果
     *******************************/
    private void requestDistrictList() {
        HashMap<String, String> param = new HashMap<>();
        // An empty districtCode, which the country tab also sends, with needSubList "1" so each
        // entry carries its districts. The result goes to AddressSelectCallback, not to the index
        // callback used by requestDistricts.
        param.put("districtCode", "");
        param.put("needSubList", "1");
        RequestBody requestBody = JsonUtils.toJsonRequestBody(param);
        post(ApiServiceFactory.createServiceOther(MainApi.class, "zoneHostReq")
                        .getDistrictList(requestBody),
                new AddressSelectCallback(this), false);
    }

    /*******************************
     * 加载缓存的城市数据 - 从本地文件加载缓存的城市列表数据
     * 流程：
     * 1. 从指定路径读取缓存的城市数据文件
     * 2. 如果文件内容不为空，则尝试将JSON字符串转换为CitiesBean列表
     * 3. 捕获并处理解析过程中的异常
     *******************************/
    private void loadCachedCities() {
        // 从指定路径读取缓存的城市数据文件
        cachedAddressJson = FileUtils2.readFileText(innerAddressPath);
        // Keeps the raw province cache text in cachedAddressJson. A missing or empty file returns
        // early.
        if (TextUtils.isEmpty(cachedAddressJson))
            return;

        try {
            // 尝试将JSON字符串转换为CitiesBean列表
            List<CitiesBean> cachedCities = new Gson().fromJson(cachedAddressJson,
                    new TypeToken<List<CitiesBean>>() {
                    }.getType());
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    /*******************************
     * 请求区县/城市数据 - 根据区县代码和类型（省内/全国）请求相应的区县/城市数据
     * 流程：
     * 1. 构建请求参数，包括区县代码和是否需要子列表标志
     * 2. 创建API服务并发送POST请求获取区县/城市列表数据
     * 3. 使用AddressSelectIndexCallback处理请求结果
     *******************************/
    private void requestDistricts(String districtCode, int type) {
        HashMap<String, String> param = new HashMap<>();
        param.put("districtCode", districtCode);
        param.put("needSubList", "1");
        RequestBody requestBody = JsonUtils.toJsonRequestBody(param);
        // The type goes along with the callback so the result can be matched to its tab.
        // onAddressLoaded takes the same type and passes it to cacheAddressAndShow.
        post(ApiServiceFactory.createServiceOther(MainApi.class, "zoneHostReq")
                        .getDistrictList(requestBody),
                new AddressSelectIndexCallback(this, type), true);
    }

    /*******************************
     * 应用当前位置 - 根据定位结果设置当前选择的位置信息
     * 流程：
     * 1. 检查传入的地址对象是否为空
     * 2. 设置位置就绪标志
     * 3. 保存定位结果中的省份、城市等信息
     * 4. 更新UI显示定位结果，并显示"使用此定位"按钮
     *******************************/
    private void applyLocation(CurrentAddBean addBean) {
        // A null result changes nothing, and the tap lock stays as it was.
        if (addBean == null)
            return;
        // A location result releases the list tap lock.
        locationReady = true;
        // From here on, currentAddress is the result object itself. List taps will change it, so
        // the copies below keep the located values for the location click.
        currentAddress = addBean;
        savedProvinceCode = addBean.getProvinceCode();
        savedProvinceName = addBean.getProvinceName();
        savedCityName = addBean.getCityName();
        savedDistrictName = addBean.getDistrictName();
        savedCityCode = addBean.getCityCode();
        savedDistrictCode = addBean.getDistrictCode();
        // Both savedDistrictName and savedDistrictLabel hold the district name. Click puts one
        // into simpleName and the other into districtName.
        savedDistrictLabel = addBean.getDistrictName();
        try {
            // 更新UI显示定位结果，并显示"使用此定位"按钮
            activityAddressLocation.setText(addBean.getDistrictName());
            activityAddressRelocation.setVisibility(View.VISIBLE);
            activityAddressRelocation.setText("使用此定位");
            activityAddressLocation.setTextColor(Color.parseColor("#1D1D1C"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*******************************
     * 缓存外层地址数据 - 将全国地址数据缓存在本地
     * 流程：
     * 1. 检查传入的地址对象是否为空
     * 2. 检查地址数据是否为空
     * 3. 将地址数据转换为JSON字符串
     * 4. 保存版本信息到本地存储
     * 5. 将JSON数据写入到外层地址文件中
     *******************************/
    private void cacheOuterAddress(AddressSelBean data) {
        if (data == null)
            return;

        // Null data or an empty list writes nothing, so the previous file and version stay. On
        // success only the file and outerAddressVersion change; the lists on screen do not.
        if (data.getAddressData() != null && data.getAddressData().size() != 0) {
            String json = new Gson().toJson(data.getAddressData());
            data.getVersion();
            DataMap.put("outerAddressVersion", data.getVersion());
            FileUtils2.writeStringToFile(outerAddressPath, json);
        }
    }

    /*******************************
     * 缓存地址并展示数据 - 将地址数据缓存到本地并展示到UI
     * 流程：
     * 1. 检查传入的数据对象是否为空
     * 2. 检查数据列表是否为空
     * 3. 将数据转换为JSON字符串
     * 4. 根据显示类型（1-内层地址，2-外层地址）保存版本信息和数据到本地
     * 5. 应用城市列表数据到UI
     *******************************/
    private void cacheAddressAndShow(int type, AddressSelBean data) {
        if (data == null)
            return;

        // With null or empty data nothing is cached or shown, so the requesting flag set by the
        // tab click is not cleared here either.
        if (data.getAddressData() != null && data.getAddressData().size() != 0) {
            String json = new Gson().toJson(data.getAddressData());
            // Branches on the type argument: the list is cached as the list it was requested as,
            // whichever tab is shown by now.
            if (type == 1) {
                // 保存内层地址数据到内层地址文件和版本信息
                innerAddressVersion = data.getVersion();
                DataMap.put("innerAddressVersion", data.getVersion());
                FileUtils2.writeStringToFile(innerAddressPath, json);
            } else {
                // 保存外层地址数据到外层地址文件和版本信息
                data.getVersion();
                DataMap.put("outerAddressVersion", data.getVersion());
                FileUtils2.writeStringToFile(outerAddressPath, json);
            }
            // The list was serialized before this call, and applyCityList may remove an entry from
            // this same list. It is shown only while its tab is the one shown: the initial province
            // request sets no requesting flag, so the country tab may be tapped before it answers.
            if (type == showType)
                applyCityList(data.getAddressData(), type);
        }
    }

    /*******************************
     * 打开位置设置回调 - 点击打开位置设置按钮的回调方法
     * 流程：
     * 1. 关闭位置提示对话框
     * 2. 启动系统定位设置界面
     * 3. 参数：view-点击事件对象
     *******************************/
    @SensorsDataInstrumented
    private void onOpenLocationSettings(View view) {
        // Dismissing and clearing the field lets a later check build a fresh dialog.
        locationTipDialog.dismiss();
        locationTipDialog = null;
        // Request code 0 matches neither branch in onActivityResult, so returning from settings
        // here starts no new permission request.
        startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 0);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /*******************************
     * 关闭位置提示回调 - 关闭位置提示对话框的回调方法
     * 流程：
     * 1. 关闭位置提示对话框
     * 2. 参数：view-点击事件对象
     *******************************/
    @SensorsDataInstrumented
    private void onDismissLocationTip(View view) {
        locationTipDialog.dismiss();
        locationTipDialog = null;
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_selector_layout;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 2001 releases the list lock. If location services are off and no tip is tracked, it
        // asks the user to turn them on.
        if (requestCode == 2001) {
            locationReady = true;
            if (locationTipDialog == null && !LocationChecker.isLocationEnabled(this)) {
                locationTipDialog = new ConfirmDialog(this,
                        "未打开手机定位",
                        "开启手机定位才能精确的定位到当前所在位置",
                        "开启定位",
                        "以后再说",
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                onOpenLocationSettings(view);
                            }
                        },
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                onDismissLocationTip(view);
                            }
                        });// 是否开启定位
                if (!locationTipDialog.isShowing()) {
                    locationTipDialog.show();
                }
            }
        } else if (requestCode == 321) {
            if (!locationSettingsRequested) {
                locationReady = false;
                locationSettingsRequested = true;
                requestLocationPermission();
            }
        }
    }

    /*******************************
     * 调度定位倒计时 - 设置定位倒计时延时任务的方法
     * 流程：
     * 1. 初始化倒计时次数
     * 2. 将locationReady设置为false
     * 3. 倒计时结束后将locationReady设置为true
     *******************************/
    private void scheduleLocationCountdown() {
        // Worked timing: the first run at 500 ms sees 1, reposts itself for 800 ms and drops to 0.
        // The second run sets locationReady, so taps are ignored for about 1.3 s.
        retryCountdown = 1;
        locationReady = false;
        activityAddressRelocation.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if (retryCountdown > 0) {
                        TextView relocationView = activityAddressRelocation;
                        // A null view ends the chain without releasing the lock.
                        if (relocationView == null)
                            return;
                        relocationView.postDelayed(this, 800);
                        retryCountdown--;
                    } else {
                        locationReady = true;
                        retryCountdown = 2;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 500);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /*******************************
     * 清除标签页选中状态 - 清除所有标签页的选中状态
     * 流程：
     * 1. 设置省级标签页为未选中状态
     * 2. 设置国级标签页为未选中状态
     *******************************/
    private void clearTabSelection() {
        // Both tabs are cleared before the caller selects one, so exactly one tab appears
        // selected.
        addressSelectTabProvince.setSelected(false);
        addressSelectTabCountry.setSelected(false);
    }

    /*******************************
     * 检查位置并请求权限 - 检查当前位置是否存在，并请求定位权限
     * 流程：
     * 1. 检查当前位置文本内容
     * 2. 如果位置包含"定位中"、"未获取位置"或"定位失败"，则进行相应处理
     * 3. 设置文本颜色和按钮显示，然后请求定位权限
     *******************************/
    private void checkLocationAndRequest() {
        try {
            // 获取当前位置文本内容
            String locationText = activityAddressLocation.getText().toString();
            // 检查当前位置是否存在
            if (locationText.contains("定位中") || locationText.contains("未获取位置") || locationText.equals("定位失败")) {
                // 设置文本颜色为灰色，显示按钮为"获取定位"
                activityAddressLocation.setTextColor(Color.parseColor("#A4ACBC"));
                activityAddressRelocation.setVisibility(View.VISIBLE);
                activityAddressRelocation.setText("获取定位");
                // 请求定位权限
                request(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION});
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*******************************
     * 请求位置权限 - 请求位置相关权限的方法
     * 流程：
     * 1. 请求精确位置和粗略位置权限
     *******************************/
    private void requestLocationPermission() {
        // The outcome arrives in onSucceed or onFailed, because this activity is passed as the
        // PermissionListener.
        request(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION});
    }

    /*******************************
     * 准备定位重试 - 设置定位重试的延时任务
     * 流程：
     * 1. 初始化延时任务对象
     * 2. 在延时任务中调用scheduleLocationCountdown()方法开始定位倒计时
     *******************************/
    private void prepareLocationRetry() {
        // Only builds the runnable. onSucceed runs it after each granted request to start
        // scheduleLocationCountdown.
        pendingLocationRunnable = new Runnable() {

            @Override
            public void run() {
                HomeAddressSelectActivity.this.scheduleLocationCountdown();
            }
        };
    }

    @OnClick({R.id.activity_address_location, R.id.activity_address_relocation,
            R.id.activity_select_address_back, R.id.address_select_tab_province,
            R.id.address_select_tab_country})
    public void Click(View view) {
        switch (view.getId()) {
            case R.id.activity_address_location:
            case R.id.activity_address_relocation:
                String locationText = activityAddressLocation.getText().toString();
                // Placeholder text means there is no located address to use. The tap re-requests
                // permission and clears locationSettingsRequested so the settings path may ask
                // again.
                if (locationText.contains("定位中") || locationText.contains("未获取位置") || locationText.equals("定位失败")) {
                    locationSettingsRequested = false;
                    requestLocationPermission();
                } else {
                    // Restores the located values, undoing any edits that list taps made to the
                    // shared currentAddress object.
                    currentAddress.setProvinceCode(savedProvinceCode);
                    currentAddress.setProvinceName(savedProvinceName);
                    currentAddress.setCityName(savedCityName);
                    currentAddress.setSimpleName(savedDistrictName);
                    currentAddress.setCityCode(savedCityCode);
                    currentAddress.setDistrictCode(savedDistrictCode);
                    currentAddress.setDistrictName(savedDistrictLabel);
                    if (isGover.equals("true")) {
                        saveGovDistrictAndFinish();
                    } else {
                        // A located city code without the "52" prefix is marked as a nationwide
                        // pick with showType 2. The true argument reaches
                        // UpdateConfig.isUpdateEnabled.
                        if (!currentAddress.getCityCode().startsWith("52")) {
                            currentAddress.setShowType(2);
                        }
                        applySelectedDistrict(true);
                    }
                }
                break;
            case R.id.activity_select_address_back:
                finish();
                // initEventAndData sets initialVersion to 2 while this screen is open. Closing
                // through back or through applySelectedDistrict sets it to 1.
                UpdateConfig.initialVersion = 1;
                break;
            case R.id.address_select_tab_province:
                // Ignored while a nationwide request is in flight. Unlike the country tab, a lost
                // network only shows a toast, and the cache or a request is still tried.
                if (countryRequesting) return;
                if (!NetworkUtils3.isNetworkConnected(HomeAddressSelectActivity.this)) {
                    ToastUtils2.showToast(this, "网络已断开，请检查网络");
                }
                provinceRequesting = true;
                clearTabSelection();
                addressSelectTabProvince.setSelected(true);
                showType = 1;
                cachedAddressJson = FileUtils2.readFileText(innerAddressPath);
                if (!TextUtils.isEmpty(cachedAddressJson)) {
                    // The file is parsed only when the in-memory version matches the stored one.
                    // Because innerAddressVersion starts empty on each launch, the first
                    // province-tab visit always fetches again.
                    if (!TextUtils.isEmpty(innerAddressVersion)
                            && innerAddressVersion.equals(DataMap.get("innerAddressVersion").getValue())) {
                        //缓存版本一致时直接解析缓存数据展示
                        List<CitiesBean> cities = null;
                        try {
                            cities = new Gson().fromJson(cachedAddressJson, new TypeToken<List<CitiesBean>>() {
                            }.getType());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // If parsing failed, the data is fetched from the server instead.
                        if (cities != null)
                            applyCityList(cities, 1);
                        else
                            requestDistricts(defaultDistrictCode, 1);
                    } else {
                        requestDistricts(defaultDistrictCode, 1);
                    }
                } else {
                    //没有数据 ，请求数据
                    requestDistricts(defaultDistrictCode, 1);
                }
                break;
            case R.id.address_select_tab_country:
                // Returns silently while the province request is in flight, and returns after a
                // toast when offline.
                if (provinceRequesting) return;
                if (!NetworkUtils3.isNetworkConnected(HomeAddressSelectActivity.this)) {
                    ToastUtils2.showToast(this, "网络已断开，请检查网络");
                    return;
                }
                countryRequesting = true;
                clearTabSelection();
                addressSelectTabCountry.setSelected(true);
                showType = 2;
                cachedAddressJson = FileUtils2.readFileText(outerAddressPath);
                if (!TextUtils.isEmpty(cachedAddressJson)) {
                    List<CitiesBean> cities = null;
                    try {
                        cities = new Gson().fromJson(cachedAddressJson, new TypeToken<List<CitiesBean>>() {
                        }.getType());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (cities != null) {
                        // The cached list shows at once. On the first visit, requestDistrictList
                        // also fetches fresh data, and onOuterAddressLoaded only writes that data
                        // to the file for later visits.
                        applyCityList(cities, 2);
                        if (firstLoad) {
                            requestDistrictList();
                            firstLoad = false;
                        }
                    } else {
                        //没有数据 ，请求数据
                        requestDistricts("", 2);
                    }
                } else {
                    //没有数据 ，请求数据
                    requestDistricts("", 2);
                }
                break;
        }
    }

    @Override
    public void onCityItemClick(View view, int position) {
        // Taps do nothing until locationReady is set by a location result, the countdown, a failed
        // permission request or the 2001 result.
        if (!locationReady)
            return;
        if (currentAddress == null)
            currentAddress = new CurrentAddBean();
        selectedCityIndex = position;
        // Tapping the entry that is already selected changes nothing. Any other tap rebuilds the
        // right list from the tapped entry's districts.
        if (!citiesList.get(position).isSelected()) {
            districtsList.clear();
            // In the nationwide list the left entries are provinces. In the province list they are
            // cities, and the province stays fixed.
            if (showType == 2) {
                currentAddress.setProvinceName(citiesList.get(position).getDistrictSimpleName());
                currentAddress.setProvinceCode(citiesList.get(position).getDistrictCode());
                currentAddress.setSimpleName(citiesList.get(position).getDistrictSimpleName());
            } else {
                currentAddress.setProvinceName("贵州省");
                currentAddress.setProvinceCode("520000");
                currentAddress.setCityName(citiesList.get(position).getDistrictSimpleName());
                currentAddress.setCityCode(citiesList.get(position).getDistrictCode());
                currentAddress.setSimpleName(citiesList.get(position).getDistrictSimpleName());
            }
            //设置选中效果
            for (int i = 0; i < citiesList.size(); i++) {
                if (i == position) {
                    citiesList.get(i).setSelected(true);
                    if (citiesList.get(i).getDistricts() != null) {
                        districtsList.addAll(citiesList.get(i).getDistricts());
                    }
                } else {
                    citiesList.get(i).setSelected(false);
                }
            }
            firstMenuAdapter.notifyDataSetChanged();

            if (lastSelectedIndex >= 0 && lastSelectedIndex != position) {
                if (districtsList.size() > 0) {
                    districtsList.get(0).setSelected(true);
                }
            }
            secondMenuAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onItemClick(View view, int position) {
        if (!locationReady)
            return;

        // A history entry replaces currentAddress wholesale, so its stored codes and names are
        // persisted as they are, and the pick counts as not current.
        currentAddress = historyList.get(position);
        if (isGover.equals("true")) {
            saveGovDistrictAndFinish();
        } else {
            applySelectedDistrict(false);
        }
    }

    /*******************************
     * 初始化事件和数据 - 初始化Activity的事件监听器和数据的方法
     * 流程：
     * 1. 设置Activity主题
     * 2. 设置页面名称和标题
     * 3. 根据参数值初始化标志位
     * 4. 初始化各种数据对象
     * 5. 设置缓存路径
     * 6. 根据当前政务状态显示不同的提示信息
     * 7. 检查位置权限并请求定位
     * 8. 初始化地址列表
     * 9. 加载缓存数据
     * 10. 请求区县数据
     * 11. 设置默认定位信息
     *******************************/
    @Override
    protected void initEventAndData() {
        setActivityWhiteTheme(); // 设置白色主题

        setPageName("dcb://HomeAddressSelect"); // 设置页面名称
        setPageTitle("地址选择器页面"); // 设置页面标题
        
        // 如果参数为空，则设为false
        if (TextUtils.isEmpty(isGover)) {
            isGover = "false";
        }

        // 初始化各种数据对象
        currentAddress = new CurrentAddBean();
        lastSelectedIndex = -1; // 初始化上次选中的索引
        showType = 1; // 初始化显示类型 1内层 2外层
        innerAddressVersion = "";

        UpdateConfig.initialVersion = 2;

        // 设置缓存路径
        innerAddressPath = getCacheDir().getAbsolutePath() + "/dcbCache/add/addressInfoInner.json";
        outerAddressPath = getCacheDir().getAbsolutePath() + "/dcbCache/add/addressInfoOuter.json";

        // 根据当前政务状态显示不同的提示信息
        if (isGover.equals("true")) {
            // Gov mode: a district code with the "52" prefix shows city-district, and any other
            // code shows province-city. For example, empty province and city names give "-", which
            // is replaced by 贵阳市-观山湖.
            if (DataMap.get(Statistics.govDistrictCode).getValue().startsWith("52")) {
                String city = DataMap.get(Statistics.govCityName).getValue() + "-" + DataMap.get(Statistics.govDistrictName).getValue();
                activity_address_before_location.setText("目前使用位置:" + city);
            } else {
                String city = DataMap.get(Statistics.govProvinceName).getValue() + "-" + DataMap.get(Statistics.govCityName).getValue();
                city = city.equals("-") ? "贵阳市-观山湖" : city;
                activity_address_before_location.setText("目前使用位置:" + city);
            }
        } else {
            String districtName = DataMap.get("districtName").getValue();
            if (DataMap.get("districtCode").getValue().startsWith("52")) {
                // Non-gov mode: for a "52" district, the city name is put in front when present.
                // City A with district B gives "A-B", and with no city just "B".
                districtName = TextUtils.isEmpty(DataMap.get("cityName").getValue()) ? districtName : DataMap.get("cityName").getValue() + "-" + districtName;
                activity_address_before_location.setText("目前使用位置:" + districtName);
            } else {
                String city = DataMap.get("provinceName").getValue() + "-" + DataMap.get("cityName").getValue();
                city = city.equals("-") ? "贵阳市-观山湖" : city;
                activity_address_before_location.setText("目前使用位置:" + city);
            }
        }

        // Location toasts are turned off while this screen runs, and onStop sets the flag off
        // again.
        BaiduLocation.toastEnabled = false;
        // Runs before the lists exist. It only touches the location views and may start a
        // permission request.
        checkLocationAndRequest(); // 检查位置并请求定位权限
        initAddressLists(); // 初始化地址列表
        loadCachedCities(); // 加载缓存的城市数据

        // The province list is always fetched on open, whatever the cache holds; its result fills
        // the lists through onAddressLoaded.
        requestDistricts(defaultDistrictCode, 1); // 请求区县数据
        // Province-level defaults, which applyCityList, applyLocation or a history tap later
        // overwrite or replace.
        currentAddress.setProvinceCode("520000"); // 设置省份代码
        currentAddress.setProvinceName("贵州省"); // 设置省份名称
        currentAddress.setCityName("贵阳市"); // 设置城市名称
        // The runnable must exist before the permission request below, because onSucceed runs it,
        // and skips it while it is null.
        prepareLocationRetry(); // 准备定位重试
        requestLocationPermission(); // 请求位置权限
    }

    @Override
    public void onDistrictItemClick(View view, int position) {
        if (!locationReady)
            return;

        //设置选中效果
        if (!districtsList.get(position).isSelected()) {
            for (int i = 0; i < districtsList.size(); i++) {
                if (i == position) {
                    districtsList.get(i).setSelected(true);
                } else {
                    districtsList.get(i).setSelected(false);
                }
            }
            secondMenuAdapter.notifyDataSetChanged();
        }

        if (currentAddress == null) {
            currentAddress = new CurrentAddBean();
        }
        if (showType == 2) {
            if (!isGover.equals("true")) {
                // Outside gov mode, a nationwide pick writes its code to two DataMap keys at once.
                // applySelectedDistrict later writes both keys again.
                DataMap.put("service_city_code", districtsList.get(position).getDistrictCode());
                DataMap.put("locate_district_code", districtsList.get(position).getDistrictCode());
            }
            if (selectedCityIndex == 0) {
                currentAddress.setProvinceName(citiesList.get(selectedCityIndex).getDistrictSimpleName());
                currentAddress.setProvinceCode(citiesList.get(selectedCityIndex).getDistrictCode());
            }
            // In the nationwide list the right entries act as cities: the same entry fills both
            // the city fields and the district fields.
            currentAddress.setCityCode(districtsList.get(position).getDistrictCode());
            currentAddress.setCityName(districtsList.get(position).getDistrictName());
            currentAddress.setDistrictName(districtsList.get(position).getDistrictSimpleName());
            currentAddress.setDistrictCode(districtsList.get(position).getDistrictCode());
            currentAddress.setSimpleName(districtsList.get(position).getDistrictSimpleName());

        } else {
            if (!isGover.equals("true")) {
                // The city code comes from the district's parent code. It is set again without
                // condition a few lines below, so gov mode gets it too.
                currentAddress.setCityCode(districtsList.get(position).getParentCode());
            }

            currentAddress.setDistrictName(districtsList.get(position).getDistrictName());
            currentAddress.setDistrictCode(districtsList.get(position).getDistrictCode());
            currentAddress.setSimpleName(districtsList.get(position).getDistrictSimpleName());

            currentAddress.setProvinceCode("520000");
            currentAddress.setProvinceName("贵州省");
            if (citiesList != null && citiesList.size() > 0) {
                // The city name comes from the left entry recorded by onCityItemClick. Without a tap
                // there it is index 0, the entry applyCityList selected.
                currentAddress.setCityName(citiesList.get(selectedCityIndex).getDistrictSimpleName());
            }
            // Names containing 市辖 keep the full name as simpleName; all others use the short name.
            if (districtsList.get(position).getDistrictName().contains("市辖")) {
                currentAddress.setSimpleName(districtsList.get(position).getDistrictName());
            } else {
                currentAddress.setSimpleName(districtsList.get(position).getDistrictSimpleName());
            }
            currentAddress.setCityCode(districtsList.get(position).getParentCode());
            // Writes the parent code here. applySelectedDistrict later overwrites this key with
            // the district code unless isJSLoad is "true".
            DataMap.put("locate_district_code", districtsList.get(position).getParentCode());
        }

        if (isGover.equals("true")) {
            saveGovDistrictAndFinish();
        } else {
            applySelectedDistrict(false);
        }
    }

    /*******************************
     * 获取定位后的区县 - 根据经纬度获取对应的区县信息
     * 流程：
     * 1. 封装请求参数，包括经度、纬度和坐标系类型
     * 2. 创建API服务并发送POST请求根据经纬度获取区县信息
     * 3. 使用HomeAddressCurrentCallback处理请求结果
     * 4. 参数：longitude-经度，latitude-纬度
     *******************************/
    public void requestDistrictByLocation(double longitude, double latitude) {
        JSONObject param = new JSONObject();
        param.put("lng", longitude);
        param.put("lat", latitude);
        // type tells the lookup which coordinate system lng and lat use. The district result is
        // handled by HomeAddressCurrentCallback.
        param.put("type", GpsLocator.coordSource);
        RequestBody requestBody = JsonUtils.toJsonRequestBody(param);
        post(ApiServiceFactory.createServiceOther(MainApi.class, "zoneHostReq")
                        .getDistrictInfo(requestBody),
                new HomeAddressCurrentCallback(this), true);
    }

    /*******************************
     * 应用选定的区县 - 设置选定的区县信息并更新相关数据
     * 流程：
     * 1. 设置更新配置标志
     * 2. 校时加载时直接发送选中地址并结束
     * 3. 否则保存选中区县到全局数据并发送选择事件
     * 4. 未设置政务数据时同步保存政务区域
     *******************************/
    public void applySelectedDistrict(boolean isCurrent) {
        // The isJSLoad path hands currentAddress to EventBus subscribers and leaves DataMap and
        // the recent list untouched.
        if (isJSLoad.equals("true")) {
            UpdateConfig.isUpdateEnabled = isCurrent;
            EventBus.getDefault().post(currentAddress);
            finish();
        } else {
            // The pick is added to the recent list before any key is written.
            saveNearDistrictList();
            UpdateConfig.isUpdateEnabled = isCurrent;
            DataMap.put("districtCode", currentAddress.getDistrictCode());
            // districtName prefers the short name and uses the full name only when no short name
            // is set.
            if (!TextUtils.isEmpty(currentAddress.getSimpleName())) {
                DataMap.put("districtName", currentAddress.getSimpleName());
            } else {
                DataMap.put("districtName", currentAddress.getDistrictName());
            }
            DataMap.put("cityName", currentAddress.getCityName());
            DataMap.put("cityCode", currentAddress.getCityCode());

            // The service_* keys mirror the same pick under a second set of names.
            DataMap.put("service_city_name", currentAddress.getCityName());
            DataMap.put("service_district_name", currentAddress.getDistrictName());
            DataMap.put("service_city_code", currentAddress.getCityCode());
            DataMap.put("service_district_code", currentAddress.getDistrictCode());

            DataMap.put("provinceName", currentAddress.getProvinceName());
            DataMap.put("locate_district_code", currentAddress.getDistrictCode());

            DataMap.put("service_province_code", currentAddress.getProvinceCode());

            // Built from the value written just above. For example, a short name X gives "X欢迎您".
            DataMap.put("refreshTip", DataMap.get("districtName").getValue() + "欢迎您");

            AppFlags.flagF = true;
            EventBus.getDefault().post(new SelectAreaEvent());

            // Gov keys are filled from this pick only while govData is empty.
            // saveGovDistrictAndFinish sets govData to "1", after which ordinary picks leave the
            // gov keys alone.
            if (TextUtils.isEmpty(DataMap.get(Statistics.govData).getValue())) {
                DataMap.put(Statistics.govCityCode, currentAddress.getCityCode());
                DataMap.put(Statistics.govDistrictCode, currentAddress.getDistrictCode());

                DataMap.put(Statistics.govProvinceCode, currentAddress.getProvinceCode());
                DataMap.put(Statistics.govDistrictName, currentAddress.getDistrictName());
                DataMap.put(Statistics.govCityName, currentAddress.getCityName());
                DataMap.put(Statistics.govProvinceName, currentAddress.getProvinceName());
                EventBus.getDefault().post(new GovEventBean());
            }
            finish();
            UpdateConfig.initialVersion = 1;
        }
    }

    /*******************************
     * 保存地方政府区域并结束 - 保存政府相关的区域信息并结束当前Activity
     * 流程：
     * 1. 保存政府数据标识码到全局数据
     * 2. 发布政府事件通知
     * 3. 结束当前Activity
     *******************************/
    public void saveGovDistrictAndFinish() {
        // Gov picks also enter the recent list, the same way ordinary picks do.
        saveNearDistrictList();
        // Marking gov data as set keeps applySelectedDistrict from overwriting these keys later.
        DataMap.put(Statistics.govData, "1");

        DataMap.put(Statistics.govDistrictCode, currentAddress.getDistrictCode());
        DataMap.put(Statistics.govDistrictName, currentAddress.getDistrictName());
        DataMap.put(Statistics.govCityName, currentAddress.getCityName());
        DataMap.put(Statistics.govCityCode, currentAddress.getCityCode());
        DataMap.put(Statistics.govProvinceCode, currentAddress.getProvinceCode());
        DataMap.put(Statistics.govProvinceName, currentAddress.getProvinceName());

        EventBus.getDefault().post(new GovEventBean());
        finish();
    }

    /*******************************
     * 保存最近的地区列表 - 将当前选择的地区地址添加到最近使用的地址列表中
     * 流程：
     * 1. 从本地存储中获取最近使用的地址列表JSON字符串
     * 2. 如果JSON字符串为空，则使用空数组
     * 3. 解析JSON字符串获取地址信息列表
     * 4. 检查当前地址是否已存在于列表中
     * 5. 如果不存在，则添加到列表中（最多保留3个）
     * 6. 将更新后的列表保存回本地存储
     *******************************/
    public void saveNearDistrictList() {
        String nearValue = DataMap.get("DISTRICT_INFO_NEARS").getValue();
        String nearJson = TextUtils.isEmpty(nearValue) ? "[]" : nearValue;
        List<CurrentAddBean> addList = null;
        try {
            // A parse failure leaves addList null, so a new list is created below and the stored
            // history becomes just this address.
            addList = new Gson().fromJson(nearJson, new TypeToken<List<CurrentAddBean>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        //判断保存的list中是否有该地址，有不保存，没有保存
        boolean isNewAddress = true;
        if (addList != null) {
            for (CurrentAddBean o : addList) {
                // Two entries count as the same place when their district codes match or, failing
                // that, their district names match. Empty values never match.
                if (!TextUtils.isEmpty(o.getDistrictCode()) && !TextUtils.isEmpty(currentAddress.getDistrictCode())
                        && o.getDistrictCode().equals(currentAddress.getDistrictCode())) {
                    isNewAddress = false;
                    break;
                }else if(!TextUtils.isEmpty(o.getDistrictName()) && !TextUtils.isEmpty(currentAddress.getDistrictName())
                        && o.getDistrictName().equals(currentAddress.getDistrictName())){
                    isNewAddress = false;
                    break;
                }
            }
        }
        // A duplicate is not moved to the front; the list is written back unchanged.
        if (isNewAddress) {
            //已有三条时移除最后一个
            if (addList == null)
                addList = new ArrayList<>();

            // Keeps at most three entries, newest first. With [A, B, C] and a new D, C is dropped
            // and the result is [D, A, B].
            if (addList.size() > 2) {
                addList.remove(addList.size() - 1);
                addList.add(0, currentAddress);
            } else {
                addList.add(0, currentAddress);
            }
        }
        DataMap.put("DISTRICT_INFO_NEARS", JsonUtils.toJson(addList));


    }

    @Override
    protected void onStop() {
        // Both location sources stop whenever the screen leaves view. A new fix needs another
        // grant through onSucceed.
        BaiduLocation.toastEnabled = false;
        BaiduLocation.stopLocation();
        GpsLocator.getInstance(this).stop();
        super.onStop();
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        // Fixes that arrive while the screen is finishing are dropped.
        if (location != null && !isFinishing()) {
            JSONObject param = new JSONObject();
            param.put("lng", location.getLongitude());
            param.put("lat", location.getLatitude());
            // A fix is unusable when the serialized coordinates contain 4.9E-324, the text of
            // Double.MIN_VALUE, or when longitude or latitude is exactly zero.
            if (param.toJSONString().contains("4.9E-324") || location.getLongitude() == 0 || location.getLatitude() == 0) {
                try {
                    activityAddressRelocation.setVisibility(View.VISIBLE);
                    activityAddressLocation.setText("未获取位置");
                    activityAddressRelocation.setText("获取定位");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Only TypeCriteriaException results can lead to a tip dialog; other unusable
                // fixes just show the placeholder.
                if (location.getLocType() == BDLocation.TypeCriteriaException) {
                    // Reads the airplane mode setting with a default of 0, so 1 means it is on.
                    int mode = Settings.System.getInt(getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0);
                    if (mode == 1) {
                        // An existing tracked dialog is reused, so a different tip is never shown
                        // while one is tracked.
                        if (locationTipDialog == null) {
                            locationTipDialog = new ConfirmDialog(this,
                                    "您开启了飞行模式",
                                    "关闭手机飞行模式才能精确的定位到当前所在位置",
                                    "立刻关闭", "以后再说",
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            onTurnOffAirplaneMode(view);
                                        }
                                    },
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            onAirplaneModeLater(view);
                                        }
                                    });
                        }
                        if (!locationTipDialog.isShowing()) {
                            locationTipDialog.show();
                        }
                    } else if (!LocationChecker.isLocationEnabled(this) && isOpenLocation) {
                        if (locationTipDialog == null) {
                            locationTipDialog = new ConfirmDialog(this,
                                    "未打开手机定位",
                                    "开启手机定位才能精确的定位到当前所在位置",
                                    "开启定位", "以后再说",
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            onOpenLocationSettingsFromTip(view);
                                        }
                                    },
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            onLocationSettingsLater(view);
                                        }
                                    });// 是否开启定位
                        }
                        if (!locationTipDialog.isShowing()) {
                            locationTipDialog.show();
                        }
                    }
                    isOpenLocation = true;
                }
            } else {
                // A usable fix is turned into a district lookup, whose result later feeds
                // applyLocation.
                requestDistrictByLocation(location.getLongitude(), location.getLatitude());
            }
        }
    }


    /**
     * 定位权限申请成功的回调。
     *
     * @param requestCode 申请授权的 requestCode。
     * @param permissions 同意授权的权限。
     */
    @Override
    public void onSucceed(int requestCode, @NonNull List<String> permissions) {
        if (activityAddressLocation != null && activityAddressLocation.getVisibility() == View.GONE) {
            activityAddressLocation.setVisibility(View.VISIBLE);
        }
        if (activityAddressPermission != null && activityAddressPermission.getVisibility() == View.VISIBLE) {
            activityAddressPermission.setVisibility(View.GONE);
        }
        // The fix is requested 700 ms later from a posted runnable. Meanwhile the pending
        // countdown locks list taps for about 1.3 s, that is 500 ms plus 800 ms.
        activitySelectAddressBack.postDelayed(new Runnable() {
            @Override
            public void run() {
                BaiduLocation.requestLocation(HomeAddressSelectActivity.this);
            }
        }, 700);
        if (pendingLocationRunnable != null) {
            pendingLocationRunnable.run();
        }
    }

    /*******************************
     * 关闭飞行模式 - 提示用户关闭设备的飞行模式
     * 流程：
     * 1. 关闭当前显示的提示对话框
     * 2. 打开系统飞行模式设置页面，由用户关闭飞行模式
     *******************************/
    @SensorsDataInstrumented
    private void onTurnOffAirplaneMode(View view) {
        // Dismissing and clearing the field lets the next failing fix build a new dialog.
        locationTipDialog.dismiss();
        locationTipDialog = null;
        // An ordinary app cannot write the airplane mode setting; the user turns it off there.
        startActivity(new Intent(Settings.ACTION_AIRPLANE_MODE_SETTINGS));
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /*******************************
     * 稍后处理 - 关闭当前提示对话框但不执行其他操作
     * 流程：
     * 1. 关闭当前显示的提示对话框
     * 2. 将对话框对象设为null
     *******************************/
    @SensorsDataInstrumented
    private void onAirplaneModeLater(View view) {
        locationTipDialog.dismiss();
        locationTipDialog = null;
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /*******************************
     * 点击确认 - 点击提示信息的确认按钮的回调方法
     * 流程：
     * 1. 关闭当前显示的提示对话框
     * 2. 将对话框对象设为null
     * 3. 启动系统定位设置界面
     * 4. 参数：view-点击事件对象
     *******************************/
    @SensorsDataInstrumented
    private void onOpenLocationSettingsFromTip(View view) {
        locationTipDialog.dismiss();
        locationTipDialog = null;
        // Request code 321 makes onActivityResult request permission again when the user returns.
        startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 321);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /*******************************
     * 点击稍后 - 点击提示信息的稍后按钮的回调方法
     * 流程：
     * 1. 关闭当前显示的提示对话框
     * 2. 将对话框对象设为null
     * 3. 参数：view-点击事件对象
     *******************************/
    @SensorsDataInstrumented
    private void onLocationSettingsLater(View view) {
        locationTipDialog.dismiss();
        locationTipDialog = null;
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 定位权限申请失败的回调。
     *
     * @param requestCode 申请授权的 requestCode。
     * @param permissions 没有授权的权限。
     */
    @Override
    public void onFailed(int requestCode, @NonNull List<String> permissions) {
        // Without permission the location row is hidden and the permission hint is shown.
        if (activityAddressLocation != null && activityAddressLocation.getVisibility() == View.VISIBLE) {
            activityAddressLocation.setVisibility(View.GONE);
        }
        if (activityAddressPermission != null && activityAddressPermission.getVisibility() == View.GONE) {
            activityAddressPermission.setVisibility(View.VISIBLE);
        }
        activityAddressRelocation.setVisibility(View.VISIBLE);
        activityAddressRelocation.setText("获取定位");
        // List taps are released so the user can still pick by hand without location.
        locationReady = true;
    }

    /**
     * 定位区县请求结果的入口
     */
    public void onCurrentAddressLoaded(CurrentAddBean bean) {
        // A null bean is ignored inside applyLocation.
        applyLocation(bean);
    }

    /**
     * 全国地址请求结果的入口
     */
    public void onOuterAddressLoaded(AddressSelBean bean) {
        // Only refreshes the file cache and its version; the lists on screen keep their current
        // data.
        cacheOuterAddress(bean);
    }

    /**
     * 区县/城市列表请求结果的入口
     */
    public void onAddressLoaded(int type, AddressSelBean bean) {
        // Caches the list when it is not empty, and shows it while its tab is shown; the type
        // decides which cache it goes to and which requesting flag applyCityList clears.
        cacheAddressAndShow(type, bean);
    }

}
