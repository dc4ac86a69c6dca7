/*
 * Lets the user enter a new gas delivery address, submit it, and hand it back to the calling
 * screen. On creation it only binds views and requests the gas city list. Only a status-200 city
 * response sets cityData and runs initData, which fills the city and area spinners, and then
 * loadGasAddress, which marks the new address as default when the user has none. Spinner
 * selections store cityCode, areaCode and names in fields, and the contacts picker fills the phone
 * box. The right nav button runs processAddress, which validates the inputs, posts the address as
 * JSON and, on status 200, returns it with RESULT_OK.
 */
package cn.fenrator.dcb.unit.basicservice.activity;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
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

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 燃气地址添加Activity
 */
@RouterActivity("addGasAddress")
public class GasAddAddressActivity extends NavBaseActivity  implements  AdapterView.OnItemSelectedListener  {

    /**
     * The view fields below are filled by ButterKnife.bind in onCreate, so they are null before it
     * runs. They stay package-private because the binding class assigns them directly.
     */
    @BindView(R.id.ibLeft)
    ImageButton ibLeft;
    @BindView(R.id.tvNavTitle)
    TextView tvNavTitle;
    @BindView(R.id.ibRight)
    TextView ibRight;
    @BindView(R.id.ryNavTopBar)
    RelativeLayout ryNavTopBar;
    @BindView(R.id.receiver)
    TextView receiver;
    @BindView(R.id.receiverName)
    EditText receiverName;
    @BindView(R.id.isOrSelected)
    CheckBox isOrSelected;
    @BindView(R.id.selectAddress)
    TextView selectAddress;
    @BindView(R.id.receiverPhone)
    TextView receiverPhone;
    @BindView(R.id.receiverPhoneNum)
    EditText receiverPhoneNum;
    @BindView(R.id.ivAddPhone)
    ImageView ivAddPhone;
    @BindView(R.id.sendArea)
    TextView sendArea;
    @BindView(R.id.selectArea)
    ImageView selectArea;
    @BindView(R.id.editAddress)
    EditText editAddress;
    @BindView(R.id.deleteAddress)
    Button deleteAddress;
    @BindView(R.id.etstoreName)
    EditText etstoreName;

    /**
     * Filled by loadGasAddress; only its size is read, to decide the default flag.
     */
    private List<GasAddressResp.DataBean.AddressesBean> addresses;
    /**
     * Reassigned on every pass of initData's loop, so it ends holding the last city's areas.
     */
    private List<GasCityResp.DataBean.CitiesBean.AreasBean> areas;
    /**
     * Cities in response order; citiesList is built in the same order, so a spinCity position
     * indexes this list directly.
     */
    private List<GasCityResp.DataBean.CitiesBean> cities;
    /**
     * Backs citiesAdapter; it is built once in initData.
     */
    private List<String> citiesList;
    /**
     * Backs areaAdapter; it is cleared and refilled in place so that notifyDataSetChanged shows
     * the chosen city's areas.
     */
    private List<String> areaList;
    private List<Phone> phoneList;

    private ArrayAdapter<String> citiesAdapter;
    private ArrayAdapter<String> areaAdapter;
    private String remark ;
    private Spinner spinCity;
    private Spinner spinArea;
    /**
     * First stored phone from PhoneManager, set by setAutoCompletePhones. It is the query key for
     * loadGasAddress and the userId of the new address.
     */
    private String firstphoneNum ;
    /**
     * Last number read from a picked contact, with dashes already removed.
     */
    private String usernumber;
    /**
     * Set by city and area selections and sent as-is in the request; null if no selection was ever
     * reported.
     */
    private String cityCode;
    private String areaCode;
    private String selectedCityName;
    private String selectedAreaName;
    /**
     * Set true by loadGasAddress when the user has no addresses; the checkbox also sets it, and
     * whichever ran last wins.
     */
    private boolean isDefaultAddress;
    /**
     * Area selections resolve against cities.get(citiesposition), so this must match the city that
     * areaList was built from.
     */
    private int citiesposition;                     //记录市的下标

