/*
 * Shows a list of services one title at a time in a ViewSwitcher, sliding to the next entry every
 * few seconds and reporting clicks on the entry shown. startScroll sends the first message to the
 * inner Handler. The Handler fills the switcher's hidden view from the list, shows it, and posts
 * itself again after interval milliseconds, so the cycle keeps going once started. The index field
 * is shared by the Handler and onClick, so a click resolves to the entry last shown.
 * setList must supply a non-empty list before startScroll is called.
 */
package cn.fenrator.dcb.ui.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.Statistics;
import cn.fenrator.dcb.adapter.main.ScrollItemTextFactory;
import cn.fenrator.dcb.model.JumpServiceBean;
import cn.fenrator.dcb.model.common.ServiceListBean;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 垂直轮播切换服务标题的控件
 */
public class ChinaVerticalScrollTextView extends ViewSwitcher implements View.OnClickListener {

    private Context context;
    private boolean running = false;
    private int index = 0;
    private List<ServiceListBean> services;
    private OnJumpServiceListener listener;

    public ChinaVerticalScrollTextView(Context context) {
        this(context, null);
    }

    /**
     * Every child view the switcher creates comes from ScrollItemTextFactory with the colour and
     * text size set here. The entry and exit animations are loaded through the application
     * context.
     */
    private void initFactory() {
        ScrollItemTextFactory factory = new ScrollItemTextFactory(context);
        factory.setColor("#548DCD");
        factory.setTextSize(11);
        this.setFactory(factory);
        //定义Switcher动画.进入和退出
        setInAnimation(context.getApplicationContext(), R.anim.text_switcher_entry);
        setOutAnimation(context.getApplicationContext(), R.anim.text_switcher_out);
    }

    public ChinaVerticalScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.initFactory();
        this.setOnClickListener(this);
    }
    /** 开始滚动*/
    public void startScroll() {
        // The running flag stops repeated calls from starting a second self-posting message chain,
        // which would advance the list twice per interval. index is reset so the first message
        // shows the entry at 1 % size.
        if (!running) {
            index = 0;
            running = true;
            this.handler.sendEmptyMessage(199);
        }
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View view) {
        //记录点击统计
        Statistics.aspectOf().onItemPreClick(Factory.makeJP(sJoinPoints, this, this, view));

        if (listener != null) {
            // index matches the position last shown, so the bean carries that service's id and
            // target URL. services must already be set here.
            listener.onJumpService(new JumpServiceBean(services.get(index).getId(), services.get(index).getTargetUrl()));
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    //监听跳转
    public interface OnJumpServiceListener {
        void onJumpService(JumpServiceBean bean);
    }

    public void setList(List<ServiceListBean> services) {
        this.services = services;
    }

    public void setListener(OnJumpServiceListener listener) {
        this.listener = listener;
    }
    private int interval = 3000;//间隔时间，3秒

    public void setTextStillTime(int interval) {
        this.interval = interval;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (running && !handler.hasMessages(199)) {
            handler.sendEmptyMessageDelayed(199, interval);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeMessages(199);
        super.onDetachedFromWindow();
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 199:
                    // With three services the shown positions run 1, 2, 0, 1, 2, 0. index grows to
                    // 3, the modulo picks entry 0, and the check below resets index to 0, so
                    // onClick reads the same entry.
                    index++;
                    setTag(services.get(index % services.size()));
                    // getNextView returns the hidden child, so it is filled before showNext
                    // animates it in.
                    View convertView = getNextView();//进入
                    TextView textView = convertView.findViewById(R.id.china_page_item14_2_title4); //文字
                    textView.setText(services.get(index % services.size()).getTitle());
                    //价格
                    TextView price = convertView.findViewById(R.id.china_page_item14_2_price);
                    TextView label = convertView.findViewById(R.id.china_page_item14_2_lable);
                    String subtitle = services.get(index % services.size()).getSubTitle();
                    // A non-empty subtitle goes into the price view. The label view stays hidden
                    // in both branches.
                    if (!TextUtils.isEmpty(subtitle)) {
                        price.setVisibility(VISIBLE);
                        label.setVisibility(GONE);
                        price.setText(subtitle);
                    } else {
                        price.setVisibility(GONE);
                        label.setVisibility(GONE);
                    }
                    if (index > services.size()-1) {
                        index = 0;
                    }
                    showNext();//自动动画切换

                    // Posting again after each switch keeps the cycle running. A new value from
                    // setTextStillTime takes effect from the next post.
                    handler.sendEmptyMessageDelayed(199, interval);
                    break;
            }
        }
    };
    /**
     * Built once in the static block and passed to the Statistics aspect with every click.
     */
    private static JoinPoint.StaticPart sJoinPoints;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("ChinaVerticalScrollTextView.java", ChinaVerticalScrollTextView.class);
        sJoinPoints = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "cn.fenrator.dcb.ui.view.ChinaVerticalScrollTextView", "android.view.View", "v", "", "void"), 111);
    }
}
