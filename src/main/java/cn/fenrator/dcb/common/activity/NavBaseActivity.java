package cn.fenrator.dcb.common.activity;

import android.widget.ImageButton;
import android.widget.TextView;

import cn.fenrator.dcb.common.R;

/** Older layer's screen with a navigation bar: back and right buttons and a title. */
public class NavBaseActivity extends BaseActivity {
    protected ImageButton ibLeft;
    protected ImageButton ibRight;
    protected TextView tvTitle;

    public void initNavWidgets() {
        ibLeft = findViewById(R.id.ibLeft);
        ibRight = findViewById(R.id.ibRight);
        tvTitle = findViewById(R.id.tvNavTitle);
    }
}
