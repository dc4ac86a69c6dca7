/*
 * Base for swipe-to-close fragments that republishes each lifecycle callback as a FragmentEvent on
 * one subject. bindToLifecycle turns that subject into RxLifecycle transformers that end streams
 * at the matching event. Create-side events are emitted after the super call and teardown events
 * before it, so subscribers hear PAUSE through DETACH while the fragment is still in its earlier
 * state. onAttach(Context) also records the host activity when it implements FragmentHostActivity.
 */
package cn.fenrator.dcb.activity.commonlity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import cn.fenrator.dcb.ui.commonlity.SwipeBackFragment;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import io.reactivex.subjects.BehaviorSubject;

/**
 * 向右滑动，关闭Fragment
 */
public abstract class BaseSwipeBackFragment extends SwipeBackFragment {

    /**
     * 跟踪Fragment的生命周期
     * 可通过compose进行lifecycle绑定
     */
    private final BehaviorSubject<FragmentEvent> lifecycleSubject = BehaviorSubject.create();

    /**
     * Stays null unless the attaching context implements FragmentHostActivity, so subclasses must
     * check it before use.
     */
    protected FragmentHostActivity hostActivity;

    public interface FragmentHostActivity {

    }

    /**
     * 绑定到Fragment的生命周期
     *
     * @param <T> 数据类型
     * @return Transformer
     */
    public <T> LifecycleTransformer<T> bindToLifecycle() {
        // All transformers share the one subject. For example, a stream subscribed in onStart
        // completes when STOP is emitted.
        return RxLifecycleAndroid.bindFragment(lifecycleSubject);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof FragmentHostActivity) {
            hostActivity = (FragmentHostActivity) context;
        }
    }

    @SensorsDataInstrumented
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onAttach(Activity activity) {
        // ATTACH is emitted only from this Activity overload, not from onAttach(Context).
        super.onAttach(activity);
        lifecycleSubject.onNext(FragmentEvent.ATTACH);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleSubject.onNext(FragmentEvent.CREATE);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lifecycleSubject.onNext(FragmentEvent.CREATE_VIEW);
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycleSubject.onNext(FragmentEvent.START);
    }

    @Override
    public void onResume() {
        super.onResume();
        System.currentTimeMillis();
        lifecycleSubject.onNext(FragmentEvent.RESUME);
    }

    @Override
    public void onPause() {
        lifecycleSubject.onNext(FragmentEvent.PAUSE);
        super.onPause();
    }

    @Override
    public void onStop() {
        lifecycleSubject.onNext(FragmentEvent.STOP);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Catches a failure while DESTROY is pushed to subscribers, so super.onDestroy still runs.
        try {
            lifecycleSubject.onNext(FragmentEvent.DESTROY);
        } catch (Exception e) {
            e.getMessage();
        }
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        lifecycleSubject.onNext(FragmentEvent.DETACH);
        super.onDetach();
    }
}
