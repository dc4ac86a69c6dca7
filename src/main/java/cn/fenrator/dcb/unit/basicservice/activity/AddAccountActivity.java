/*
 * Lets the user add a payment account. The user picks a payment unit, enters an account number,
 * and the page then queries that account's bill and routes on to a result page. On create, the
 * page shows the service name and icon for the routed rechargeType. It also tries to preselect a
 * unit from the area configuration and the current location. The chosen unit is kept in orgNo, and
 * the unit's allowed account lengths in editTextAccountInputLengths; the query button checks both.
 * A hand-picked unit comes back from a router screen through onActivityResult and updates the same
 * state.
 */
package cn.fenrator.dcb.unit.basicservice.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.common.activity.NavBaseActivity;
import cn.fenrator.dcb.common.api.ApiServiceFactory;
import cn.fenrator.dcb.common.manager.LocationManager;
import cn.fenrator.dcb.common.utils.ExceptionUtil;
import cn.fenrator.dcb.common.utils.StringUtils;
import cn.fenrator.dcb.common.utils.URLUtils;
import cn.fenrator.dcb.common.vo.BusinessResp;
import cn.fenrator.dcb.unit.basicservice.api.RechargeApi;
import cn.fenrator.dcb.unit.basicservice.manager.ConfigDataManager;
import cn.fenrator.dcb.unit.basicservice.model.Org;
import cn.fenrator.dcb.common.vo.AreaResp;
import cn.fenrator.dcb.unit.basicservice.vo.BillResp;

import com.alibaba.fastjson.JSON;
import com.facebook.drawee.view.SimpleDraweeView;
import com.orhanobut.logger.Logger;
import com.rallaria.router.Router;
import com.rallaria.router.RouterActivity;
import com.rallaria.router.RouterField;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 添加账户页面（通过缴费单位和户号查询）
 */
@RouterActivity("addAccount")
public class AddAccountActivity extends NavBaseActivity {

    @BindView(R.id.action_bar_container)
    EditText editTextAccount;

    @BindView(R.id.action_mode_bar_stub)
    TextView tvUnitOrgName;

    @BindView(R.id.search_bar)
    TextView tvViewAccountProtocol;

    @BindView(R.id.action_context_bar)
    Button btnGoQuery;

    @BindView(R.id.action_bar)
    TextView tvTip;

    @BindView(R.id.search_edit_frame)
    ImageButton ibLeft;
    @BindView(R.id.search_plate)
    ImageButton ibRight;

    @BindView(R.id.decor_content_parent)
    TextView tvAccountNo;

    @BindView(R.id.search_mag_icon)
    TextView tvNavTitle;

    @BindView(R.id.radio)
    TextView tvBusinessName;

    @BindView(R.id.shortcut)
    SimpleDraweeView ivBusinessIcon;

    @BindView(R.id.action_bar_root)
    RelativeLayout relativeLayoutSelectOrg;

    /**
     * Filled from the route parameter of the same name. It is the key for the service lookup and
     * the area lookup, and it is the type sent with the bill query.
     */
    @RouterField("rechargeType")
    private String rechargeType;

