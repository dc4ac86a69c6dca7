/*
 * Builds a dialog with a title, a vertical list of service entries and a Lottie animation; tapping
 * an entry opens that entry's target URL. The Builder gathers the title and list, and create()
 * inflates the layout and wires up the adapter and the close button. When the list is not empty,
 * create() also attaches an AnimationUpdateListener, which fades in one layout and shrinks a
 * spacer view as the animation nears its end. The context must be an Activity, because that
 * listener casts builder.context to Activity to reach the UI thread.
 */
package cn.fenrator.dcb.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.Statistics;
import cn.fenrator.dcb.adapter.common.RiseAdvAdapter;
import cn.fenrator.dcb.common.utils.UrlUtils2;
import cn.fenrator.dcb.model.common.ServiceListBean;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;
import java.util.List;

public class MemberLevelDialog extends Dialog {

    public MemberLevelDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
    /**
     * The Builder is also the adapter's item click listener, so it must outlive the dialog it
     * creates.
     */
    public static class Builder implements OnItemClickListener {
        private static JoinPoint.StaticPart onItemClickStaticPart = null;
        /**
         * Package-private so AnimationUpdateListener can read it.
         */
        Context context;
        private String title;
        private List<ServiceListBean> serviceList;
        /**
         * Null until create() runs; onCloseClick depends on it.
         */
        private MemberLevelDialog dialog;

        static {
            initStaticParts();
        }

        public Builder(Context context) {
            this.context = context;
            // Starts as an empty list, so create() has a list even if setServiceList was never
            // called.
            this.serviceList = new ArrayList<>();
        }

        // 统计埋点所需的连接点
        private static void initStaticParts() {
            Factory factory = new Factory("MemberLevelDialog.java", Builder.class);
            onItemClickStaticPart = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onItemClick", "cn.fenrator.dcb.widget.MemberLevelDialog$Builder",
                            "com.chad.library.adapter.base.BaseQuickAdapter:android.view.View:int",
                            "adapter:view:position", "", "void"), 147);
        }

        @SensorsDataInstrumented
        private void onCloseClick(View v) {
            // Dismisses first, then records the click for tracking.
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

        @SuppressLint("SetTextI18n")
        public MemberLevelDialog create() {
            dialog = new MemberLevelDialog(context, R.style.DialogStyle);
            dialog.setContentView(R.layout.dialog_level_layout);
            TextView tv_title = dialog.findViewById(R.id.tv_title);
            tv_title.setText(title);

            LottieAnimationView lottieAnimationView = dialog.findViewById(R.id.level_animation);

            RecyclerView list = dialog.findViewById(R.id.china_level_list);
            LinearLayout linearLayout = dialog.findViewById(R.id.linear_animer);
            list.setLayoutManager(new LinearLayoutManager(context));

            View tempView = dialog.findViewById(R.id.temp_view);
            TextView tvMore = dialog.findViewById(R.id.tv_more);
            ImageView ivMore = dialog.findViewById(R.id.iv_tvmore);
            RelativeLayout relMore = dialog.findViewById(R.id.rel_more);
            // The cast requires temp_view's parent to be a LinearLayout. These same params are
            // later changed frame by frame to shrink the spacer.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tempView.getLayoutParams();

            RiseAdvAdapter adapter = new RiseAdvAdapter(R.layout.dialog_level_item);
            adapter.setNewInstance(serviceList);
            adapter.setOnItemClickListener(this);
            list.setAdapter(adapter);

            ImageView closeImg = dialog.findViewById(R.id.iv_close);
            closeImg.setOnClickListener(close -> onCloseClick(close));
            // With at least one entry, the animation listener is attached.
            if (serviceList.size() > 0) {
                lottieAnimationView.addAnimatorUpdateListener(new AnimationUpdateListener(this, linearLayout, layoutParams, tempView));
            } else {
                // With no entries, the three parts of the "more" row are hidden.
                tvMore.setVisibility(View.GONE);
                ivMore.setVisibility(View.GONE);
                relMore.setVisibility(View.GONE);
            }
            return dialog;
        }

        public Builder setServiceList(List<ServiceListBean> serviceList) {
            this.serviceList = new ArrayList<>();
            // Keeps the caller's list itself, not a copy.
            this.serviceList = serviceList;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setSubtitle(String subtitle) {
            return this;
        }

        @Override
        public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
            JoinPoint joinPoint = Factory.makeJP(onItemClickStaticPart, this, this,
                    new Object[]{baseQuickAdapter, view, Conversions.intObject(position)});
            Statistics.aspectOf().onItemClick(joinPoint);
            // The cast holds because create() registers this listener only on a RiseAdvAdapter.
            RiseAdvAdapter adapter = (RiseAdvAdapter) baseQuickAdapter;
            // The position indexes the adapter's current data, so entry 0 opens the first bean's
            // target URL.
            UrlUtils2.openUrl(context, adapter.getData().get(position).getTargetUrl());
        }
    }
}
