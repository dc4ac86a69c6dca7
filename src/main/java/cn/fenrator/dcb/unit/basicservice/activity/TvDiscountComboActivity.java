/*
 * Shows TV package groups for one city, chosen first from the device location and then from a
 * popup list of cities. The selected city's areaId and areaCode come either from setAreaInfo (for
 * the located name) or from parallel arrays (for a popup pick), and each change calls
 * startLoadTvSet, which fetches the groups and installs a new TvSetAdapter. initData and
 * setListener run in onCreate, and every resume reloads the list for the current city.
 */
package cn.fenrator.dcb.unit.basicservice.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.common.activity.NavBaseActivity;
import cn.fenrator.dcb.common.api.ApiServiceFactory;
import cn.fenrator.dcb.common.manager.LocationManager;
import cn.fenrator.dcb.common.utils.ExceptionUtil;
import cn.fenrator.dcb.unit.basicservice.adapter.RegionAdapter;
import cn.fenrator.dcb.unit.basicservice.adapter.TvSetAdapter;
import cn.fenrator.dcb.unit.basicservice.api.ElectricityChargesApi;
import cn.fenrator.dcb.unit.basicservice.vo.TvsetResp;

import com.orhanobut.logger.Logger;
import com.rallaria.router.RouterActivity;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 电视套餐
 */