    /**
     * Null until loadGasCity succeeds, and initData reads it.
     */
    private GasCityResp.DataBean cityData;         //燃气城市信息
    /**
     * Snapshots of the inputs taken at submit time in processAddress.
     */
    private String txrevcName;
    private String txrvcePhone;
    private String txeditAddress ;
    private String txstoreName ;
    private String txPhoneNum ;
    /**
     * Request code that onRequestPermissionsResult matches to recognise the contacts permission
     * result.
     */
    private static final int MY_PERMISSIONS_REQUEST_READ_CONTACTS = 0;
    /**
     * Read and write contacts are asked for together, and the picker opens only when both are
     * granted.
     */
    private String[] PERMISSIONS_CONTACT =
            {"android.permission.READ_CONTACTS", "android.permission.WRITE_CONTACTS"};


    /**
     * Binds views and hides the delete button, because this screen only adds. The spinners are set
     * up later in initData from the network callback, not here.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(cn.fenrator.basicservice.R.layout.activity_edit_address);
        ButterKnife.bind(this);
        deleteAddress.setVisibility(View.GONE);
        receiverPhoneNum.setText(firstphoneNum);
        // Network call; initData and loadGasAddress run from its success callback.
        loadGasCity();          //获取城市信息
        // Wires the phone-picker image and the default checkbox.
        setListener();          //监听

    }

    /**
     * Called from loadGasCity's onNext once cityData is set. It builds the city names in response
     * order and seeds the area spinner with a placeholder until a city is picked.
     */
    @Override
    public void initData() {
        tvNavTitle.setText("新增地址");
        spinCity = findViewById(cn.fenrator.basicservice.R.id.spCity);
        spinArea = findViewById(cn.fenrator.basicservice.R.id.spArea);
        // Requires cityData to be non-null, which only the success path of loadGasCity guarantees.
        cities =  cityData.getCities();
        citiesList = new ArrayList<String>();
        for(GasCityResp.DataBean.CitiesBean gasBean:  cities){
            String cityName = gasBean.getName();
            areas = gasBean.getAreas();
            citiesList.add(cityName);

        }
        citiesAdapter = new ArrayAdapter<String>(this,
                cn.fenrator.basicservice.R.layout.list_gas_city, citiesList);

        spinCity.setAdapter(citiesAdapter);

        //  更新area 地址
        areaList = new ArrayList<String>();
        // Placeholder entry; it is cleared as soon as a city is selected.
        areaList.add("请选择区域");
        areaAdapter = new ArrayAdapter<String>(this,
                cn.fenrator.basicservice.R.layout.list_gas_city,areaList);

        spinArea.setAdapter(areaAdapter);

        // Both spinners share this activity as listener and are told apart by view id in
        // onItemSelected.
        spinCity.setOnItemSelectedListener(this);
        spinArea.setOnItemSelectedListener(this);

        // Sets firstphoneNum before loadGasAddress runs, since loadGasCity calls loadGasAddress
        // right after initData.
        setAutoCompletePhones();
    }

