/*
 * Shows a static help page for the voice assistant, reached through its router path. Its only
 * interaction is a back button that closes the page. onCreate must call setContentView before
 * initViews, because the view lookups in findView and setBackListener find nothing until the
 * layout is inflated.
 */
package cn.fenrator.dcb.activity.baseService;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.activity.commonlity.SwipeBackActivity;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/dcb/voiceTip")
public class VoiceTipActivity extends SwipeBackActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voice_tip);
        setActivityWhiteTheme();
        setPageName("dcb://voiceTip");
        setPageTitle("多多语音助手帮助页面");
        initViews();
    }

    private void initViews() {
        findView();
        setBackListener();
    }

    private void setBackListener() {
        findViewById(R.id.btnBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeActivity();
            }
        });
    }

    private void findView() {
        ImageView btnBack = findViewById(R.id.btnBack);
    }

    /**
     * Only calls finish, so the caller gets no result back from this page.
     */
    public void closeActivity() {
        finish();
    }
}