@RouterActivity(value = "dcb://tvDiscountCombo")
public class TvDiscountComboActivity extends NavBaseActivity {
    private ListView tvSetListview;
    private LinearLayout linearLayoutSelectOrg;
    private TextView tvRegion;
    private PopupWindow popup;
    private ListView lvpop;
    /**
     * These defaults apply only until initData overwrites them from the location.
     */
    private String cityName = "贵阳";
    private String areaId = "5201";
    private String areaCode = "520100";
    /**
     * citys, areaIds and areaCodes are parallel: one index gives a city, its areaId and its
     * areaCode. They must keep the same length and order, because popup positions index all three.
     */
    private String[] citys = {"贵阳", "六盘水", "遵义", "安顺", "铜仁", "黔西南州", "毕节地区", "黔东南州", "黔南州"};
    private String[] areaIds = {"5201", "5202", "5203", "5204", "5222", "5223", "5224", "5226", "5227"};
    private String[] areaCodes = {"520100", "520200", "520300", "520400", "522200", "522300", "522400", "522600", "522700"};
    private View relativeLayoutContent;
    private Button btnRetry;
    private View retryGetData;
    private Subscription tvSetSubscription;
    /**
     * 导航栏控件
     */
    @BindView(R.id.search_edit_frame)
    ImageButton ibLeft;
    @BindView(R.id.search_plate)
    ImageButton ibRight;
    @BindView(R.id.search_mag_icon)
    TextView tvNavTitle;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(cn.fenrator.basicservice.R.layout.activity_tv_set);
        ButterKnife.bind(this);
        tvSetListview = findViewById(cn.fenrator.basicservice.R.id.lv_tv_set);
        // Must run before initData, because the load started there sets retryGetData's visibility
        // in onStart.
        initNavWidgets();
        initData();
        setListener();
    }

    @Override
    public void onResume() {
        super.onResume();

        // onResume also runs right after onCreate, so a fresh start sends the request twice; the
        // second replaces the first.
        startLoadTvSet(cityName, areaId, areaCode);
    }

    @Override
    public void onDestroy() {
        if (tvSetSubscription != null) {
            tvSetSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @OnClick(cn.fenrator.basicservice.R2.id.ibLeft)
    public void ibLeftOnClick() {
        finish();
    }

    @Override
    public void initData() {

        tvNavTitle.setText("电视套餐");
        ibRight.setVisibility(View.VISIBLE);
        ibRight.setImageResource(cn.fenrator.basicservice.R.drawable.selector_location);
        tvRegion = findViewById(cn.fenrator.basicservice.R.id.tvRegion);
        tvRegion.setVisibility(View.VISIBLE);
        btnRetry = findViewById(cn.fenrator.basicservice.R.id.btnRetry);
        // Inflated without a parent to serve as the popup's content; lvpop is looked up inside it.
        View root = getLayoutInflater().inflate(cn.fenrator.basicservice.R.layout.region_popupwindows, null);
        linearLayoutSelectOrg = findViewById(cn.fenrator.basicservice.R.id.relativeLayoutSelectOrg);
        lvpop = root.findViewById(cn.fenrator.basicservice.R.id.lv_pop);
        RegionAdapter adapter = new RegionAdapter(this, citys);
        lvpop.setAdapter(adapter);
        // Requires LocationManager.locationResp to be set before this runs; the located city name
        // replaces the default.
        cityName = LocationManager.locationResp.getCity();
        tvRegion.setText(LocationManager.locationResp.getCity());
        // Turns the located name into areaId and areaCode before the first load uses them.
        setAreaInfo(cityName);
        // Fixed popup size of 200 by 600 pixels.
        popup = new PopupWindow(root, 200, 600);
        startLoadTvSet(cityName, areaId, areaCode);

    }

    @Override
    public void setListener() {
        linearLayoutSelectOrg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popup.isShowing()) {
                    popup.dismiss();
                } else {
                    WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
                    // Centring offset: a 1080 px screen and a 200 px popup give xpos 440, so the
                    // popup drops down at x −44 and y 20 from the view (integer division).
                    int xpos = windowManager.getDefaultDisplay().getWidth() / 2 - popup.getWidth() / 2;
                    popup.showAsDropDown(view, -xpos / 10, xpos / 21);
                }

            }
        });
        //retry
        btnRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadTvSet(cityName, areaId, areaCode);
            }
        });
        lvpop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked position indexes all three parallel arrays, so the label, areaId and
                // areaCode always stay matched.
                tvRegion.setText(citys[position]);
                cityName = citys[position];
                areaId = areaIds[position];
                areaCode = areaCodes[position];
                popup.dismiss();
                startLoadTvSet(cityName, areaId, areaCode);
            }
        });
    }

    /**
     * The request itself uses only areaId and the fixed type "00"; cityName and areaCode are only
     * passed on to the adapter.
     */
    private void startLoadTvSet(final String cityName, final String areaId, final String areaCode) {
        ElectricityChargesApi electricityService = ApiServiceFactory
                .createDcbElectricityService(ElectricityChargesApi.class);
        Observable<TvsetResp> observable = electricityService.fetchTvsetResp(areaId, "00");
        if (tvSetSubscription != null) {
            tvSetSubscription.unsubscribe();
        }
        tvSetSubscription = observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TvsetResp>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        showLoadingDialog();
                        // Resets the screen to the list state before each request.
                        retryGetData.setVisibility(View.GONE);
                        tvSetListview.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onCompleted() {
                        hideLoadingDialog();
                        Logger.d("获取完成");
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoadingDialog();
                        Logger.d("获取发生错误:" + ExceptionUtil.convertExcpetionToString(e));
                        // On failure the list is hidden behind the retry view until a retry or a
                        // region pick succeeds.
                        retryGetData.setVisibility(View.VISIBLE);
                        tvSetListview.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(TvsetResp tvsetResp) {
                        if (tvsetResp.getCode() == 200) {
                            System.out.print(tvsetResp.getData());
                        }
                        // Builds the adapter from getGroupList whatever the response code is; the
                        // 200 check only guards the print. Each response replaces the previous
                        // adapter.
                        TvSetAdapter adapter = new TvSetAdapter(TvDiscountComboActivity.this, tvsetResp.getData().getGroupList(), areaId, cityName, areaCode);
                        tvSetListview.setAdapter(adapter);
                        System.out.print(tvsetResp.getData());
                    }
                });

    }

    private void setAreaInfo(String cityName) {
        // Uses substring matching and the first match wins. Any name that matches none of these
        // falls back to the 5201 and 520100 pair, which is also used for 贵阳.
        if (cityName.contains("贵阳市")) {
            areaId = "5201";
            areaCode = "520100";
        } else if (cityName.contains("遵义")) {
            areaId = "5203";
            areaCode = "520300";
        } else if (cityName.contains("铜仁")) {
            areaId = "5222";
            areaCode = "522200";
        } else if (cityName.contains("黔东南州")) {
            areaId = "5226";
            areaCode = "522600";
        } else if (cityName.contains("毕节地区")) {
            areaId = "5224";
            areaCode = "522400";
        } else if (cityName.contains("黔西南州")) {
            areaId = "5223";
            areaCode = "522300";
        } else if (cityName.contains("安顺")) {
            areaId = "5204";
            areaCode = "520400";
        } else if (cityName.contains("六盘水")) {
            areaId = "5202";
            areaCode = "520200";
        } else if (cityName.contains("黔南州")) {
            areaId = "5227";
            areaCode = "522700";
        } else {
            areaId = "5201";
            areaCode = "520100";
        }
    }

    @Override
    public void initNavWidgets() {
        // Retry view that startLoadTvSet toggles.
        retryGetData = findViewById(cn.fenrator.basicservice.R.id.retryGetData);
    }
}
