/*
 * Tells the user that the account bound to their phone number cannot be cancelled and offers only
 * ways out. Setup masks the phone number into the tip text and attaches a vertical list backed by
 * a RevokeNoAdapter that uses the item row layout. Both the back link and the main button simply
 * close the page.
 */
package cn.fenrator.dcb.activity.user;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.adapter.user.RevokeNoAdapter;
import cn.fenrator.dcb.common.account.AuthManager;
import cn.fenrator.dcb.ui.commonlity.BaseBindActivity;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/dcb/RevokeNoInfo")
public class RevokeNoActivity extends BaseBindActivity implements View.OnClickListener {

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.activity_user_revoke_tip)
    TextView tip;
    private RevokeNoAdapter adapter;
    private String phone;

    private void initRecycler() {
        recycler_view.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new RevokeNoAdapter(R.layout.item_revokeno_item);
        recycler_view.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_revoke_no_info;
    }

    @Override
    protected void initEventAndData() {
        setActivityWhiteTheme();

        // Uses the same masking rule as the confirm page: more than 10 characters shows the first
        // three, four asterisks, then everything from index 7 on; otherwise a generic message is
        // shown.
        phone = AuthManager.getInstance().getProfile().getPhone();

        // 规则，如果当前手机号长度不大于10，显示通用提示
        if (phone.length() > 10) {
            tip.setText(phone.substring(0, 3) + "****" + phone.substring(7) + "所绑定的账号无法注销");
        } else {
            tip.setText("当前用户所绑定的账号无法注销");
        }

        initRecycler();
    }

    @OnClick({R.id.activity_user_revoke_back, R.id.user_revoke_btn})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.activity_user_revoke_back:
            // Both ids fall through to the same finish call.
            case R.id.user_revoke_btn:
                finish();
                break;
        }

    }

}
