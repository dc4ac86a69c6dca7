/*
 * Rotates through a list of bubble messages in a container, showing one title and optional
 * subtitle at a time. start() (or resume()) posts rotateTask on a SerialHandler after 500 ms. Each
 * run shows the next message, tags the container with it, may call onBubbleShown, and then reposts
 * itself after that message's display time. stop() (or pause()) removes the pending task. The loop
 * also ends itself once the container view has been released, since the views are held only
 * through weak references.
 */
package cn.fenrator.dcb.utils.bubble;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.model.common.BubbleMessageBean;
import cn.fenrator.dcb.utils.AppFlags;
import cn.fenrator.dcb.utils.RemarkUtils;
import cn.fenrator.dcb.widget.banner.SerialHandler;

import java.lang.ref.WeakReference;
import java.util.List;

public class BubbleMessageController {
    private SerialHandler scheduler;
    /**
     * One-based rotation counter: each run does currentIndex % messageCount + 1 and shows the item
     * at currentIndex - 1. With 3 messages it goes 1, 2, 3, 1, so the shown indexes are 0, 1, 2,
     * 0.
     */
    private int currentIndex;
    public List<BubbleMessageBean> messages;// 需要展示的消息数据
    public int position;
    WeakReference<AppCompatTextView> titleView;
    WeakReference<AppCompatTextView> subTitleView;
    WeakReference<RelativeLayout> containerLayout;
    /**
     * Delay before the next run, in milliseconds. It is replaced by the current message's
     * display_time only when the title view is still alive; otherwise the previous value is
     * reused.
     */
    private int intervalMillis=3500;
    /**
     * Fixed when the controller is built, so items added to or removed from messages later are not
     * counted by the rotation.
     */
    private int messageCount=0;



    /**
     * 控制器构造函数
     *
     * @param titleView       消息标题TextView组件
     * @param subTitleView    消息副标题TextView组件
     * @param containerLayout 消息标题TextView组件的容器
     */
    public BubbleMessageController(TextView titleView, TextView subTitleView, RelativeLayout containerLayout, List<BubbleMessageBean> messages) {
        this.titleView = new WeakReference(titleView);
        this.subTitleView = new WeakReference(subTitleView);
        this.containerLayout = new WeakReference(containerLayout);
        this.messages = messages;
        // messages must be non-null here, because size() is called on it at once.
        messageCount=messages.size();
        if (scheduler == null) {
            scheduler = new SerialHandler();
        }
    }

    /**
     * 恢复轮播.
     *
     * @param tag The tag.
     */
    public void resume(String tag) {
        start();
    }

    /**
     * 暂停轮播.
     */
    public void pause() {
        stop();
    }

    /**
     * 启动消息轮播任务
     */
    public void start() {
        // Removing before posting keeps at most one pending rotateTask, so repeated start() or
        // resume() calls never run two loops in parallel.
        scheduler.removeCallbacks(rotateTask);
        scheduler.postDelayed(rotateTask, 500);
    }

    /**
     * 停止消息轮播任务
     */
    public void stop() {
        scheduler.removeCallbacks(rotateTask);
    }

    private final Runnable rotateTask = new Runnable() {
        public void run() {
            // With no messages the task returns without reposting itself, so the rotation stops
            // after the first post.
            if (messageCount > 0) {
                //轮询当前数据位置
                currentIndex = currentIndex % messageCount + 1;
                int position=currentIndex-1;
                BubbleMessageBean adPos;adPos=messages.get(position);
                // Stores the zero-based index as a string on the bean, so whoever reads the
                // container tag later can tell which slot was shown.
                adPos.setServiceIndex(position+"");

                    //relativeLayout为空就停止播放，防止内存泄漏
                if (containerLayout == null || containerLayout.get() == null) {
                    // Returns without posting again, which ends the loop once the container has
                    // been collected.
                    stop();
                } else {
                    //保存消息实体
                    containerLayout.get().setTag(R.id.rel_dd_tv, adPos);
                    //消息展示回调
                    if (AppFlags.reportBubbleShown) {
                        // onBubbleShown does nothing here; a subclass can override it to react to
                        // each shown message, for example to set a click listener on the
                        // container.
                        onBubbleShown(adPos, containerLayout.get());
                    }
                    //标题组件仍存在时才更新显示内容
                    if (titleView.get() != null && subTitleView != null && containerLayout != null) {
                        //设置副标题
                        if(!TextUtils.isEmpty(messages.get(position).getSubTitle())) {
                            subTitleView.get().setVisibility(View.VISIBLE);
                            subTitleView.get().setText(messages.get(position).getSubTitle());
                        }else {
                            subTitleView.get().setVisibility(View.GONE);
                        }
                        //设置主标题
                        titleView.get().setText(messages.get(position).getTitle());
                        //设置显示时长
                        String display_time= RemarkUtils.findRemarkValue(messages.get(position).getRemark(),"display_time");
                        // display_time is read in seconds from the message remark; "2" gives a
                        // 2000 ms interval. A missing or empty value reads as "3", and a
                        // non-numeric one keeps the current interval.
                        try {
                            int displayTime=Integer.parseInt(display_time);
                            intervalMillis=displayTime*1000;
                        } catch (NumberFormatException e) {
                            // keep the current interval
                        }
                        // The container is made visible only the first time a message fills it, so
                        // later runs don't set the visibility again.
                        if (containerLayout.get().getVisibility() !=View.VISIBLE){
                            //显示信息
                            containerLayout.get().setVisibility(View.VISIBLE);
                        }
                    }
                    //延迟循环调用自己
                    scheduler.postDelayed(rotateTask, intervalMillis);
                }
            }
        }
    };

    /**
     * 消息回调
     *
     * @param bubbleMessageBean 轮播的消息内同
     * @param relativeLayout    轮播所在的容器，外部可以给relativeLayout设置点击事件
     */
    public void onBubbleShown(BubbleMessageBean bubbleMessageBean, View relativeLayout) {

    }


}
