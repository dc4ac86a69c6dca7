/*
 * Lets the user pick a city, and for district-level areas an organization inside it, for one
 * recharge type, then returns the choice to the calling activity as a result. initData fills the
 * city grid from config. The grid's click listener either returns the city (city level) or fills
 * the org list from that city's districts, and an org click returns that org. 300 ms after
 * onCreate, processAutoSelectCity clicks a city in code: the one matching the located city name,
 * or those holding the org named by currentSelectedOrgName. areasBean is shared state: initData
 * sets it, processAutoSelectCity reloads it, and the grid listener reads it.
 */
package cn.fenrator.dcb.unit.basicservice.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.common.activity.NavBaseActivity;
import cn.fenrator.dcb.common.manager.LocationManager;
import cn.fenrator.dcb.common.utils.StringUtils;
import cn.fenrator.dcb.common.vo.BusinessResp;
import cn.fenrator.dcb.common.widget.FixedHeightGridView;
import cn.fenrator.dcb.common.widget.FixedHeightListView;
import cn.fenrator.dcb.unit.basicservice.adapter.CityAdapter;
import cn.fenrator.dcb.unit.basicservice.adapter.OrgAdapter;
import cn.fenrator.dcb.unit.basicservice.manager.ConfigDataManager;
import cn.fenrator.dcb.unit.basicservice.model.Org;
import cn.fenrator.dcb.common.vo.AreaResp;

import com.rallaria.router.RouterActivity;
import com.rallaria.router.RouterField;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

@RouterActivity("dcb://selectRechargeOrg")
public class SelectRechargeOrgActivity extends NavBaseActivity {

    /**
     * Filled from route parameters: rechargeType keys the config lookups, and
     * currentSelectedOrgName, when non-empty, steers auto-selection and is handed to OrgAdapter.
     */
    @RouterField(value = "rechargeType")
    private String rechargeType;
    @RouterField(value = "currentSelectedOrgName")
    private String currentSelectedOrgName;

    @BindView(R.id.search_plate)
    ImageButton ibRight;
    @BindView(R.id.search_edit_frame)
    ImageButton ibLeft;
    @BindView(R.id.search_mag_icon)
    TextView tvNavTitle;
    @BindView(R.id.listViewFavourite)
    FixedHeightGridView gridViewArea;
    @BindView(R.id.retryGetData)
    FixedHeightListView listViewOrg;
    @BindView(R.id.relativeLayoutMyFavouriteEmpty)
    View linearLayoutNotOpenReminder;
    @BindView(R.id.tvMyFavouriteEmptyTip)
    TextView tvOpenReminder;

    /**
     * servicesBean supplies the service name in the not-open reminder; areasBean's level decides
     * what a city click does.
     */
    private BusinessResp.DataBean.ServicesBean servicesBean;
    private AreaResp.DataBean.AreasBean areasBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout comes from the basicservice R class; ButterKnife.bind must follow it, and
        // initData and setListener depend on the bound views.
        setContentView(cn.fenrator.basicservice.R.layout.activity_select_recharge_org);
        ButterKnife.bind(this);
        initData();
        setListener();

