/*
 * Lets the user enter or pick a phone number, looks up its region, carrier and price options
 * through RechargeApi, and opens a payment route for the price tapped. On start, two grids are
 * filled from a bundled JSON asset: a disabled-style grid shown by default and a tappable grid
 * kept hidden until a lookup returns items. Any number reaching 11 characters triggers
 * processPhoneNumArea, whether it comes from the first stored Phone, from typing or from the
 * contact picker, and the main-thread result decides which grid is visible. Picking a contact goes
 * through a permission check, requestContactsPermissions and onRequestPermissionsResult before
 * ivclick opens the picker, and onActivityResult writes the number back into the field.
 */
package cn.fenrator.dcb.unit.basicservice.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.common.activity.BaseActivity;
import cn.fenrator.dcb.common.api.ApiServiceFactory;
import cn.fenrator.dcb.common.db.Phone;
import cn.fenrator.dcb.common.db.PhoneManager;
import cn.fenrator.dcb.common.utils.StringUtils;
import cn.fenrator.dcb.common.utils.URLUtils;
import cn.fenrator.dcb.common.vo.BusinessResp;
import cn.fenrator.dcb.common.widget.FixedHeightGridView;
import cn.fenrator.dcb.common.widget.FormatEditText;
import cn.fenrator.dcb.unit.basicservice.adapter.PhoneFreeAdapter;
import cn.fenrator.dcb.unit.basicservice.api.RechargeApi;
import cn.fenrator.dcb.unit.basicservice.manager.ConfigDataManager;
import cn.fenrator.dcb.unit.basicservice.utils.PermissionUtil;
import cn.fenrator.dcb.unit.basicservice.vo.PhonePriceResp;

import com.alibaba.fastjson.JSON;
import com.orhanobut.logger.Logger;
import com.rallaria.router.Router;
import com.rallaria.router.RouterActivity;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import org.apache.commons.io.IOUtils;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@RouterActivity("dcb://phone")
public class RechargePhoneFeeActivity extends BaseActivity {

    @BindView(R.id.receiverName)
    FormatEditText editTextPhoneNum;
    @BindView(R.id.search_mag_icon)
    TextView tvNavTitle;
    @BindView(R.id.receiverPhone)
    ImageButton ibClearPhoneNumEditText;
    @BindView(R.id.receiverPhoneNum)
    FixedHeightGridView gripphonefree;
    @BindView(R.id.sendArea)
    FixedHeightGridView gridViewPhoneFreeDisable;
    @BindView(R.id.ivAddPhone)
    TextView tvPhoneSegment;
    @BindView(R.id.relativeLayoutShareApp)
    ImageView ivAddPhone;

    private List<Phone> phoneList;
    private BusinessResp.DataBean.ServicesBean servicesBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(cn.fenrator.basicservice.R.layout.activity_recharge_phone_fee);
        ButterKnife.bind(this);
        // initData runs before setListener, so the text preloaded by setAutoCompletePhones does
        // not reach the TextWatcher; that is why setAutoCompletePhones starts the lookup itself.
        initData();
        setListener();
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        tvNavTitle.setText("手机充值");
        // Keeps the service config entry for type code "06" from ConfigDataManager.
        servicesBean = ConfigDataManager.getInstance().getServiceBeanByType("06");
        try {
            // Reads the whole price asset as UTF-8 text and closes the stream before parsing. An
            // IOException only logs, which leaves both grids without an adapter.
            InputStream inputStream = getApplication().getAssets().open("data/phone_default_price.json");
            String json = IOUtils.toString(inputStream, "UTF-8");
            IOUtils.closeQuietly(inputStream);
            List<PhonePriceResp.DataBean.ItemsBean> items = JSON.parseArray(json, PhonePriceResp.DataBean.ItemsBean.class);
            // Both grids get the same items but use different item layouts. Only the tappable grid
            // has an item click listener.
            PhoneFreeAdapter phoneFreeAdapter = new PhoneFreeAdapter(this, cn.fenrator.basicservice.R.layout.grid_item_phoneprice, items);
            gripphonefree.setAdapter(phoneFreeAdapter);

            PhoneFreeAdapter disableStatusPhoneAdapter = new PhoneFreeAdapter(this, cn.fenrator.basicservice.R.layout.grid_item_phone_price_disable_status, items);
            gridViewPhoneFreeDisable.setAdapter(disableStatusPhoneAdapter);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The disabled grid stays visible until a lookup returns a non-empty item list.
        gridViewPhoneFreeDisable.setVisibility(View.VISIBLE);
        gripphonefree.setVisibility(View.GONE);

        setAutoCompletePhones();
    }

    @OnClick(R.id.ibLeft)
    public void ibLeftOnClick(View view) {
        finish();
    }

    @OnClick(R.id.ibClearPhoneNumEditText)
    public void ivAddPhoneOnClick(View view) {
        editTextPhoneNum.setText("");
    }

