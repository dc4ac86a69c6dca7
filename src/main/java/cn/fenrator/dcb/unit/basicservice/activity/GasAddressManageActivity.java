/*
 * Shows the gas delivery addresses stored for the first saved phone number. A swipe on a row
 * offers edit or delete, and a tap sends that address back to the caller as the activity result.
 * onCreate binds the views, reads the phone number and builds the swipe menu and listeners.
 * onResume refetches the list every time the screen returns, so changes made on the add or edit
 * screens appear. Deleting calls the server and then reloads the list, while the header toggle
 * switches the adapter's display mode through setOrShow.
 */
package cn.fenrator.dcb.unit.basicservice.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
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
import cn.fenrator.dcb.common.utils.URLUtils;
import cn.fenrator.dcb.unit.basicservice.adapter.GasAddressManageAdapter;
import cn.fenrator.dcb.unit.basicservice.api.OrderApi;
import cn.fenrator.dcb.unit.basicservice.vo.GasAddAddressResp;
import cn.fenrator.dcb.unit.basicservice.vo.GasAddressResp;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.orhanobut.logger.Logger;
import com.rallaria.router.Router;
import com.rallaria.router.RouterActivity;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Registered with the router under this name so the screen can be opened by URL.
 */
@RouterActivity("gasadressmanager")
public class GasAddressManageActivity extends NavBaseActivity {

    @BindView(R.id.search_mag_icon)
    TextView tvNavTitle;

    @BindView(R.id.search_edit_frame)
    ImageButton ibLeft;

    @BindView(R.id.search_close_btn)
    Button btnAddAddress;

    @BindView(R.id.search_plate)
    TextView ibRight;

    /**
     * Id of the last row opened for editing from the swipe menu; it is set just before routing to
     * the edit screen.
     */
    private int addressId;

    /**
     * The row the user tapped, which is sent back to the caller in the result intent.
     */
    private GasAddressResp.DataBean.AddressesBean selectedaddress;

    private SwipeMenuListView mListView;

    private List<Phone> phoneList;

    /**
     * Phone number used to query addresses; it stays null when no phone is stored, and
     * loadGasAddress then passes null to gasAddress.
     */
    private String firstphoneNum;

    private GasAddressManageAdapter addressListAdapter;

    /**
     * The latest list from the server, replaced on each successful load and checked when a row is
     * tapped.
     */
    private List<GasAddressResp.DataBean.AddressesBean> addresses;

    /**
     * Whether the list is in edit display; the header toggle flips it and onResume passes it to
     * each new adapter.
     */
    private boolean isShow = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(cn.fenrator.basicservice.R.layout.activity_address_manager);
        ButterKnife.bind(this);
        // Must run before any load, since loadGasAddress reads firstphoneNum.
        setAutoCompletePhones();
        initNavWidgets();

        // setListener dereferences mListView, so it has to follow this lookup.
        mListView = findViewById(cn.fenrator.basicservice.R.id.addressListView);
        setListener();

