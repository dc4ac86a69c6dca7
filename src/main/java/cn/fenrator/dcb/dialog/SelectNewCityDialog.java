/*
 * Shows a bottom-sheet dialog for picking a region in up to three levels (province, city,
 * district/county) and hands the final choice to a CitySelectCallback. Callers must run
 * createDialog, then bindViews, then showDialog: createDialog inflates the layout that bindViews
 * looks up, and bindViews starts the first load. Each tap on the main list or the hot-city grid
 * calls loadCities with the next level and the tapped code. The response goes through
 * applyCityList, which caches the level's list and redraws the main list. When a level comes back
 * empty, or a district is chosen, the callback fires and the dialog closes.
 */
package cn.fenrator.dcb.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.Statistics;
import cn.fenrator.dcb.activity.commonlity.SwipeBackActivity;
import cn.fenrator.dcb.adapter.city.CityListAdapter;
import cn.fenrator.dcb.adapter.city.HotCityAdapter;
import cn.fenrator.dcb.api.MainApi;
import cn.fenrator.dcb.api.commonlity.ApiServiceFactory;
import cn.fenrator.dcb.common.utils.ApiCallback;
import cn.fenrator.dcb.common.utils.log.LogUtil;
import cn.fenrator.dcb.common.vo.BaseResponse;
import cn.fenrator.dcb.model.city.CitySortModel;
import cn.fenrator.dcb.utils.city.CityLetterComparator;
import cn.fenrator.dcb.utils.city.CitySorter;
import cn.fenrator.dcb.utils.crypto.JsonUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;

/**
 * Serves as the click listener for the main region list; taps in the hot-city grid go to
 * HotCityItemListener instead.
 */
public class SelectNewCityDialog implements OnItemClickListener {


    private SwipeBackActivity activity;
    private CitySelectCallback callback;
    private Dialog dialog;
    //中部省市区RecyclerView
    private RecyclerView cityRecyclerView;
    private CityListAdapter cityListAdapter;

    //热门城市的RecyclerView
    private RecyclerView hotCityRecyclerView;
    //热门城市的Layout
    private LinearLayout hotCityLayout;
    //省市区切换的Layout
    private LinearLayout selectProLayout;
    //当前被选中的省市区
    private TextView provinceNameView, cityNameView, districtNameView;
    //当前被选中省市区下面的横线
    private View districtDivider, cityDivider;

    //取消按钮
    private AppCompatImageView cancelButton;


    //热门城市名字列表
    private HotCityAdapter hotCityAdapter;

    //弹出框的布局
    private View contentView;

    private int level;
    private String provinceName, cityName = "",
            districtName, districtCode;

    /**
     * Parent code of the most recent hot-city pick; applyCityList uses it to re-mark the province,
     * and the city tab uses it to reload.
     */
    private String parentCode;
    /**
     * District code of the most recent hot-city pick, used to re-mark the matching city and as the
     * reload code while the city tab still shows its prompt.
     */
    private String hotDistrictCode;

    //记录省市区三级的列表，避免多次请求接口
    private List<CitySortModel.ListCityBean> provinceList, cityList, districtList;

    //当前分页展示的类型，1:省 2:市 3:区县
    private int currentLevel = 1;
    //切换分页标识
    private boolean tabChanged;

    //是否选择的是热门城市
    private boolean fromHotCity = false;

    //热门城市选择记录
    private int hotSelectCount = 0;

    //记录被点击的省份
    private int provinceIndex = -1;
    //记录被点击的城市
    private int cityIndex = -1;

    /**
     * Set false when a tap starts a load and set back to true when loadCities' request ends, so
     * taps are ignored while a request is pending.
     */
    private boolean clickable = true;

    /**
     * Only stores the references; no view exists until createDialog and bindViews run.
     */
    public SelectNewCityDialog(Context context, SwipeBackActivity activity, CitySelectCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    private void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Needs the RecyclerViews found by bindViews; the main list uses this class as its item
     * listener, and hot cities are laid out four per row.
     */
    private void setupAdapters() {
        cityListAdapter = new CityListAdapter(R.layout.item_citylist_layout);
        cityListAdapter.setOnItemClickListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        cityRecyclerView.setLayoutManager(layoutManager);
        cityRecyclerView.setHasFixedSize(true);
        cityRecyclerView.setAdapter(cityListAdapter);

        hotCityAdapter = new HotCityAdapter(R.layout.item_hotcity_layout);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 4, LinearLayoutManager.VERTICAL, false);

        hotCityRecyclerView.setLayoutManager(gridLayoutManager);
        hotCityRecyclerView.setAdapter(hotCityAdapter);
        hotCityAdapter.setOnItemClickListener(new HotCityItemListener());

        // Starts with the province level and no district code, so the request carries only level
        // 1.
        loadCities(currentLevel, "", 0);
    }