    private void setAutoCompletePhones() {
        phoneList = PhoneManager.getInstance().getAll();
        // A null or empty stored list leaves the field blank and starts no lookup.
        if (phoneList != null && phoneList.size() > 0) {
            editTextPhoneNum.setText(phoneList.get(0).getPhoneNum());

            // An explicit call is needed because the TextWatcher is not yet attached at this
            // point.
            processPhoneNumArea();
        }
    }

    @Override
    public void setListener() {


        ivAddPhone.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Both READ_CONTACTS and WRITE_CONTACTS must be granted. If either is missing,
                // both are requested before the picker can open.
                if (ActivityCompat.checkSelfPermission(RechargePhoneFeeActivity.this,
                        Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED

                        || ActivityCompat.checkSelfPermission(RechargePhoneFeeActivity.this,
                        Manifest.permission.WRITE_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                    requestContactsPermissions();
                } else {
                    ivclick();
                }
            }
        });

        editTextPhoneNum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The clear button shows only while the field has focus, so the clearFocus after a
                // successful lookup hides it again.
                if (hasFocus)
                    ibClearPhoneNumEditText.setVisibility(View.VISIBLE);
                else
                    ibClearPhoneNumEditText.setVisibility(View.INVISIBLE);
            }
        });

        gripphonefree.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter comes from the grid itself, so prices come from the latest lookup,
                // or from the asset list if no lookup has replaced it yet.
                PhoneFreeAdapter phoneAdapter = (PhoneFreeAdapter) parent.getAdapter();
                PhonePriceResp.DataBean.ItemsBean item = phoneAdapter.getItem(position);
                // For example, tapping an item with price p adds "quantity"=p and "accountNo"=the
                // current field text to the route before Router opens it.
                String uri = "dcb://payment/submitOrder?rechargeType=06";
                uri = URLUtils.appendParam(uri, "quantity", item.getPrice());
                uri = URLUtils.appendParam(uri, "rechargeType", "06");
                uri = URLUtils.appendParam(uri, "accountNo", editTextPhoneNum.getStringText());
                Router.startActivity(RechargePhoneFeeActivity.this, uri);

            }
        });
        editTextPhoneNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any text whose getStringText is empty or not exactly 11 long falls back to the
                // disabled grid. For example, deleting one digit from an 11-long number hides the
                // price grid.
                if (StringUtils.isEmpty(editTextPhoneNum.getStringText()) || editTextPhoneNum.getStringText().length() != 11) {
                    gridViewPhoneFreeDisable.setVisibility(View.VISIBLE);
                    gripphonefree.setVisibility(View.GONE);
                }
                // At exactly 11 the keyboard is hidden and a new lookup starts. There is no
                // debounce, so every edit that lands on 11 sends another request.
                if (StringUtils.isNotEmpty(editTextPhoneNum.getStringText()) && editTextPhoneNum.getStringText().length() == 11) {

                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(editTextPhoneNum.getWindowToken(), 0);

                    processPhoneNumArea();

                }
            }
        });

    }

    private void processPhoneNumArea() {

        // A new service proxy is created on every lookup.
        RechargeApi rechargeApi = ApiServiceFactory.createDcbService(RechargeApi.class);

        Observable<PhonePriceResp> observable = rechargeApi.queryBelongingToAndPrice(editTextPhoneNum.getStringText());

        // The request runs on the IO scheduler and the callbacks on the main thread, so the view
        // updates below happen on the UI thread.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PhonePriceResp>() {

                    @Override
                    public void onStart() {
                        super.onStart();
                        // onStart runs when subscribe is called, before the request starts, so the
                        // loading dialog covers the whole round trip.
                        showLoadingDialog();
                    }

                    @Override
                    public void onCompleted() {
                        Logger.d("onCompleted:");
                        // RxJava calls either onCompleted or onError, never both, so each terminal
                        // path hides the dialog itself.
                        hideLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.d("onError:");
                        e.printStackTrace();
                        hideLoadingDialog();
                        Toast.makeText(RechargePhoneFeeActivity.this, "服务正在维护,请稍后再试", Toast.LENGTH_SHORT).show();

                        // A failed request falls back to the disabled grid and keeps the old
                        // region text.
                        gridViewPhoneFreeDisable.setVisibility(View.VISIBLE);
                        gripphonefree.setVisibility(View.GONE);


                    }

                    @Override
                    public void onNext(PhonePriceResp phonePriceResp) {
                        Logger.d("onNext:" + phonePriceResp);
                        // A status other than 200 only shows the server message; the grids and
                        // region text keep their previous state.
                        if (phonePriceResp.getStatus() != 200) {
                            Toast.makeText(RechargePhoneFeeActivity.this, phonePriceResp.getMsg(), Toast.LENGTH_SHORT).show();
                        } else {
                            String carrier = phonePriceResp.getData().getCarrier();
                            // The region label is the province followed by the carrier. One suffix
                            // is appended for each stored Phone whose number equals the field
                            // text, so a duplicated entry appends it twice.
                            String area = phonePriceResp.getData().getProvince() + carrier;
                            if (phoneList != null && phoneList.size() > 0) {
                                for (Phone p : phoneList) {
                                    if (p.getPhoneNum().equals(editTextPhoneNum.getStringText())) {
                                        area = area + "(绑定号码)";
                                    }
                                }
                            }

                            tvPhoneSegment.setText(area);

                            List<PhonePriceResp.DataBean.ItemsBean> items = phonePriceResp.getData().getItems();
                            PhoneFreeAdapter phoneFreeAdapter = new PhoneFreeAdapter(RechargePhoneFeeActivity.this, cn.fenrator.basicservice.R.layout.grid_item_phoneprice, items);
                            // The new adapter replaces the previous price list.
                            gripphonefree.setAdapter(phoneFreeAdapter);
                            phoneFreeAdapter.notifyDataSetChanged();

                            // A null or empty item list keeps the disabled grid, even though the
                            // status was 200.
                            if (items != null && items.size() > 0) {
                                gridViewPhoneFreeDisable.setVisibility(View.GONE);
                                gripphonefree.setVisibility(View.VISIBLE);
                                editTextPhoneNum.clearFocus();
                            } else {
                                gridViewPhoneFreeDisable.setVisibility(View.VISIBLE);
                                gripphonefree.setVisibility(View.GONE);

                            }

                        }

                    }
                });

    }

    /**
     * These hold the display name and number last read from the picked contact in
     * onActivityResult.
     */
    String username;
    String usernumber;

    public void ivclick() {
        // onActivityResult handles the picker's result, but it checks only resultCode, not the
        // request code 0 passed here.
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        startActivityForResult(intent, 0);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick changes nothing.
        if (resultCode == Activity.RESULT_OK) {

            try {

                ContentResolver contentResolver = getContentResolver();
                Uri contactData = data.getData();

                // The picked contact's URI is queried for its first row to get the display name
                // and _ID.
                @SuppressWarnings("deprecation")
                Cursor cursor = managedQuery(contactData, null, null, null,
                        null);

                cursor.moveToFirst();

                username = cursor.getString(cursor
                        .getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));

                String contactId = cursor.getString(cursor
                        .getColumnIndex(ContactsContract.Contacts._ID));

                // The contact ID is passed as a bound selection argument to fetch every phone row
                // for that contact.
                Cursor phone = contentResolver.query(
                        ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID
                                + " = ?", new String[]{contactId}, null);

                // Each number overwrites the field, so the last number wins. Because each setText
                // fires the TextWatcher, any earlier number that reaches 11 characters also starts
                // a lookup.
                while (phone.moveToNext()) {

                    usernumber = phone
                            .getString(phone
                                    .getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));

                    // Dashes become spaces, for example "123-4567-8901" becomes "123 4567 8901".
                    if (StringUtils.isNotEmpty(usernumber) && usernumber.contains("-")) {
                        usernumber = usernumber.replaceAll("-", " ");
                    }

                    editTextPhoneNum.setText(usernumber);

                }
                phone.close();

            } catch (Exception e) {
                // Any failure, such as null intent data or a missing column, is only logged; the
                // field keeps whatever was written before the failure.
                e.printStackTrace();

            }

        }

    }

    // 联系人权限
    private static final int MY_PERMISSIONS_REQUEST_READ_CONTACTS = 0;

    /**
     * Both permissions are requested together under request code 0, which
     * onRequestPermissionsResult matches.
     */
    private String[] PERMISSIONS_CONTACT = {Manifest.permission.READ_CONTACTS,
            Manifest.permission.WRITE_CONTACTS};

    /**
     * 申请联系人权限
     */
    private void requestContactsPermissions() {
        // If the system says a rationale is due for either permission, a Snackbar that stays until
        // dismissed explains it, and its action sends the request; otherwise the request is sent
        // at once.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                Manifest.permission.READ_CONTACTS) || ActivityCompat.shouldShowRequestPermissionRationale(this,
                Manifest.permission.WRITE_CONTACTS)) {
            // 用户不同意,向用户展示该权限作用
            Snackbar.make(ivAddPhone, cn.fenrator.basicservice.R.string.permission_contacts_rationale, Snackbar.LENGTH_INDEFINITE)
                    .setAction("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ActivityCompat.requestPermissions(RechargePhoneFeeActivity.this, PERMISSIONS_CONTACT, MY_PERMISSIONS_REQUEST_READ_CONTACTS);
                        }
                    })
                    .show();

        } else {
            // 申请权限
            ActivityCompat.requestPermissions(this, PERMISSIONS_CONTACT, MY_PERMISSIONS_REQUEST_READ_CONTACTS);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, final String[] permissions, final int[] grantResults) {
        // When PermissionUtil.verifyPermissions accepts the results, the picker opens directly, so
        // the user does not have to tap again.
        if (requestCode == MY_PERMISSIONS_REQUEST_READ_CONTACTS) {

            if (PermissionUtil.verifyPermissions(grantResults)) {
                Toast.makeText(this, "获取权限成功", Toast.LENGTH_SHORT).show();
                ivclick();
            } else {
                Toast.makeText(this, "获取权限失败", Toast.LENGTH_SHORT).show();
            }


        } else {
            // Other request codes are passed on to the superclass.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }

    }


}
