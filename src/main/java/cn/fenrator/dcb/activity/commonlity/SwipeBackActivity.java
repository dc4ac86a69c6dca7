/*
 * Base of the app's screens: ARouter field injection, page name/title for statistics, the status
 * and navigation bar helpers, gateway requests (post), the runtime permission flow (request), a
 * loading dialog, service jumps and the shared-passphrase check (showRegirition).
 */
package cn.fenrator.dcb.activity.commonlity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.api.MainApi;
import cn.fenrator.dcb.api.commonlity.ApiServiceFactory;
import cn.fenrator.dcb.common.utils.ApiCallback;
import cn.fenrator.dcb.common.utils.PermissionListener;
import cn.fenrator.dcb.listener.VisibilityListener;
import cn.fenrator.dcb.common.utils.UrlUtils2;
import cn.fenrator.dcb.common.vo.BaseResponse;
import cn.fenrator.dcb.event.OpenPageAndCloseEvent;
import cn.fenrator.dcb.model.JumpServiceBean;
import cn.fenrator.dcb.model.OpenRegitionBean;
import cn.fenrator.dcb.payment.vo.TFPayParamBean;
import cn.fenrator.dcb.common.model.DibaoVersionInfo;
import cn.fenrator.dcb.utils.crypto.JsonUtils;
import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

public class SwipeBackActivity extends AppCompatActivity implements LifecycleProvider<ActivityEvent>, View.OnClickListener {

    /** Set on the first start (before the guide): the clipboard is then checked once for a shared passphrase. */
    public static boolean isClipFrist = false;