    /**
     * Receives a list already sorted by letter in loadCities; index is the position tapped in the
     * parent level's list and is only used for taps outside the hot-city grid.
     */
    private void applyCityList(List<CitySortModel.ListCityBean> cities, int level, int index) {
        // Blanks every repeated sort letter so only the first item of each letter group keeps it;
        // e.g. letters A,A,B,B,C become A,"",B,"",C. That relies on the list being sorted.
        for (int i = 1; i < cities.size(); i++) {
            if (cities.get(i).getSortLetters().equals(cities.get(0).getSortLetters())) {
                cities.get(i).setSortLetters("");
            } else {
                for (int j = i + 1; j < cities.size(); j++) {
                    if (cities.get(j).getSortLetters().equals(cities.get(i).getSortLetters())) {
                        cities.get(j).setSortLetters("");
                    }
                }
            }
        }
        // Caches the list for its level so the tab clicks can show it again without a request; the
        // cached field is the same list object handed to the adapter.
        switch (level) {
            case 1:
                provinceList = new ArrayList<>();
                provinceList = cities;
                // A hot pick is active, so the province whose code matches parentCode is re-marked
                // and the list is shown here.
                if (hotSelectCount > 0) {
                    clearSelection(cities, 1);
                    selectPreviousCity(provinceList, 1, parentCode);
                    cityListAdapter.setNewInstance(provinceList);
                }
                break;
            case 2:
                cityList = new ArrayList<>();
                cityList = cities;
                if (hotSelectCount > 0) {
                    clearSelection(provinceList, 1);
                    selectPreviousCity(cityList, 2, hotDistrictCode);
                    cityListAdapter.setNewInstance(cityList);
                }
                // A tap in the main list reached this level, so only the tapped province stays
                // marked in the cached province list.
                if (!fromHotCity) {
                    clearSelection(provinceList, 1);//省份点击
                    provinceList.get(index).setSelected(true);
                }
                break;
            default:
                this.districtList = new ArrayList<>();
                this.districtList = cities;
                if (hotSelectCount > 0) {
                    cityListAdapter.setNewInstance(cities);
                }
                // Levels 3 and above: after a tap in the main list, only the tapped city stays
                // marked in the cached city list.
                if (!fromHotCity) {
                    clearSelection(cityList, 2);
                    cityList.get(index).setSelected(true);//市区点击
                }
                break;
        }
        // During a hot pick each branch above has already set the adapter data; otherwise the new
        // list is shown here.
        if (hotSelectCount > 0) {
            //当选择热门时
        } else {
            cityListAdapter.setNewInstance(cities);
        }

        // Clearing this flag lets main-list taps through again once the hot-city load has been
        // applied.
        hotCityPicked = false;
    }

    /**
     * Marks every item whose district code equals districtCode and records its position. The
     * position is used to index provinceList (type 1) or cityList (any other type), so list should
     * be that cached list. districtCode must not be null.
     */
    private void selectPreviousCity(List<CitySortModel.ListCityBean> list, int type, String districtCode) {
        for (int i = 0; i < list.size(); i++) {
            if (districtCode.equals(list.get(i).getDistrictCode())) {
                if (type == 1) {
                    provinceList.get(i).setSelected(true);
                    provinceIndex = i;
                } else {
                    cityIndex = i;
                    cityList.get(i).setSelected(true);
                }
            }
        }
    }

    /**
     * Clears the flag on as many entries as list holds, but on provinceList for type 1 and
     * cityList otherwise. Any exception, such as a null list, is passed to the Statistics aspect
     * with the call's join point and printed, so the caller carries on.
     */
    private void clearSelection(List<CitySortModel.ListCityBean> list, int type) {
        try {
            for (int i = 0; i < list.size(); i++) {
                if (type == 1) {
                    provinceList.get(i).setSelected(false);
                } else {
                    cityList.get(i).setSelected(false);
                }
            }
        } catch (Exception e) {
            JoinPoint joinPoint = Factory.makeJP(printStackTracePart, this, e);
            Statistics.aspectOf().anyFuncThrows(joinPoint);
            e.printStackTrace();
        }
    }

