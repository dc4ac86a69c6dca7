/*
 * Shows a bottom-sheet dialog with two linked lists for picking a service location: a left list of
 * cities (in-province mode) or provinces (out-of-province mode), and a right list of the entries
 * under the chosen one. The caller must call createDialog before initViews, because initViews
 * reads views from the inflated root, and must call showDialog after both. Address data arrives
 * through setAddressData, is drawn by showCities and is written to a cache file for the current
 * mode on a background thread. Tab clicks reuse that cache while its stored version still matches.
 * Choosing a right-hand entry fills currentAddress, writes it to DataMap, posts a GovEventBean and
 * closes the dialog.
 */
package cn.fenrator.dcb.ui.widget;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.Statistics;
import cn.fenrator.dcb.activity.commonlity.SwipeBackActivity;
import cn.fenrator.dcb.adapter.main.AddSelectMenu1Adapter;
import cn.fenrator.dcb.adapter.main.AddSelectMenu2Adapter;
import cn.fenrator.dcb.api.MainApi;
import cn.fenrator.dcb.api.commonlity.ApiServiceFactory;
import cn.fenrator.dcb.common.utils.DensityUtils2;
import cn.fenrator.dcb.common.utils.FileUtils2;
import cn.fenrator.dcb.common.utils.NetworkUtils3;
import cn.fenrator.dcb.event.GovEventBean;
import cn.fenrator.dcb.model.city.AddressSelBean;
import cn.fenrator.dcb.model.city.CitiesBean;
import cn.fenrator.dcb.model.city.CurrentAddBean;
import cn.fenrator.dcb.model.city.DistrictsBean;
import cn.fenrator.dcb.utils.commonlity.ToastUtils2;
import cn.fenrator.dcb.utils.crypto.JsonUtils;
import cn.fenrator.thirdparty.db.DataMap;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class GovAddressSelectDialog implements View.OnClickListener, AddSelectMenu1Adapter.CityItemClickListener, AddSelectMenu2Adapter.DistrictItemClickListener {

    /**
     * Site label shown in the title. It may be set before or after initViews.
     */
    private String currentSite;

    /**
     * Set when a tab starts loading and cleared by showCities for that mode. While one flag is
     * set, clicks on the other tab are ignored, so the two loads cannot interleave.
     */
    private boolean provinceBusy = false;
    private boolean countryBusy = false;
    private SwipeBackActivity activity;
    private Dialog dialog;
    private View rootView;

    private TextView currentTitle;
    private TextView provinceTab, countryTab;

    private ArrayList<CitiesBean> cities;
    private ArrayList<DistrictsBean> districts;
    private AddSelectMenu1Adapter cityAdapter;
    private AddSelectMenu2Adapter districtAdapter;

    /**
     * Scratch index that is written during a city click and reset to -1 at the end of that click.
     */
    private int selectedPosition;
    /**
     * Read by onDistrictItemClick to clear the selection mark on that city before the lists are reset to
     * the first city.
     */
    private int lastCityIndex = 0;//上次城市选择位置
    /**
     * Starts at 1 in the constructor and only the tab clicks change it. It picks the request code,
     * the cache file, and how list entries map onto province, city and district.
     */
    private int addressType; //1 本省内 市和区 2外省 省和市

    /**
     * The selection being built. It is created lazily, because showCities and both click handlers
     * write into it.
     */
    private CurrentAddBean currentAddress;

    /**
     * Only cacheAddressData on this instance assigns these fields. Until a response has been
     * cached here, the tabs always reload from the server, even if a cache file already exists.
     */
    private String innerAddressVersion;//省内地址版本号 1
    private String outerAddressVersion;//省外地址版本号 2
    private String innerCachePath;//区域文件的缓存路径 1
    private String outerCachePath;//区域文件的缓存路径 2



    /**
     * Cache files live under the app cache directory: a cache dir of /x/cache gives
     * /x/cache/dcbCache/add/govAddressPath1.json for mode 1. The dialog opens in mode 1.
     */
    public GovAddressSelectDialog(SwipeBackActivity activity) {
        this.activity = activity;
        innerCachePath = activity.getCacheDir().getAbsolutePath() + "/dcbCache/add/govAddressPath1.json";
        outerCachePath = activity.getCacheDir().getAbsolutePath() + "/dcbCache/add/govAddressPath2.json";
        addressType = 1;
    }

    /**
     * Binds the title, tabs and both lists to views of rootView, so createDialog must have run
     * first. The adapters share the cities and districts lists by reference, which is why later
     * code clears and refills these lists in place and then calls notifyDataSetChanged. The method
     * ends by requesting mode 1 data from the server.
     */
    @SuppressLint("SetTextI18n")
    public GovAddressSelectDialog initViews() {

        currentTitle = rootView.findViewById(R.id.gov_address_title_current);
        currentTitle.setText("当前办事站点：" + currentSite);

        provinceTab = rootView.findViewById(R.id.gov_address_tab_province);
        provinceTab.setOnClickListener(this);

        countryTab = rootView.findViewById(R.id.gov_address_tab_country);
        countryTab.setOnClickListener(this);

        cities = new ArrayList<>();
        RecyclerView cityRecyclerview = rootView.findViewById(R.id.gov_address_list_mune1);
        cityRecyclerview.setLayoutManager(new LinearLayoutManager(activity));
        cityAdapter = new AddSelectMenu1Adapter(activity, cities);
        cityAdapter.setItemClickListener(this);
        cityAdapter.setBlueTheme(true);
        cityRecyclerview.setAdapter(cityAdapter);

        districts = new ArrayList<>();
        RecyclerView distrctRecyclerview = rootView.findViewById(R.id.gov_address_list_mune2);
        distrctRecyclerview.setLayoutManager(new LinearLayoutManager(activity));
        districtAdapter = new AddSelectMenu2Adapter(activity, districts);
        districtAdapter.setItemClickListener(this);
        distrctRecyclerview.setAdapter(districtAdapter);

        // The province tab starts selected to match addressType 1 from the constructor.
        provinceTab.setSelected(true);

        loadDistrictsFromServer();
        return this;
    }

    /**
     * Builds the request body. Mode 1 asks for code 520000 and mode 2 sends an empty code; both
     * set needSubList to 1 so each entry carries its sub-list. The request and an
     * AddressSelectCallback holding this dialog are handed to activity.post, and the result is not
     * handled in this method.
     */
    private void loadDistrictsFromServer() {
        Map<String, Object> param = new HashMap<>();
        if (addressType == 1) {
            param.put("districtCode", "520000");
        } else {
            param.put("districtCode", "");
        }

        param.put("needSubList", "1");
        Flowable httpRqs = ApiServiceFactory.createServiceOther(MainApi.class, "zoneHostReq")
                .getDistrictListByGov(JsonUtils.toJsonRequestBody(param));

        activity.post(httpRqs, new AddressSelectCallback(GovAddressSelectDialog.this), true);
    }


    /**
     * Updates the title text only if initViews has already created it; otherwise initViews picks
     * up currentSite later. An existing currentAddress gets its city name replaced with 贵州.
     */
    @SuppressLint("SetTextI18n")
    public GovAddressSelectDialog setCurrentSite(String site) {
        this.currentSite = site;
        if (currentTitle != null) {
            currentTitle.setText("当前办事站点：" + site);
        }
        if (currentAddress != null) {
            currentAddress.setCityName("贵州");
        }
        return this;
    }

    /**
     * Inflates the layout, wires the close button and sizes the window as a bottom sheet. It is as
     * wide as the default display and 480dp tall, converted to pixels by DensityUtils2.dpToPx.
     */
    public GovAddressSelectDialog createDialog() {
        rootView = View.inflate(activity, R.layout.dialog_gov_address_sel_layout, null);
        ImageView title_close_btn = rootView.findViewById(R.id.gov_address_title_close);
        title_close_btn.setOnClickListener((view) -> onCloseClicked(view));
        dialog = new Dialog(activity, R.style.ActionSheetDialogStyle);
        dialog.setContentView(rootView);
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM);
            Display display = activity.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
            Point outSize = new Point();
            display.getSize(outSize);
            android.view.WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
            lp.width = outSize.x;
            lp.height = DensityUtils2.dpToPx(480.0F);
            dialogWindow.setAttributes(lp);
        }

        return this;
    }

    /**
     * Closing here discards the pending selection, and nothing is written to DataMap.
     */
    @SensorsDataInstrumented
    private void onCloseClicked(View view) {
        dialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Does nothing when createDialog has not run or the dialog is already visible.
     */
    public void showDialog() {
        if (dialog != null) {
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }

    public void setAddressData(AddressSelBean sel) {
        handleAddressData(sel);
    }

    /**
     * A null bean or an empty address list gets a toast and closes the dialog, leaving the lists
     * and busy flags as they were. Otherwise the country tab is shown only when the bean is
     * flagged as out-of-province data.
     */
    private void handleAddressData(AddressSelBean addressBean) {
        if (addressBean == null) {
            Toast.makeText(activity, "选择城市数据错误!", Toast.LENGTH_SHORT).show();
            dialog.dismiss();
            return;
        }
        if (addressBean.getAddressData() == null || addressBean.getAddressData().size() == 0) {
            Toast.makeText(activity, "选择城市数据错误!", Toast.LENGTH_SHORT).show();
            dialog.dismiss();
            return;
        }
        if (addressBean.isOutsideProvinceFlag()) {
            //获取到的是省外数据
            countryTab.setVisibility(View.VISIBLE);
        } else {
            countryTab.setVisibility(View.GONE);
        }
        // showCities writes into currentAddress without a null check, so it must exist before that
        // call.
        if (currentAddress == null) {
            currentAddress = new CurrentAddBean();
        }
        showCities(addressBean.getAddressData());
        // Serialising and writing the file runs off the UI thread. showCities has already updated
        // the lists before this thread starts.
        final int type = addressType;
        new Thread(() ->cacheAddressData(addressBean, type)).start();
    }

    /**
     * Stores the list as JSON in the file for the given mode (the one current when the response
     * came) and records the version both in DataMap and in the matching field. The tab handlers
     * later compare these two versions to decide whether the file may be reused.
     */
    private void cacheAddressData(AddressSelBean addressBean, int type) {
        String cacheStr = new Gson().toJson(addressBean.getAddressData());
        if (type == 1) {
            DataMap.put("innerAddressVersion", addressBean.getVersion());
            innerAddressVersion = addressBean.getVersion();
            FileUtils2.writeStringToFile(innerCachePath, cacheStr);
        } else {
            DataMap.put("outerAddressVersion", addressBean.getVersion());
            outerAddressVersion = addressBean.getVersion();
            FileUtils2.writeStringToFile(outerCachePath, cacheStr);
        }
    }

    /**
     * Replaces the list contents in place, marks the first entry selected and fills the right-hand
     * list from its sub-list, so the first entry is the default choice. In mode 2 the first entry
     * becomes the province. In mode 1 the province is fixed and the first entry becomes the city,
     * with its full name overwriting the simple name set earlier. For example, in mode 1 a first
     * entry with code C and name N leaves province 520000, city N and city code C. The busy flag
     * for the current mode is cleared last.
     */
    private void showCities(List<CitiesBean> cityList) {
        cities.clear();
        districts.clear();
        cities.addAll(cityList);
        cities.get(0).setSelected(true);
        if (cities.size() > 0) {
            currentAddress.setCityName(cities.get(0).getDistrictSimpleName());
            if (cityList.size() > 0 && cityList.get(0).getDistricts() != null) {
                districts.addAll(cityList.get(0).getDistricts());
            }
        }

        currentAddress.setShowType(addressType);
        if (addressType == 2) {
            currentAddress.setProvinceName(cityList.get(0).getDistrictName());
            currentAddress.setProvinceCode(cityList.get(0).getDistrictCode());
        } else {
            //贵州省的省级参数1
            currentAddress.setProvinceCode("520000");
            currentAddress.setProvinceName("贵州省");

            currentAddress.setCityName(cityList.get(0).getDistrictName());
            currentAddress.setCityCode(cityList.get(0).getDistrictCode());
        }
        cityAdapter.notifyDataSetChanged();
        districtAdapter.notifyDataSetChanged();
        if (addressType == 2) {
            countryBusy = false;
        } else {
            provinceBusy = false;
        }
    }

    @Override
    public void onCityItemClick(View v, int position) {
        if (currentAddress == null) {
            currentAddress = new CurrentAddBean();
        }

        if (!cities.get(position).isSelected()) {
            districts.clear();
            if (addressType == 2) {
                currentAddress.setProvinceName(cities.get(position).getDistrictSimpleName());//取最简名字
                currentAddress.setProvinceCode(cities.get(position).getDistrictCode());
            } else {
                currentAddress.setProvinceName("贵州省");
                currentAddress.setProvinceCode("520000");

                currentAddress.setCityName(cities.get(position).getDistrictSimpleName());
                currentAddress.setCityCode(cities.get(position).getDistrictCode());
            }

            // Exactly one entry stays selected after this loop, and the clicked entry also
            // supplies the new right-hand contents.
            for (int i = 0; i < cities.size(); i++) {
                if (i == position) {
                    cities.get(i).setSelected(true);
                    if (cities.get(i).getDistricts() != null) {
                        districts.addAll(cities.get(i).getDistricts());
                    }
                    selectedPosition = position;

                } else {
                    cities.get(i).setSelected(false);
                }
            }
            cityAdapter.notifyDataSetChanged();
            if (selectedPosition >= 0 && selectedPosition != position) {
                if (districts.size() > 0) {
                    districts.get(0).setSelected(true);
                }
            }
            selectedPosition = -1;
            // Remembered so that onDistrictItemClick can clear this entry's mark when it resets the
            // lists.
            lastCityIndex = position;
            districtAdapter.notifyDataSetChanged();

        }
    }

    /**
     * 县区 值回调
     *
     * @param postion
     */
    @Override
    public void onDistrictItemClick(View v, int position) {
        // Marks only the clicked entry as selected. A repeat click on the selected entry skips the
        // redraw but still commits the choice below.
        if (!districts.get(position).isSelected()) {
            for (int i = 0; i < districts.size(); i++) {
                if (i == position) {
                    districts.get(i).setSelected(true);
                } else {
                    districts.get(i).setSelected(false);
                }
            }
            districtAdapter.notifyDataSetChanged();
        }
        if (currentAddress == null) {
            currentAddress = new CurrentAddBean();
        }
        // In mode 2 the right-hand entries are cities of the chosen province. The same entry code
        // is therefore stored as the city code, the district code and under both DataMap location
        // keys.
        if (addressType == 2) {
            DataMap.put("service_city_code", districts.get(position).getDistrictCode());//坐标地址区域码
            DataMap.put("locate_district_code", districts.get(position).getDistrictCode());//坐标地址区域码
            currentAddress.setCityCode(districts.get(position).getDistrictCode());//新增城市code
            currentAddress.setCityName(districts.get(position).getDistrictName());//新增城市名称
            currentAddress.setDistrictName(districts.get(position).getDistrictSimpleName());
            currentAddress.setDistrictCode(districts.get(position).getDistrictCode());
        } else {
            // In mode 1 the entry is a district and its parent code becomes the city code. Names
            // containing 本级 or 辖区 keep the full name; other names use the simple one.
            DataMap.put("locate_district_code", districts.get(position).getDistrictCode());//坐标地址区域码
            currentAddress.setCityCode(districts.get(position).getParentCode());
            if (!TextUtils.isEmpty(districts.get(position).getDistrictName())
                    && (districts.get(position).getDistrictName().contains("本级")
                    || districts.get(position).getDistrictName().contains("辖区"))) {
                currentAddress.setDistrictName(districts.get(position).getDistrictName());
            } else {
                currentAddress.setDistrictName(districts.get(position).getDistrictSimpleName());

            }
            currentAddress.setDistrictCode(districts.get(position).getDistrictCode());

        }

        // Resets both lists to their default state, with the first entry and its first sub-entry
        // selected, so the next showing starts from the top. The chosen values are already held in
        // currentAddress.
        districts.get(position).setSelected(false);
        cities.get(lastCityIndex).setSelected(false);
        cities.get(0).setSelected(true);
        List<DistrictsBean> firstCityDistricts = cities.get(0).getDistricts();
        districts.clear();
        if (firstCityDistricts != null) {
            districts.addAll(firstCityDistricts);
        }

        if (districts.size() > 0) {
            districts.get(0).setSelected(true);
        }
        submitSelection();
    }

    /**
     * Redraws both lists from their current contents. The adapters must already exist, so
     * initViews has to have run.
     */
    public GovAddressSelectDialog refreshAdapters() {
        cityAdapter.notifyDataSetChanged();
        districtAdapter.notifyDataSetChanged();
        return this;
    }

    /**
     * Switches tabs. Each branch sets its busy flag, moves the tab highlight and sets addressType.
     * It shows the cached list for that mode when the cache file is non-empty and the in-memory
     * version equals the version stored in DataMap; otherwise it requests the list from the
     * server. Every exit passes the view to the click-tracking helper.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            //省内地址
            case R.id.gov_address_tab_province:
                if (countryBusy){
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // A lost connection only shows a toast here, and the province branch carries on,
                // so a matching cache can still be shown.
                if (!NetworkUtils3.isNetworkAvailable(activity)) {
                    ToastUtils2.showToast(activity, "网络已断开，请检查网络");
                }
                provinceBusy = true;
                resetTabs();
                provinceTab.setSelected(true);
                addressType = 1;
                String innerStr = FileUtils2.readFileText(innerCachePath);
                if (!TextUtils.isEmpty(innerStr)) {
                    // Reuse needs both a non-empty cache file and a matching version. If parsing
                    // fails here, the data is fetched from the server instead.
                    if (!TextUtils.isEmpty(innerAddressVersion)
                            && innerAddressVersion.equals(DataMap.get("innerAddressVersion").getValue()) ) {
                        List<CitiesBean> citiesBeans = null;
                        try {
                            citiesBeans = new Gson().fromJson(innerStr, new TypeToken<List<CitiesBean>>() {
                            }.getType());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (citiesBeans != null) {
                            showCities(citiesBeans);
                        } else {
                            loadDistrictsFromServer();
                        }
                    } else {
                        loadDistrictsFromServer();
                    }
                } else {
                    loadDistrictsFromServer();
                }
                break;
            //跨省
            case R.id.gov_address_tab_country:
                if (provinceBusy){
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // Unlike the province tab, a lost connection stops this switch before any state
                // changes.
                if (!NetworkUtils3.isNetworkAvailable(activity)) {
                    ToastUtils2.showToast(activity, "网络已断开，请检查网络");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                countryBusy = true;
                resetTabs();
                countryTab.setSelected(true);
                addressType = 2;
                String outcacheStr = FileUtils2.readFileText(outerCachePath);
                if (!TextUtils.isEmpty(outcacheStr)) {
                    if (!TextUtils.isEmpty(outerAddressVersion)
                            && outerAddressVersion.equals(DataMap.get("outerAddressVersion").getValue()) ) {
                        List<CitiesBean> citiesBeans = null;
                        try {
                            citiesBeans = new Gson().fromJson(outcacheStr, new TypeToken<List<CitiesBean>>() {
                            }.getType());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // If the cached JSON cannot be parsed, the data is fetched from the server
                        // instead.
                        if (citiesBeans != null) {
                            showCities(citiesBeans);
                        } else {
                            loadDistrictsFromServer();
                        }
                    } else {
                        loadDistrictsFromServer();
                    }
                } else {
                    loadDistrictsFromServer();
                }
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    /**
     * Clears both highlights so that exactly one tab is selected after each switch.
     */
    private void resetTabs() {
        provinceTab.setSelected(false);
        countryTab.setSelected(false);
    }

    /**
     * Publishes currentAddress to DataMap under the Statistics gov keys, with govData set to 1. It
     * then posts a GovEventBean on the default EventBus and closes the dialog. currentAddress must
     * be non-null; onDistrictItemClick makes sure of this before calling.
     */
    public void submitSelection() {
        DataMap.put(Statistics.govData, "1");
        DataMap.put(Statistics.govDistrictCode, currentAddress.getDistrictCode()); // 区县
        DataMap.put(Statistics.govDistrictName, currentAddress.getDistrictName()); // 所在地区

        DataMap.put(Statistics.govCityName, currentAddress.getCityName()); // 城市
        DataMap.put(Statistics.govCityCode, currentAddress.getCityCode()); // 城市

        DataMap.put(Statistics.govProvinceCode, currentAddress.getProvinceCode()); // 所在省份code
        DataMap.put(Statistics.govProvinceName, currentAddress.getProvinceName()); // 所在省份

        EventBus.getDefault().post(new GovEventBean());
        dialog.dismiss();
    }
}
