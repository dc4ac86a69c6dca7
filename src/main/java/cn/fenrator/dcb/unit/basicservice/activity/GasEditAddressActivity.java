/*
 * Edits one saved gas-delivery address: it loads the city list from the server, then loads the
 * user's addresses, finds the entry whose id matches addressId, and fills the form and the city
 * and area spinners from it. The calls must run in order: loadGasCity's success calls initData,
 * which reads the first locally saved phone number and then calls loadGasAddress with it, so
 * cities and firstphoneNum exist before any address response is handled. The user can take a phone
 * number from a contact (after the contacts permissions are granted), toggle the default flag,
 * save the form as a JSON update, or delete the address after confirming. Every request shows the
 * loading dialog while it runs.
 */
package cn.fenrator.dcb.unit.basicservice.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.common.activity.NavBaseActivity;
import cn.fenrator.dcb.common.api.ApiServiceFactory;
import cn.fenrator.dcb.common.db.Phone;
import cn.fenrator.dcb.common.db.PhoneManager;
import cn.fenrator.dcb.common.utils.StringUtils;
import cn.fenrator.dcb.unit.basicservice.api.OrderApi;
import cn.fenrator.dcb.unit.basicservice.model.GasAddressBean;
import cn.fenrator.dcb.unit.basicservice.utils.PermissionUtil;
import cn.fenrator.dcb.unit.basicservice.vo.GasAddAddressResp;
import cn.fenrator.dcb.unit.basicservice.vo.GasAddressResp;
import cn.fenrator.dcb.unit.basicservice.vo.GasCityResp;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.rallaria.router.RouterActivity;
import com.rallaria.router.RouterField;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Registered with the router under this URI. The addressId field marked with RouterField picks
 * which address is edited. Spinner selections come back through onItemSelected.
 */