    /**
     * @desc 载入控件
     */
    public SelectNewCityDialog bindViews() {
        // contentView exists only after createDialog, so calling this earlier fails at the first
        // lookup.
        hotCityRecyclerView = contentView.findViewById(R.id.hotCity_recycleView);
        TextView selectCityView = contentView.findViewById(R.id.tv_selectCity);
        TextView hotCityView = contentView.findViewById(R.id.tv_hotCity);
        cityRecyclerView = contentView.findViewById(R.id.city_recycleView);
        cancelButton = contentView.findViewById(R.id.iv_cancel);
        hotCityLayout = contentView.findViewById(R.id.hot_city_linear);
        selectProLayout = contentView.findViewById(R.id.select_pro_linear);
        provinceNameView = contentView.findViewById(R.id.tv_p_pname);
        cityNameView = contentView.findViewById(R.id.tv_p_cname);
        districtNameView = contentView.findViewById(R.id.tv_p_dname);
        districtDivider = contentView.findViewById(R.id.pro_v1);
        cityDivider = contentView.findViewById(R.id.pro_v2);
        setupAdapters();
        // Every click handler here first reports its join point to Statistics.aspectOf() and
        // finishes with trackViewOnClick; cancel only closes the dialog, without calling the
        // callback.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            private final JoinPoint.StaticPart onClickPart;

            //统计切面所需的连接点
            {
                Factory factory = new Factory("SelectNewCityDialog.java", getClass());
                onClickPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                        "cn.fenrator.dcb.widget.SelectNewCityDialog$1", "android.view.View", "v", "", "void"), 158);
            }

            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                JoinPoint joinPoint = Factory.makeJP(onClickPart, this, this, v);
                Statistics.aspectOf().onItemPreClick(joinPoint);
                dismissDialog();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // City tab: makes level 2 current, highlights this tab and redraws the cached city list
        // with the remembered city re-marked.
        cityNameView.setOnClickListener(new View.OnClickListener() {
            private final JoinPoint.StaticPart onClickPart;

            //统计切面所需的连接点
            {
                Factory factory = new Factory("SelectNewCityDialog.java", getClass());
                onClickPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                        "cn.fenrator.dcb.widget.SelectNewCityDialog$2", "android.view.View", "v", "", "void"), 165);
            }

            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                JoinPoint joinPoint = Factory.makeJP(onClickPart, this, this, v);
                Statistics.aspectOf().onItemPreClick(joinPoint);
                tabChanged = true;
                provinceNameView.setTextColor(0xff333333);
                districtNameView.setTextColor(0xff333333);
                cityNameView.setTextColor(0xff18b2b9);
                currentLevel = 2;
                // cityIndex stays -1 until a city is tapped in the main list or re-marked after a
                // hot pick, so the cached list is shown unmarked until then.
                if (cityIndex >= 0) {
                    clearSelection(cityList, 2);
                    cityList.get(cityIndex).setSelected(true);
                }
                cityListAdapter.setNewInstance(cityList);
                cityListAdapter.notifyDataSetChanged();
                // With no hot pick active the cached list is enough. After a hot pick, level 2 is
                // requested again, using hotDistrictCode while the tab still shows its prompt text
                // and parentCode once a city name is shown.
                if (hotSelectCount == 0) {
                    //当直接从输入框点击城市时，不向接口发请求，直接从已经载好的list中拿数据展示
                } else {
                    //发现点击的是热门城市的商圈显示
                    if (("" + cityNameView.getText()).contains("选择")) {
                        //还没有选择
                        loadCities(currentLevel, hotDistrictCode, 0);
                    } else {
                        //有选择
                        loadCities(currentLevel, parentCode, 0);
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Province tab: makes level 1 current and redraws the cached province list, re-marking
        // provinceIndex. After a hot pick the province list is also requested again.
        provinceNameView.setOnClickListener(new View.OnClickListener() {
            private final JoinPoint.StaticPart onClickPart;

            //统计切面所需的连接点
            {
                Factory factory = new Factory("SelectNewCityDialog.java", getClass());
                onClickPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                        "cn.fenrator.dcb.widget.SelectNewCityDialog$3", "android.view.View", "v", "", "void"), 193);
            }

            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                JoinPoint joinPoint = Factory.makeJP(onClickPart, this, this, v);
                Statistics.aspectOf().onItemPreClick(joinPoint);
                tabChanged = true;
                provinceNameView.setTextColor(0xff18b2b9);
                cityNameView.setTextColor(0xff333333);
                districtNameView.setTextColor(0xff333333);
                currentLevel = 1;
                if (provinceIndex >= 0) {
                    clearSelection(provinceList, 1);
                    provinceList.get(provinceIndex).setSelected(true);
                }
                cityListAdapter.setNewInstance(provinceList);
                cityListAdapter.notifyDataSetChanged();
                if (hotSelectCount == 0) {
                    //当直接从输入框点击城市时，不向接口发请求，直接从已经载好的list中拿数据展示
                } else {
                    //发现点击的是热门城市的商圈显示
                    loadCities(currentLevel, "", 0);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // District tab: shows the cached district list and makes level 3 current, so the next
        // main-list tap ends the selection.
        districtNameView.setOnClickListener(new View.OnClickListener() {
            private final JoinPoint.StaticPart onClickPart;

            //统计切面所需的连接点
            {
                Factory factory = new Factory("SelectNewCityDialog.java", getClass());
                onClickPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                        "cn.fenrator.dcb.widget.SelectNewCityDialog$4", "android.view.View", "v", "", "void"), 221);
            }

            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                JoinPoint joinPoint = Factory.makeJP(onClickPart, this, this, v);
                Statistics.aspectOf().onItemPreClick(joinPoint);
                tabChanged = true;
                provinceNameView.setTextColor(0xff333333);
                cityNameView.setTextColor(0xff333333);
                districtNameView.setTextColor(0xff18b2b9);
                cityListAdapter.setNewInstance(districtList);
                currentLevel = 3;
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        return this;
    }


    /**
     * Makes the content view that bindViews needs and pins the dialog to the bottom of the window.
     */
    public SelectNewCityDialog createDialog() {
        contentView = View.inflate(activity, R.layout.dialog_selectcity_bottom, null);
        dialog = new Dialog(activity, R.style.ActionSheetDialogStyle);
        dialog.setContentView(contentView);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager manager = activity.getWindowManager();
            Display display = manager.getDefaultDisplay();
            Point point = new Point();
            display.getSize(point);

            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // Sets the window width to the display width in pixels so the sheet spans the screen.
            layoutParams.width = point.x;
            window.setAttributes(layoutParams);
        }
        return this;
    }

    /**
     * code must not be null, since equals is called on it. index is passed through to
     * applyCityList to mark the tapped parent. The request goes through activity.post, and the
     * result arrives in the callback below.
     */
    public void loadCities(int level, String code, int index) {
        Map<String, Object> param = new HashMap<>();
        param.put("level", level);
        // An empty code sends only the level; the first load and the province reload use this to
        // get all provinces.
        if (!code.equals("")) {
            param.put("districtCode", code);
        }
        LogUtil.logInChunks("requestParam", JsonUtils.toJson(param));
        Flowable<BaseResponse<CitySortModel>> observable = ApiServiceFactory.createServiceOther(MainApi.class,
                "appConfig").getCityList(JsonUtils.toJsonRequestBody(param));
        // Only onSuccess updates the views; the other outcomes just let list taps through again.
        activity.post(observable, new ApiCallback<CitySortModel>() {
            @Override
            public void onSuccess(CitySortModel result) {
                // An empty or missing hot list hides the hot-city section, and nothing in this
                // class shows it again.
                if (result.getHotDistrict() == null || result.getHotDistrict().size() == 0) {
                    hotCityLayout.setVisibility(View.GONE);
                } else {
                    hotCityAdapter.setNewInstance(result.getHotDistrict());
                }

                // CitySorter runs first, then CityLetterComparator orders by letter, which the
                // grouping in applyCityList relies on.
                if (result.getList().size() > 0) {
                    List<CitySortModel.ListCityBean> list = CitySorter.sortCities(result.getList());
                    Collections.sort(list, new CityLetterComparator());
                    applyCityList(list, level, index);
                } else {
                    // No children means the tapped region is the deepest level, so it is returned
                    // with an empty district name and the code that was requested. For example,
                    // after a city tap, code is that city's code.
                    districtName = "";
                    callback.onCitySelected(provinceName, cityName, districtName, code);
                    dismissDialog();
                }
                // Re-enables list taps once the response has been handled.
                clickable = true;
            }

            @Override
            public void onError() {
                loadFailed(level);
            }

            @Override
            public void onFailure(Object failure) {
                loadFailed(level);
            }

            @Override
            public void onUpExce(BaseResponse response) {
                loadFailed(level);
            }
        }, false);


    }

    /**
     * A main-list tap moved currentLevel on before its load; a failed load leaves the tapped list
     * on screen, so its level is made current again before list taps are let through.
     */
    private void loadFailed(int level) {
        if (!fromHotCity && level > 1 && currentLevel == level) {
            currentLevel = level - 1;
        }
        clickable = true;
        hotCityPicked = false;
    }

    /**
     * A null dialog means createDialog was never called, so nothing is shown.
     */
    public void showDialog() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Static parts built once for the Statistics aspect: one for the exception report in
     * clearSelection and one for item clicks on the main list.
     */
    private static final JoinPoint.StaticPart printStackTracePart;
    private static final JoinPoint.StaticPart onItemClickPointcut;

    static {
        Factory factory = new Factory("SelectNewCityDialog.java", SelectNewCityDialog.class);
        printStackTracePart = factory.makeSJP("method-call", factory.makeMethodSig("1", "printStackTrace", "java.lang.Exception", "", "", "", "void"), 384);
        onItemClickPointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemClick", "cn.fenrator.dcb.widget.SelectNewCityDialog", "com.chad.library.adapter.base.BaseQuickAdapter:android.view.View:int", "adapter:view:position", "", "void"), 407);
    }

    //----------------------------------------------------------------------------------------------------
    //热门城市的选择点击监听
    private static final JoinPoint.StaticPart pointcut;

    static {
        Factory factory = new Factory("SelectNewCityDialog.java",
                HotCityItemListener.class);
        pointcut = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig("1", "onItemClick",
                        "cn.fenrator.dcb.widget.SelectNewCityDialog$HotCityItemListener",
                        "com.chad.library.adapter.base.BaseQuickAdapter:android.view.View:int",
                        "adapter:view:position", "", "void"),
                472);
    }

    /**
     * Handles taps in the hot-city grid. A level 1 or 2 entry jumps straight to its child level,
     * and a deeper entry finishes the selection at once.
     */
    class HotCityItemListener implements OnItemClickListener {

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            JoinPoint joinPoint = Factory.makeJP(pointcut, this, this,
                    new Object[]{adapter, view, Conversions.intObject(position)});
            Statistics.aspectOf().onItemClick(joinPoint);
            // Empties the main list and blocks its taps until applyCityList has drawn the hot
            // pick's children, so a stale row can't be tapped.
            hotCityPicked = true;
            cityListAdapter.setNewInstance(new ArrayList<>());
            cityListAdapter.notifyDataSetChanged();
            // Any positive count switches applyCityList and the tab clicks into hot-pick mode; a
            // main-list tap sets it back to 0.
            hotSelectCount++;
            fromHotCity = true;
            clickable = false;
            hotCityAdapter = (HotCityAdapter) adapter;
            /**判断城市的level，控制显示级别**/
            parentCode = hotCityAdapter.getData().get(position).getParentCode();
            hotDistrictCode = hotCityAdapter.getData().get(position).getDistrictCode();
            level = hotCityAdapter.getData().get(position).getLevel();
            // A province pick shows the province and a city prompt and makes level 2 current; the
            // load below then fetches its cities.
            if (hotCityAdapter.getData().get(position).getLevel() == 1) {
                provinceName = hotCityAdapter.getData().get(position).getDistrictSimpleName();
                //展示选择底部的省市区控件
                hotCityLayout.setVisibility(View.GONE);
                selectProLayout.setVisibility(View.VISIBLE);
                provinceNameView.setText(provinceName);
                provinceNameView.setTextColor(0xff333333);
                cityNameView.setText("请选择城市");
                cityNameView.setTextColor(0xff18b2b9);
                currentLevel = 2;
            } else if (hotCityAdapter.getData().get(position).getLevel() == 2) {
                provinceName = hotCityAdapter.getData().get(position).getParentName();
                provinceNameView.setText(provinceName);
                //展示选择底部的省市区控件
                hotCityLayout.setVisibility(View.GONE);
                selectProLayout.setVisibility(View.VISIBLE);
                cityName = hotCityAdapter.getData().get(position).getDistrictSimpleName();
                cityNameView.setText(cityName);
                cityNameView.setTextColor(0xff333333);
                districtNameView.setVisibility(View.VISIBLE);
                districtNameView.setText("请选择区/县");
                districtNameView.setTextColor(0xff18b2b9);
                districtDivider.setVisibility(View.VISIBLE);
                cityDivider.setVisibility(View.VISIBLE);
                currentLevel = 3;
            }
            // Level 3 or deeper is final: the ancestor, parent and the entry's own name and code
            // go to the callback, and no request is made.
            if (hotCityAdapter.getData().get(position).getLevel() >= 3) {
                provinceName = hotCityAdapter.getData().get(position).getAncestorName();
                cityName = hotCityAdapter.getData().get(position).getParentName();
                districtName = hotCityAdapter.getData().get(position).getDistrictSimpleName();
                districtCode = hotCityAdapter.getData().get(position).getDistrictCode();
                callback.onCitySelected(provinceName, cityName, districtName, districtCode);
                dismissDialog();
            } else {
                // Asks for the next level down (e.g. level 1 becomes 2) under this entry's code;
                // position is passed as the index, though applyCityList uses it only for main-list
                // taps.
                loadCities(hotCityAdapter.getData().get(position).getLevel() + 1,
                        hotCityAdapter.getData().get(position).getDistrictCode(), position);
            }
        }
    }

    //----------------------------------------------------------------------------------------------------

    private boolean hotCityPicked = false;

    /**
     * Advances through the levels. Taps at levels 1 and 2 record the name, update the tab row and
     * load the next level under the tapped code. A tap at level 3 returns the choice.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        JoinPoint joinPoint = Factory.makeJP(onItemClickPointcut, this, this,
                new Object[]{adapter, view, Conversions.intObject(position)});
        Statistics.aspectOf().onItemClick(joinPoint);
        // The adapter is cast back to CityListAdapter, which works only because the main list is
        // the only one that uses this class as its listener.
        cityListAdapter = (CityListAdapter) adapter;
        // Dropped while a request is pending or a hot-city load has not been applied yet.
        if (!clickable) return;
        if (hotCityPicked) return;
        clickable = false;
        fromHotCity = false;
        // A main-list tap leaves hot-pick mode, so applyCityList shows results directly and marks
        // the tapped parent.
        hotSelectCount = 0;
        if (currentLevel == 1) {
            provinceName = cityListAdapter.getData().get(position).getDistrictSimpleName();
            //展示选择底部的省市区控件
            hotCityLayout.setVisibility(View.GONE);
            selectProLayout.setVisibility(View.VISIBLE);
            provinceNameView.setText(provinceName);
            provinceNameView.setTextColor(0xff333333);
            cityNameView.setText("请选择城市");
            cityNameView.setTextColor(0xff18b2b9);
            districtNameView.setVisibility(View.INVISIBLE);
            districtDivider.setVisibility(View.INVISIBLE);
            cityDivider.setVisibility(View.INVISIBLE);
            provinceIndex = position;
        } else if (currentLevel == 2) {
            // The city's name and code are also stored as the district in advance. If the district
            // level comes back empty, loadCities returns the city's code with an empty district
            // name.
            cityName = cityListAdapter.getData().get(position).getDistrictSimpleName();
            districtCode = cityListAdapter.getData().get(position).getDistrictCode();
            districtName = cityListAdapter.getData().get(position).getDistrictSimpleName();
            cityNameView.setText(cityName);
            cityNameView.setTextColor(0xff333333);
            districtNameView.setVisibility(View.VISIBLE);
            districtNameView.setText("请选择区/县");
            districtNameView.setTextColor(0xff18b2b9);
            districtDivider.setVisibility(View.VISIBLE);
            cityDivider.setVisibility(View.VISIBLE);
            cityIndex = position;
        }
        // Example: a tap at level 2 makes this 3 and loads that city's districts, while a tap at
        // level 3 makes it 4 and finishes.
        currentLevel = currentLevel + 1;
        if (currentLevel <= 3) {
            loadCities(currentLevel, cityListAdapter.getData().get(position).getDistrictCode(), position);
        } else {
            // Final pick: the district's own name and code are sent along with the province and
            // city names stored by earlier taps.
            districtName = cityListAdapter.getData().get(position).getDistrictSimpleName();
            districtCode = cityListAdapter.getData().get(position).getDistrictCode();
            callback.onCitySelected(provinceName, cityName, districtName, districtCode);
            dismissDialog();
        }
    }


    /**
     * Every call here passes the province name, city name, district name and the final region
     * code, in that order; the district name is empty when the region had no lower level.
     */
    public interface CitySelectCallback {
        void onCitySelected(String provinceName, String cityName, String districtName, String code);
    }

}
