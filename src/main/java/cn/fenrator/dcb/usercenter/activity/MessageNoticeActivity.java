/*
 * Screen that shows a list of message notices, filled by MessageNoticeAdapter.
 */
package cn.fenrator.dcb.usercenter.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ListView;
import android.widget.TextView;

import cn.fenrator.dcb.common.activity.NavBaseActivity;
import cn.fenrator.dcb.usercenter.adapter.MessageNoticeAdapter;
import cn.fenrator.useraccount.R;

/**
 * 消息提示界面
 */
public class MessageNoticeActivity extends NavBaseActivity {

    TextView tvTitle;
    ListView lsListMessage;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_notice);
        // initNavWidgets runs first because it is where lsListMessage is looked up; initData would
        // fail with a null list if the order were swapped.
        initNavWidgets();
        initData();
        setListener();
    }

    @Override
    public void initData() {
        lsListMessage.setAdapter(new MessageNoticeAdapter(this));
    }

    @Override
    public void setListener() {

    }

    @Override
    public void initNavWidgets() {
        // The list view is found here, not in initData, and it is only valid after setContentView.
        lsListMessage = (ListView) findViewById(R.id.lsListMessage);
    }
}
