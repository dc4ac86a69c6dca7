package cn.fenrator.dcb.activity.user;

import android.os.Bundle;

import androidx.annotation.Nullable;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.activity.commonlity.NavBaseActivity;
import cn.fenrator.dcb.common.account.ProfileCache;
import cn.fenrator.dcb.common.utils.UrlUtils2;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.HashMap;
import java.util.Map;

@Route(path = "/dcb/authPersonID")
public class ActiveCheckPreActivity extends NavBaseActivity {
    @Autowired
    public String targetUrl = "";


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setCancelable(false);
        super.onCreate(savedInstanceState);
        // Checked before setContentView, so a redirected user never sees this layout; a null
        // profile or status would throw here.
        if(ProfileCache.getInstance().getProfile().getAuthStatus().equals("01")){
            UrlUtils2.openUrl(this,"dcb://authProgram");
            finish();
            return;
        }
        setContentView(R.layout.activity_active_pre);
        setPageName("dcb://authPersonID");
        setPageTitle("用户实名认证开始页面");

        $(R.id.confirm).setOnClickListener(v->{
            Map<String, Object> map = new HashMap<>();
            map.put("url", targetUrl);
            UrlUtils2.openUrlWithParams(ActiveCheckPreActivity.this, "dcb://ActiveCheckIdCard", map);
            // This page finishes after forwarding, so going back from the next page does not
            // return here.
            finish();
        });

    }
}
