/*
 * Shows the details of one traffic penalty, looked up by decision number and area code, and hands
 * off to a payment page. The companion injector class fills decisionNo and areaCode from the
 * intent extras. onCreate binds the views and registers for events, then initData starts the
 * request after a short delay. The response arrives on the main thread, fills the list and shows
 * the submit button. Its data is kept in trafficDetail, and the submit click builds the order
 * parameters from it. A PayResult posted on EventBus closes the page.
 */
package cn.fenrator.dcb.activity.baseService;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.activity.commonlity.NavBaseActivity;
import cn.fenrator.dcb.api.commonlity.ApiServiceFactory;
import cn.fenrator.dcb.common.adpater.TrafficDetailAdapter;
import cn.fenrator.dcb.common.api.OrderApi;
import cn.fenrator.dcb.common.event.PayResult;
import cn.fenrator.dcb.common.utils.UrlUtils2;
import cn.fenrator.dcb.common.utils.ExceptionUtil;
import cn.fenrator.dcb.common.vo.TrafficDetailResp;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONObject;
import com.orhanobut.logger.Logger;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 违章查询详细信息页面。
 */
@Route(path = "/dcb/trafficPenaltyDetail")
public class TrafficPenaltyDetailActivity extends NavBaseActivity {

    /**
     * Sent as "decisionNo" in the request body. It stays empty when the extra is absent, because
     * the injector falls back to the field's current value.
     */
    @Autowired
    public String decisionNo = "";
    @Autowired
    public String areaCode = "";
    ListView listContentDetail;
    /**
     * The request callbacks toggle these two views. retryView becomes visible only after a failed
     * request.
     */
    View emptyDataView, retryView;
    TextView submitView;
    /**
     * Set only from a status-200 response, so it is null until then. The submit click reads it.
     */
    private TrafficDetailResp.DataBean trafficDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_traffic_penalty_detail);
        setPageName("dcb://trafficPenaltyDetail");
        setPageTitle("违章查询详细信息页面");
        initViews();
        OnClick(R.id.btnSubmit, R.id.lrLeft, R.id.network_error_btn_retry);
        initData();
        // Registering here lets paySuccessBack receive PayResult events.
        EventBus.getDefault().register(this);
    }

    @Override
    public void setListener() {

    }

    /**
     * 初始化视图。
     */
    private void initViews() {
        findView();
        bindBackListener();
    }

    /**
     * 加载违章检索明细。
     */
    private void loadTrafficDetail() {
        JSONObject params = new JSONObject();
        params.put("decisionNo", decisionNo);
        params.put("areaCode", areaCode);

        // The JSON object is sent as a serialized string in the body of the request.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;chartset=utf-8"), params.toJSONString());
        // The work is subscribed on a background scheduler and observed on the main thread, so the
        // callbacks can touch views. bindToLifecycle ties the subscription to the activity's
        // lifecycle.
        ApiServiceFactory.createService(OrderApi.class)
                .queryTrafficDetail(body)
                .toObservable()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<TrafficDetailResp>bindToLifecycle())
                .subscribe(new Observer<TrafficDetailResp>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Runs before every attempt, including retries, so a retry view left by an
                        // earlier failure is hidden while loading.
                        showLoadingDialog();
                        retryView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(TrafficDetailResp response) {
                        // A non-200 status only shows the server's message as a toast. The list
                        // and submit button keep whatever state they already had.
                        if (response.getStatus() != 200) {
                            Toast.makeText(TrafficPenaltyDetailActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                            emptyDataView.setVisibility(View.INVISIBLE);
                        }
                        if (response.getStatus() == 200) {
                            if (response.getData() == null) {
                                emptyDataView.setVisibility(View.VISIBLE);
                                listContentDetail.setVisibility(View.GONE);
                            } else {
                                submitView.setVisibility(View.VISIBLE);
                                listContentDetail.setVisibility(View.VISIBLE);
                                emptyDataView.setVisibility(View.INVISIBLE);
                            }
                            // A 200 response with null data still replaces any earlier detail with
                            // null, and the list adapter is then left unchanged.
                            trafficDetail = response.getData();
                            if (trafficDetail != null) {
                                List<List<TrafficDetailResp.DataBean.RecordDetailsBean>> data = response.getData().getRecordDetails();
                                // Each element of data is one group of RecordDetailsBean entries,
                                // given to the adapter together with the row layout.
                                TrafficDetailAdapter adapter = new TrafficDetailAdapter(TrafficPenaltyDetailActivity.this, R.layout.list_item_traffic_detail, data);
                                listContentDetail.setAdapter(adapter);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The retry view's button leads back to loadTrafficDetail through onClick.
                        retryView.setVisibility(View.VISIBLE);
                        hideLoadingDialog();
                        Logger.e(ExceptionUtil.getStackTraceString(e));
                    }

                    @Override
                    public void onComplete() {
                        // onError hides the dialog itself, because under RxJava's contract
                        // onComplete does not follow an error.
                        hideLoadingDialog();
                    }
                });
    }

    /**
     * 绑定返回按钮
     */
    private void bindBackListener() {
        findViewById(R.id.ibLeft).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                finishPage();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * 获取视图。
     */
    private void findView() {
        ImageButton btnBack = findViewById(R.id.ibLeft);
        RelativeLayout lrLeft = findViewById(R.id.lrLeft);
        listContentDetail = findViewById(R.id.listContentDetail);
        emptyDataView = findViewById(R.id.relativeLayoutEmptyData);
        retryView = findViewById(R.id.retryGetData);
        submitView = findViewById(R.id.btnSubmit);
        Button mBtnRetry = findViewById(R.id.network_error_btn_retry);

    }

    /**
     * 结束页面。
     */
    public void finishPage() {
        finish();
    }

    @Override
    public void initData() {
        // The Handler is created on the main thread during onCreate, so loadTrafficDetail runs
        // there about 200 ms later.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                loadTrafficDetail();
            }
        }, 200);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // amt and payAmt both take the pre-order amount and the discount is fixed at zero. For
        // example, an amount of "100.00" gives amt "100.00", payAmt "100.00" and discountedAmt
        // "0.00".
        if (v.getId() == R.id.btnSubmit) {
            Map<String,Object> map=new HashMap<>();
            map.put("rechargeType","07");
            map.put("type","07");
            map.put("amt",trafficDetail.getPreOrderParams().getAmt());
            map.put("consNo",trafficDetail.getConsNo());
            map.put("discountedAmt","0.00");
            map.put("consName",trafficDetail.getConsName());
            map.put("payAmt",trafficDetail.getPreOrderParams().getAmt());
            map.put("queryTranNo",trafficDetail.getPreOrderParams().getQueryTranNo());
            map.put("orgCode","0701000");
            map.put("areaCode",areaCode);
            map.put("source","01");
            map.put("unitOrgCode","0701001");
            map.put("unitOrgName","贵州省交管局");

            // The map is passed along with the payment route, and the payment page takes over from
            // here.
            UrlUtils2.openUrlWithParams(this,"dcb://payment/submitOrder",map);
        }
        else  if(v.getId()==R.id.network_error_btn_retry){
            loadTrafficDetail();
        } else if (v.getId() == R.id.lrLeft) {
            finish();
        }
        // Every click is reported to Sensors Data tracking, whichever branch ran.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 支付成功回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)//ui线程
    public void paySuccessBack(PayResult event) {
        // Any PayResult closes this page. The event's content is not checked.
        finish();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


}
