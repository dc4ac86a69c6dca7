/*
 * Privacy permission settings page: it lists what each runtime permission is used for, followed by
 * an account-deletion entry. The list and its adapter are rebuilt in every onResume, so coming
 * back from another page always shows a fresh list. The adapter receives a click listener that
 * opens the revoke-user-info page for the current user. The activity stays registered on the
 * default EventBus from onCreate to onDestroy, so a UserInfoDestorySuccessEvent can close it.
 */
package cn.fenrator.dcb.activity.user;

import android.Manifest;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.activity.commonlity.SwipeBackActivity;
import cn.fenrator.dcb.adapter.user.UserPermissionAdapter;
import cn.fenrator.dcb.common.utils.UrlUtils2;
import cn.fenrator.dcb.event.UserInfoDestorySuccessEvent;
import cn.fenrator.dcb.model.UserPermission;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @ClassName: UserPermissionSettingActivity
 * @Description: 用户修改权限
 **/
@Route(path = "/dcb/UserPermissionSetting")
public class UserPermissionSettingActivity extends SwipeBackActivity implements View.OnClickListener {

    private RecyclerView permissionListView;
    private UserPermissionAdapter permissionAdapter;
    private List<UserPermission> permissions;
    private TextView backButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_permission_setting);
        setActivityWhiteTheme();
        setPageName("dcb://UserPermissionSetting");
        setPageTitle("用户隐私权限设置页面");

        // Registered here and unregistered in onDestroy, pairing with onDynamicEvent; registering
        // again while still registered would make EventBus throw.
        EventBus.getDefault().register(this);
        // Only looks up views here; the list is filled later in onResume, which always follows
        // onCreate.
        initView();
        bindListeners();
    }

    /**
     * 初始化列表适配器
     */
    private void initAdapter() {
        // Creates a new layout manager and adapter on every call; onResume calls this right after
        // initData, so the adapter receives the freshly built list.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        permissionListView.setLayoutManager(linearLayoutManager);
        permissionAdapter = new UserPermissionAdapter(permissions, this, new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                Map<String, Object> params = new HashMap<>();
                // Passes oneself=true to the revoke page; the handler does not check which row or
                // view was clicked.
                params.put("oneself", true);
                UrlUtils2.openUrlWithParams(UserPermissionSettingActivity.this, "dcb://RevokeUserInfo", params);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        permissionListView.setAdapter(permissionAdapter);
    }

    /**
     * 绑定事件
     */
    private void bindListeners() {
        backButton.setOnClickListener(this);
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Only the back button is bound to this listener here; any other id falls through to the
        // tracking call.
        switch (v.getId()) {
            case R.id.activity_permission_setting_back:
                finish();
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // A new list is built on each call, so repeated resumes never duplicate rows; the order
        // here is the order handed to the adapter.
        permissions = new ArrayList<>();
        permissions.add(new UserPermission("允许便民通访问地理位置信息", "用于为您推荐当地资讯、附近服务和办事网点", 1, Manifest.permission.ACCESS_COARSE_LOCATION));
        permissions.add(new UserPermission("允许便民通获取设备信息", "用于发放优惠权益、提供天气、智能推荐服务等", 1, Manifest.permission.READ_PHONE_STATE));
        permissions.add(new UserPermission("允许便民通访问相机功能", "用于活体检测、扫描二维码、拍摄照片、拍摄视频等", 1, Manifest.permission.CAMERA));
        permissions.add(new UserPermission("允许便民通访问麦克风功能", "用于小通语音搜索、政务事项办理中录制视频音频等", 1, Manifest.permission.RECORD_AUDIO));
        permissions.add(new UserPermission("允许便民通使用文件存储访问功能", "用于政务事项办理中的资料上传、文件下载等", 1, Manifest.permission.READ_EXTERNAL_STORAGE));
        permissions.add(new UserPermission("允许便民通使用通知消息功能", "用于为您推荐当地资讯、附近服务和办事网点", 1, Manifest.permission.ACCESS_NOTIFICATION_POLICY));
        permissions.add(new UserPermission("允许便民通应用内安装其他应用", "用于应用下载更新最新版本", 1, Manifest.permission.WRITE_EXTERNAL_STORAGE));
        // The last entry is the account-deletion row: it passes 2 instead of 1 as its third
        // argument and names no permission.
        permissions.add(new UserPermission("账号注销", "注销后无法恢复，请谨慎操作", 2, ""));
    }

    /**
     * 初始化控件
     */
    private void initView() {
        permissionListView = findViewById(R.id.activity_permission_setting_list);
        backButton = findViewById(R.id.activity_permission_setting_back);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // initData must run before initAdapter, which hands the permissions field to the adapter.
        initData();
        initAdapter();
    }
    //onDestroy 取消注册
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 用户信息注销成功处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDynamicEvent(UserInfoDestorySuccessEvent event) {
        //结束当前页面
        finish();
    }

}
