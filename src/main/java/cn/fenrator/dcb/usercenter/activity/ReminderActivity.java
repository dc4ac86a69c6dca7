/*
 * Shows one utility account's details and lets the user turn a monthly reminder on or off and pick
 * its day of the month. The account arrives as a JSON string in accountData and is parsed once in
 * initData; its unit fields are sent with every request. On open, the saved setting is loaded into
 * the switch and the date label. After that, each switch change or picked day posts the whole
 * setting (on/off plus day) back. currentDayOfMonth is shared by the switch listener, the date
 * picker and the load result.
 */
package cn.fenrator.dcb.usercenter.activity;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.common.activity.BaseActivity;
import cn.fenrator.dcb.common.api.ApiServiceFactory;
import cn.fenrator.dcb.common.manager.AppManager;
import cn.fenrator.dcb.common.utils.ExceptionUtil;
import cn.fenrator.dcb.common.utils.StringUtils;
import cn.fenrator.dcb.common.vo.BusinessResp;
import cn.fenrator.dcb.usercenter.api.UserApi;
import cn.fenrator.dcb.usercenter.vo.AccountListResp;
import cn.fenrator.dcb.usercenter.vo.GetReminderResp;

import com.alibaba.fastjson.JSON;
import com.kyleduo.switchbutton.SwitchButton;
import com.orhanobut.logger.Logger;
import com.rallaria.router.RouterActivity;
import com.rallaria.router.RouterField;

import java.util.Calendar;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@RouterActivity("dcb://reminder")
public class ReminderActivity extends BaseActivity {

    /**
     * Must hold the account JSON by the time initData runs, because the parsed bean's fields are
     * read right after parsing with no null check.
     */
    @RouterField("accountData")
    private String accountData;

    @BindView(R.id.txNickName)
    TextView tvNavTitle;
    @BindView(R.id.tvVersion)
    TextView tvAccountNo;
    @BindView(R.id.emptyDataTip)
    TextView txaccountName;
    @BindView(R.id.activity_gas_order_list)
    TextView tvNickName;
    @BindView(R.id.activity_message)
    TextView txFreeType;
    @BindView(R.id.relativeLayoutMessageEmpty)
    TextView tvGasTypeName;
    @BindView(R.id.versionlayout)
    TextView tvUnitOrgName;
    @BindView(R.id.newsContent)
    SwitchButton switchButton;
    @BindView(R.id.viewpager)
    TextView txReminderDate;

    /**
     * Parsed from accountData. Supplies unit type, account, area, org name, org number and name to
     * both reminder requests.
     */
    private AccountListResp.DataBean.AccountsBean accountsBean;

    /**
     * Day of month as text, such as "15". It stays null until the load returns a date or the user
     * picks one, and the switch posts a setting only once it is set.
     */
    private String currentDayOfMonth;

