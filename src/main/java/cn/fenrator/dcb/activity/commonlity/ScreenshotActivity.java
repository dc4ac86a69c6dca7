/*
 * A base activity that restyles the status bar every time content is set or added, exposes an Rx
 * lifecycle stream, and hosts fragment navigation. Each setContentView and addContentView override
 * calls super first and then setDcbStatusBar, so the views it looks up already exist. onCreate
 * fills mContext and mSelf, creates lifecycleSubject and emits CREATE (onDestroy emits DESTROY,
 * which ends bound streams); lifecycle, bindUntilEvent
 * and bindToLifecycle all build on that subject. Fragments call onAddFragment through the
 * FragmentHostActivity interface.
 */
package cn.fenrator.dcb.activity.commonlity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.LayoutRes;
import androidx.fragment.app.Fragment;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.common.model.SystemType;
import cn.fenrator.dcb.common.utils.MeizuStatusBarUtils;
import cn.fenrator.dcb.common.utils.PhoneUtils;
import cn.fenrator.dcb.common.utils.StatusBarUtil;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import qiu.niorgai.StatusBarCompat;

public class ScreenshotActivity extends SwipeBackActivity implements BaseSwipeBackFragment.FragmentHostActivity {

    @Override
    public void addContentView(View view, ViewGroup.LayoutParams params) {
        super.addContentView(view, params);
        setDcbStatusBar();
    }

    /**
     * Set in onCreate, so the lifecycle methods below must not be called before it.
     */
    private BehaviorSubject<ActivityEvent> lifecycleSubject;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mSelf = this;
        lifecycleSubject = BehaviorSubject.create();
        lifecycleSubject.onNext(ActivityEvent.CREATE);
        setDefaultFragmentBackground();
    }

    @Override
    protected void onDestroy() {
        lifecycleSubject.onNext(ActivityEvent.DESTROY);
        super.onDestroy();
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);
        setDcbStatusBar();
    }

    /**
     * All failures are caught as ClassCastException or NullPointerException and only printed, so a
     * layout without the expected views still shows.
     */
    protected void setDcbStatusBar() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                View view = findViewById(R.id.dbc_status_bar);
                if (view != null) {
                    ViewGroup.LayoutParams params = view.getLayoutParams();
                    // A dbc_status_bar placeholder, when present, is stretched to the status bar
                    // height so content starts below the bar.
                    params.height = PhoneUtils.getStatusBarHeight(this);
                }
                View v = findViewById(R.id.ryNavTopBar);
                // Used only when there is no placeholder: every ancestor of ryNavTopBar loses
                // fitsSystemWindows and its top padding, and the bar gets a top margin equal to
                // the status bar height instead.
                if (view == null && v != null) {
                    // View 根布局的parent设置了属性android:fitsSystemWindows="true"之后，该View顶部会有StatusBar高度的padding空间
                    View parentV = (View) v.getParent();
                    while (parentV != null) {
                        parentV.setFitsSystemWindows(false);
                        parentV.setPadding(
                                parentV.getPaddingLeft(),
                                0,
                                parentV.getPaddingRight(),
                                parentV.getPaddingBottom());
                        parentV = (View) parentV.getParent();
                    }

                    ((ViewGroup.MarginLayoutParams) v.getLayoutParams()).topMargin = PhoneUtils.getStatusBarHeight(this);
                }
                // On API 23 and above the bar is white with dark icons, set through the MIUI
                // helper, the Meizu helper, or the standard LIGHT_STATUS_BAR flag on other
                // systems.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    StatusBarCompat.setStatusBarColor(this, Color.WHITE);
                    SystemType systemType = StatusBarUtil.SystemType(this);
                    if (SystemType.SYSTEM_TYPE_MIUI.equals(systemType)) {
                        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                        StatusBarUtil.MIUISetStatusBarLightMode(getWindow(), true);
                    } else if (SystemType.SYSTEM_TYPE_FLYMESET.equals(systemType)) {
                        MeizuStatusBarUtils.setStatusBarDarkIcon(getWindow(), true);
                    } else {
                        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                    }
                } else {
                    // On API 21 and 22 the light status bar flag is not available, so a grey bar
                    // keeps light icons readable.
                    StatusBarCompat.setStatusBarColor(this, Color.parseColor("#D8D8D8"));
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                }
            } else {
                // Below API 21 the placeholder is hidden; without one, only the bar colour is set.
                View view = findViewById(R.id.dbc_status_bar);
                if (view != null) {
                    view.setVisibility(View.GONE);
                } else {
                    StatusBarCompat.setStatusBarColor(this, Color.WHITE);
                }
            }
        } catch (ClassCastException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

    }


    /**
     * Unlike setDcbStatusBar, the caller picks the colour, and the flags use LAYOUT_STABLE instead
     * of fullscreen layout.
     */
    protected void setStatusBarColor(int color) {
        StatusBarCompat.setStatusBarColor(this, color);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            SystemType systemType = StatusBarUtil.SystemType(this);
            if (SystemType.SYSTEM_TYPE_MIUI.equals(systemType)) {
                StatusBarUtil.MIUISetStatusBarLightMode(getWindow(), true);
            } else if (SystemType.SYSTEM_TYPE_FLYMESET.equals(systemType)) {
                MeizuStatusBarUtils.setStatusBarDarkIcon(getWindow(), true);
            }
        }
    }

    /**
     * Posts to the UI thread so it can be called from any thread.
     */
    public void showTips(Object tips) {
        runOnUiThread(() -> {
            showToast2(tips);
        });
    }

    @Override
    public void setContentView(View v) {
        super.setContentView(v);
        setDcbStatusBar();
    }

    @Override
    public void setContentView(View v, ViewGroup.LayoutParams params) {
        super.setContentView(v, params);
        setDcbStatusBar();
    }

    public void onAddFragment(Fragment currentFragment, Fragment fragment) {
        addFragment(currentFragment, fragment);
    }

    /**
     * Adds the new fragment to the current one's container and hides the current one, with the
     * custom enter, exit and pop animations, and records the
     * transaction on the back stack under the new fragment's simple class name.
     */
    private void addFragment(Fragment currentFragment, Fragment fragment) {
        getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(
                        R.anim.h_fragment_enter,
                        R.anim.h_fragment_exit,
                        R.anim.h_fragment_pop_enter,
                        R.anim.h_fragment_pop_exit)
                .add(currentFragment.getId(), fragment, fragment.getClass().getSimpleName())
                .hide(currentFragment)
                .addToBackStack(fragment.getClass().getSimpleName())
                .commit();
    }

    protected Activity mSelf;
    public Activity mContext;

    /**
     * tips + "" turns any object, including null, into the text shown for a long duration.
     */
    private void showToast2(Object tips) {
        Toast.makeText(
                mContext,
                tips + "",
                Toast.LENGTH_LONG)
                .show();
    }

    @Override
    public Observable<ActivityEvent> lifecycle() {
        return lifecycleSubject.hide();
    }

    /**
     * Streams composed with this complete when the given event is emitted on lifecycleSubject.
     */
    @Override
    public <T> LifecycleTransformer<T> bindUntilEvent(ActivityEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @Override
    public <T> LifecycleTransformer<T> bindToLifecycle() {
        return RxLifecycleAndroid.bindActivity(lifecycleSubject);
    }


}
