/*
 * Shows the user's saved account numbers for one recharge type and, when one is tapped, queries
 * that account's bill and routes to a result screen. The router supplies the type. It drives the
 * config lookups in initData, the account-list request that starts on every resume, and the bill
 * query. The list request runs on an IO thread and turns a status 401 into
 * AuthTokenExpiredException; the screen then shows either the list or a retry panel. A tapped
 * account is cached first, and its bill then decides between the payment route and the no-payment
 * route.
 */
package cn.fenrator.dcb.unit.basicservice.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.fenrator.basicservice.R;
import cn.fenrator.dcb.common.activity.NavBaseActivity;
import cn.fenrator.dcb.common.api.ApiServiceFactory;
import cn.fenrator.dcb.common.exception.AuthTokenExpiredException;
import cn.fenrator.dcb.common.utils.ExceptionUtil;
import cn.fenrator.dcb.common.utils.StringUtils;
import cn.fenrator.dcb.common.utils.URLUtils;
import cn.fenrator.dcb.common.vo.BusinessResp;
import cn.fenrator.dcb.unit.basicservice.adapter.HistoryAccountNoAdapter;
import cn.fenrator.dcb.unit.basicservice.api.RechargeApi;
import cn.fenrator.dcb.unit.basicservice.manager.ConfigDataManager;
import cn.fenrator.dcb.common.vo.AreaResp;
import cn.fenrator.dcb.unit.basicservice.vo.BillResp;
import cn.fenrator.dcb.unit.basicservice.vo.RechargeCommonSelectAccountResp;

import com.alibaba.fastjson.JSON;
import com.orhanobut.logger.Logger;
import com.rallaria.router.Router;
import com.rallaria.router.RouterActivity;
import com.rallaria.router.RouterField;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

@RouterActivity("dcb://recharge/common")
public class SelectAccountActivity extends NavBaseActivity {

    /**
     * Recharge type used as the key for the account-list request, both config lookups, the bill
     * query and the add-account link.
     */
    @RouterField(value = "type")
    private String rechargeType;

    private ListView listViewAccountNo;

