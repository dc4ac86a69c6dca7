/*
 * Confirmation screen shown after feedback is accepted; it sets only its title and closes when
 * either the back button or the done button is tapped.
 */
package cn.fenrator.dcb.usercenter.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.common.activity.NavBaseActivity;

import com.rallaria.router.RouterActivity;

/**
 * Registered under the same route string that FeedbackActivity passes to the router after a
 * successful submit.
 */
@RouterActivity("dcb://feedbackSuccess")
public class FeedbackSuccessActivity extends NavBaseActivity {

    /** 标题:意见反馈 */
    @BindView(R.id.txNickName)
    TextView tvNavTitle;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(cn.fenrator.useraccount.R.layout.activity_feedback_success);
        ButterKnife.bind(this);
        tvNavTitle.setText("意见反馈");

    }

    @Override
    public void initNavWidgets() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void setListener() {

    }

    /**
     * Both buttons share one handler and the clicked view is ignored, since each one simply
     * finishes the screen.
     */
    @OnClick({R.id.ibLeft, R.id.btnFeedbackDone})
    public void onClick(View view) {
        finish();
    }
}