    /**
     * A city pick rebuilds areaList from that city and sets cityCode; an area pick sets cityCode,
     * areaCode and both names. For example, picking city position 2 loads cities[2]'s area names,
     * and a later area position 1 reads cities[2].areas[1]. A city pick also refreshes areaCode
     * from the area position the area spinner already shows.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        int spinnerId = parent.getId();
        if (spinnerId == cn.fenrator.basicservice.R.id.spCity) {
            areaList.clear();
            citiesposition = position;
            // Names are added in the city's own area order, so an area spinner position matches an
            // index in getAreas().
            for(int i=0;i< cities.get(position).getAreas().size();i++){
                areaList.add(cities.get(position).getAreas().get(i).getName());
            }
            areaAdapter.notifyDataSetChanged();
            cityCode = cities.get(citiesposition).getCityCode();
            int areaPosition = spinArea.getSelectedItemPosition();
            if (areaPosition >= 0 && areaPosition < areaList.size()) {
                areaCode = cities.get(citiesposition).getAreas().get(areaPosition).getAreaCode();
                selectedCityName = cities.get(citiesposition).getName();
                selectedAreaName = areaList.get(areaPosition);
            }
        }

        if(spinnerId == cn.fenrator.basicservice.R.id.spArea){
            cityCode =cities.get(citiesposition).getCityCode();
            // Position indexes the areas of the city at citiesposition, not a global list.
            areaCode =cities.get(citiesposition).getAreas().get(position).getAreaCode();

            selectedCityName = cities.get(citiesposition).getName();

            selectedAreaName = cities.get(citiesposition).getAreas().get(position).getName();
        }
    }

    /**
     * Leaves cityCode and areaCode at their last values.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * 校验输入并提交新增地址
     */
    public void processAddress() {


        /**
         * 设置电话号码
         */
        setAutoCompletePhones();

        /**
         * 获取当前的输入框内容
         */
         txrevcName = receiverName.getText().toString();
         // These snapshots are what validation and the request use; later edits do not alter a
         // submission already in flight.
         txrvcePhone = receiverPhoneNum.getText().toString();
         txeditAddress = editAddress.getText().toString();

         txstoreName = etstoreName.getText().toString();

        /**
         * Spinner 点击事件监听
         */
        if (spinCity != null && spinArea != null) {
            spinCity.setOnItemSelectedListener(this);
            spinArea.setOnItemSelectedListener(this);
        }

        /**
         * 用户输入校验
         */
        if (StringUtils.isEmpty(txrevcName)) {
            // The checks run in order, and the first failure shows a toast and sends nothing.
            Toast.makeText(this, "昵称不能为空", Toast.LENGTH_SHORT).show();
        } else if (txrvcePhone.length() == 11 && txrvcePhone.startsWith("1")) {
            if (txrvcePhone.length() < 6 || txrvcePhone.length() > 18) {
                Toast.makeText(this, "请输入6-18位登录密码", Toast.LENGTH_SHORT).show();
                receiverPhoneNum.requestFocus();
            } else if(!StringUtils.isEmpty(txeditAddress)){
                /**
                 * 封装Gson 数据设置接口
                 */
                GasAddressBean gasAddressBean = new GasAddressBean();

                // Codes come from the last spinner selections.
                gasAddressBean.setAreaCode(areaCode);
                gasAddressBean.setCityCode(cityCode);
                // Sends whichever default value was set last, by the empty address list or by the
                // checkbox.
                gasAddressBean.setDefaultAddress(isDefaultAddress);
                gasAddressBean.setRecvName(txrevcName);
                gasAddressBean.setStoreName(txstoreName);
                gasAddressBean.setRecvAddress(txeditAddress);
                gasAddressBean.setRecvPhoneNumber(txrvcePhone);
                // userId is firstphoneNum, refreshed by setAutoCompletePhones at the top of this
                // method.
                gasAddressBean.setUserId(firstphoneNum);


               /**
                 * 返回给上一个页面的地址
                 */
                 GasAddressResp.DataBean.AddressesBean selectedAddress =
                                         new GasAddressResp.DataBean.AddressesBean();
                  // A separate object returned to the caller; it carries only these five fields,
                  // with no store name or default flag.
                  selectedAddress.setRecvName(txrevcName);                 //收货人姓名
                  selectedAddress.setRecvPhoneNumber(txrvcePhone);         //手机号码
                  selectedAddress.setRecvAddress(txeditAddress);           //地址
                  selectedAddress.setAreaCode(areaCode);                   //区域代码
                  selectedAddress.setCityCode(cityCode);                   //城市代码

                Gson gson = new Gson();
                // Gson serialises the bean's fields, and the resulting JSON string becomes the
                // POST body.
                String address = gson.toJson(gasAddressBean);

                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), address);
                OrderApi addAddressApi = ApiServiceFactory.createDcbService(OrderApi.class);
                Observable<GasAddAddressResp> observable = addAddressApi.addGasAddress(body);
                // The request runs on the IO scheduler and the callbacks run on the main thread,
                // so the toasts, setResult and finish touch the UI safely.
                observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                        new Subscriber<GasAddAddressResp>() {
                            @Override
                            public void onStart() {
                                super.onStart();
                                // The loading dialog is hidden in both onCompleted and onError, so
                                // every outcome closes it.
                                showLoadingDialog();

                            }

                            @Override
                            public void onCompleted() {
                                hideLoadingDialog();
                                Logger.d("获取Profile完成");
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Only logs the error; the screen stays open with its inputs, so
                                // the user can submit again.
                                hideLoadingDialog();
                                e.printStackTrace();
                                Logger.d("获取Profile发生错误");
                            }

                            @Override
                            public void onNext(GasAddAddressResp addResp) {

                                /**
                                 * 接口返回状态200
                                 */
                                if (addResp.getStatus() == 200) {
                                    // Status 200 means the address was saved.
                                    Toast.makeText(GasAddAddressActivity.this, "地址添加成功", Toast.LENGTH_SHORT).show();

                                    /**
                                     * 设置返回值，返回给上一个页面
                                     */
                                    Intent intent = new Intent();
                                    // The caller reads the new address under the key addaddress.
                                    intent.putExtra("addaddress", selectedAddress);
                                    setResult(RESULT_OK,intent);
                                    // setResult must come before finish for the caller to receive
                                    // the result.
                                    finish();
                                } else {
                                    // Any non-200 status keeps the screen open unchanged.
                                    Toast.makeText(GasAddAddressActivity.this, "地址添加失败", Toast.LENGTH_SHORT).show();
                                }


                            }
                        }
                );


            }
            else{
                Toast.makeText(this,"地址不能为空",Toast.LENGTH_SHORT).show();
            }
        }  else {
            // Reached when the phone is not exactly 11 characters starting with 1. For example,
            // 1380000000 (10 digits) or 23800000000 both land here, and focus returns to the phone
            // box.
            Toast.makeText(this, "请输入正确手机号码", Toast.LENGTH_SHORT).show();
            receiverPhoneNum.requestFocus();
        }
    }

    /**
     * 获取燃气城市信息
     */
    private void loadGasCity() {

        // Only a status-200 response sets up the form. Any other status, or an error, leaves it
        // without city choices.
        OrderApi gasCityApi = ApiServiceFactory.createDcbService(OrderApi.class);
        Observable<GasCityResp> observable = gasCityApi.gasCity();
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<GasCityResp>() {
            @Override
            public void onStart() {
                super.onStart();
                showLoadingDialog();
                Logger.d("loadGasCity.refreshToken()");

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
                if (gasCityResp.getStatus() == 200) {
                    cityData = gasCityResp.getData();
                    // Must run before loadGasAddress, because initData sets firstphoneNum, which
                    // that call uses as its key.
                    initData();           // 初始化控件
                    loadGasAddress();    // 获取地址
                }
            }
        });

    }

    /**
     * 获取用户的燃气地址列表
     */
    private void loadGasAddress() {
        OrderApi gasAddressApi = ApiServiceFactory.createDcbService(OrderApi.class);
        // The key is the first stored phone, or null when PhoneManager has none.
        String phoneNum = firstphoneNum;
        Observable<GasAddressResp> observable = gasAddressApi.gasAddress(phoneNum);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<GasAddressResp>() {
            @Override
            public void onStart() {
                super.onStart();
                showLoadingDialog();
                Logger.d("loadGasAddress.refreshToken()");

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
                if (gasAddressResp.getStatus() == 200) {
                   addresses = gasAddressResp.getData().getAddresses();
                    // With no saved addresses, the new one becomes default. The checkbox is not
                    // ticked, so toggling it later overrides this value.
                    if(addresses.size() == 0 ){
                        isDefaultAddress = true;
                    }
                }
            }
        });
    }

    /**
     * 申请联系人权限
     */
    private void requestContactsPermissions() {

        // If the system asks for a rationale for either permission, a snackbar explains first, and
        // its action sends the same request.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_CONTACTS)
                || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_CONTACTS)) {
            Snackbar.make(ivAddPhone, cn.fenrator.basicservice.R.string.permission_contacts_rationale,
                    Snackbar.LENGTH_INDEFINITE).setAction("确定", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ActivityCompat.requestPermissions(GasAddAddressActivity.this, PERMISSIONS_CONTACT,
                            MY_PERMISSIONS_REQUEST_READ_CONTACTS);
                }
            }).show();
        } else {
            ActivityCompat.requestPermissions(this, PERMISSIONS_CONTACT, MY_PERMISSIONS_REQUEST_READ_CONTACTS);
        }
    }

    /**
     * 申请联系人权限回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // When PermissionUtil.verifyPermissions accepts the results, the picker opens straight
        // away, so the user need not tap again.
        if (requestCode == MY_PERMISSIONS_REQUEST_READ_CONTACTS) {
            if (PermissionUtil.verifyPermissions(grantResults)) {
                Toast.makeText(this,"获取权限成功" , Toast.LENGTH_SHORT).show();
                ivclick();

            } else {

                Toast.makeText(this,"获取权限失败" , Toast.LENGTH_SHORT).show();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked, so any RESULT_OK is handled as a contact pick.
        if (RESULT_OK == resultCode) {

            try {
                ContentResolver contentResolver = getContentResolver();
                Uri contactData = data.getData();
                // Reads the picked contact's _id, which keys the phone query below.
                Cursor cursor = managedQuery(contactData, null, null, null, null);
                cursor.moveToFirst();
                String contactId = cursor.getString(cursor.getColumnIndex("_id"));
                Cursor phone = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                        null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{contactId}, null);
                // Each phone row overwrites the box, so the contact's last number wins. For
                // example, "138-0000 0000" loses its dashes and then its spaces, giving
                // 13800000000.
                while (phone.moveToNext()) {
                    usernumber = phone.getString(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    if (StringUtils.isNotEmpty(usernumber) && usernumber.contains("-")) {
                        usernumber = usernumber.replaceAll("-", "");
                    }
                    receiverPhoneNum.setText(usernumber.replaceAll(" ", ""));
                }
                phone.close();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * Opens the system contacts picker; its result arrives in onActivityResult.
     */
    public void ivclick() {
        Intent intent = new Intent(Intent.ACTION_PICK,
                ContactsContract.Contacts.CONTENT_URI);
        startActivityForResult(intent, 0);
    }

    @Override
    public void setListener() {

        // Replaces the click listener that ButterKnife attached for ivAddPhoneonClick; both run
        // the same permission check.
        ivAddPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (ActivityCompat.checkSelfPermission(GasAddAddressActivity.this, android.Manifest.permission.READ_CONTACTS) ==
                        PackageManager.PERMISSION_GRANTED
                        && ActivityCompat.checkSelfPermission(GasAddAddressActivity.this, android.Manifest.permission.WRITE_CONTACTS) ==
                        PackageManager.PERMISSION_GRANTED) {
                    ivclick();
                } else {
                    requestContactsPermissions();
                }

            }
        });
        // Mirrors the checkbox into isDefaultAddress, overriding any value set by loadGasAddress.
        isOrSelected.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if(isChecked){
                  isDefaultAddress =true;
                }else{
                    isDefaultAddress = false;
                }
            }
        });
    }

    /**
     * 获取已保存的手机号码
     */
    private void setAutoCompletePhones() {

        // The first entry in PhoneManager wins. A null or empty list leaves firstphoneNum at its
        // previous value.
        phoneList = PhoneManager.getInstance().getAll();
        if(phoneList != null && phoneList.size() > 0)
            firstphoneNum =phoneList.get(0).getPhoneNum();

    }

    @Override
    public void initNavWidgets() {

    }

    /**
     * Same permission gate as the listener set in setListener: both contacts permissions, or a
     * request.
     */
    @OnClick(R.id.ivAddPhone)
    public void ivAddPhoneonClick() {

        if (ActivityCompat.checkSelfPermission(GasAddAddressActivity.this, Manifest.permission.READ_CONTACTS) ==
                PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(GasAddAddressActivity.this, Manifest.permission.WRITE_CONTACTS) ==
                PackageManager.PERMISSION_GRANTED) {
            ivclick();
        } else {
            requestContactsPermissions();
        }
    }

    /**
     * ibLeft closes without a result, and ibRight submits the form.
     */
    @OnClick({R.id.ibLeft, R.id.ibRight})
    public void onClick(View view) {
        int id = view.getId();
        if (id == cn.fenrator.basicservice.R.id.ibLeft) {
            finish();
        } else if (id == cn.fenrator.basicservice.R.id.ibRight) {
            processAddress();

        }
    }
}