    private BusinessResp.DataBean.ServicesBean servicesBean;
    private AreaResp.DataBean.AreasBean areasBean;
    private View retryGetData;
    private View relativeLayoutContent;
    /**
     * Handle of the running account-list request, kept so a new load or onDestroy can cancel the
     * earlier one before its callbacks touch views.
     */
    private Subscription historySubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: the layout must be set before binding and findViewById, initNavWidgets
        // must run before initData because initData writes tvTitle, and setListener must come
        // after initData because listViewAccountNo is looked up there.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_account_no);
        ButterKnife.bind(this);
        initNavWidgets();
        initData();
        setListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, not only in onCreate, so accounts added on the add-account
        // screen appear when the user comes back.
        startLoadHistoryAccNos();
    }

    @Override
    public void onDestroy() {
        // Cancelling here stops a late response from reaching views of a destroyed activity.
        if (historySubscription != null) {
            historySubscription.unsubscribe();
        }
        super.onDestroy();
    }

    private void startLoadHistoryAccNos() {
        // Drops any earlier request first, so repeated resumes or retry taps never leave two
        // subscribers filling the same list.
        if (historySubscription != null) {
            historySubscription.unsubscribe();
        }
        RechargeApi rechargeApi = ApiServiceFactory.createDcbService(RechargeApi.class);
        Observable<RechargeCommonSelectAccountResp> rechargeCommonSelectAccountRespObservable = rechargeApi.listAccNos(rechargeType);
        historySubscription = rechargeCommonSelectAccountRespObservable
                .map(new Func1<RechargeCommonSelectAccountResp, RechargeCommonSelectAccountResp>() {
                    @Override
                    public RechargeCommonSelectAccountResp call(RechargeCommonSelectAccountResp rechargeCommonSelectAccountResp) {
                        // A 401 in the response body becomes an exception so it goes to onError
                        // instead of onNext, which shows the retry panel rather than an empty
                        // list.
                        if (rechargeCommonSelectAccountResp.getStatus() == 401) {
                            throw new AuthTokenExpiredException("Auth token has expired!");
                        }
                        return rechargeCommonSelectAccountResp;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<RechargeCommonSelectAccountResp>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        showLoadingDialog();
                        retryGetData.setVisibility(View.GONE);
                        relativeLayoutContent.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onCompleted() {
                        Logger.d("SelectAccountActivity.onCompleted");
                        hideLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.e("SelectAccountActivity.onError");
                        hideLoadingDialog();
                        e.printStackTrace();
                        // On failure the content is swapped for the retry panel, whose btnRetry
                        // calls startLoadHistoryAccNos again.
                        retryGetData.setVisibility(View.VISIBLE);
                        relativeLayoutContent.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(RechargeCommonSelectAccountResp rechargeCommonSelectAccountResp) {
                        Logger.d("SelectAccountActivity.onNext");
                        // Each response replaces the adapter wholesale; the adapter is built with
                        // the application context rather than the activity.
                        HistoryAccountNoAdapter historyAccountNoAdapter = new HistoryAccountNoAdapter(SelectAccountActivity.this.getApplicationContext(), R.layout.list_item_account_history, rechargeCommonSelectAccountResp.getData().getAccounts());
                        listViewAccountNo.setAdapter(historyAccountNoAdapter);
                    }
                });
    }

    /**
     * rechargeType and orgNo are final because the bill callback appends them to the next route's
     * URL; the caller passes the field value for rechargeType.
     */
    private void queryBill(final String rechargeType, final String orgNo, String accountNo) {
        RechargeApi rechargeApi = ApiServiceFactory.createDcbService(RechargeApi.class);
        Observable<BillResp> observable = rechargeApi.queryBill(rechargeType, orgNo, accountNo);
        observable.subscribeOn(Schedulers.io())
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
                        // Transport failures, where no response arrives, get a generic toast;
                        // business errors arrive in onNext and are judged by status.
                        Toast.makeText(getApplicationContext(), R.string.requestError, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(BillResp billResp) {
                        // Any status other than 200 is a business error: the server's msg is
                        // shown, or fixed fallback text when msg is empty.
                        if (billResp.getStatus() != 200) {
                            String msg = billResp.getMsg();
                            if (StringUtils.isEmpty(msg)) {
                                msg = "网络异常，请稍后再试";
                            }
                            Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
                        } else {
                            // Payment is needed when the bill is prepayable, or when its total
                            // owed amount is a non-empty string other than "0.0" and "0.00". For
                            // example, a non-prepayable bill owing "35.20" goes to
                            // orderQueryResult, while one with "0.00" or an empty amount goes to
                            // noNeedRecharge.
                            if (billResp.getData().getBill().isPrepayable() ||
                                    (!StringUtils.isEmpty(billResp.getData().getBill().getTotalOweAmt()) &&
                                            !billResp.getData().getBill().getTotalOweAmt().equals("0.0") &&
                                            !billResp.getData().getBill().getTotalOweAmt().equals("0.00"))) {
                                // The whole bill is serialized to JSON with fastjson and carried
                                // in the billData parameter, so the next screen receives it
                                // without another request.
                                String url = "dcb://orderQueryResult?billData=" + JSON.toJSONString(billResp.getData().getBill());
                                // 缴费类型的传递
                                url = URLUtils.appendParam(url, "rechargeType", rechargeType);
                                // 机构号也需要传递
                                url = URLUtils.appendParam(url, "orgNo", orgNo);
                                Router.startActivity(SelectAccountActivity.this, url);
                            } else {
                                // The bill JSON is passed as the result parameter so that screen
                                // can show the bill with nothing due.
                                Router.startActivity(SelectAccountActivity.this, "dcb://noNeedRecharge?result=" + JSON.toJSONString(billResp.getData().getBill()));
                            }
                        }
                    }
                });

    }

    @Override
    public void initData() {
        // Writes tvTitle, which initNavWidgets must already have assigned.
        tvTitle.setText("户号选择");
        listViewAccountNo = findViewById(R.id.listViewAccountNo);
        // Both beans are looked up in the shared ConfigDataManager by the routed recharge type.
        servicesBean = ConfigDataManager.getInstance().getServiceBeanByType(rechargeType);
        areasBean = ConfigDataManager.getInstance().getAreasByRechargeType(rechargeType);
    }

    @Override
    public void setListener() {

        ibLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        listViewAccountNo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item comes from HistoryAccountNoAdapter, which was built from the response's
                // accounts list, so the cast to AccountsBean matches.
                RechargeCommonSelectAccountResp.DataBean.AccountsBean accountsBean = (RechargeCommonSelectAccountResp.DataBean.AccountsBean) parent.getItemAtPosition(position);
                // 添加到缓存中户号
                ConfigDataManager.getInstance().addAccountToCache(accountsBean);

                // The account is cached before the bill query, whatever the query's outcome. Its
                // unitArea is sent as the org number and unitAccount as the account number.
                queryBill(rechargeType, accountsBean.getUnitArea(), accountsBean.getUnitAccount());
            }
        });

        findViewById(R.id.btnRetry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadHistoryAccNos();
            }
        });
    }

    @Override
    public void initNavWidgets() {
        // All navigation and content views are looked up by id in the layout set in onCreate;
        // relativeLayoutContent and retryGetData are the two panels the list request swaps.
        tvTitle = findViewById(R.id.tvNavTitle);
        ibLeft = findViewById(R.id.ibLeft);
        ibRight = findViewById(R.id.ibRight);
        relativeLayoutContent = findViewById(R.id.relativeLayoutContent);
        retryGetData = findViewById(R.id.retryGetData);
    }

    /**
     * 跳转到添加户号界面
     */
    public void btnAddAccountNoAction(View view) {
        String addCountUri = URLUtils.appendParam("dcb://addAccount", "rechargeType", rechargeType);
        Router.startActivity(this, addCountUri);
    }

}
