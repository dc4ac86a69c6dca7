/*
 * Lets the user add a new delivery address, or edit or delete an existing one. A non-empty
 * addressId from the router extras switches the page into edit mode. Edit mode shows the delete
 * button and prefills the inputs from the init* fields. Every text change and every region pick
 * re-runs updateSubmitState, which keeps submit disabled until the phone, name, province and
 * detail look complete. Submitting validates again, then sends addressSave. A successful save or
 * delete posts ModifyAddressSuccEvent on EventBus and finishes the page.
 */
package cn.fenrator.dcb.activity.commonlity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.api.commonlity.ApiServiceFactory;
import cn.fenrator.dcb.api.commonlity.OrderApi;
import cn.fenrator.dcb.common.dialog2.ConfirmDialog;
import cn.fenrator.dcb.common.utils.EmojiUtils;
import cn.fenrator.dcb.dialog.SelectNewCityDialog;
import cn.fenrator.dcb.event.ModifyAddressSuccEvent;
import cn.fenrator.dcb.utils.crypto.JsonUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述 新增或者编辑收货地址页面
 */
@Route(path = "/dcb/NewAddressEdit")
public class AddressEditActivity extends SwipeBackActivity implements View.OnClickListener, TextWatcher {

    /** Receives the delete request's data (AddressEditTargetCallback). */
    public interface ResultHandler {
        void handleResult(Object data);
    }
    private ImageView          backButton;
    private TextView           deleteButton;
    private EditText           receiverInput;
    private EditText           phoneInput;
    private TextView           addressSelector;
    private EditText           detailInput;
    private Switch             defaultSwitch;
    private TextView           submitButton;
    /**
     * Empty or null means add mode; otherwise the value is sent as "id" with both the save and the
     * delete requests.
     */
    @Autowired(name = "id") public String              addressId;
    @Autowired(name = "receiver") public String        initReceiverName;
    @Autowired(name = "phoneNoStr") public String      initPhoneNumber;
    @Autowired(name = "proviceStr") public String      initProvince;
    @Autowired(name = "cityStr") public String         initCity;
    @Autowired(name = "countyStr") public String       initCounty;
    @Autowired(name = "detailStr") public String       initDetail;
    /**
     * Compared with "1" to set the default switch; any other value leaves it unchecked.
     */
    @Autowired(name = "defaultFlagStr") public String  initDefaultFlag;
    @Autowired(name = "districtCodeStr") public String initDistrictCode;
    /**
     * These four fields hold the current region selection, set either by prefill or by the city
     * dialog, and sent with the save request. Of the four, only province gates the submit button.
     */
    private String             province;
    private String             city;
    private String             county;
    private String             districtCode;
    /**
     * Holds the most recent region picker; a new one replaces it on every tap of the selector.
     */
    private SelectNewCityDialog selectorDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_edit);
        setActivityWhiteTheme();
        setPageName("dcb://NewAddressEdit");
        setPageTitle("用户新增或编辑收货地址页面");
        initView();
        populateFields();
    }

    @SuppressLint("SetTextI18n")
    private void populateFields() {
        // Starts disabled; updateSubmitState at the end sets the real state once the prefilled
        // values are in place.
        submitButton.setEnabled(false);
        backButton.setOnClickListener(this);
        addressSelector.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        // The watchers are attached before the setText calls below, so each prefill fires
        // afterTextChanged and re-checks the submit state.
        receiverInput.addTextChangedListener(this);
        phoneInput.addTextChangedListener(this);
        detailInput.addTextChangedListener(this);
        if (!TextUtils.isEmpty(addressId)) {
            deleteButton.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(initReceiverName)) {
                receiverInput.setText(initReceiverName);
            }
            if (!TextUtils.isEmpty(initPhoneNumber)) {
                phoneInput.setText(initPhoneNumber);
            }
            if (!TextUtils.isEmpty(initDetail)) {
                detailInput.setText(initDetail);
            }
            defaultSwitch.setChecked("1".equals(initDefaultFlag));
            String province = TextUtils.isEmpty(initProvince) ? "" : initProvince;
            String city = TextUtils.isEmpty(initCity) ? "" : initCity;
            String county = TextUtils.isEmpty(initCounty) ? "" : initCounty;
            this.province = province;
            this.city = city;
            this.county = county;
            // Parts are joined with a full-width space, the same format setSelectedAddress uses.
            addressSelector.setText(province + "　" + city + "　" + county);
            districtCode = !TextUtils.isEmpty(initDistrictCode) ? initDistrictCode : "";
            // Switches the label to the filled-in text color, as a pick from the dialog also does.
            addressSelector.setTextColor(Color.parseColor("#1D1D1C"));
        } else {
            // INVISIBLE rather than GONE, so the button keeps its layout space in add mode.
            deleteButton.setVisibility(View.INVISIBLE);
        }
        updateSubmitState();
    }

    //修改地址信息
    private void setSelectedAddress(String province, String city, String county, String districtCode) {
        // Called from the SelectNewCityDialog lambda. It stores all four parts so that the save
        // request sends what the label shows. It then re-checks submit, because province may have
        // just become non-empty.
        AddressEditActivity.this.province = province;
        AddressEditActivity.this.city = city;
        AddressEditActivity.this.county = county;
        AddressEditActivity.this.districtCode = districtCode;
        addressSelector.setText(AddressEditActivity.this.province
                + "　"
                + AddressEditActivity.this.city
                + "　"
                + AddressEditActivity.this.county);
        addressSelector.setTextColor(Color.parseColor("#1D1D1C"));
        updateSubmitState();
    }

    private void finishWithResult(Object data) {
        // The toast text depends only on addressId: add mode says the address was added, edit mode
        // says it was modified.
        if (TextUtils.isEmpty(addressId)){
            Toast.makeText(AddressEditActivity.this, "新增地址成功！", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(AddressEditActivity.this, "修改地址成功！", Toast.LENGTH_SHORT).show();
        }
        // Undoes the disable applied when submit was tapped, just before the page closes.
        submitButton.setEnabled(true);
        EventBus.getDefault().post(new ModifyAddressSuccEvent());
        finish();
    }

    private void updateSubmitState() {
        // Enabled only when the phone is exactly 11 characters starting with "1", the receiver and
        // detail are non-empty, and a province is set. For example, "1381234567" (10 characters)
        // keeps the button disabled. City and county are not checked.
        if (TextUtils.isEmpty(phoneInput.getText().toString()) ||
                (phoneInput.getText().toString().length() != 11 ||
                        !phoneInput.getText().toString().startsWith("1")) ||
                (TextUtils.isEmpty(receiverInput.getText().toString()) ||
                        TextUtils.isEmpty(province) ||
                        TextUtils.isEmpty(detailInput.getText().toString()))) {
            submitButton.setBackgroundResource(R.drawable.selector_address_edit_disable);
            submitButton.setEnabled(false);
        } else {
            submitButton.setBackgroundResource(R.drawable.selector_ensurenickname);
            submitButton.setEnabled(true);
        }
    }

    private void initView() {
        backButton = findViewById(R.id.address_edit_back);
        deleteButton = findViewById(R.id.address_edit_btn);
        receiverInput = findViewById(R.id.address_edit_username);
        phoneInput = findViewById(R.id.address_edit_phone_number);
        addressSelector = findViewById(R.id.address_edit_selector);
        detailInput = findViewById(R.id.address_edit_detail);
        defaultSwitch = findViewById(R.id.address_edit_switch);
        submitButton = findViewById(R.id.address_edit_submit);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) { }
    @Override
    public void afterTextChanged(Editable s) {
        updateSubmitState();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.address_edit_back:
                finish();
                break;
            case R.id.address_edit_btn:
                // Confirming builds a body holding only the id and posts addressDelete. The
                // callback is given the anonymous listener, because "this" here refers to the
                // listener, not the activity.
                ConfirmDialog confirmDialog = new ConfirmDialog(AddressEditActivity.this,
                        "提示", "确定删除此条收货地址吗？",
                        "确定", "取消",
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Map<String, String> addressInfo = new HashMap<>();
                                addressInfo.put("id", addressId);
                                post(ApiServiceFactory
                                        .createServiceOther(OrderApi.class, "appConfig")
                                        .addressDelete(JsonUtils.toJsonRequestBody(addressInfo)),
                                        new AddressEditTargetCallback(this::onDeleteResult));
                            }

                            // Toasts, posts the same ModifyAddressSuccEvent a save does, and
                            // closes the page. showToast and finish resolve to the enclosing
                            // activity.
                            private void onDeleteSuccess(Object o) {
                                showToast("删除成功");
                                EventBus.getDefault().post(new ModifyAddressSuccEvent());
                                finish();
                            }

                            public void onDeleteResult(Object o) {
                                onDeleteSuccess(o);
                            }
                        });
                break;
            case R.id.address_edit_selector:
                // A new dialog is built on every tap, and its lambda writes the pick back through
                // setSelectedAddress. It is driven in the order createDialog, bindViews,
                // showDialog.
                SelectNewCityDialog selectorDialog =
                        new SelectNewCityDialog(AddressEditActivity.this,
                                AddressEditActivity.this,
                                (province, city, county, districtCode) ->
                                        setSelectedAddress(province, city, county, districtCode));
                selectorDialog.createDialog();
                this.selectorDialog = selectorDialog;
                selectorDialog.bindViews();
                this.selectorDialog.showDialog();
                break;
            case R.id.address_edit_submit:
                // Checks run in this order: detail empty, emoji in detail, receiver empty, emoji
                // in receiver. The first failure shows a toast and returns without sending a
                // request.
                if (TextUtils.isEmpty(detailInput.getText().toString())) {
                    Toast.makeText(this, "请填写详细地址！", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (EmojiUtils.containsInvalidChar(detailInput.getText().toString())) {
                    Toast.makeText(this, "详细地址不能包含表情！", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(receiverInput.getText().toString())) {
                    Toast.makeText(this, "请填写收件人姓名！", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (EmojiUtils.containsInvalidChar(receiverInput.getText().toString())) {
                    Toast.makeText(this, "收件人姓名不能包含表情！", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(phoneInput.getText().toString()) &&
                        phoneInput.getText().toString().length() == 11 &&
                        phoneInput.getText().toString().startsWith("1")) {
                    Toast.makeText(this, "请填写收件人手机号！", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Disabled before sending, so a second tap cannot start another save while this
                // one runs; finishWithResult turns it back on.
                submitButton.setEnabled(false);
                Map<String, String> addressInfo = new HashMap<>();
                // Only detail is trimmed; the receiver and phone are sent exactly as typed.
                addressInfo.put("detail", detailInput.getText().toString().trim());
                // The default flag goes out as "1" or "0", the same encoding that initDefaultFlag
                // is compared against.
                addressInfo.put("defaultFlag", defaultSwitch.isChecked() ? "1" : "0");
                addressInfo.put("province", province);
                addressInfo.put("city", city);
                addressInfo.put("county", county);
                addressInfo.put("districtCode", districtCode);
                addressInfo.put("receiver", receiverInput.getText().toString());
                addressInfo.put("phoneNo", phoneInput.getText().toString());
                // The id key is present only in edit mode; add mode sends the map without it.
                if (!TextUtils.isEmpty(addressId)) {
                    addressInfo.put("id", addressId);
                }
                post(ApiServiceFactory.createServiceOther(OrderApi.class, "appConfig")
                        .addressSave(JsonUtils.toJsonRequestBody(addressInfo)),
                        new AddressEditActivityCallback(this), true, true);
                break;
            default:
                break;
        }
    }

    /**
     * Public entry for a successful save result; it passes straight through to finishWithResult.
     */
    public void onSaveSuccess(Object o) {
        finishWithResult(o);
    }
}