        // 等待UI初始化
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                processAutoSelectCity();
            }
        }, 300);

    }

    private void processAutoSelectCity() {
        areasBean = ConfigDataManager.getInstance().getAreasByRechargeType(rechargeType);
        // Auto-selection runs only for district-level areas; at city level, a click on an open
        // city would return a result and close the screen at once.
        if (areasBean != null && areasBean.getLevel().equals("district")) {

            String city = LocationManager.locationResp.getCity(); // 定位获取的城市

            CityAdapter cityAdapter = (CityAdapter) gridViewArea.getAdapter();
            // A missing adapter means initData found no areas or no cities, so there is nothing to
            // select.
            if (cityAdapter == null) {
                return;
            }
            List<AreaResp.DataBean.AreasBean.CitiesBean> dataList = cityAdapter.getDataList();

            // With no org name, the first city whose name contains the located city string is
            // clicked, and break stops there. For example, a located "Hangzhou" matches a grid
            // entry "Hangzhou City".
            if (!StringUtils.isNotEmpty(currentSelectedOrgName)) {  // 当前没有指定的机构名称，自动选择定位的城市
                for (int idx = 0; idx < dataList.size(); idx++) {
                    AreaResp.DataBean.AreasBean.CitiesBean citiesBean = dataList.get(idx);
                    if (citiesBean.getCityName().contains(city)) {
                        gridViewArea.requestFocus();
                        // performItemClick runs the grid's OnItemClickListener with a freshly made
                        // view for idx, so the org list is filled the same way as for a real tap.
                        gridViewArea.performItemClick(gridViewArea.getAdapter().getView(idx, null, null), idx, gridViewArea.getAdapter().getItemId(idx));

                        // 设置选中状态
                        View viewByPosition = getViewByPosition(idx, gridViewArea);
                        // The listener marks its view argument selected, but that view is
                        // detached, so the visible cell is marked here as well.
                        viewByPosition.setSelected(true);
                        break;
                    }
                }
            } else { // 存在指定机构名称，选择包含该机构的城市
                // With an org name, every city containing a district with exactly that org name is
                // clicked. There is no break, so when several cities match, the last one's org
                // list is the one left on screen.
                for (int idx = 0; idx < dataList.size(); idx++) {
                    AreaResp.DataBean.AreasBean.CitiesBean citiesBean = dataList.get(idx);
                    for (AreaResp.DataBean.AreasBean.CitiesBean.DistrictsBean districtsBean : citiesBean.getDistricts()) {
                        if (districtsBean.getOrgName().equals(currentSelectedOrgName)) {
                            gridViewArea.requestFocus();
                            gridViewArea.performItemClick(gridViewArea.getAdapter().getView(idx, null, null), idx, gridViewArea.getAdapter().getItemId(idx));

                            // 设置选中状态
                            View viewByPosition = getViewByPosition(idx, gridViewArea);
                            viewByPosition.setSelected(true);
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the on-screen cell when pos is visible, otherwise a new detached view from the
     * adapter. For example, with first visible position 4 and 6 children the range is 4 to 9: pos
     * 6 gives child 2, and pos 12 goes to adapter.getView.
     */
    public View getViewByPosition(int pos, GridView gridView) {
        final int firstListItemPosition = gridView.getFirstVisiblePosition();
        final int lastListItemPosition = firstListItemPosition + gridView.getChildCount() - 1;

        if (pos < firstListItemPosition || pos > lastListItemPosition) {
            return gridView.getAdapter().getView(pos, null, gridView);
        } else {
            final int childIndex = pos - firstListItemPosition;
            return gridView.getChildAt(childIndex);
        }
    }

    @Override
    public void initData() {
        tvNavTitle.setText("机构选择");
        servicesBean = ConfigDataManager.getInstance().getServiceBeanByType(rechargeType);
        areasBean = ConfigDataManager.getInstance().getAreasByRechargeType(rechargeType);
        if (areasBean != null) {
            List<AreaResp.DataBean.AreasBean.CitiesBean> cities = areasBean.getCities();
            if (cities != null) {
                // The cities are copied into a new list, so the adapter holds its own list instead
                // of the one from config.
                List<AreaResp.DataBean.AreasBean.CitiesBean> cityList = new ArrayList<>();
                for (AreaResp.DataBean.AreasBean.CitiesBean city : cities) {
                    cityList.add(city);
                }
                CityAdapter cityAdapter = new CityAdapter(this, cn.fenrator.basicservice.R.layout.grid_view_item_city, cityList);
                gridViewArea.setAdapter(cityAdapter);
            }
        }
    }

    @Override
    public void setListener() {

        gridViewArea.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Marks the clicked cell as selected; for programmatic clicks this is the detached
                // view passed in.
                view.setSelected(true);

                AreaResp.DataBean.AreasBean.CitiesBean city = (AreaResp.DataBean.AreasBean.CitiesBean) parent.getItemAtPosition(position);
                // At level "city" a click either returns the city or shows the reminder; any other
                // level treats each city as a group of districts.
                if (areasBean.getLevel().equals("city")) {
                    if (!city.isOpen()) {
                        linearLayoutNotOpenReminder.setVisibility(View.VISIBLE);
                        listViewOrg.setVisibility(View.GONE);
                        // The reminder text is the city name, then a fixed phrase, then the
                        // service name.
                        String remindMsg = new StringBuffer().append(city.getCityName()).append("暂未开通").append(servicesBean.getName()).toString();
                        tvOpenReminder.setText(remindMsg);
                        return;
                    } else {
                        Intent intent = new Intent();
                        // Ends the screen with RESULT_OK and the chosen city under the "city"
                        // extra.
                        intent.putExtra("city", city);
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }
                } else {
                    List<AreaResp.DataBean.AreasBean.CitiesBean.DistrictsBean> districts = city.getDistricts();
                    // A city with null or empty districts is treated like a city that is not open.
                    if (districts == null || districts.size() == 0) {
                        linearLayoutNotOpenReminder.setVisibility(View.VISIBLE);
                        listViewOrg.setVisibility(View.GONE);
                        String remindMsg = new StringBuffer().append(city.getCityName()).append("暂未开通").append(servicesBean.getName()).toString();
                        tvOpenReminder.setText(remindMsg);
                        return;
                    } else {
                        linearLayoutNotOpenReminder.setVisibility(View.GONE);
                        listViewOrg.setVisibility(View.VISIBLE);
                        // LinkedHashSet keeps district order and drops entries that Org's equals
                        // and hashCode treat as equal.
                        Set<Org> orgSet = new LinkedHashSet<>();
                        for (AreaResp.DataBean.AreasBean.CitiesBean.DistrictsBean district : districts) {
                            Org org = new Org();
                            org.setOrgName(district.getOrgName());
                            org.setOrgNo(district.getOrgNo());
                            org.setInputHint(district.getInputHint());
                            org.setInputLengths(district.getInputLengths());
                            org.setInputType(district.getInputType());
                            org.setTip(district.getTip());
                            orgSet.add(org); // LinkedHashSet 保持插入顺序
                        }
                        // currentSelectedOrgName is passed to the adapter along with the org list
                        // built from this city.
                        OrgAdapter orgAdapter = new OrgAdapter(SelectRechargeOrgActivity.this, cn.fenrator.basicservice.R.layout.list_view_item_org, new ArrayList<>(orgSet), currentSelectedOrgName);
                        listViewOrg.setAdapter(orgAdapter);
                        orgAdapter.notifyDataSetChanged();
                    }
                }
            }
        });

        listViewOrg.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Org org = (Org) parent.getItemAtPosition(position);
                Intent intent = new Intent();
                // The chosen org is returned under the "org" extra with RESULT_OK, and the screen
                // closes.
                intent.putExtra("org", org);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });

    }

    @Override
    public void initNavWidgets() {
        // ButterKnife Do it!
    }

    /**
     * Closes without calling setResult, so the caller receives Android's default canceled result.
     */
    @OnClick(R.id.search_edit_frame)
    public void ibLeftOnClick() {
        finish();
    }
}
