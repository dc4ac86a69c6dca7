/*
 * Lists gas delivery addresses with name, phone, full address and a default-address mark, and
 * shows the edit and delete icons only while isOrShow is set. A confirmed delete stores the row in
 * itemAddress and calls deleteAddress, which removes that row after a 200 reply. Edit opens the
 * editGasAddress route with the address id. The address id, pending row and edit mode are fields
 * shared by every row's listeners.
 */
package cn.fenrator.dcb.unit.basicservice.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

import cn.fenrator.basicservice.R;
import cn.fenrator.dcb.common.adpater.BaseAdapterHelper;
import cn.fenrator.dcb.common.adpater.QuickAdapter;
import cn.fenrator.dcb.common.api.ApiServiceFactory;
import cn.fenrator.dcb.common.utils.URLUtils;
import cn.fenrator.dcb.common.widget.LoadingDialog;
import cn.fenrator.dcb.unit.basicservice.api.OrderApi;
import cn.fenrator.dcb.unit.basicservice.vo.GasAddAddressResp;
import cn.fenrator.dcb.unit.basicservice.vo.GasAddressResp;
import cn.fenrator.dcb.unit.basicservice.vo.GasCityResp;

import com.orhanobut.logger.Logger;
import com.rallaria.router.Router;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GasAddressManageAdapter extends QuickAdapter<GasAddressResp.DataBean.AddressesBean> {

    /**
     * convert reads this flag at bind time, so a change shows only on rows bound afterwards.
     */
    public boolean isOrShow = false; // 当处于默认状态的时候，操作按钮默认不显示
    /**
     * This holds the row whose delete was last confirmed; deleteAddress records it when the request
     * goes out and removes that row once the server answers.
     */
    GasAddressResp.DataBean.AddressesBean itemAddress;
    /**
     * Written by both the delete confirmation and the edit click of whichever row was tapped last,
     * so it holds only the most recent id.
     */
    private int addressId;
    private String cityName;
    private String areaname;

    public GasAddressManageAdapter(Context context, int layoutResId, List<GasAddressResp.DataBean.AddressesBean> data) {
        super(context, layoutResId, data);
    }

    @Override
    public void convert(BaseAdapterHelper helper, final GasAddressResp.DataBean.AddressesBean item) {
        helper.setText(R.id.txReceiverName, item.getRecvName());
        helper.setText(R.id.txReceiverPhone, item.getRecvPhoneNumber());
        helper.setText(R.id.tvAddressDetail, item.getFullAddress());
        // Both icons follow the one adapter-wide flag, so every row is in the same mode.
        if (isOrShow) {
            helper.setVisible(R.id.iconDelete, true);
            helper.setVisible(R.id.iconEdit, true);
        } else {
            helper.setVisible(R.id.iconDelete, false);
            helper.setVisible(R.id.iconEdit, false);
        }
        if (item.isDefaultAddress()) {
            helper.setVisible(R.id.addressSet, true);
        } else {
            helper.setVisible(R.id.addressSet, false);
        }


        // Listeners are set again on each bind so that a recycled row's icons act on the item now
        // bound, which the final parameter captures.
        helper.getView().findViewById(R.id.iconDelete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("温馨提示");
                builder.setMessage("是否删除该地址?");
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Toast.makeText(context, "取消删除", Toast.LENGTH_SHORT).show();
                    }
                });
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The row is recorded before the request goes out because deleteAddress
                        // takes itemAddress as the row its success callback removes.
                        itemAddress = item;
                        addressId = item.getAddressId();
                        deleteAddress(addressId);

                    }
                });
                AlertDialog dialog = builder.create();
                dialog.show();
            }
        });

        helper.getView().findViewById(R.id.iconEdit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                addressId = item.getAddressId();
                // The route gets the tapped row's id added as the addressId parameter by URLUtils,
                // and Router then starts the matching screen with the adapter's context.
                String uri = "dcb://editGasAddress";
                uri = URLUtils.appendParam(uri, "addressId", addressId);
                Router.startActivity(context, uri);
            }
        });
    }

    /**
     * Requests the gas city list on an IO thread and handles the reply on the main thread. Only a
     * reply with status 200 stores its data in cityData, and errors are only logged.
     */
    private void loadGasCity() {
        OrderApi gasCityApi = ApiServiceFactory.createDcbService(OrderApi.class);
        Observable<GasCityResp> observable = gasCityApi.gasCity();
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GasCityResp>() {

                    @Override
                    public void onStart() {
                        super.onStart();
                        Logger.d("loadGasCity.refreshToken()");
                    }

                    @Override
                    public void onCompleted() {
                        Logger.d("loadGasCity.onCompleted()");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.d("loadGasCity.onError()");
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(GasCityResp gasCityResp) {
                        Logger.d("loadGasCity.onNext()");
                        if (gasCityResp.getStatus() == 200) {
                            //加载成功

                            cityData = gasCityResp.getData();


                        }

                    }
                });
    }

    /**
     * Stays null until loadGasCity receives a reply with status 200.
     */
    private GasCityResp.DataBean cityData;
    private LoadingDialog loadingDialog;

    /**
     * Sends the delete request for the given id off the main thread and handles the reply on it. A
     * 200 status shows a success toast and removes the captured row. Any other status shows a
     * failure toast and keeps the row. A transport error is only logged, with no toast.
     */
    public void deleteAddress(int deleteaddressId) {
        OrderApi gasAddressApi = ApiServiceFactory.createDcbService(OrderApi.class);
        Observable<GasAddAddressResp> observable = gasAddressApi.deleteAddress(deleteaddressId);
        // Copying itemAddress now ties this request to the row confirmed for it, so a second
        // confirmation before the reply cannot change which row this request removes. A call made
        // without setting itemAddress first passes whatever it last held, or null, to remove.
        final GasAddressResp.DataBean.AddressesBean deletedItem = itemAddress;
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GasAddAddressResp>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onCompleted() {
                        Logger.d("获取address完成");
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Logger.d("获取address发生错误");
                    }

                    @Override
                    public void onNext(GasAddAddressResp deleteResp) {
                        if (deleteResp.getStatus() == 200) {
                            Toast.makeText(context, "地址删除成功", Toast.LENGTH_SHORT).show();
                            // The qualified this reaches the adapter rather than the anonymous
                            // Subscriber, and remove is inherited from QuickAdapter.
                            GasAddressManageAdapter.this.remove(deletedItem);
                        } else {
                            Toast.makeText(context, "地址删除失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
    /**
     * Odd positions give true and even ones give false. For example, 3 % 2 is 1, so position 3
     * returns true, and 0 % 2 is 0, so position 0 returns false. A negative odd position gives -1
     * and also returns true.
     */
    public boolean getSwipEnableByPosition(int position) {
        if(position % 2 ==0) {
            return false;
        }
        return true;
    }
    public boolean isOrShow() {
        return isOrShow;
    }

    /**
     * Only stores the flag, and rows pick it up the next time they are bound.
     */
    public void setOrShow(boolean orShow) {
        isOrShow = orShow;
    }
}