    /**
     * The selected unit code; while it is empty, the query button asks the user to choose a unit.
     * It is "-1" at province level, a city code at city level and an org number at district level.
     */
    private String orgNo;
    /**
     * The allowed account-number lengths for the selected unit; null or empty means a number of
     * any length is accepted.
     */
    private List<Integer> editTextAccountInputLengths;
    /**
     * The area config for rechargeType. Its level, province, city or district, decides how a unit
     * is preselected and which extra is read from the picker result.
     */
    private AreaResp.DataBean.AreasBean areasBean;
    private final int SDK_PERMISSION_REQUEST = 127;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set and the views bound before initData, because initData writes to
        // those views.
        super.onCreate(savedInstanceState);
        setContentView(cn.fenrator.basicservice.R.layout.activity_add_account);
        ButterKnife.bind(this);
        initNavWidgets();
        initData();
        setListener();
    }

    @Override
    public void initData() {
        tvNavTitle.setText(cn.fenrator.basicservice.R.string.addAccountNo);
        // The location button starts invisible but keeps its space; at province level
        // autoSelectUnitOrg removes it from the layout entirely.
        ibRight.setVisibility(View.INVISIBLE);
        ibRight.setImageResource(cn.fenrator.basicservice.R.drawable.selector_location);

        // This is null for a type with no configured service; the name and icon then stay as the
        // layout defines them.
        BusinessResp.DataBean.ServicesBean servicesBean = ConfigDataManager.getInstance().getServiceBeanByType(rechargeType);
        if (servicesBean != null) {
            tvBusinessName.setText(servicesBean.getName());
            ivBusinessIcon.setImageURI(servicesBean.getIcon());
        }

        autoSelectUnitOrg();
    }

    /**
     * 根据当前选择的充值类型，获取用户所在区域的所有缴费单位信息
     * 如果当前业务类型在当前区域为省级，默认选中此省级缴费单位
     * 如果当前业务类型在当前区域为市级或区级，则选中当前定位城市或区县对应的缴费单位
     */
    private void autoSelectUnitOrg() {
        //根据当前业务类型，得到当前地区对应的AreasBean
        areasBean = ConfigDataManager.getInstance().getAreasByRechargeType(rechargeType);

        // With no area config, nothing is preselected and orgNo stays unset, so the user has to
        // pick a unit.
        if (areasBean != null) {
            //省级直接取省级缴费单位名称，其他需判断是否和定位城市一致
            if (areasBean.getLevel().equals("province")) {
                tvUnitOrgName.setText(areasBean.getProvinceOrgName());
                //省级时，隐藏定位按钮
                ibRight.setVisibility(View.GONE);
                processInputEditText(areasBean.getInputHint(), areasBean.getInputType(), areasBean.getInputLengths(), areasBean.getTip());
                // Province level has one unit, so the fixed code "-1" marks it as selected and
                // lets the query go through.
                this.orgNo = "-1";
            } else {
                //如果定位失败，则提醒选择缴费单位
                if (LocationManager.locationResp.getStatus() != 200) {
                    tvUnitOrgName.setText("请选择");
                } else {
                    //根据当前业务类型的AreasBean,如果定位满足，则自动选择相应缴费单位
                    if (areasBean != null && areasBean.getLevel().equals("city")) {
                        String current_city = LocationManager.locationResp.getCity();
                        List<AreaResp.DataBean.AreasBean.CitiesBean> citiesBeanList = areasBean.getCities();
                        // The located city is matched against the city names by exact equality,
                        // and the first match wins. For example, if the location says city A and a
                        // CitiesBean is named A, that city's code becomes orgNo. If no name
                        // matches, nothing is selected.
                        for (AreaResp.DataBean.AreasBean.CitiesBean citiesBean : citiesBeanList) {
                            if (citiesBean.getCityName().equals(current_city)) {
                                tvUnitOrgName.setText(citiesBean.getCityName());
                                processInputEditText(citiesBean.getInputHint(), citiesBean.getInputType(),
                                        citiesBean.getInputLengths(), citiesBean.getTip());
                                this.orgNo = citiesBean.getCityCode();
                                break;
                            }
                        }
                    }

                    //根据当前业务类型的AreasBean,如果定位满足，则自动选择相应缴费单位
                    if (areasBean != null && areasBean.getLevel().equals("district")) {
                        List<AreaResp.DataBean.AreasBean.CitiesBean> citiesBeanList = areasBean.getCities();

                        String current_district = LocationManager.locationResp.getDistrict();
                        String current_city = LocationManager.locationResp.getCity();

                        // First the located city is found, then its district is found by name. The
                        // outer break stops after the matching city even when no district matched,
                        // and orgNo then stays unset.
                        for (AreaResp.DataBean.AreasBean.CitiesBean citiesBean : citiesBeanList) {
                            if (citiesBean.getCityName().equals(current_city)) {
                                List<AreaResp.DataBean.AreasBean.CitiesBean.DistrictsBean> districtsBeans = citiesBean.getDistricts();

                                for (AreaResp.DataBean.AreasBean.CitiesBean.DistrictsBean districtsBean : districtsBeans) {
                                    if (districtsBean.getName().equals(current_district)) {
                                        tvUnitOrgName.setText(districtsBean.getOrgName());
                                        processInputEditText(districtsBean.getInputHint(), districtsBean.getInputType(),
                                                districtsBean.getInputLengths(), districtsBean.getTip());
                                        this.orgNo = districtsBean.getOrgNo();
                                        break;
                                    }
                                }
                                break;
                            }
                        }
                    }

                }
            }
        }
    }

    @Override
    public void setListener() {
    }

    @Override
    public void initNavWidgets() {

    }

    @OnClick(R.id.action_context_bar)
    public void onClick() {
        // The checks run in order: a unit must be selected, the number must not be empty, and if
        // lengths are configured the number's length must equal one of them.
        if (StringUtils.isEmpty(this.orgNo)) {
            Toast.makeText(AddAccountActivity.this, "请选择缴费单位", Toast.LENGTH_SHORT).show();
        } else {
            String accountNo = editTextAccount.getText().toString();
            if (StringUtils.isEmpty(accountNo)) {
                Toast.makeText(AddAccountActivity.this, "请输入缴费户号", Toast.LENGTH_SHORT).show();
            } else if (editTextAccountInputLengths != null && editTextAccountInputLengths.size() > 0) {
                boolean isOk = false;
                // Example: with allowed lengths [10, 12], a 12-character number passes. An
                // 11-character number fails, and the toast lists 10 then 12 in their configured
                // order.
                for (Integer length : editTextAccountInputLengths) {
                    if (accountNo.length() == length) {
                        isOk = true;
                        break;
                    }
                }
                if (!isOk) {
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append("户号输入不正确，应为").append(editTextAccountInputLengths.get(0));
                    if (editTextAccountInputLengths.size() > 1) {
                        for (int i = 1; i < editTextAccountInputLengths.size(); i++) {
                            stringBuilder.append("或").append(editTextAccountInputLengths.get(i));
                        }
                    }
                    stringBuilder.append("位");
                    Toast.makeText(AddAccountActivity.this, stringBuilder.toString(), Toast.LENGTH_SHORT).show();
                } else {
                    queryBill(rechargeType, this.orgNo, accountNo);
                }
            } else {

                // No lengths are configured, so any non-empty number is queried.
                queryBill(rechargeType, this.orgNo, accountNo);
            }
        }
    }

    private void queryBill(String type, final String orgNo, String accountNo) {
        final RechargeApi rechargeApi = ApiServiceFactory.createDcbService(RechargeApi.class);
        Observable<BillResp> billRespObservable = rechargeApi.queryBill(type, this.orgNo, accountNo);
        // The request runs on the IO scheduler and its result is handled on the main thread. A
        // loading dialog is shown on start and hidden on completion or on error.
        billRespObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BillResp>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        showLoadingDialog();
                    }

                    @Override
                    public void onCompleted() {
                        hideLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoadingDialog();
                        Logger.w(ExceptionUtil.convertExcpetionToString(e));
                        Toast.makeText(getApplicationContext(), cn.fenrator.basicservice.R.string.requestError, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(BillResp billResp) {
                        // A non-200 status shows the server's message, or a default network
                        // message when that is empty, and the page stays open for another try.
                        if (billResp.getStatus() != 200) {
                            String msg = billResp.getMsg();
                            if (StringUtils.isEmpty(msg)) {
                                msg = "网络异常，请稍后再试";
                            }
                            Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
                        } else {
                            //当该账户可预充值，或者有欠费金额时，跳转到账单查询
                            if (billResp.getData().getBill().isPrepayable() || (!StringUtils.isEmpty(billResp.getData().getBill().getTotalOweAmt()) && !billResp.getData().getBill().getTotalOweAmt().equals("0.0") && !billResp.getData().getBill().getTotalOweAmt().equals("0.00"))) {
                                String url = "dcb://orderQueryResult?billData=";
                                // The bill is serialised to JSON and appended raw after billData=.
                                // After that, rechargeType and orgNo are added as further query
                                // parameters for the next page.
                                url = url + JSON.toJSONString(billResp.getData().getBill());
                                // 添加充值类型和单位编号
                                url = URLUtils.appendParam(url, "rechargeType", rechargeType);
                                url = URLUtils.appendParam(url, "orgNo",orgNo);
                                // 跳转到账单查询
                                Router.startActivity(AddAccountActivity.this, url);
                                // Finishing this page after routing takes it off the back stack,
                                // so pressing back from the result page does not return to this
                                // form.
                                finish();
                            } else {
                                // An account with nothing owed and no prepay option goes to the
                                // no-need-recharge page, with the bill JSON as its result
                                // parameter.
                                Router.startActivity(AddAccountActivity.this, "dcb://noNeedRecharge?result=" + JSON.toJSONString(billResp.getData().getBill()));
                                finish();
                            }
                        }
                    }
                });
    }

    @OnClick(R.id.search_edit_frame)
    public void ibLeftOnClick() {
        // The left navigation button closes the page; the entered number is not kept.
        finish();
    }

    @OnClick(R.id.action_bar_root)
    public void setrelativeLayoutSelectOrgOnClick() {
        // Opens the unit picker with the type and the unit name now shown, using request code
        // 10000; the unit picked there is read back in onActivityResult.
        String url = "dcb://selectRechargeOrg";
        url = URLUtils.appendParam(url, "rechargeType", rechargeType);
        url = URLUtils.appendParam(url, "currentSelectedOrgName", tvUnitOrgName.getText().toString());
        Router.startActivityForResult(this, url, 10000);
    }

    /**
     * @param inputHint   输入框提示信息
     * @param inputType   输入类型（string/number）
     * @param inputLength 输入列表（限定用户输入户号的长度）
     * @param tip         提示信息
     */
    private void processInputEditText(String inputHint, String inputType, List<Integer> inputLength, String tip) {
        // This is stored even when null or empty, and that clears the length check for later
        // queries.
        editTextAccountInputLengths = inputLength;
        if (StringUtils.isNotEmpty(inputHint)) {
            editTextAccount.setHint(inputHint);
        }

        if (StringUtils.isNotEmpty(inputType)) {
            // Only the value "number" gives a numeric keyboard. Any other non-empty value gives
            // plain text, and an empty value keeps the previous input type.
            if (inputType.equals("number")) {
                editTextAccount.setInputType(InputType.TYPE_CLASS_NUMBER);
            } else {
                editTextAccount.setInputType(InputType.TYPE_CLASS_TEXT);
            }
        }
        if (inputLength != null && inputLength.size() != 0) {
            // The largest allowed length caps typing. With [10, 12] at most 12 characters can be
            // entered, while the exact-length check in onClick still rejects 11.
            editTextAccount.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Collections.max(inputLength))});
        }

        if (StringUtils.isNotEmpty(tip)) {
            // The tip is parsed as HTML, so any markup in the configured text is shown as styled
            // text.
            tvTip.setText(Html.fromHtml(tip), TextView.BufferType.SPANNABLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picked unit is read by area level: a CitiesBean under "city" at city level, or an
        // Org under "org" at district level; any other level changes nothing. An exception while
        // reading, for example when no data comes back, is printed and the earlier selection
        // stays.
        try {
            if (areasBean.getLevel().equals("city")) {
                AreaResp.DataBean.AreasBean.CitiesBean citiesBean = (AreaResp.DataBean.AreasBean.CitiesBean) data.getSerializableExtra("city");
                tvUnitOrgName.setText(citiesBean.getCityName());
                this.orgNo = citiesBean.getCityCode();

                processInputEditText(citiesBean.getInputHint(), citiesBean.getInputType(), citiesBean.getInputLengths(), citiesBean.getTip());
            } else if (areasBean.getLevel().equals("district")) {
                Org org = (Org) data.getSerializableExtra("org");
                tvUnitOrgName.setText(org.getOrgName());
                this.orgNo = org.getOrgNo();

                processInputEditText(org.getInputHint(), org.getInputType(), org.getInputLengths(), org.getTip());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
