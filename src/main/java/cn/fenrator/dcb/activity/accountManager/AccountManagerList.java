/*
 * Lists the accounts tied to the current identity and lets the user pick one to revoke. Route
 * extras are injected into authToken, idCard and noRealNameCheckDestroy before initEventAndData
 * runs; that method logs whether they are present and then calls initData. initData sets up the
 * RecyclerView and posts the bind-list request. A successful response fills the adapter and stores
 * in selfUserId the userId of the account marked as oneself, which onItemChildClick later sends
 * with the chosen account to the revoke page.
 */
package cn.fenrator.dcb.activity.accountManager;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.adapter.user.AccountManagerAdapter;
import cn.fenrator.dcb.api.commonlity.ApiServiceFactory;
import cn.fenrator.dcb.common.api.UserApi;
import cn.fenrator.dcb.common.model.Account;
import cn.fenrator.dcb.common.utils.ApiCallback;
import cn.fenrator.dcb.common.utils.UrlUtils2;
import cn.fenrator.dcb.ui.commonlity.BaseBindActivity;
import cn.fenrator.dcb.utils.crypto.JsonUtils;
import cn.fenrator.thirdparty.db.DataMap;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description: 账号管理界面
 */

@Route(path = "/dcb/accountManagerList")
public class AccountManagerList extends BaseBindActivity  implements OnItemChildClickListener {
    /**
     * Defaults to empty and stays empty if the launching intent has no extras or no such key.
     */
    @Autowired
    String authToken = "";
    @Autowired
    String idCard = "";
    @BindView(R.id.activity_account_setting_back)
    ImageView back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.account_recycle)
    RecyclerView dataListView;
    /**
     * Stays empty until a successful response contains an account flagged as oneself.
     */
    String selfUserId = "";

    private AccountManagerAdapter adapter;

    /**
     * Forwarded to the revoke page only for accounts that are not the user's own.
     */
    @Autowired
    boolean noRealNameCheckDestroy = false;

    /**
     * 初始化页面数据
     */
    private void initData() {
        tv_title.setText("名下账号");
        adapter = new AccountManagerAdapter(R.layout.adapter_account_list);
        dataListView.setLayoutManager(new LinearLayoutManager(this));
        dataListView.setAdapter(adapter);

        Map<String, Object> paraMap = new HashMap<>();
        paraMap.put("authToken", authToken);
        // idCard is optional, and an empty value leaves the key out of the body. authToken is
        // always sent, even when empty.
        if (!TextUtils.isEmpty(idCard)) {
            paraMap.put("idCard", idCard);
        }

        UserApi userApi = ApiServiceFactory.createServiceOther(UserApi.class, "usHostReq");

        post(userApi.getUserBindList(JsonUtils.toJsonRequestBody(paraMap)), new ApiCallback<List<Account>>() {
            @Override
            public void onSuccess(List<Account> list) {
                adapter.setNewInstance(list);
                // Reads the data back through adapter.getData(); if several accounts are flagged
                // oneself, the last one wins.
                for (int i = 0; i < adapter.getData().size(); i++) {
                    Account account = adapter.getData().get(i);
                    if (account.isOneself()) {
                        selfUserId = account.getUserId();
                    }
                }
            }

            @Override
            public void onFailure(Object errorMsg) {
                DataMap.put("tabIndex", 0);
                UrlUtils2.openUrl(AccountManagerList.this, "dcb://main");
                AccountManagerList.this.finish();
            }
        },true);

        // Only the destroy_tv view inside each row reports child clicks to onItemChildClick.
        adapter.addChildClickViewIds(R.id.destroy_tv);
        adapter.setOnItemChildClickListener(this);
    }

    @OnClick({R.id.activity_account_setting_back})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.activity_account_setting_back:
                this.finish();
                break;
        }
    }

    @Override
    protected void initEventAndData() {
        setActivityWhiteTheme();
        setPageName("dcb://accountManager");
        setPageTitle("名下账户列表");
        // Only whether a value is present is logged, never the value itself
        LogUtils.dTag("AccountManagerList", "用户授权token为: " + (TextUtils.isEmpty(authToken) ? "" : "***"));
        LogUtils.dTag("AccountManagerList", "身份证号为: " + (TextUtils.isEmpty(idCard) ? "" : "***"));
        initData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_manager;
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (view.getId() == R.id.destroy_tv) {
            // Uses the field adapter, not the parameter of the same name; position indexes into
            // the list loaded by onSuccess.
            Account account = this.adapter.getData().get(position);
            Map<String, Object> paraMap = new HashMap<>();
            paraMap.put("selfUserId", selfUserId);
            paraMap.put("targetUserId", account.getUserId());
            paraMap.put("phoneNumAccount", account.getPhone());
            paraMap.put("oneself", account.isOneself());
            if (!account.isOneself()) {
                paraMap.put("noRealNameCheckDestroy", noRealNameCheckDestroy);
            }

            // This list finishes after opening the revoke page, so going back from there skips it.
            UrlUtils2.openUrlWithParams(this, "dcb://RevokeUserInfo", paraMap);
            this.finish();
        }

    }
}
