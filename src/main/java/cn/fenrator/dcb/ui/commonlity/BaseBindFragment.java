/*
 * Fragment base that adds a loading dialog, main-thread toasts, service jumps and page-state
 * loading through the host SwipeBackActivity. It also runs a location-permission flow. The Handler
 * and dialog are created in onCreate and released in onDestroy, so the helpers that use them do
 * nothing afterwards. Every path of requestLocation posts a LocationReqResultEvent, either at once
 * or inside a permission callback. Listeners can therefore rely on getting a result even when no
 * location is started.
 */
package cn.fenrator.dcb.ui.commonlity;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import cn.fenrator.dcb.activity.commonlity.SwipeBackActivity;
import cn.fenrator.dcb.api.MainApiV3;
import cn.fenrator.dcb.api.commonlity.ApiServiceFactory;
import cn.fenrator.dcb.common.account.BaiduLocation;
import cn.fenrator.dcb.common.utils.PermissionListener;
import cn.fenrator.dcb.common.utils.UrlUtils2;
import cn.fenrator.dcb.common.utils.log.LogUtil;
import cn.fenrator.dcb.common.widget.LoadingDialog;
import cn.fenrator.dcb.event.LocationReqResultEvent;
import cn.fenrator.dcb.listener.ServiceListListener;
import cn.fenrator.dcb.model.JumpServiceBean;
import cn.fenrator.dcb.model.common.PageBean;
import cn.fenrator.dcb.utils.crypto.JsonUtils;
import cn.fenrator.thirdparty.db.DataMap;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseBindFragment extends BaseHomeBindFragment {

    protected Context context;
    /**
     * Created in onCreate and nulled in onDestroy; showLoading and dismissLoading both check for
     * null, so they are no-ops outside that window.
     */
    private LoadingDialog loadingDialog;
    //主线程Handler
    private Handler handler;
    /*** 页面状态stateId*/
    private String pageState;
    public boolean enabled = true;
    /** Set by refresh events; a page requests its popup ad only while it is set. */
    protected boolean shouldRefresh = true;

    /**
     * 初始化context、Handler与加载框
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getContext();
        // Bound to the main looper, so showToastOnMain may be called from any thread.
        handler = new Handler(Looper.getMainLooper());
        loadingDialog = new LoadingDialog(getActivity());
    }

    @Override
    public void onDestroy() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            // Once nulled, later showToastOnMain calls are dropped instead of posting to a
            // destroyed fragment.
            handler = null;
        }
        super.onDestroy();
        //关闭并释放加载框
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        TextUtils.isEmpty(getTag());
    }

    @Override
    public void onResume() {
        super.onResume();
        TextUtils.isEmpty(getTag());
    }

    public void showLoading() {
        // The isShowing check keeps repeated showLoading calls from calling show again on a dialog
        // already up.
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The parent call runs the lazy-load logic first; pendingFirstShow is then cleared on the
        // first visible hint only.
        if (isVisibleToUser && pendingFirstShow) {
            pendingFirstShow = false;
        }
    }

    /**
     * 在主线程显示Toast.
     *
     * @param msg 要显示的内容
     */
    protected void showToastOnMain(final Object msg) {
        // Nothing is posted after onDestroy (handler null) or for a null message.
        if (handler != null && msg != null) {
            handler.post(() -> showToast(msg));
        }
    }

    private void showToast(final Object msg) {
        // String.valueOf accepts any object; it uses the context captured in onCreate.
        Toast.makeText(context, String.valueOf(msg), Toast.LENGTH_LONG).show();
    }

    /**
     * 跳转其他服务
     *
     * @param serviceId 服务ID
     * @param url       跳转URL
     */
    protected void jumpToService(String serviceId, String url) {
        Context context = getContext();
        // A SwipeBackActivity host handles the jump with both id and url. Any other host just
        // opens the url, and serviceId is ignored.
        if (context instanceof SwipeBackActivity) {
            SwipeBackActivity activity = (SwipeBackActivity) context;
            activity.onServiceItemClick(new JumpServiceBean(serviceId, url));
        } else {
            UrlUtils2.openUrl(getContext(), url);
        }
    }

    /**
     * 加载新状态页面
     */
    public void loadPageContent(String stateId, int type, ServiceListListener pageListener, PageBean.PageCfgBean pageCfg) {
        SwipeBackActivity host = ((SwipeBackActivity) getActivity());
        // Detached fragment: no request is sent and pageListener is never called.
        if (host == null) return;

        HashMap<String, String> param = new HashMap<>();
        // The request body holds only the state id, e.g. stateId "s1" gives {"stateId":"s1"}.
        param.put("stateId", stateId);

        LogUtil.logInChunks("requestParam", JsonUtils.toJson(param));
        // The response is passed on as a raw List together with the caller's type and pageCfg
        // unchanged, so the listener can place the content.
        host.post(ApiServiceFactory.createServiceOther(MainApiV3.class, "pageHostReq").getStateContent(JsonUtils.toJsonRequestBody(param)),
                data -> pageListener.onServiceListLoaded((List) data, type, pageCfg), false);
    }

    /**
     * 按需请求定位权限并启动定位，结束后发送LocationReqResultEvent
     */
    public void requestLocation() {
        // An empty isFirstLoc entry is treated as the first location attempt and always takes the
        // outer branch below.
        String value = DataMap.get("isFirstLoc").getValue();
        boolean isNull = TextUtils.isEmpty(value);
        if (getActivity() == null) {
            // Without an activity no permission can be checked, but the event is still posted so
            // waiters are not left hanging.
            EventBus.getDefault().post(new LocationReqResultEvent());
            return;
        }
        // Entered when this is the first attempt or the coarse permission is missing; the else
        // branch covers "not first and already granted".
        if (isNull || ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // First attempt with permission already granted: start locating without prompting.
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                BaiduLocation.startLocation();
                EventBus.getDefault().post(new LocationReqResultEvent());
            } else {
                // Today's date as yyyyMMdd text, stored only if the user picks the onAnather
                // outcome.
                String nowDate = new SimpleDateFormat("yyyyMMdd").format(new Date());
                String storedDate = DataMap.get("HomeFragmentLo").getValue();
                // An empty HomeFragmentLo means no earlier onAnather outcome was recorded, so the
                // user is prompted. Otherwise the prompt is skipped. The stored date is only
                // tested for emptiness here, never compared with today.
                if (TextUtils.isEmpty(storedDate)) {
                    ((SwipeBackActivity) getActivity()).request(new PermissionListener() {
                        @Override
                        public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
                            BaiduLocation.startLocation();
                            EventBus.getDefault().post(new LocationReqResultEvent());
                        }

                        @Override
                        public void onAnather(int requestCode, @NonNull List<String> grantPermissions) {
                            // Recording the date makes every later call skip the prompt.
                            DataMap.put("HomeFragmentLo", nowDate);
                            EventBus.getDefault().post(new LocationReqResultEvent());
                        }

                        @Override
                        public void onFailed(int requestCode, @NonNull List<String> grantPermissions) {
                            EventBus.getDefault().post(new LocationReqResultEvent());
                        }
                    }, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION});
                } else {
                    EventBus.getDefault().post(new LocationReqResultEvent());
                }
            }
        } else {
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                BaiduLocation.startLocation();
            }
            // Not the first attempt and already granted: location is started and the event is
            // posted without prompting.
            EventBus.getDefault().post(new LocationReqResultEvent());
        }
    }

    public String getPageState() {
        // Only stored and returned here; callers set and read it.
        return pageState;
    }

    public void setPageState(String pageState) {
        this.pageState = pageState;
    }
}