        // Every row gets two 60dp buttons, index 0 for edit and index 1 for delete;
        // onMenuItemClick switches on those indexes, so reordering the items here changes which
        // action runs.
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {

                SwipeMenuItem openItem = new SwipeMenuItem(
                        getApplicationContext());
                openItem.setWidth(dp2px(60));
                openItem.setTitle("编辑");

                openItem.setBackground(new ColorDrawable(Color.rgb(0xFF, 0xA5, 0x00)));
                openItem.setTitleSize(12);
                openItem.setTitleColor(Color.WHITE);
                menu.addMenuItem(openItem);

                SwipeMenuItem deleteItem = new SwipeMenuItem(
                        getApplicationContext());
                deleteItem.setWidth(dp2px(60));
                deleteItem.setTitle("删除");
                deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9, 0x3F, 0x25)));
                deleteItem.setTitleSize(12);
                deleteItem.setTitleColor(Color.WHITE);
                menu.addMenuItem(deleteItem);
            }
        };
        mListView.setMenuCreator(creator);

        mListView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                switch (index) {
                    case 0:
                        // The swiped position indexes straight into the adapter, which was built
                        // from the same list as addresses.
                        GasAddressResp.DataBean.AddressesBean item = (GasAddressResp.DataBean.AddressesBean) addressListAdapter.getItem(position);
                        addressId = item.getAddressId();
                        String url = "dcb://editGasAddress";
                        // The edit screen receives the id as an addressId parameter, and onResume
                        // refetches the list after it returns.
                        url = URLUtils.appendParam(url, "addressId", addressId);
                        Router.startActivity(GasAddressManageActivity.this, url);
                        break;
                    case 1:
                        GasAddressResp.DataBean.AddressesBean deleteitem = (GasAddressResp.DataBean.AddressesBean) addressListAdapter.getItem(position);
                        int deleteaddressId = deleteitem.getAddressId();
                        deleteAddress(deleteaddressId);
                        break;
                }
                // Returning false lets the swipe library close the menu after the click.
                return false;
            }
        });

        mListView.setOnSwipeListener(new SwipeMenuListView.OnSwipeListener() {
            @Override
            public void onSwipeStart(int position) {
                //不用实现
            }

            @Override
            public void onSwipeEnd(int position) {
                //不用实现
            }
        });

        mListView.setOnMenuStateChangeListener(new SwipeMenuListView.OnMenuStateChangeListener() {
            @Override
            public void onMenuOpen(int position) {
                //不用实现
            }

            @Override
            public void onMenuClose(int position) {
                //不用实现
            }
        });
    }

    @Override
    public void onResume() {
        // Runs on first display and on every return to this screen, so the list is always
        // refetched rather than cached.
        loadGasAddress(isShow);
        super.onResume();
    }

    /**
     * Runs the request on the io scheduler and delivers the result on the main thread. The loading
     * dialog shown in onStart is hidden in both onCompleted and onError.
     */
    private void loadGasAddress(boolean isShow) {
        OrderApi gasAddressApi = ApiServiceFactory.createDcbService(OrderApi.class);
        Observable<GasAddressResp> observable = gasAddressApi.gasAddress(firstphoneNum);

        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GasAddressResp>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        showLoadingDialog();

                        Logger.d("loadGasbottle.refreshToken()");

                    }

                    @Override
                    public void onCompleted() {
                        Logger.d("loadGasbottle.onCompleted()");

                        hideLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.d("loadGasbottle.onError()");
                        e.printStackTrace();

                        hideLoadingDialog();
                    }

                    @Override
                    public void onNext(GasAddressResp gasAddressResp) {
                        Logger.d("loadGasbottle.onNext()");
                        // Only status 200 updates the list; any other status leaves the previous
                        // adapter in place and shows no message.
                        if (gasAddressResp.getStatus() == 200) {
                            addresses = gasAddressResp.getData().getAddresses();
                            // A new adapter is built on every load instead of updating the old
                            // one, and the display mode from the parameter is then applied to it.
                            addressListAdapter = new GasAddressManageAdapter(GasAddressManageActivity.this,
                                    cn.fenrator.basicservice.R.layout.list_gasaddress_newedit, addresses);
                            mListView.setAdapter(addressListAdapter);
                            addressListAdapter.setOrShow(isShow);
                            addressListAdapter.notifyDataSetChanged();

                        }

                    }
                });
    }

    /**
     * Deletes one address by its server id. On status 200 it shows a toast and reloads the list;
     * on any other status it only shows a failure toast, and errors are only logged.
     */
    public void deleteAddress(int deleteaddressId) {

        OrderApi gasAddressApi = ApiServiceFactory.createDcbService(OrderApi.class);
        Observable<GasAddAddressResp> observable = gasAddressApi.deleteAddress(deleteaddressId);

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

                        if (deleteResp.getStatus() == 200) {
                            Toast.makeText(GasAddressManageActivity.this, "地址删除成功", Toast.LENGTH_SHORT).show();
                            // The reload drops the deleted row from the list and keeps the current
                            // display mode.
                            loadGasAddress(isShow);
                        } else {
                            Toast.makeText(GasAddressManageActivity.this, "地址删除失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Converts dp to pixels using the screen density; for example, 60dp at density 2.0 gives
     * 120px, and the int cast drops any fraction.
     */
    private int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /**
     * Picks the first saved phone; a null or empty list leaves firstphoneNum null.
     */
    private void setAutoCompletePhones() {
        phoneList = PhoneManager.getInstance().getAll();

        if (phoneList != null && phoneList.size() > 0) {
            firstphoneNum = phoneList.get(0).getPhoneNum();
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void setListener() {
        // Tapping a row finishes the screen with RESULT_OK and puts the tapped address under the
        // key "selectedaddress".
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                view.setSelected(true);
                selectedaddress = (GasAddressResp.DataBean.AddressesBean) parent.getItemAtPosition(position);
                Intent intent = new Intent();
                intent.putExtra("selectedaddress", selectedaddress);

                // The flag is added only when the loaded list is null or empty; otherwise it is
                // absent from the intent.
                if (addresses == null || addresses.size() == 0) {

                    intent.putExtra("hasNoAvailableAddresses", true);
                }

                setResult(Activity.RESULT_OK, intent);

                finish();
            }
        });
    }

    @Override
    public void initNavWidgets() {
        tvNavTitle.setText("管理地址");
    }

    /**
     * One handler serves back, add and the header toggle, telling them apart by view id.
     */
    @OnClick({cn.fenrator.basicservice.R2.id.ibLeft, cn.fenrator.basicservice.R2.id.btnAddAddress, cn.fenrator.basicservice.R2.id.ibRight})
    public void onClick(View view) {
        int id = view.getId();
        if (id == cn.fenrator.basicservice.R.id.ibLeft) {
            finish();

        } else if (id == cn.fenrator.basicservice.R.id.btnAddAddress) {
            // Opens the add screen with request code 6000; the new address shows up through the
            // reload in onResume.
            Router.startActivityForResult(GasAddressManageActivity.this, "dcb://addGasAddress", 6000);

        } else if (id == cn.fenrator.basicservice.R.id.ibRight) {
            // The header label itself holds the mode: "编辑" switches to edit display and relabels
            // to "完成", and "完成" switches back; any other label text does nothing.
            if (ibRight.getText().toString().equals("编辑")) {
                ibRight.setText("完成");
                isShow = true;

                if (addressListAdapter != null) {
                    addressListAdapter.setOrShow(isShow);
                    addressListAdapter.notifyDataSetChanged();
                }

            } else if (ibRight.getText().toString().equals("完成")) {
                ibRight.setText("编辑");
                isShow = false;

                if (addressListAdapter != null) {
                    addressListAdapter.setOrShow(false);
                    addressListAdapter.notifyDataSetChanged();
                }
            }
        }
    }


}