    protected String pageName = "NONE";
    protected String pageTitle = "NONE";
    protected String pageId = "";
    protected String isCardHome = "";
    protected String startCardHomeUrl;
    protected int defaultFragmentBackground;
    private boolean cancelable = true;
    private ProgressDialog loadingDialog;
    private int permissionRequestCode = 100;
    private final Map<Integer, PermissionListener> permissionListeners = new HashMap<>();
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final BehaviorSubject<ActivityEvent> lifecycleEvents = BehaviorSubject.create();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        lifecycleEvents.onNext(ActivityEvent.CREATE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycleEvents.onNext(ActivityEvent.START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycleEvents.onNext(ActivityEvent.RESUME);
    }

    @Override
    protected void onPause() {
        lifecycleEvents.onNext(ActivityEvent.PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycleEvents.onNext(ActivityEvent.STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        lifecycleEvents.onNext(ActivityEvent.DESTROY);
        disposables.clear();
        hideLoadingDialog();
        super.onDestroy();
    }

    @Override
    public Observable<ActivityEvent> lifecycle() {
        return lifecycleEvents.hide();
    }

    @Override
    public <T> LifecycleTransformer<T> bindUntilEvent(@NonNull ActivityEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycleEvents, event);
    }

    @Override
    public <T> LifecycleTransformer<T> bindToLifecycle() {
        return RxLifecycleAndroid.bindActivity(lifecycleEvents);
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public String getPageName() {
        return pageName;
    }

    public void setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
    }

    public String getPageTitle() {
        return pageTitle;
    }

    public String getPageId() {
        return pageId == null ? "" : pageId;
    }

    public String getIsCardHome() {
        return isCardHome;
    }

    public String getStartCardHomeUrl() {
        return startCardHomeUrl;
    }

    public void setStartCardHomeUrl(String startCardHomeUrl) {
        this.startCardHomeUrl = startCardHomeUrl;
    }

    protected void hideBottomNav() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
    }

    protected void hideStatusNav() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /** White status bar with dark icons. */
    public void setActivityWhiteTheme() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(Color.WHITE);
        View decor = getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /** Fragments without a background of their own get the theme's window background. */
    protected void setDefaultFragmentBackground() {
        TypedValue value = new TypedValue();
        if (getTheme().resolveAttribute(android.R.attr.windowBackground, value, true)) {
            defaultFragmentBackground = value.resourceId;
        }
    }

    public int getDefaultFragmentBackground() {
        return defaultFragmentBackground;
    }

    public void setStatusBarVisible(boolean visible) {
        if (visible) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            hideStatusNav();
        }
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T $(int id) {
        return (T) findViewById(id);
    }

    /** Sends the clicks of these views to onClick. */
    public void OnClick(int... ids) {
        for (int id : ids) {
            View view = findViewById(id);
            if (view != null) view.setOnClickListener(this);
        }
    }

    /** The title bar's back views go back; every other view goes to onViewClicked. */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ibLeft || id == R.id.rlLeft || id == R.id.lrLeft) {
            onBackPressed();
            return;
        }
        onViewClicked(v);
    }

    public void onViewClicked(View v) {
    }

    /** Hook where screens attach their listeners. */
    public void setListener() {
    }

    public void showKeyboard(View view) {
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public void showToast(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
    }

    /** Whether the loading dialog can be dismissed with the back key. */
    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        if (loadingDialog != null) {
            loadingDialog.setCancelable(cancelable);
        }
    }

    public void showLoadingDialog() {
        if (isFinishing()) return;
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setMessage("加载中...");
        }
        loadingDialog.setCancelable(cancelable);
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void hideLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public <T> void post(Flowable<BaseResponse<T>> flowable, ApiCallback<T> callback) {
        post(flowable, callback, false, true);
    }

    public <T> void post(Flowable<BaseResponse<T>> flowable, ApiCallback<T> callback, boolean showLoading) {
        post(flowable, callback, showLoading, true);
    }

    /**
     * Runs the request on io and hands its outcome to the callback on the main thread: the data to
     * onSuccess, a refused request (status not successful) to onFailure with its message (shown as a
     * toast when showError), a failed call (network, HTTP error) to onError; complete() last.
     */
    public <T> void post(Flowable<BaseResponse<T>> flowable, ApiCallback<T> callback, boolean showLoading, boolean showError) {
        if (showLoading) showLoadingDialog();
        disposables.add(flowable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (showLoading) hideLoadingDialog();
                    if (response.isSuccess()) {
                        callback.onSuccess(response.getData());
                        callback.onSuccess(response, response.getData());
                    } else {
                        if (showError) showToast(response.getMsg());
                        callback.onFailure(response.getMsg());
                    }
                    callback.complete();
                }, error -> {
                    error.printStackTrace();
                    if (showLoading) hideLoadingDialog();
                    callback.onError();
                    callback.complete();
                }));
    }

    public <T> void post(Observable<BaseResponse<T>> observable, ApiCallback<T> callback) {
        post(observable.toFlowable(BackpressureStrategy.BUFFER), callback, false, true);
    }

    public <T> void post(Observable<BaseResponse<T>> observable, ApiCallback<T> callback, boolean showLoading) {
        post(observable.toFlowable(BackpressureStrategy.BUFFER), callback, showLoading, true);
    }

    public <T> void post(Observable<BaseResponse<T>> observable, ApiCallback<T> callback, boolean showLoading, boolean showError) {
        post(observable.toFlowable(BackpressureStrategy.BUFFER), callback, showLoading, showError);
    }

    /** Asks for permissions; the outcome only matters to the system (no listener). */
    public void request(String... permissions) {
        request(null, permissions);
    }

    /** The grant of request(String...): nothing more to do. */
    static void onPermissionSucceed(int requestCode, List<String> grantPermissions) {
    }

    /** onSucceed when all are granted (at once or after asking), onFailed with the denied ones. */
    public void request(PermissionListener listener, String... permissions) {
        int requestCode = permissionRequestCode++;
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            if (listener != null) listener.onSucceed(requestCode, listOf(permissions));
            return;
        }
        if (listener != null) permissionListeners.put(requestCode, listener);
        ActivityCompat.requestPermissions(this, denied.toArray(new String[0]), requestCode);
    }

    /** Same request; the flag of UpdateDialog's calls adds nothing to it. */
    public void request(PermissionListener listener, boolean showTip, String... permissions) {
        request(listener, permissions);
    }

    /** The page (MyFragmentV3, CommonFragment) that is told when this screen shows or hides its content. */
    protected VisibilityListener visibilityListener;

    public void setListener(VisibilityListener listener) {
        visibilityListener = listener;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionListener listener = permissionListeners.remove(requestCode);
        if (listener == null) return;
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
            }
        }
        if (denied.isEmpty() && !granted.isEmpty()) {
            listener.onSucceed(requestCode, granted);
        } else {
            listener.onFailed(requestCode, denied);
        }
    }

    private static List<String> listOf(String[] items) {
        List<String> list = new ArrayList<>();
        for (String item : items) list.add(item);
        return list;
    }

    /** Opens a service's target (dcb://, http or route) through the app's URL router. */
    public void onServiceItemClick(JumpServiceBean bean) {
        if (bean == null || TextUtils.isEmpty(bean.getTargetUrl())) return;
        UrlUtils2.openUrl(this, bean.getTargetUrl());
    }

    /** Opens a TianFu wallet page (pageType "7" wallet, "14" ...): its jump parameters come from the gateway. */
    public void openTFPage(String pageType) {
        Map<String, Object> params = new HashMap<>();
        params.put("page_type", pageType);
        post(ApiServiceFactory.createServiceOther(MainApi.class, "appConfig")
                .getJumpParameter(JsonUtils.toJsonRequestBody(params)), new PayParamCallback(this, ""));
    }

    /** The signed jump parameters of openTFPage; screens hosting the TianFu SDK open the page with them. */
    public void onPayParamLoaded(String orderNo, TFPayParamBean bean) {
    }

    /** The data version of DibaoApi.getDataJsonVersion; screens that cache Dibao data compare it. */
    public void onDibaoVersionLoaded(String orderNo, DibaoVersionInfo info) {
    }

    /** Called once the home pop-up ad step is over; screens that chain steps after it override. */
    public void onPopupAdHandled() {
    }

    /** On the first start, checks a shared passphrase left on the clipboard and offers to open what it points at. */
    public void showRegirition() {
        if (!isClipFrist) return;
        isClipFrist = false;
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard == null || !clipboard.hasPrimaryClip()) return;
        ClipData clip = clipboard.getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0 || clip.getItemAt(0).getText() == null) return;
        String passphrase = clip.getItemAt(0).getText().toString().trim();
        if (passphrase.isEmpty()) return;
        clipboard.setPrimaryClip(ClipData.newPlainText("", ""));
        Map<String, Object> params = new HashMap<>();
        params.put("passphrase", passphrase);
        post(ApiServiceFactory.createServiceOther(MainApi.class, "appConfig")
                .getOpenRegition(JsonUtils.toJsonRequestBody(params)), this::showOpenRegition);
    }

    private void showOpenRegition(OpenRegitionBean bean) {
        if (bean == null || TextUtils.isEmpty(bean.getTargetUrl()) || isFinishing()) return;
        new AlertDialog.Builder(this)
                .setTitle(bean.getTitle())
                .setMessage(TextUtils.isEmpty(bean.getUserName()) ? null : bean.getUserName() + " 分享给你")
                .setPositiveButton("打开", (dialog, which) -> onServiceItemClick(new JumpServiceBean("", bean.getTargetUrl())))
                .setNegativeButton("取消", null)
                .show();
    }

    /** A payment result asks the pages between it and its target to close. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOpenPageAndClose(OpenPageAndCloseEvent event) {
        finish();
    }
}
