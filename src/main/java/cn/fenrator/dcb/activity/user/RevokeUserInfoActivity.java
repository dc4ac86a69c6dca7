/*
 * Runs the account-cancellation screen in two modes, chosen by the routed oneself flag. For the
 * user's own account it asks the server whether cancellation is allowed, keeps the returned
 * destroyToken, and shows either the confirm area or a list of blocking items; the revoke button
 * then sends an SMS code and opens the confirm page with that token. For another user's account it
 * skips the check and sends the revoke button to a face check. The face-check result comes back as
 * a UserDestoryAliveEvent over EventBus and triggers the matching cancel call; the registration
 * made in initEventAndData is undone in onDestroy.
 */
package cn.fenrator.dcb.activity.user;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.adapter.user.RevokeNoAdapter;
import cn.fenrator.dcb.api.commonlity.ApiServiceFactory;
import cn.fenrator.dcb.common.account.AuthManager;
import cn.fenrator.dcb.common.api.UserApi;
import cn.fenrator.dcb.common.model.DestroyCheckBean;
import cn.fenrator.dcb.common.model.DestroyDetailBean;
import cn.fenrator.dcb.common.utils.ApiCallback;
import cn.fenrator.dcb.common.utils.UrlUtils2;
import cn.fenrator.dcb.common.vo.ValidateCodeResp;
import cn.fenrator.dcb.common.widget.ToastUtil;
import cn.fenrator.dcb.event.UserDestoryAliveEvent;
import cn.fenrator.dcb.event.UserInfoDestorySuccessEvent;
import cn.fenrator.dcb.ui.commonlity.BaseBindActivity;
import cn.fenrator.dcb.utils.crypto.JsonUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/dcb/RevokeUserInfo")
public class RevokeUserInfoActivity extends BaseBindActivity implements View.OnClickListener, OnItemChildClickListener {
    /**
     * Phone number of the signed-in profile, read in initEventAndData; it is used for the masked
     * tip and as the SMS target.
     */
    private String phone;
    /**
     * 注销按钮
     */
    @BindView(R.id.user_revoke_btn)
    TextView entryBtn;

    /**
     * 注销提示
     */
    @BindView(R.id.activity_user_revoke_tip)
    TextView tip;

    /**
     * 协议
     */
    @BindView(R.id.user_revoke_protocol)
    TextView protocol;

    @BindView(R.id.linear_okdestory)
    LinearLayout linear_okdestory;

    @BindView(R.id.linear_nodestory)
    LinearLayout linear_nodestory;

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    @BindView(R.id.linear_nodata)
    LinearLayout linear_nodata;

    private RevokeNoAdapter adapter;

    /**
     * Set only when the own-account check succeeds; it stays null until then and is passed
     * unchanged to the confirm page.
     */
    private String destroyToken;

    @Override
    protected int getLayoutId() {

        return R.layout.activity_revoke_user_info;
    }

    @Autowired
    String selfUserId = "";
    @Autowired
    String targetUserId = "";
    @Autowired
    String phoneNumAccount = "";
    @Autowired
    boolean oneself = true;// true:注销自己 false:解绑他人并注销
    /**
     * When true and oneself is false, the face check is opened with the target user's id as
     * destroyUserId instead of the plain route.
     */
    @Autowired
    boolean noRealNameCheckDestroy = false;

    @Override
    protected void initEventAndData() {
        setActivityWhiteTheme();
        // This must stay paired with the unregister in onDestroy; without it the bus would keep a
        // reference to a finished activity and still deliver events to it.
        EventBus.getDefault().register(this);
        setPageName("dcb://RevokeUserInfo");
        setPageTitle("用户注销页面");
        phone = AuthManager.getInstance().getProfile().getPhone();
        setupRecyclerView();
        // Runs after setupRecyclerView because the success path may hand the blocking list to the
        // adapter.
        loadDestroyCheck();
    }

