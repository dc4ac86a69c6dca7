/*
 * Holds the view lifecycle shared by the app's fragments. It inflates and binds the layout and
 * gives the root a default background when it has none. Data is loaded lazily, once per created
 * view, when the view exists and the fragment is visible. The three flags viewCreated,
 * isVisibleToUser and needsLazyLoad gate that load, and tryLazyLoad checks them from onViewCreated
 * and setUserVisibleHint. The hidden state is saved and re-applied after recreation. Lifecycle and
 * visibility changes are also reported to the Sensors Data tracker.
 */
package cn.fenrator.dcb.ui.commonlity;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.Statistics;
import cn.fenrator.dcb.activity.commonlity.SwipeBackActivity;

import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 支持ButterKnife绑定与懒加载的Fragment基类
 */
public abstract class SwipeBackFragment extends Fragment {

    /**
     * Set in onCreateView and unbound in onDestroy; onDestroy assumes a view was created.
     */
    private Unbinder unbinder;
    /**
     * Assigned in onAttach before super, so it is available to every later lifecycle callback.
     */
    protected Activity activity;
    /**
     * 设置布局文件ID
     */
    protected abstract int getLayoutResId();

    /**
     * 初始化布局和数据
     */
    protected abstract void initViewAndData();

    /**
     * 懒加载数据（View已创建且对用户可见时调用）
     */
    protected abstract void loadData();

    /**
     * When true, every fragment transition uses the no_anim animation loaded in onCreate.
     */
    boolean useCustomAnimation = false;
    private Animation enterAnimation;
    protected boolean isVisibleToUser;//是否对用户可见
    private boolean viewCreated;//View是否已创建
    /**
     * Cleared when loadData runs and reset in each onViewCreated, so a recreated view loads its
     * data again.
     */
    private boolean needsLazyLoad = true;//是否需要懒加载
    protected View rootView;

    protected String pageName;
    /**
     * Starts false here; BaseBindFragment clears it on the first visible hint.
     */
    protected boolean pendingFirstShow = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the layout root's own layout_ attributes are not
        // resolved against the container.
        rootView = inflater.inflate(getLayoutResId(), null, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * 设置默认背景
     */
    private void setupBackground(View view) {
        applyDefaultBackground(view);
    }

    /**
     * 应用默认背景
     */
    private void applyDefaultBackground(View view) {
        // Only a view without its own background gets the default, so a background set in XML
        // wins.
        if (view != null && view.getBackground() == null) {
            int backgroundResId = 0;

            // 优先从Activity获取默认背景资源
            if (activity instanceof SwipeBackActivity) {
                // A return of 0 means the activity offers no background and the theme default is
                // used.
                backgroundResId = ((SwipeBackActivity) activity).getDefaultFragmentBackground();
            }

            // 如果Activity没有提供，则使用默认的窗口背景
            if (backgroundResId == 0) {
                backgroundResId = getDefaultBackgroundRes();
            }

            view.setBackgroundResource(backgroundResId);
        }
    }

    /**
     * 获取默认背景资源
     */
    protected int getDefaultBackgroundRes() {
        // 获取主题的窗口背景
        TypedArray windowBgArray = getActivity().getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowBackground});
        // Reads the theme's windowBackground as a resource id; 0 if it is not a resource. This
        // needs getActivity() non-null.
        int defaultBg = windowBgArray.getResourceId(0, 0);
        // The TypedArray must be recycled after reading.
        windowBgArray.recycle();
        return defaultBg;
    }

    /**
     * 尝试懒加载数据
     */
    protected void tryLazyLoad() {
        // All three must hold. For example, a visible hint before the view exists is recorded but
        // skipped. onViewCreated then sets viewCreated and calls this again, and the load runs
        // once.
        if (viewCreated && isVisibleToUser && needsLazyLoad) {
            needsLazyLoad = false;
            loadData();
        }
    }

    // 通用的引导管理方法
    protected void dismissGuides() {
        // The guides are shared static fields, so any fragment becoming visible dismisses all
        // four.
        if (Statistics.myGuide1 != null) {
            Statistics.myGuide1.dismiss();
        }
        if (Statistics.myGuide2 != null) {
            Statistics.myGuide2.dismiss();
        }
        if (Statistics.myGuide3 != null) {
            Statistics.myGuide3.dismiss();
        }
        if (Statistics.myGuide4 != null) {
            Statistics.myGuide4.dismiss();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // 在父类中统一处理背景和点击事件
        View view = getView();
        // This runs after onViewCreated, so the background is applied after initViewAndData.
        setupBackground(view);
        if (view != null) {
            // A clickable root consumes taps on empty areas instead of letting them reach views
            // stacked behind.
            view.setClickable(true);
        }
    }

    @Override
    public void onAttach(Context context) {
        // The context must be an Activity, or this cast throws.
        activity = (Activity) context;
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // The key matches onSaveInstanceState; after recreation the saved hidden or shown
            // state is re-applied.
            boolean isSupportHidden = savedInstanceState.getBoolean("SWIPEBACKFRAGMENT_STATE_SAVE_IS_HIDDEN");

            FragmentTransaction ft = getFragmentManager().beginTransaction();
            if (isSupportHidden) {
                ft.hide(this);
            } else {
                ft.show(this);
            }
            ft.commit();
        }
        // Loaded for every instance but only returned when useCustomAnimation is true.
        enterAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.no_anim);
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        if (useCustomAnimation) {
            return enterAnimation;
        }
        return super.onCreateAnimation(transit, enter, nextAnim);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding happens in onDestroy, not onDestroyView.
        unbinder.unbind();
    }

    // 保存隐藏状态，重建时在onCreate中恢复
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("SWIPEBACKFRAGMENT_STATE_SAVE_IS_HIDDEN", isHidden());

    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);
        // Runs before viewCreated is set, so no lazy load can start during init.
        initViewAndData();
        // 标记需要懒加载
        needsLazyLoad = true;
        viewCreated = true;
        //设置用户可见性
        if (!TextUtils.isEmpty(pageName)) {
            // A "PrePage" fragment counts as visible without any hint, so it loads as soon as its
            // view exists.
            if ("PrePage".equals(pageName)) {
                isVisibleToUser = true;
            }
        }
        //尝试触发懒加载
        tryLazyLoad();

        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    /**
     * 可见性变化时更新状态并尝试懒加载
     */
    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The stored hint is read after super, not the parameter.
        if (getUserVisibleHint()) {
            // 对用户可见
            this.isVisibleToUser = true;
            dismissGuides();
            // 尝试触发懒加载
            tryLazyLoad();
        } else if (!TextUtils.isEmpty(pageName) && "PrePage".equals(pageName)) {
            this.isVisibleToUser = true;
            dismissGuides();
            // 尝试触发懒加载
            tryLazyLoad();
        } else {
            // 对用户不可见
            this.isVisibleToUser = false;
            onInvisible();
        }
        // The parameter is passed, not the field, so a PrePage with a false hint is tracked as
        // hidden though its field is true.
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    /**
     * Hook for subclasses, called only when the hint turns false for a non-PrePage fragment.
     */
    protected void onInvisible() {
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }
}
