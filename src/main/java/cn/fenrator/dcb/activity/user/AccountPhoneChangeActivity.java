package cn.fenrator.dcb.activity.user;

import android.widget.EditText;
import android.widget.TextView;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.api.commonlity.ApiServiceFactory;
import cn.fenrator.dcb.common.api.UserApi;
import cn.fenrator.dcb.common.model.PhoneExiteResp;
import cn.fenrator.dcb.common.utils.UrlUtils2;
import cn.fenrator.dcb.common.widget.ToastUtil;
import cn.fenrator.dcb.ui.commonlity.BaseBindActivity;
import cn.fenrator.dcb.utils.crypto.JsonUtils;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.HashMap;
import java.util.Map;

/** Change of the account's phone number: takes the new number, checks it is not registered, then opens its SMS check. */
@Route(path = "/dcb/accountPhoneChange")
public class AccountPhoneChangeActivity extends BaseBindActivity {
    private EditText etPhoneNum;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_phone_change;
    }

    @Override
    protected void initEventAndData() {
        setPageName("dcb://accountPhoneChange");
        setPageTitle("用户电话号码变更页面");
        ((TextView) findViewById(R.id.txPhoneNo)).setText(getIntent().getStringExtra("phoneNo"));
        etPhoneNum = findViewById(R.id.etPhoneNum);
        findViewById(R.id.ibLeft).setOnClickListener(v -> finish());
        findViewById(R.id.btnSubmit).setOnClickListener(v -> checkPhone(etPhoneNum.getText().toString().trim()));
    }

    private void checkPhone(String phone) {
        // A local shape check only: an 11-character string beginning with "1" passes; a
        // 10-character one, or one beginning with "0", is rejected without a request.
        if (phone.length() != 11 || !phone.startsWith("1")) {
            ToastUtil.show(this, getString(R.string.pleaseInputCorectPhoneNum));
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        // The request body is the JSON object {"phone": phone}.
        post(ApiServiceFactory.createServiceOther(UserApi.class, "usHostReq").realNameRegistered(JsonUtils.toJsonRequestBody(map)),
                new PhoneExistCallback(new PhoneCheckObserver(phone)));
    }

    /**
     * Holds the number as it was at submit time, so edits to the field while the request runs do
     * not change what is forwarded.
     */
    class PhoneCheckObserver {
        final String phone;

        PhoneCheckObserver(String phone) {
            this.phone = phone;
        }

        /**
         * A null response is treated like "not registered", and the flow moves on to the SMS
         * check.
         */
        void onPhoneExistResult(PhoneExiteResp resp) {
            if (resp != null && resp.isRegist()) {
                ToastUtil.show(AccountPhoneChangeActivity.this, "该手机号已注册，请更换其他号码");
                return;
            }
            Map<String, Object> params = new HashMap<>();
            params.put("newPhoneNo", phone);
            // The token is passed through unchanged from the intent that opened this screen.
            params.put("authToken", getIntent().getStringExtra("authToken"));
            UrlUtils2.openUrlWithParams(AccountPhoneChangeActivity.this, "dcb://accountPhoneCertificate", params);
        }
    }
}
