/*
 * Cycles vertically through the titles of a service list, one title every textStillTime
 * milliseconds. It does this through a Handler that reposts message 199 to itself. Each step sets
 * the switched text and stores the shown bean as the view's tag. A tap sends the id and target URL
 * of the bean at currentIndex to the registered listener. setList must supply the list
 * before startScrolling starts the loop.
 */
package cn.fenrator.dcb.ui.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextSwitcher;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.Statistics;
import cn.fenrator.dcb.adapter.main.TextViewFactory;
import cn.fenrator.dcb.model.JumpServiceBean;
import cn.fenrator.dcb.model.common.ServiceListBean;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 此类用于实现 上下滚动的消息 轮播
 * 发送空消息定时切换显示的文字
 */
public class AutoVerticalScrollTextView extends TextSwitcher implements View.OnClickListener {
    private Context context;
    /**
     * Prevents startScrolling from starting a second message loop. Nothing in this class sets it
     * back to false.
     */
    private boolean running = false;
    private int currentIndex = 0;
    private List<ServiceListBean> services;
    /**
     * Pause in milliseconds between switches. It is read on each repost, so a change applies from
     * the next cycle.
     */
    private int textStillTime = 3000;
    private ServiceClickListener clickListener;

    public AutoVerticalScrollTextView(Context context) {
        this(context, null);
    }

    public AutoVerticalScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.setupSwitcher();
        setOnClickListener(this);
    }

    /**
     * With 3 items, successive messages show items 1, 2 and then 0. On the third step the index
     * reaches 3, shows item 3 % 3 = 0, and is then reset to 0.
     */
    private Handler scrollHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 199:
                    currentIndex++;
                    setTag(services.get(currentIndex % services.size()));
                    setText(services.get(currentIndex % services.size()).getTitle());
                    if (currentIndex > services.size() - 1) {
                        currentIndex = 0;
                    }
                    // Each message schedules the next, which keeps the carousel going.
                    scrollHandler.sendEmptyMessageDelayed(199, textStillTime);
                    break;
            }

        }
    };

    private void setupSwitcher() {
        // 指定文字工厂和动画
        setFactory(new TextViewFactory(context));
        setInAnimation(context.getApplicationContext(), R.anim.text_switcher_entry);
        setOutAnimation(context.getApplicationContext(), R.anim.text_switcher_out);
    }

    /**
     * The first message is sent immediately. Because the index is incremented before display, the
     * first title shown is item 1 when the list has several items.
     */
    public void startScrolling() {
        if (!running) {
            this.currentIndex = 0;
            running = true;
            scrollHandler.sendEmptyMessage(199);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (running && !scrollHandler.hasMessages(199)) {
            scrollHandler.sendEmptyMessageDelayed(199, textStillTime);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        scrollHandler.removeMessages(199);
        super.onDetachedFromWindow();
    }

    private static JoinPoint.StaticPart onClickPointcut;

    static {
        initAspectPoints();
    }

    private static void initAspectPoints() {
        Factory aspectFactory = new Factory("AutoVerticalScrollTextView.java", AutoVerticalScrollTextView.class);
        onClickPointcut = aspectFactory.makeSJP("method-execution", aspectFactory.makeMethodSig("1", "onClick", "cn.fenrator.dcb.ui.view.AutoVerticalScrollTextView", "android.view.View", "v", "", "void"), 94);
    }

    /**
     * The click is reported to the Statistics aspect before and to SensorsData after the listener
     * call.
     */
    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        JoinPoint makeExecutionJoinPoint = Factory.makeJP(onClickPointcut, this, this, v);
        Statistics.aspectOf().onItemPreClick(makeExecutionJoinPoint);
        if (clickListener != null) {
            clickListener.onServiceClick(new JumpServiceBean(services.get(currentIndex).getId(),services.get(currentIndex).getTargetUrl()));
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * The list is held as given. The handler divides by its size, so it must contain at least one
     * item while messages run.
     */
    public void setList(List<ServiceListBean> services) {
        this.services = services;
    }

    public void setListener(ServiceClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * 轮播间隔
     */
    public void setTextStillTime(int textStillTime) {
        this.textStillTime = textStillTime;
    }

    public interface ServiceClickListener {
        void onServiceClick(JumpServiceBean jumpServiceBean);
    }
}
