/*
 * Shows the gas bottle orders of the signed-in user. onCreate binds the views and calls initData,
 * which sets the title and starts loadUserGasBottleOrderList. The request runs on an I/O thread
 * and its callbacks run on the main thread, where they toggle the loading dialog, retry area,
 * empty placeholder and list adapter. The retry button repeats the same load, and onDestroy
 * unsubscribes the last request so no callback touches views after the activity is gone.
 */
package cn.fenrator.dcb.unit.basicservice.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.common.activity.NavBaseActivity;
import cn.fenrator.dcb.common.api.ApiServiceFactory;
import cn.fenrator.dcb.common.manager.AuthTokenManager;
import cn.fenrator.dcb.common.utils.ExceptionUtil;
import cn.fenrator.dcb.unit.basicservice.adapter.GasBottleOrderAdapter;
import cn.fenrator.dcb.unit.basicservice.api.OrderApi;
import cn.fenrator.dcb.unit.basicservice.vo.GasBottleOrderResp;

import com.orhanobut.logger.Logger;
import com.rallaria.router.RouterActivity;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@RouterActivity("dcb://gasbottle/orderList")
public class GasOrderListActivity extends NavBaseActivity {

    @BindView(R.id.ibLeft)
    ImageButton ibLeft;

    @BindView(R.id.tvNavTitle)
    TextView tvNavTitle;
    @BindView(R.id.listViewOrder)
    ListView listViewOrder;

    @BindView(R.id.relativeLayoutEmptyData)
   View relativeLayoutEmptyData;

    @BindView(R.id.retryGetData)
    View retryGetData;

    /**
     * Subscription of the most recent load; each call to loadUserGasBottleOrderList replaces it.
     */
    private Subscription orderSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout comes from the basicservice R class while the @BindView ids come from
        // cn.fenrator.dcb.R, so those ids must match in both.
        setContentView(cn.fenrator.basicservice.R.layout.activity_gas_order_list);
        ButterKnife.bind(this);

        initData();
    }

    @Override
    public void initData() {
        tvNavTitle.setText("我的订单");
        loadUserGasBottleOrderList();
    }

    @OnClick(R.id.ibLeft)
    public void onClick() {
        finish();
    }
    /**
     * Reads the phone number from the stored auth token, so a token must already exist; a null
     * token would throw here before any request is made.
     */
    private void loadUserGasBottleOrderList(){
        OrderApi orderApi = ApiServiceFactory.createDcbService(OrderApi.class);
        Observable<GasBottleOrderResp> gasBottleOrderObservable = orderApi.getGasBottleOrders(AuthTokenManager.getInstance().getAuthToken().getPhoneNum());
        // subscribeOn moves the request to the I/O scheduler, and observeOn brings every result
        // back to the main thread, because all callbacks below change views.
        orderSubscription = gasBottleOrderObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<GasBottleOrderResp>() {
            @Override
            public void onStart() {
                super.onStart();
                showLoadingDialog();

                //隐藏重试按钮
                retryGetData.setVisibility(View.GONE);
            }

            @Override
            public void onCompleted() {
                hideLoadingDialog();
            }

            @Override
            public void onError(Throwable e) {
                // onCompleted is not called after an error, so the dialog is hidden here too; only
                // this path shows the retry area.
                retryGetData.setVisibility(View.VISIBLE);
                hideLoadingDialog();
                Logger.w(ExceptionUtil.convertExcpetionToString(e));
            }

            @Override
            public void onNext(GasBottleOrderResp gasBottleOrderResp) {
                // Any status other than 200 only shows the response message as a toast; the list,
                // placeholder and retry area stay as they were.
                if (gasBottleOrderResp.getStatus() != 200) {
                    Toast.makeText(GasOrderListActivity.this, gasBottleOrderResp.getMsg(), Toast.LENGTH_SHORT).show();

                } else if (gasBottleOrderResp.getStatus() == 200) {
                    // Null and empty order lists both count as no data. With zero orders the
                    // placeholder becomes visible, yet the adapter is still replaced below, so an
                    // earlier list does not linger.
                    if(gasBottleOrderResp.getData().getOrders() == null || gasBottleOrderResp.getData().getOrders().size() == 0){
                        relativeLayoutEmptyData.setVisibility(View.VISIBLE);
                    }else{
                        relativeLayoutEmptyData.setVisibility(View.INVISIBLE);//隐藏
                    }
                    GasBottleOrderAdapter adapter = new GasBottleOrderAdapter(GasOrderListActivity.this,cn.fenrator.basicservice.R.layout.list_item_gas_order_list,gasBottleOrderResp.getData().getOrders());
                    listViewOrder.setAdapter(adapter);
                }

            }
        });
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing stops onNext or onError from running against a destroyed activity; the
        // null check covers the case where no load was started.
        if (orderSubscription != null) {
            orderSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    public void setListener() {

    }

    @Override
    public void initNavWidgets() {

    }

    /**
     * Reissues the request; its onStart hides the retry area again.
     */
    @OnClick(R.id.btnRetry)
    public void btnRetryOnClick(){
        loadUserGasBottleOrderList();
    }
}
