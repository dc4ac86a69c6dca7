/*
 * Shows the page a user lands on after a real-name check fails, and fromType picks one of three
 * modes. With 2, the main button sends a manual-review request. With 3, the check content and
 * bottom bar are hidden and an image with an account-manager hint is shown instead. Any other
 * value lets the user reopen ID-picture capture. The @Autowired fields are filled from the
 * launching intent by the injector class that follows. The caller receives result 2 when the user
 * moves on to another verification step and 3 from the finish button; the back paths close the
 * page without setting a result.
 */
package cn.fenrator.dcb.activity.user;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.activity.commonlity.BaseActivity;
import cn.fenrator.dcb.api.commonlity.ApiServiceFactory;
import cn.fenrator.dcb.common.account.ProfileCache;
import cn.fenrator.dcb.common.api.UserApi;
import cn.fenrator.dcb.common.model.ProfileResp;
import cn.fenrator.dcb.common.utils.UrlUtils2;
import cn.fenrator.dcb.common.vo.BaseResponse;
import cn.fenrator.dcb.common.widget.ToastUtil;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.Disposable;

@Route(path = "/dcb/activeCheckFail")
public class ActiveCheckFailActivity extends BaseActivity {

    /**
     * Selects the page mode and what btnRecheck does, read from the "from" extra; when that extra
     * is absent it stays 0, which behaves like any mode other than 2 or 3.
     */
    @Autowired
    public int fromType;

    /**
     * Sent with the manual-review request; it is injected from the "mAuthToken" extra, not from
     * "authToken".
     */
    @Autowired
    public String authToken= "";

    @Autowired
    public String url = "";

    /**
     * Injected from the "authToken" extra and forwarded under that same key to the account manager
     * list.
     */
    @Autowired
    String sessionToken = "";

    @Autowired
    String idCard = "";

    TextView hintText;
    LinearLayout contentLayout;
    LinearLayout bottomLayout;
    ImageView image;
    LinearLayout hintLayout;
    TextView accountManagerText;
    TextView backText;

    /**
     * Recorded once in onCreate; the account-manager link measures its five-minute limit from this
     * moment.
     */
    private long startTime;

    private Disposable reviewDisposable;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        this.setCancelable(false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_active_fail);
        setPageName("dcb://activeCheckFail");
        setPageTitle("实名认证失败页面");
        OnClick(R.id.rlLeft, R.id.ibLeft);

        hintText = findViewById(R.id.realname_hint_tv);
        contentLayout = findViewById(R.id.realname_content_ll);
        bottomLayout = findViewById(R.id.realname_bottom_ll);
        image = findViewById(R.id.realname_image);
        accountManagerText = findViewById(R.id.account_manager_tv);
        hintLayout = findViewById(R.id.realname_hint_ll);
        backText = findViewById(R.id.back_tv);
        // Mode 2 only changes the button and tip text, while mode 3 swaps which layouts are
        // visible.
        if (fromType == 2) {
            ((TextView) $(R.id.btnRecheck)).setText("提交人工审核");
            ((TextView) $(R.id.tip)).setText("您还可以通过提交人工审核进行实名认证。");
        } else if (fromType == 3) {
            hintText.setVisibility(View.GONE);
            contentLayout.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.GONE);
            image.setVisibility(View.VISIBLE);
            hintLayout.setVisibility(View.VISIBLE);
        }

        startTime = System.currentTimeMillis();
        findViewById(R.id.btnRecheck).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same button either submits a manual review or restarts ID-picture capture,
                // depending on the mode.
                if (fromType == 2) {
                    submitManualReview();
                } else {
                    Map<String, Object> map = new HashMap<>();
                    map.put("purpose", "01");
                    // URLEncoder.encode throws NullPointerException on null, so a null url becomes
                    // an empty string first.
                    if (url == null) {
                        url = "";
                    }
                    map.put("url", URLEncoder.encode(url));
                    UrlUtils2.openUrlWithParams(mContext, "dcb://authPersonIDPic", map);

                    // Result 2 is the same code a successful manual review returns, so the caller
                    // handles both the same way.
                    setResult(2);
                    finish();
                }
            }
        });

        findViewById(R.id.btnFinish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Result 3 marks an explicit finish, which the caller can tell apart from 2 and
                // from the back paths, which set no result.
                setResult(3);
                finish();
            }
        });

        accountManagerText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // the page may only be used for five minutes after it was opened
                if ((System.currentTimeMillis() - startTime)  > 5 * 60 * 1000) {
                    // For example, a click 301 000 ms after startTime exceeds the 300 000 ms limit
                    // and closes the page.
                    ToastUtil.show(ActiveCheckFailActivity.this,"认证已过期，请重试");
                    finish();
                } else {
                    Map<String, Object> params = new HashMap<>();
                    params.put("authToken", sessionToken);
                    params.put("idCard", idCard);
                    // This flag is passed through to the account manager list along with the
                    // session token and ID card.
                    params.put("noRealNameCheckDestroy", true);

                    UrlUtils2.openUrlWithParams(mContext, "dcb://accountManagerList", params);
                }
            }
        });
        backText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }


    private void submitManualReview() {
        UserApi userApi = ApiServiceFactory.createService(UserApi.class);
        JSONObject object = new JSONObject();
        object.put("authToken", authToken);
        userApi.applyArtificialReview(authToken).toObservable().subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                reviewDisposable = d;
            }

            @Override
            public void onNext(BaseResponse resp) {
                showToast(resp.getMsg());
                if (resp.isSuccess()) {
                    ProfileResp profile = ProfileCache.getInstance().getProfile();
                    // The updated profile is written back through the cache, so later getProfile
                    // calls see the status "01".
                    profile.setAuthStatus("01");
                    ProfileCache.getInstance().updateProfile(profile);

                    UrlUtils2.openUrl(ActiveCheckFailActivity.this, "dcb://authProgram");
                    setResult(2);
                    finish();
                }
            }

            @Override
            public void onError(Throwable e) {
                // A request error closes the page without a toast or a result code.
                finish();
            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * Clicks on views passed to OnClick in onCreate arrive here and close the page without setting
     * a result.
     */
    @Override
    public void onClick(View v) {
        finish();
    }

    @Override
    protected void onDestroy() {
        if (reviewDisposable != null) {
            reviewDisposable.dispose();
        }
        super.onDestroy();
    }
}