@RouterActivity("dcb://editGasAddress")
public class GasEditAddressActivity extends NavBaseActivity implements AdapterView.OnItemSelectedListener{
    @BindView(R.id.search_plate)
    TextView ibRight;
    @BindView(R.id.search_edit_frame)
    ImageButton ibLeft;
    @BindView(R.id.search_mag_icon)
    TextView tvNavTitle;
    @BindView(R.id.search_button)
    RelativeLayout ryNavTopBar;
    @BindView(R.id.logophoto)
    EditText etstoreName;
    @BindView(R.id.relativeLayoutCheckUpdate)
    EditText receiverName;
    @BindView(R.id.tvShareApp)
    EditText receiverPhoneNum;
    @BindView(R.id.tvCheckUpdate)
    TextView receiverPhone;
    @BindView(R.id.tvVersion)
    CheckBox checkBoxIsOrSelected;
    @BindView(R.id.tvIntro)
    TextView receiver;
    @BindView(R.id.btnEditNickName)
    EditText editAddress;
    @BindView(R.id.relativeLayoutIntro)
    TextView selectAddress;
    @BindView(R.id.ivAvatar)
    TextView sendArea;
    @BindView(R.id.btnModifyAvatar)
    ImageView selectArea;
    @BindView(R.id.btnConfirm)
    Button deleteAddress;
    private String txrevcName;//收货人姓名
    private String txrvcePhone;//收货人电话
    private String txeditAddress;//地址
    private String txstoreName;//商户名
    /**
     * Set when either spinner reports a selection, so it stays null until that happens and is
     * sent as null in that case.
     */
    private String areaCode;
    /**
     * Written by both spinner branches from the city at citiesposition.
     */
    private String cityCode;
    private String selectedCityName;
    private String selectedAreaName;
    /**
     * First phone number from PhoneManager. It is the query key for the address list and is sent
     * as userId on update. It stays null when no phones are saved.
     */
    private String firstphoneNum;
    private String remark;
    /**
     * Set only by a successful loadGasCity, just before initData reads it.
     */
    private  GasCityResp.DataBean cityData;
    private List<GasCityResp.DataBean.CitiesBean> cities;
    private List<GasCityResp.DataBean.CitiesBean.AreasBean> areas;
    private boolean isDefaultAddress;
    private List<String> citiesList;
    private List<String> areaList;
    /**
     * Index of the last city chosen. The area branch uses it to find which city's areas a position
     * refers to. It starts at 0.
     */
    private int citiesposition ;
    private Spinner spinCity;
    private Spinner spinArea;
    private ArrayAdapter<String> citiesAdapter;
    private ArrayAdapter<String> areaAdapter;
    private List<Phone> phoneList;
    @BindView(R.id.relativeLayoutShareApp)
    ImageView ivAddPhone;
    private List<GasAddressResp.DataBean.AddressesBean> addresses;
    /**
     * The address being edited, or an empty bean if no address in the response has a matching id.
     */
    private GasAddressResp.DataBean.AddressesBean selectedAddress;
    private String usernumber;
    /**
     * Compared with each loaded address id, and sent as the id in both the update and the delete
     * request.
     */
    @RouterField("addressId")
    int addressId;
    /**
     * Value 0. ivclick also passes 0 as its activity request code, and onActivityResult does not
     * check the code.
     */
    private static final int MY_PERMISSIONS_REQUEST_READ_CONTACTS = 0;
    /**
     * Both permissions are requested together, and the click handlers need both to be granted
     * before the picker opens.
     */
    private String [] PERMISSIONS_CONTACT = {Manifest.permission.READ_CONTACTS,Manifest.permission.WRITE_CONTACTS};



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout and spinner ids come from the basicservice R class, while the ButterKnife
        // bindings use cn.fenrator.dcb.R ids.
        setContentView(cn.fenrator.basicservice.R.layout.activity_edit_address);
        ButterKnife.bind(this);
        // Only starts the city request. initData is not called here because it needs cityData;
        // loadGasCity calls it on success.
        loadGasCity();
        // Runs right after bind, so the click listener set here on ivAddPhone takes the place of
        // the one set through the OnClick binding. Both run the same permission check.
        setListener();
    }
    @Override
    public void initNavWidgets() {
    }

    /**
     * Runs once the city response has arrived. It only prepares state; the spinners get their
     * adapters later, in loadGasAddress.
     */
    @Override
    public void initData(){
        tvNavTitle.setText("编辑地址");
        spinCity = findViewById(cn.fenrator.basicservice.R.id.spCity);
        spinArea = findViewById(cn.fenrator.basicservice.R.id.spArea);
        // Must be set before loadGasAddress, because its onNext iterates cities to build the city
        // spinner.
        cities = cityData.getCities();
        citiesList = new ArrayList<>();
        // Must run before loadGasAddress so firstphoneNum holds the query key. With no saved
        // phones the request goes out with null.
        setAutoCompletePhones();//获取第一个电话号码，自动填入receiverPhoneNum, 方便用户选择
        loadGasAddress();



    }

    /**
     * Both spinners share this listener and are told apart by view id. A city selection rebuilds
     * the area list and preselects the saved area. An area selection resolves the codes and names
     * sent on save.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        int spinnerId = parent.getId();
        if (spinnerId == cn.fenrator.basicservice.R.id.spCity) {
            // Cleared in place rather than replaced, because areaAdapter is backed by this same
            // list. Refilling it and then notifying makes the area spinner show the new city's
            // areas.
            areaList.clear();
            citiesposition = position;
            // Example: for a city at position 2 with areas [A, B, C], where the saved areaCode
            // equals B's code, the area list becomes [A, B, C] and the area spinner is set to
            // index 1.
            for(int i = 0; i< cities.get(position).getAreas().size(); i++){
                areaList.add(cities.get(position).getAreas().get(i).getName());
            }
            areaAdapter.notifyDataSetChanged();
            for(int i = 0; i< cities.get(position).getAreas().size(); i++){
                if(selectedAddress.getAreaCode() != null && selectedAddress.getAreaCode().equals(cities.get(position).getAreas().get(i).getAreaCode())){
                    spinArea.setSelection(i);
                }
            }
            // Set here as well, so the save carries the chosen city and the area the area spinner
            // shows even if that spinner does not report again.
            cityCode = cities.get(citiesposition).getCityCode();
            int areaPosition = spinArea.getSelectedItemPosition();
            if (areaPosition >= 0 && areaPosition < areaList.size()) {
                areaCode = cities.get(citiesposition).getAreas().get(areaPosition).getAreaCode();
                selectedCityName = cities.get(citiesposition).getName();
                selectedAreaName = areaList.get(areaPosition);
            }

        }if (spinnerId == cn.fenrator.basicservice.R.id.spArea) {
            cityCode = cities.get(citiesposition).getCityCode();
            // The position indexes the chosen city's areas. After a city selection the list holds
            // exactly those areas. Before that, the list holds only the placeholder, and position
            // 0 maps to the first area of city 0.
            areaCode = cities.get(citiesposition).getAreas().get(position).getAreaCode();
            selectedCityName = cities.get(citiesposition).getName();
            selectedAreaName = cities.get(citiesposition).getAreas().get(position).getName();
        }

    }
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    @OnClick({R.id.ibLeft,R.id.ibRight,R.id.deleteAddress})
    public void onClick(View view) {
        // Back closes the screen, the right-hand button saves, and delete asks for confirmation
        // first.
        int id = view.getId();
        if (id == cn.fenrator.basicservice.R.id.ibLeft) {
            this.finish();
        }else if(id == cn.fenrator.basicservice.R.id.ibRight){
            processAddress();
        }else if(id == cn.fenrator.basicservice.R.id.deleteAddress){
            // Cancelling only shows a toast. Only the positive button sends the delete request.
            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("温馨提示");
            builder.setMessage("是否删除该地址?");
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Toast.makeText(GasEditAddressActivity.this,"取消删除",Toast.LENGTH_SHORT).show();
                }
            });
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Deletes the address that the route opened, not whatever the form currently
                    // shows.
                    deleteAddressprocess(addressId);
                }
            });
            AlertDialog dialog = builder.create();
            dialog.show();
        }
    }


    // 进行业务处理
    public void processAddress() {
       // Reads the four text fields into fields before validating. Checks run in order, and only
       // the first failure is reported; its toast ends the attempt with nothing sent.
       txrevcName = receiverName.getText().toString();
        txrvcePhone = receiverPhoneNum.getText().toString();
        txeditAddress = editAddress.getText().toString();
        txstoreName = etstoreName.getText().toString();
        if (spinCity != null) {
            spinCity.setOnItemSelectedListener(this);
            spinArea.setOnItemSelectedListener(this);
        }

        if (StringUtils.isEmpty(txrevcName)) {
            Toast.makeText(this, "昵称不能为空", Toast.LENGTH_SHORT).show();
        } else {
            //判断手机号码是否符合规则
            if (txrvcePhone.length() != 11 || !txrvcePhone.startsWith("1")) {
                // The phone must be exactly 11 characters and start with "1". For example, "1"
                // followed by ten digits passes, while a number with a leading "+86" or with
                // separators fails.
                Toast.makeText(this, "请输入正确手机号码", Toast.LENGTH_SHORT).show();
                receiverPhoneNum.requestFocus();
            }
            else {
                if (txrvcePhone.length() < 6 || txrvcePhone.length() > 18) {
                    Toast.makeText(this, "请输入6-18位登录密码", Toast.LENGTH_SHORT).show();
                    receiverPhoneNum.requestFocus();
                } else {
                    if (StringUtils.isEmpty(txeditAddress)) {
                        Toast.makeText(this, "地址不能为空", Toast.LENGTH_SHORT).show();
                    } else {
                            // Builds the update from the form plus the codes last set by the
                            // spinner callbacks. If no spinner callback has run, the city and area
                            // codes are null in the request.
                            GasAddressBean gasAddressBean = new GasAddressBean();
                            gasAddressBean.setId(addressId);
                            gasAddressBean.setAreaCode(areaCode);
                            gasAddressBean.setCityCode(cityCode);
                            gasAddressBean.setDefaultAddress(isDefaultAddress);
                            gasAddressBean.setRecvName(txrevcName);
                            gasAddressBean.setStoreName(txstoreName);
                            gasAddressBean.setRecvAddress(txeditAddress);
                            gasAddressBean.setRecvPhoneNumber(txrvcePhone);
                            // The user id is the first locally saved phone, not the receiver phone
                            // typed in the form.
                            gasAddressBean.setUserId(firstphoneNum);
                            Gson gson = new Gson();
                            // Serialized with Gson and posted as a UTF-8 JSON body.
                            String address = gson.toJson(gasAddressBean);
                            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),address);
                            OrderApi gasAddressApi = ApiServiceFactory.createDcbService(OrderApi.class);
                            Observable<GasAddAddressResp> observable = gasAddressApi.updataGasAddress(body);
                            // The request runs on the IO scheduler and its callbacks run on the
                            // main thread, so the toasts and finish touch the UI safely.
                            observable.subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Subscriber<GasAddAddressResp>() {
                                        @Override
                                        public void onStart() {
                                            super.onStart();
                                            showLoadingDialog();
                                        }

                                        @Override
                                        public void onCompleted() {
                                            hideLoadingDialog();
                                            Logger.d("获取Address完成");
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            // A network error only hides the dialog and logs. The
                                            // user sees no toast and the screen stays open.
                                            hideLoadingDialog();
                                            e.printStackTrace();
                                            Logger.d("获取Address发生错误");
                                        }

                                        @Override
                                        public void onNext(GasAddAddressResp updateResp) {
                                            // Only status 200 counts as success and closes the
                                            // screen. Any other status shows a failure toast, and
                                            // the form stays filled for another try.
                                            if(updateResp.getStatus()==200){
                                                Toast.makeText(GasEditAddressActivity.this, "地址修改成功", Toast.LENGTH_SHORT).show();
                                                finish();
                                            }else{
                                                Toast.makeText(GasEditAddressActivity.this, "地址修改失败", Toast.LENGTH_SHORT).show();
                                            }

                                        }
                                    });
                        }

                    }
                }
            }
    }
    /**
     * Fetches every address tied to firstphoneNum and keeps only the one matching addressId. That
     * entry fills the form and seeds the spinners.
     */
    private void loadGasAddress() {
        OrderApi gasAddressApi = ApiServiceFactory.createDcbService(OrderApi.class);
        Observable<GasAddressResp> observable = gasAddressApi.gasAddress(firstphoneNum);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GasAddressResp>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        showLoadingDialog();
                        Logger.d( "loadGasAddress.refreshToken()");
                    }

                    @Override
                    public void onCompleted() {
                        Logger.d("loadGasAddress.onCompleted()");
                        hideLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.d("loadGasAddress.onError()");
                        e.printStackTrace();
                        hideLoadingDialog();
                    }

                    @Override
                    public void onNext(GasAddressResp gasAddressResp) {
                        Logger.d("loadGasAddress.onNext()");
                        if(gasAddressResp.getStatus()==200) {
                            addresses = gasAddressResp.getData().getAddresses();
                            // The empty bean is a fallback, so the field reads below do not work
                            // on a null object when no id matches.
                            selectedAddress = new GasAddressResp.DataBean.AddressesBean();
                            for(GasAddressResp.DataBean.AddressesBean addr : addresses){
                                 // If several entries share the id, the last one wins. The
                                 // checkbox is only updated when a match is found.
                                 if(addr.getAddressId()==addressId){
                                     selectedAddress = addr;
                                     // setChecked fires the listener from setListener when the
                                     // state changes, so isDefaultAddress follows the saved value
                                     // without being set here.
                                     checkBoxIsOrSelected.setChecked(selectedAddress.isDefaultAddress());
                                 }
                            }
                            receiverName.setText(selectedAddress.getRecvName());
                            receiverPhoneNum.setText(selectedAddress.getRecvPhoneNumber());
                            editAddress.setText(selectedAddress.getRecvAddress());
                            etstoreName.setText(selectedAddress.getStoreName());
                            for (GasCityResp.DataBean.CitiesBean gasBean : cities) {
                                String cityName = gasBean.getName();
                                areas = gasBean.getAreas();
                                // citiesList is created fresh in initData, so each city response
                                // yields exactly one list of names, in server order.
                                citiesList.add(cityName);
                            }
                            citiesAdapter = new ArrayAdapter<>(GasEditAddressActivity.this,
                                    cn.fenrator.basicservice.R.layout.list_gas_city,  citiesList);
                            spinCity.setAdapter(citiesAdapter);
                            for (int i = 0; i < cities.size(); i++) {
                                for (GasCityResp.DataBean.CitiesBean.AreasBean area : cities.get(i).getAreas()) {
                                    if (selectedAddress.getAreaCode() != null && selectedAddress.getAreaCode().equals(area.getAreaCode())) {
                                        spinCity.setSelection(i);
                                    }
                                }
                            }

                            // The area spinner starts with a single placeholder entry. The first
                            // city callback replaces it with real areas.
                            areaList =  new ArrayList<>();
                            areaList.add("请选择区域");
                            areaAdapter = new ArrayAdapter<>(GasEditAddressActivity.this,
                                    cn.fenrator.basicservice.R.layout.list_gas_city,  areaList);
                            spinArea.setAdapter(areaAdapter);
                            // Setting an adapter makes a spinner report its first position. The
                            // listeners are attached here, after selectedAddress and both adapters
                            // exist, so that first city callback can fill the areas and preselect
                            // the saved one.
                            spinCity.setOnItemSelectedListener(GasEditAddressActivity.this);
                            spinArea.setOnItemSelectedListener(GasEditAddressActivity.this);

                        }
                    }
                });
    }

    /**
     * The first request on the screen. Only a status-200 reply stores cityData and moves on to
     * initData. An error or another status leaves the form empty and the spinners without
     * adapters.
     */
    private void loadGasCity() {
        OrderApi gasCityApi = ApiServiceFactory.createDcbService(OrderApi.class);
        Observable<GasCityResp> observable = gasCityApi.gasCity();
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GasCityResp>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        showLoadingDialog();
                        Logger.d( "loadGasCity.refreshToken()");
                    }

                    @Override
                    public void onCompleted() {
                        Logger.d("loadGasCity.onCompleted()");
                        hideLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.d("loadGasCity.onError()");
                        e.printStackTrace();
                        hideLoadingDialog();
                    }

                    @Override
                    public void onNext(GasCityResp gasCityResp) {
                        Logger.d("loadGasCity.onNext()");
                        if(gasCityResp.getStatus()==200) {
                            cityData = gasCityResp.getData();
                            initData();
                        }
                    }
                });
    }
    /**
     * Shows the rationale Snackbar only when the platform says a rationale is due. Otherwise it
     * asks directly. Both paths use the same request code, which is handled in
     * onRequestPermissionsResult.
     */
    private void requestContactsPermissions() {
        // Permission has not been granted and must be requested.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_CONTACTS)
                || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_CONTACTS)) {
            // Provide an additional rationale to the user if the permission was not granted
            // and the user would benefit from additional context for the use of the permission.
            // For example if the user has previously denied the permission.
            Snackbar.make(ivAddPhone, cn.fenrator.basicservice.R.string.permission_contacts_rationale,
                    Snackbar.LENGTH_INDEFINITE)
                    .setAction("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ActivityCompat.requestPermissions(GasEditAddressActivity.this,
                                    PERMISSIONS_CONTACT,
                                    MY_PERMISSIONS_REQUEST_READ_CONTACTS);
                        }
                    })
                    .show();
        } else {

            // Contact permissions have not been granted yet. Request them directly.
            ActivityCompat.requestPermissions(this, PERMISSIONS_CONTACT,
                    MY_PERMISSIONS_REQUEST_READ_CONTACTS);
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           @NonNull int[] grantResults) {
        // Handles only this screen's contacts request; other codes go to the superclass. When
        // PermissionUtil.verifyPermissions accepts the results, the picker opens at once, so the
        // user does not need to tap again.
        if (requestCode == MY_PERMISSIONS_REQUEST_READ_CONTACTS) {
            // Received permission result for contacts permissions.
            if (PermissionUtil.verifyPermissions(grantResults)) {
                // Contacts permissions have been granted, the contact picker can be opened.
                Toast.makeText(this, "获取权限成功", Toast.LENGTH_SHORT).show();
                ivclick();
            } else {
                Toast.makeText(this, "获取权限失败", Toast.LENGTH_SHORT).show();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any OK result is treated as a contact pick, whatever its request code. Any exception in
        // the lookup is caught below, and the field keeps its old value.
        if (resultCode == Activity.RESULT_OK) {
            try {
                ContentResolver contentResolver = getContentResolver();
                Uri contactData = data.getData();
                // Reads the picked contact's _ID from the first row. It is then used to query that
                // contact's phone rows.
                Cursor cursor = managedQuery(contactData, null, null, null, null);
                cursor.moveToFirst();
                String contactId           = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                Cursor phone = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{contactId}, null);
                // Each phone row overwrites the field, so a contact with several numbers ends up
                // showing the last one returned.
                try {
                    while (phone.moveToNext()) {
                        usernumber = phone.getString(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DATA1));
                        // Strips hyphens, then spaces. For example, "138-0000 0000" becomes
                        // "13800000000", which fits the 11-digit check in processAddress.
                        if (StringUtils.isNotEmpty(usernumber)){//手机号码去除-和空格
                            if ( usernumber.contains("-")){
                                usernumber = usernumber.replaceAll("-","");
                            }
                        }
                        // A null number throws here and is caught by the surrounding catch.
                        receiverPhoneNum.setText(usernumber.replaceAll(" ",""));

                    }
                } finally {
                    phone.close();
                }

            } catch (Exception e) {
                // Failures are only printed. The user gets no message.
                e.printStackTrace();
            }
        }
    }
    /**
     * Opens the system contact picker. Its result arrives in onActivityResult with request code 0.
     */
    public void ivclick(){
        Intent intent = new Intent(Intent.ACTION_PICK,
                ContactsContract.Contacts.CONTENT_URI);
        startActivityForResult(intent, 0);
    }

    /**
     * Opens the picker only if both READ_CONTACTS and WRITE_CONTACTS are granted. Otherwise it
     * starts the permission request, which opens the picker itself once granted.
     */
    @OnClick(R.id.relativeLayoutShareApp)
    public void ivAddPhoneonClick(){
        // Check if the contacts permissions are already available.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS)
                == PackageManager.PERMISSION_GRANTED
                &&ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_CONTACTS)==PackageManager.PERMISSION_GRANTED) {
            // Contacts permissions have been granted, open the contact picker
               ivclick();
        } else {
            requestContactsPermissions();
        }
    }
    /**
     * Called from onCreate after bind. It installs the same permission-gated click as
     * ivAddPhoneonClick, and keeps isDefaultAddress in step with the checkbox.
     */
    @Override
    public void setListener() {
        ivAddPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Check if the contacts permissions are already available.
                if (ActivityCompat.checkSelfPermission(GasEditAddressActivity.this, Manifest.permission.READ_CONTACTS)
                        == PackageManager.PERMISSION_GRANTED
                    &&ActivityCompat.checkSelfPermission(GasEditAddressActivity.this, Manifest.permission.WRITE_CONTACTS)==PackageManager.PERMISSION_GRANTED) {
                    // Contacts permissions have been granted, open the contact picker
                    ivclick();
                } else {
                    requestContactsPermissions();
                }
            }
        });

        // isDefaultAddress always equals the last checked state and is read only when building the
        // update.
        checkBoxIsOrSelected.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    isDefaultAddress=true;
                }else{
                    isDefaultAddress=false;
                }
            }
        });

    }

    /**
     * Takes the first phone stored in PhoneManager as both the prefilled receiver phone and the
     * account key. A null or empty list leaves both untouched.
     */
    private void setAutoCompletePhones() {
        phoneList = PhoneManager.getInstance().getAll();
        if(phoneList!=null&&phoneList.size()>0) {//取得第一个号码，填入receiverPhoneNum
            firstphoneNum = phoneList.get(0).getPhoneNum();
            // This prefill is replaced by the saved receiver phone once loadGasAddress succeeds.
            receiverPhoneNum.setText(firstphoneNum);
        }
    }

    @OnClick(R.id.btnConfirm)
    public void isOrSelectedonClick(){

    }
    /**
     * The parameter has the same name as the addressId field and hides it; the caller passes that
     * field. A status-200 reply closes the screen. Any other status shows a failure toast, and an
     * error only logs.
     */
    public void deleteAddressprocess( final int addressId){
            OrderApi gasAddressApi = ApiServiceFactory.createDcbService(OrderApi.class);
            // Delete is addressed by id alone. No body or phone number is sent with it.
            Observable<GasAddAddressResp> observable = gasAddressApi.deleteAddress(addressId);
            observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<GasAddAddressResp>() {
                        @Override
                        public void onStart() {
                            super.onStart();
                            showLoadingDialog();
                        }

                        @Override
                        public void onCompleted() {
                            hideLoadingDialog();
                            Logger.d("获取address完成");
                        }

                        @Override
                        public void onError(Throwable e) {
                            hideLoadingDialog();
                            e.printStackTrace();
                            Logger.d("获取address发生错误");
                        }

                        @Override
                        public void onNext(GasAddAddressResp deleteResp) {
                            if(deleteResp.getStatus()==200){
                                Toast.makeText(GasEditAddressActivity.this, "地址删除成功", Toast.LENGTH_SHORT).show();
                                finish();
                            }else{
                                Toast.makeText(GasEditAddressActivity.this, "地址删除失败", Toast.LENGTH_SHORT).show();
                            }

                        }
                    });
        }
}