    private void setupRecyclerView() {
        recycler_view.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new RevokeNoAdapter(R.layout.item_revokeno_item);
        recycler_view.setAdapter(adapter);
        adapter.addChildClickViewIds(R.id.tv_subtitle);
        adapter.setOnItemChildClickListener(this);
    }

    /**
     * Posted after the own account is cancelled, including by this activity, so any registered
     * instance of this screen closes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDynamicEvent(UserInfoDestorySuccessEvent event) {
        finish();
    }

    private void loadDestroyCheck() {
        if (oneself) {
            post(ApiServiceFactory.createServiceOther(UserApi.class, "usHostReq").userDestroyCheck(), new ApiCallback<DestroyCheckBean>() {
                @Override
                public void onSuccess(DestroyCheckBean data) {
                    destroyToken = data.getDestroyToken();
                    String tipPrefix = "";
                    String tipSuffix = "所绑定的账号无法注销";
                    // When isDestroy is true, the confirm area is shown and the tip switches to
                    // the "will cancel" wording; otherwise the blocking list is shown and the tip
                    // keeps the "cannot cancel" wording.
                    if (data.isDestroy()) {
                        linear_nodestory.setVisibility(View.GONE);
                        linear_okdestory.setVisibility(View.VISIBLE);
                        tipPrefix = "将";
                        tipSuffix = "所绑定的账号注销";
                    } else {
                        linear_nodestory.setVisibility(View.VISIBLE);
                        linear_okdestory.setVisibility(View.GONE);
                        if (data.getDestroyDetail().size() <= 0) {
                            linear_nodata.setVisibility(View.VISIBLE);
                        } else {
                            adapter.setNewInstance(data.getDestroyDetail());
                        }
                    }
                    // Masks the middle digits: an 11-digit 12345678901 becomes 123****8901 (the
                    // first three digits, four stars, then everything from index 7). Numbers of 10
                    // digits or fewer get a generic tip instead.
                    if (phone.length() > 10) {
                        tip.setText(tipPrefix + phone.substring(0, 3) + "****" + phone.substring(7) + tipSuffix);
                    } else {
                        tip.setText(tipPrefix + "当前用户" + tipSuffix);
                    }
                }

                @Override
                public void onError() {
                }

                @Override
                public void onFailure(Object data) {
                }
            }, true);
        } else {
            // Applies the same first-three/from-index-7 masking to the routed phoneNumAccount; no
            // server check is made in this mode, so the confirm area is always shown.
            String phone = phoneNumAccount.substring(0, 3) + "****" + phoneNumAccount.substring(7);
            tip.setText("将" + phone + "所绑定的账号注销");
            linear_nodestory.setVisibility(View.GONE);
            linear_okdestory.setVisibility(View.VISIBLE);
        }
    }


    @OnClick({R.id.activity_user_revoke_back, R.id.user_revoke_btn, R.id.user_revokeno_btn, R.id.user_revoke_protocol})
    @Override
    public void onClick(View view) {
        // The base class sees the click first; the switch then handles only the ids bound to this
        // method.
        super.onClick(view);
        switch (view.getId()) {

            //注销
            case R.id.user_revoke_btn:
                if (oneself) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("validateCodeType", "06");
                    map.put("phone", phone);
                    // The confirm page opens only after the SMS request succeeds, carrying isLogin
                    // and the destroyToken saved by loadDestroyCheck.
                    post(ApiServiceFactory.createServiceOther(UserApi.class, "usHostReq").sms4New(JsonUtils.toJsonRequestBody(map)), new RevokeUserInfoValidateCallback(this), true);
                } else {
                    //人脸校验成功后，调用解绑并且注销账号接口
                    if (noRealNameCheckDestroy) {
                        // Passes the target user's id as destroyUserId along with
                        // noRealNameCheckDestroy; without the flag, the face check is opened with
                        // only isLogin and authData in the query.
                        Map<String, Object> params = new HashMap<>();
                        params.put("authData", "UserDestory");
                        params.put("noRealNameCheckDestroy", true);
                        params.put("destroyUserId", targetUserId);
                        UrlUtils2.openUrlWithParams(this, "dcb://activeCheck", params);
                    } else {
                        UrlUtils2.openUrl(this, "dcb://activeCheck?isLogin=true&authData=UserDestory");
                    }
                }
                break;
            //我不想注销了 / 返回
            case R.id.user_revokeno_btn:
            case R.id.activity_user_revoke_back:
                finish();
                return;
            //注销协议
            case R.id.user_revoke_protocol:
                UrlUtils2.openUrl(this, "https://wap.payservice.example/bb57656971c54b8c0175685e90a8008a");
                return;
            default:

                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // This listener is set only on the adapter created in setupRecyclerView, so the cast
        // holds; the tapped row's jumpUrl is opened as the next page.
        RevokeNoAdapter revokeNoAdapter = (RevokeNoAdapter) adapter;
        this.adapter = revokeNoAdapter;
        DestroyDetailBean detailBean = revokeNoAdapter.getData().get(position);
        UrlUtils2.openUrl(this, detailBean.getJumpUrl());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAliveSuccess(UserDestoryAliveEvent aliveEvent) {
        // For another user's account, both ids must be non-empty; otherwise the event is dropped
        // and no request is made.
        if (!oneself) {
            LogUtils.dTag("XYZ", "人脸成功");
            if (TextUtils.isEmpty(selfUserId) || TextUtils.isEmpty(targetUserId)) {
                return;
            }
            // The event is turned into JSON and its "data" property is read as a string, which
            // becomes the authToken of the cancel request.
            JSONObject data = JSON.parseObject(JSON.toJSONString(aliveEvent));
            //人脸成功后获取authToken
            HashMap<String, String> map = new HashMap<>();
            map.put("authToken", data.getString("data"));
            map.put("selfUserId", selfUserId);
            map.put("targetUserId", targetUserId);

            // On success, the cancelled-account page opens with noLogout set and the target's
            // phone number, and then this screen closes.
            post(ApiServiceFactory.createServiceOther(UserApi.class, "usHostReq").bindUserDestroy(JsonUtils.toJsonRequestBody(map)), new RevokeUserInfoCallback2(this), true);
            // Returning here keeps the own-account branch below from also running.
            return;
        }

        JSONObject data = JSON.parseObject(JSON.toJSONString(aliveEvent));
        //人脸成功后获取authToken
        HashMap<String, String> map = new HashMap<>();
        map.put("authToken", data.getString("data"));
        // On success for the own account, the cancelled page opens, the success event tells every
        // registered screen (this one included) to close, and finish also closes this one
        // directly.
        post(ApiServiceFactory.createServiceOther(UserApi.class, "usHostReq").userDestroy(JsonUtils.toJsonRequestBody(map)), new RevokeUserInfoCallback(this), true);
    }

    public void onSmsCodeSent(ValidateCodeResp.DataBean data) {
        ToastUtil.show(this, "验证码发送成功");
        Map<String, Object> params = new HashMap<>();
        params.put("isLogin", true);
        params.put("destroyToken", destroyToken);
        UrlUtils2.openUrlWithParams(this, "dcb://RevokeConfirm", params);
    }

    public void onDestroyWithoutLogout(Object data) {
        Map<String, Object> params = new HashMap<>();
        params.put("noLogout", true);
        params.put("phoneNumAccount", phoneNumAccount);
        UrlUtils2.openUrlWithParams(this, "dcb://UserDestory", params);
        finish();
    }

    public void onDestroySuccess(Object data) {
        //注销成功后，关闭当前页面
        UrlUtils2.openUrl(this, "dcb://UserDestory");
        EventBus.getDefault().post(new UserInfoDestorySuccessEvent());
        finish();
    }
}
