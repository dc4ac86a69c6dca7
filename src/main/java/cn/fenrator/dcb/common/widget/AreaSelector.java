/*
 * Builds a bottom-sheet dialog for picking an administrative area one level at a time: city,
 * county, town, then street. A single ListView is re-pointed at one of four adapters, and a row of
 * title tabs shows the choice made at each level. The constructor inflates the views and adapters,
 * then reads the preset codes in params against the dictionary tree to pick the starting level. It
 * may also deliver a result at once without any UI. Row taps fill the shared AreaInfo and move
 * currentLevel down until maxLevel or a leaf is reached. Then finishWithResult dismisses the
 * dialog and reports to the listener.
 */
package cn.fenrator.dcb.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import cn.fenrator.dcb.common.R;
import cn.fenrator.dcb.common.adpater.TextItemHolder;
import cn.fenrator.dcb.common.adpater.TextListAdapter;
import cn.fenrator.dcb.common.listener.AreaSelectListener;
import cn.fenrator.dcb.common.model.AreaInfo;
import cn.fenrator.dcb.common.model.DictionaryDataBean;
import cn.fenrator.dcb.common.utils.ScreenUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class AreaSelector {

    /**
     * Area tree; every lookup walks the children of the first entry of getDistrictList().
     */
    private DictionaryDataBean dictionaryData;
    /**
     * Preset values keyed "villageCode", "villageName", "isSpecial", "cityCode", "countyCode" and
     * "townCode"; the code values must be Strings and "isSpecial" a Boolean.
     */
    private HashMap<String, Object> params;

    private Context context;
    /**
     * Set when initSelection has already delivered a result, so show never opens the dialog.
     */
    private boolean skipShow;

    private AreaSelectListener callback;
    private Dialog dialog;

    private View contentView;

    private LinearLayout titleLayout;
    private TextView cityView, countyView, townView , streetView,villageView;

    private ListView listView;

    private TextListAdapter<DictionaryDataBean.Districts> cityAdapter;
    private TextListAdapter<DictionaryDataBean.Districts2> countyAdapter;
    private TextListAdapter<DictionaryDataBean.Districts3> townAdapter;
    private TextListAdapter<DictionaryDataBean.Districts4> streetAdapter;

    /**
     * Deepest level the user must reach, from 1 (city) to 4 (street); the constructor clamps
     * anything else to 4.
     */
    private int maxLevel;
    /**
     * Level whose adapter is in the ListView: 1 city, 2 county, 3 town, 4 street;
     * itemClickListener uses it to interpret a tapped position.
     */
    private int currentLevel = 1;
    /**
     * Shared result object, created fresh in initSelection and filled level by level before being
     * passed to the callback.
     */
    private AreaInfo selectedArea;

    /**
     * Children of the chosen parent; row positions from the adapters are used as indexes into
     * these lists, so each must stay in the same order as its adapter.
     */
    private List<DictionaryDataBean.Districts2> countyList ;
    private List<DictionaryDataBean.Districts3> townList ;
    private List<DictionaryDataBean.Districts4> streetList ;

    /**
     * True when params fixed the county or town; a later tap on a city or county then leaves the
     * adapter that initSelection filled unchanged.
     */
    private boolean countyPreset;
    private boolean townPreset;

    private boolean special; // 是否区级 主要给区级用

    /**
     * Tapping a title tab goes back to that level. A tab still showing the placeholder "请选择" has
     * nothing chosen and is ignored. A preset tab is disabled, so it does not receive clicks. The
     * next tab is reset to the placeholder, deeper tabs are hidden, and the already-filled adapter
     * for that level is put back in the list.
     */
    private View.OnClickListener viewClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.tvCity) {
                if (cityView.getText().toString().equals("请选择")) {
                    return;
                }
                currentLevel = 1;
                countyView.setText("请选择");
                countyView.setVisibility(View.VISIBLE);
                townView.setVisibility(View.GONE);
                streetView.setVisibility(View.GONE);
                villageView.setVisibility(View.GONE);
                listView.setAdapter(cityAdapter);
            }
            if (v.getId() == R.id.tvCounty) {
                if (countyView.getText().toString().equals("请选择")) {
                    return;
                }
                currentLevel = 2;
                townView.setText("请选择");
                townView.setVisibility(View.VISIBLE);
                streetView.setVisibility(View.GONE);
                villageView.setVisibility(View.GONE);
                listView.setAdapter(countyAdapter);
            }
            if (v.getId() == R.id.tvTown) {
                if (townView.getText().toString().equals("请选择")) {
                    return;
                }
                currentLevel = 3;
                streetView.setText("请选择");
                streetView.setVisibility(View.VISIBLE);
                villageView.setVisibility(View.GONE);
                listView.setAdapter(townAdapter);
            }
            // The street tab resets nothing, because no list exists below the street level.
            if (v.getId() == R.id.tvStreet) {
                if (streetView.getText().toString().equals("请选择")) {
                    return;
                }
                currentLevel = 4;
                listView.setAdapter(streetAdapter);
            }
        }
    };

    /**
     * Handles a tap on a row of the current level. It records that level's code and name in
     * selectedArea, then does one of three things. It finishes if maxLevel is reached. It opens
     * the child list if the row has children. Otherwise it finishes, keeping the row as the final
     * answer only in special mode. After the switch, currentLevel moves down by one unless it
     * already equals maxLevel. The early returns skip this step.
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            switch (currentLevel) {
                case 1:
                    if (cityAdapter != null && cityAdapter.getItem(position) != null) {
                        cityView.setText(cityAdapter.getItem(position).getSimpleName());
                        String cityCode = cityAdapter.getItem(position).getCode();
                        selectedArea.setCityCode(cityCode);
                        selectedArea.setCityName(cityView.getText().toString().trim());
                        // At the configured depth the break leaves the switch with currentLevel
                        // equal to maxLevel, so the increment below does not run.
                        if (maxLevel == currentLevel) {
                            selectedArea.setLastCode(cityCode);
                            selectedArea.setLastName(cityView.getText().toString().trim());

                            finishWithResult(selectedArea);

                            break;
                        }
                        countyView.setVisibility(View.VISIBLE);
                        if (dictionaryData != null) {
                            // The tapped city is read from cityAdapter, so it matches the shown
                            // row whether initSelection filled every city or one preset city.
                            List<DictionaryDataBean.Districts> districts = dictionaryData.getDistrictList().get(0).getDistricts();
                            DictionaryDataBean.Districts city = cityAdapter.getItem(position);
                            if (districts != null && city.getDistricts() != null && city.getDistricts().size() > 0) {
                                countyList = city.getDistricts();

                                // With a preset county, cityAdapter was cleared in initSelection,
                                // so this refill is skipped to keep the preset county list.
                                if (!countyPreset)
                                {
                                    countyAdapter.clear();
                                    countyAdapter.addAll(countyList);
                                }

                                listView.setAdapter(countyAdapter);
                            } else {
                                // A city with no counties is a valid final answer only in special
                                // mode. Otherwise lastCode and lastName are emptied and a toast is
                                // shown before the result is delivered.
                                if (special) {
                                    selectedArea.setLastCode(cityCode);
                                    selectedArea.setLastName(cityView.getText().toString().trim());
                                } else {
                                    selectedArea.setLastCode("");
                                    selectedArea.setLastName("");
                                    Toast.makeText(context, "不能是市级", Toast.LENGTH_LONG).show();
                                }
                                finishWithResult(selectedArea);
                            }
                        }
                    } else {
                        return;
                    }
                    break;
                case 2:
                    if (countyAdapter != null && countyAdapter.getItem(position) != null) {
                        countyView.setText(countyAdapter.getItem(position).getSimpleName());
                        String countyCode = countyAdapter.getItem(position).getCode();
                        selectedArea.setCountyCode(countyCode);
                        selectedArea.setCountyName(countyView.getText().toString().trim());
                        if (maxLevel == currentLevel) {
                            selectedArea.setLastCode(countyCode);
                            selectedArea.setLastName(countyView.getText().toString().trim());

                            finishWithResult(selectedArea);

                            break;
                        }
                        townView.setVisibility(View.VISIBLE);
                        // Position indexes countyList, filled alongside countyAdapter either here
                        // or in initSelection.
                        if (countyList != null && countyList.get(position) != null && countyList.get(position).getDistricts() != null && countyList.get(position).getDistricts().size() > 0) {
                            townList = countyList.get(position).getDistricts();

                            if (!townPreset) {
                                townAdapter.clear();
                                townAdapter.addAll(townList);
                            }

                            listView.setAdapter(townAdapter);
                        } else {
                            // In special mode a county without towns finishes with the county
                            // code, and lastName joins the city and county names. For example,
                            // city "A" and county "B" give "AB".
                            if (special) {
                                selectedArea.setLastCode(countyCode);
                                selectedArea.setLastName(cityView.getText().toString().trim() + countyView.getText().toString().trim());
                            } else {
                                selectedArea.setLastCode("");
                                selectedArea.setLastName("");
                                Toast.makeText(context, "不能是市本级", Toast.LENGTH_LONG).show();
                            }

                            finishWithResult(selectedArea);
                        }
                    } else {
                        Toast.makeText(context, "不能是市级", Toast.LENGTH_LONG).show();
                        return;
                    }
                    break;
                case 3:
                    if (townAdapter != null && townAdapter.getItem(position) != null) {
                        townView.setText(townAdapter.getItem(position).getSimpleName());
                        String townCode = townAdapter.getItem(position).getCode();
                        selectedArea.setTownCode(townCode);
                        selectedArea.setTownName(townView.getText().toString().trim());

                        if (maxLevel == currentLevel) {
                            selectedArea.setLastCode(townCode);
                            selectedArea.setLastName(townView.getText().toString().trim());

                            finishWithResult(selectedArea);

                            break;
                        }
                        streetView.setVisibility(View.VISIBLE);
                        // Position indexes townList, which must match the order of townAdapter.
                        if (townList != null && townList.get(position) != null && townList.get(position).getDistricts() != null && townList.get(position).getDistricts().size() > 0) {
                            streetList = townList.get(position).getDistricts();

                            // No preset flag guards the street level, so the street adapter is
                            // always rebuilt from the tapped town.
                            streetAdapter.clear();
                            streetAdapter.addAll(streetList);

                            listView.setAdapter(streetAdapter);
                        } else {
                            // In special mode a town without streets finishes with the town code
                            // and town name only. Otherwise the result is emptied and a toast is
                            // shown.
                            if (special)
                            {
                                selectedArea.setLastCode(townCode);
                                selectedArea.setLastName(townView.getText().toString().trim());
                            }
                            else {
                                selectedArea.setLastCode("");
                                selectedArea.setLastName("");
                                Toast.makeText(context, "不能是区级", Toast.LENGTH_LONG).show();
                            }
                            finishWithResult(selectedArea);
                        }
                    } else {
                        Toast.makeText(context, "不能是市本级", Toast.LENGTH_LONG).show();
                        return;
                    }
                    break;
                case 4:
                    // Street is the deepest list, and maxLevel is at most 4, so a valid street tap
                    // always finishes here.
                    if (streetAdapter != null && streetAdapter.getItem(position) != null) {
                        streetView.setText(streetAdapter.getItem(position).getSimpleName());
                        String streetCode = streetAdapter.getItem(position).getCode();
                        selectedArea.setStreetCode(streetCode);
                        selectedArea.setStreetName(streetView.getText().toString().trim());
                        if (maxLevel == currentLevel) {
                            selectedArea.setLastCode(streetCode);
                            selectedArea.setLastName(streetView.getText().toString().trim());

                            finishWithResult(selectedArea);

                            break;
                        }
                        villageView.setVisibility(View.VISIBLE);
                    } else {
                        Toast.makeText(context, "不能是区级", Toast.LENGTH_LONG).show();
                        return;
                    }
                    break;
            }
            // Moves to the level whose adapter was just placed in the list; the deepest level
            // stays at maxLevel.
            if (currentLevel < maxLevel) {
                currentLevel++;
            }
        }
    };

    /**
     * The callback may run before this constructor returns, because initSelection can finish
     * immediately for null params, a preset village, empty data or any exception.
     */
    public AreaSelector(Context context, int maxLevel, DictionaryDataBean dictionaryData, HashMap<String, Object> params, AreaSelectListener callback) {
        this.context = context;
        this.callback = callback;
        this.countyPreset = false;
        this.townPreset = false;
        this.skipShow = false;

        // For example, maxLevel 2 stops at county; 0 or 7 becomes 4, the street level.
        if (maxLevel > 0 && maxLevel <= 4) {
            this.maxLevel = maxLevel;
        } else {
            this.maxLevel = 4;
        }

        // Views and adapters must exist before initSelection, which fills adapters and sets tab
        // text.
        contentView = createView();

        this.dictionaryData = dictionaryData;
        this.params = params;

        initSelection();
    }

    /**
     * Finds the title tabs and list in the inflated layout and wires both listeners; every view id
     * here must exist in area_selector_dialog.
     */
    private void bindViews(View rootView) {
        titleLayout = rootView.findViewById(R.id.layoutTitle);
        cityView = rootView.findViewById(R.id.tvCity);
        countyView = rootView.findViewById(R.id.tvCounty);
        townView = rootView.findViewById(R.id.tvTown);
        streetView = rootView.findViewById(R.id.tvStreet);
        villageView = rootView.findViewById(R.id.tvVillage);

        listView = rootView.findViewById(R.id.listView);

        cityView.setOnClickListener(viewClickListener);
        countyView.setOnClickListener(viewClickListener);
        townView.setOnClickListener(viewClickListener);
        streetView.setOnClickListener(viewClickListener);
        villageView.setOnClickListener(viewClickListener);

        listView.setOnItemClickListener(itemClickListener);
    }

    /**
     * Inflates without a parent because the view is later handed to the Dialog in show.
     */
    private View createView() {
        View rootView = LayoutInflater.from(context).inflate(R.layout.area_selector_dialog, null, false);
        bindViews(rootView);
        this.createAdapters();
        return rootView;
    }

    /**
     * Picks the starting state from params. With no cityCode, all cities are shown at level 1. A
     * matching cityCode locks the city tab and starts at its counties. A countyCode and then a
     * townCode inside it lock deeper tabs the same way. Each nested lookup runs only if the
     * previous one matched. A preset whose node has no children keeps the list at that node's own
     * level.
     */
    private void initSelection(){
        selectedArea = new AreaInfo();

        try {
            // Without params nothing can be chosen, so an empty result goes straight to the
            // callback and the dialog is suppressed.
            if (params == null) {
                selectedArea.setLastCode("");
                selectedArea.setLastName("");
                finishWithResult(selectedArea);
                skipShow = true;
                return;
            }

            // A preset village with both a code and a name is already a complete answer. It is
            // returned as lastCode/lastName and no dialog is shown.
            if (!TextUtils.isEmpty((String) params.get("villageCode")) && !TextUtils.isEmpty((String) params.get("villageName"))) {
                selectedArea.setLastCode((String)params.get("villageCode"));
                selectedArea.setLastName((String)params.get("villageName"));
                finishWithResult(selectedArea);
                skipShow = true;
                return;
            }

            // A non-Boolean "isSpecial" makes this cast throw, which the catch below turns into an
            // empty result.
            special = params.get("isSpecial") == null ? false : (boolean) params.get("isSpecial");

            // A null dictionaryData or empty district list throws here and is also handled by the
            // catch.
            List<DictionaryDataBean.Districts> districts = dictionaryData.getDistrictList().get(0).getDistricts();
            if (districts != null && districts.size() > 0) {

                cityAdapter.clear();

                if (TextUtils.isEmpty((String) params.get("cityCode"))) {
                    cityAdapter.addAll(districts);
                    listView.setAdapter(cityAdapter);
                } else {
                    DictionaryDataBean.Districts cityDic = null;
                    DictionaryDataBean.Districts2 countyDic = null;
                    // Only the first city whose code equals cityCode is used; the loop breaks
                    // after it.
                    for (DictionaryDataBean.Districts city : districts) {
                        if (((String) params.get("cityCode")).equals(city.getCode())) {
                            cityDic = city;

                            cityView.setVisibility(View.VISIBLE);
                            townView.setVisibility(View.GONE);
                            streetView.setVisibility(View.GONE);
                            villageView.setVisibility(View.GONE);

                            cityView.setEnabled(false);
                            cityView.setText(city.getSimpleName());

                            // A matched city with counties starts the user at level 2 with the
                            // city tab disabled; without counties, the list shows just that city
                            // at level 1.
                            if (city.getDistricts() != null && city.getDistricts().size() > 0) {
                                countyAdapter.addAll(city.getDistricts());

                                countyView.setVisibility(View.VISIBLE);
                                countyView.setText("请选择");
                                currentLevel = 2;

                                countyList = city.getDistricts();

                                listView.setAdapter(countyAdapter);

                            } else {
                                cityAdapter.add(city);
                                currentLevel = 1;
                                listView.setAdapter(cityAdapter);
                            }
                            break;
                        }
                    }

                    // Runs only when the city matched; countyPreset stops a later city tap from
                    // rebuilding countyAdapter.
                    if (cityDic != null && !TextUtils.isEmpty((String) params.get("countyCode"))) {
                        for (DictionaryDataBean.Districts2 county : cityDic.getDistricts()) {
                            if (params.get("countyCode").equals(county.getCode())) {
                                countyDic = county;
                                countyPreset = true;
                                countyView.setVisibility(View.VISIBLE);

                                countyView.setEnabled(false);
                                countyView.setText(county.getSimpleName());

                                // The city list is emptied so the locked city cannot be picked
                                // again from the list.
                                cityAdapter.clear();
                                townAdapter.clear();

                                // A county with towns starts at level 3; otherwise the list stays
                                // at level 2 showing the county adapter.
                                if (county.getDistricts() != null && county.getDistricts().size() > 0) {
                                    townAdapter.addAll(county.getDistricts());
                                    currentLevel = 3;
                                    townView.setVisibility(View.VISIBLE);
                                    townView.setText("请选择");

                                    townList = county.getDistricts();

                                    listView.setAdapter(townAdapter);

                                } else {
                                    countyAdapter.clear();
                                    countyAdapter.add(county);
                                    countyList = Collections.singletonList(county);
                                    currentLevel = 2;
                                    listView.setAdapter(countyAdapter);
                                }
                                break;
                            }
                        }
                        // Same pattern one level deeper: a matching town locks the town tab and,
                        // if it has streets, starts at level 4.
                        if (countyDic != null && !TextUtils.isEmpty((String) params.get("townCode"))) {
                            for (DictionaryDataBean.Districts3 town : countyDic.getDistricts()) {
                                if (params.get("townCode").equals(town.getCode())) {
                                    townPreset = true;
                                    townView.setVisibility(View.VISIBLE);

                                    townView.setEnabled(false);
                                    townView.setText(town.getSimpleName());

                                    countyAdapter.clear();
                                    townAdapter.clear();

                                    if (town.getDistricts() != null && town.getDistricts().size() > 0) {
                                        streetAdapter.addAll(town.getDistricts());
                                        currentLevel = 4;
                                        streetView.setVisibility(View.VISIBLE);
                                        streetView.setText("请选择");

                                        streetList = town.getDistricts();

                                        listView.setAdapter(streetAdapter);

                                    } else {
                                        townAdapter.add(town);
                                        townList = Collections.singletonList(town);
                                        currentLevel = 3;
                                        listView.setAdapter(townAdapter);
                                    }
                                    break;
                                }
                            }
                        }
                    }
                }
            } else {
                // Empty city data: warn, deliver an empty result and never show the dialog.
                Toast.makeText(context, "校验数据为空", Toast.LENGTH_SHORT).show();
                selectedArea.setLastCode("");
                selectedArea.setLastName("");
                finishWithResult(selectedArea);
                skipShow = true;
            }

        }catch (Exception err)
        {
            // Any failure while reading params or the dictionary, such as a wrong value type or
            // missing data, ends with an empty result and no dialog.
            Toast.makeText(context, "类型错误", Toast.LENGTH_LONG).show();
            selectedArea.setLastCode("");
            selectedArea.setLastName("");
            finishWithResult(selectedArea);
            skipShow = true;
        }

    }

    /**
     * All four adapters render only the node's simple name into R.id.textView of
     * area_selector_item_text, and differ only in element type.
     */
    private void createAdapters() {
        cityAdapter = new TextListAdapter<DictionaryDataBean.Districts>(context, R.layout.area_selector_item_text) {
            @Override
            protected void convert(TextItemHolder holder, DictionaryDataBean.Districts item) {
                holder.setText(R.id.textView, item.getSimpleName());
            }
        };
        countyAdapter = new TextListAdapter<DictionaryDataBean.Districts2>(context, R.layout.area_selector_item_text) {
            @Override
            protected void convert(TextItemHolder holder, DictionaryDataBean.Districts2 item) {
                holder.setText(R.id.textView, item.getSimpleName());
            }
        };
        townAdapter = new TextListAdapter<DictionaryDataBean.Districts3>(context, R.layout.area_selector_item_text) {
            @Override
            protected void convert(TextItemHolder holder, DictionaryDataBean.Districts3 item) {
                holder.setText(R.id.textView, item.getSimpleName());
            }
        };
        streetAdapter = new TextListAdapter<DictionaryDataBean.Districts4>(context, R.layout.area_selector_item_text) {
            @Override
            protected void convert(TextItemHolder holder, DictionaryDataBean.Districts4 item) {
                holder.setText(R.id.textView, item.getSimpleName());
            }
        };
    }

    /**
     * Dismisses the dialog only if it is on screen, since this can run before show ever created
     * it. The callback is always invoked and must be non-null.
     */
    private void finishWithResult(AreaInfo areaInfo) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        callback.onAreaSelected(areaInfo);
    }

    /**
     * True both before the first show and after the dialog has been dismissed.
     */
    public boolean isDialogHidden() {
        return dialog == null || !dialog.isShowing();
    }

    /**
     * The argument is a color resource id resolved through the context, not a color value; it
     * returns this for chaining.
     */
    public AreaSelector setTitleBackground(int color) {
        titleLayout.setBackgroundColor(ContextCompat.getColor(context, color));
        return this;
    }

    /**
     * Creates the dialog once, pinned to the bottom at full screen width and half screen height,
     * and reuses it on later calls. It shows nothing when initSelection already delivered a result
     * or the dialog is already visible.
     */
    public void show() {
        if (dialog == null) {
            dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
            dialog.setContentView(contentView);
            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setGravity(Gravity.BOTTOM);
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                lp.width = ScreenUtils.getScreenWidth(context);
                lp.height = ScreenUtils.getScreenHeight(context) / 2;
                dialogWindow.setAttributes(lp);
            }
        }
        if (dialog != null && !skipShow && !dialog.isShowing()) {
            dialog.show();
        }
    }
}