    private Subscription reminderSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(cn.fenrator.useraccount.R.layout.activity_reminder);
        ButterKnife.bind(this);
        initData();
    }


    @OnClick(2131558564)
    public void onClick() {
        finish();
    }

    @Override
    public void initData() {
        tvNavTitle.setText("温馨提醒");

        accountsBean = JSON.parseObject(accountData, AccountListResp.DataBean.AccountsBean.class);


        tvAccountNo.setText(accountsBean.getUnitAccount());
        tvNickName.setText(accountsBean.getUnitName());
        tvUnitOrgName.setText(accountsBean.getUnitOrgName());


        // Looks up the business icon entry for the unit type. When none matches, the gas type
        // label keeps its layout text.
        BusinessResp.DataBean.IconsBean iconsBean = AppManager.getBussinessIconByType(accountsBean.getUnitType());
        if (iconsBean != null) {
            tvGasTypeName.setText(iconsBean.getName());
        }

        switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The track colour follows the state: primary when on, grey when off.
                if (isChecked) {
                    switchButton.setBackColor(getResources().getColorStateList(cn.fenrator.useraccount.R.color.colorPrimary));
                } else {
                    switchButton.setBackColor(getResources().getColorStateList(cn.fenrator.useraccount.R.color.colorgray));
                }

                // Example: turning the switch on before any day is known only recolours it. After
                // the user picks 15, the picker posts (true, "15"), and a later toggle off posts
                // (false, "15").
                if (StringUtils.isNotEmpty(currentDayOfMonth)) {
                    processReminderSetting(switchButton.isChecked(), currentDayOfMonth);
                }
            }
        });

        txReminderDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Today's date seeds the picker; only dayOfMonth is read when the user confirms.
                Calendar dueDateCalendar = Calendar.getInstance();

                DatePickerDialog dlg = new DatePickerDialog(ReminderActivity.this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                                  int dayOfMonth) {

                                // Stores the day before posting so later switch toggles reuse it.
                                // The post sends the switch's current state.
                                currentDayOfMonth = String.valueOf(dayOfMonth);
                                processReminderSetting(switchButton.isChecked(), String.valueOf(dayOfMonth));
                                txReminderDate.setText(new StringBuffer()
                                        .append("每月").append(dayOfMonth).append("日")
                                        .toString());
                            }
                        }, dueDateCalendar.get(Calendar.YEAR), dueDateCalendar
                        .get(Calendar.MONTH), dueDateCalendar
                        .get(Calendar.DAY_OF_MONTH)) {
                    @Override
                    protected void onCreate(Bundle savedInstanceState) {
                        super.onCreate(savedInstanceState);

                        // Only the day of month is picked, so hide the year and month columns
                        int yearId = getContext().getResources().getIdentifier("android:id/year", null, null);
                        // getIdentifier returns 0 when the platform has no such id, and
                        // findViewById can return null. On either miss the column stays visible
                        // instead of failing.
                        if (yearId != 0) {
                            View yearPicker = findViewById(yearId);
                            if (yearPicker != null) {
                                yearPicker.setVisibility(View.GONE);
                            }
                        }
                        int monthId = getContext().getResources().getIdentifier("android:id/month", null, null);
                        if (monthId != 0) {
                            View monthPicker = findViewById(monthId);
                            if (monthPicker != null) {
                                monthPicker.setVisibility(View.GONE);
                            }
                        }
                    }
                };


                dlg.show();
            }
        });

        processLoadingReminderData();
    }

    /**
     * Fetches the saved reminder for this account. No loading dialog is shown here; the subscriber
     * only hides one on completion or error.
     */
    protected void processLoadingReminderData() {
        UserApi userApi = ApiServiceFactory.createDcbService(UserApi.class);
        Observable<GetReminderResp> reminderRespObservable = userApi.getReminder(accountsBean.getUnitType(), accountsBean.getUnitAccount(),
                accountsBean.getUnitArea(), accountsBean.getUnitOrgName(), accountsBean.getUnitOrgNo(), accountsBean.getUnitName());

        reminderSubscription = reminderRespObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<GetReminderResp>() {

            @Override
            public void onCompleted() {
                hideLoadingDialog();
            }

            @Override
            public void onError(Throwable e) {
                hideLoadingDialog();
                Logger.w(ExceptionUtil.convertExcpetionToString(e));
                Toast.makeText(ReminderActivity.this, cn.fenrator.dcb.common.R.string.requestError, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(GetReminderResp getReminderResp) {
                // Any status other than 200 shows only the server message and leaves the switch
                // and label unchanged.
                if (getReminderResp.getStatus() != 200) {
                    Toast.makeText(ReminderActivity.this, getReminderResp.getMsg(), Toast.LENGTH_SHORT).show();
                } else {
                    // setChecked runs before currentDayOfMonth is assigned. If it triggers the
                    // switch listener during this first load, the empty-day guard stops the
                    // listener from posting the setting straight back.
                    switchButton.setChecked(getReminderResp.getData().isRemind());

                    // An empty date shows the prompt label. Otherwise the label uses the monthly
                    // wording and the day is kept for later toggles.
                    if (StringUtils.isEmpty(getReminderResp.getData().getDate())) {
                        txReminderDate.setText("设置时间");
                    } else {
                        currentDayOfMonth = getReminderResp.getData().getDate();
                        txReminderDate.setText(new StringBuilder().append("每月").append(getReminderResp.getData().getDate()).append("日").toString());
                    }
                }
            }
        });
    }

    @Override
    public void setListener() {

    }

    @Override
    protected void onDestroy() {
        if (reminderSubscription != null) {
            reminderSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    /**
     * Sends the full setting: the account fields, the day as text, and isOpen mapped to "1" or
     * "0". Example: switch on with day "15" sends "15" and "1". The reply never changes the switch
     * or label; only a non-200 status shows its message.
     */
    private void processReminderSetting(boolean isOpen, String day) {
        UserApi userApi = ApiServiceFactory.createDcbService(UserApi.class);
        Observable<GetReminderResp> observable = userApi.postReminder(accountsBean.getUnitType(),
                accountsBean.getUnitAccount(), accountsBean.getUnitArea(),
                accountsBean.getUnitOrgName(),
                accountsBean.getUnitOrgNo(), accountsBean.getUnitName(), String.valueOf(day), isOpen ? "1" : "0");

        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<GetReminderResp>() {

            @Override
            public void onStart() {
                super.onStart();
                // The loading dialog covers the request; onCompleted and onError both hide it.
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
                Toast.makeText(ReminderActivity.this, cn.fenrator.dcb.common.R.string.requestError, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(GetReminderResp getReminderResp) {
                if (getReminderResp.getStatus() != 200) {
                    Toast.makeText(ReminderActivity.this, getReminderResp.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
