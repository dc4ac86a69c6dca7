/*
 * Shows a full-width dialog anchored to the bottom of the screen, listing the speed-up packages of
 * a MemberSpeedBean in a two-column grid, and reports the tapped package to an
 * OnServiceSelectListener. Callers must call createDialog before bind, because bind reads the
 * contentView and dialog that createDialog builds. setSpeedBean must also come before bind, which
 * reads the bean's icon, title and package list. Each click handler wraps its arguments in an
 * AspectJ join point, built from static parts prepared when the class loads, and hands it to
 * Statistics.
 */
package cn.fenrator.dcb.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Point;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.Statistics;
import cn.fenrator.dcb.activity.commonlity.SwipeBackActivity;
import cn.fenrator.dcb.adapter.common.CouponUseAdapter;
import cn.fenrator.dcb.adapter.common.MemberAcceAdapter;
import cn.fenrator.dcb.model.common.MemberSpeedBean;
import cn.fenrator.dcb.model.common.ServiceListBean;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class MemberAcceDialog implements 
        CouponUseAdapter.OnItemClickListener2, DialogInterface.OnDismissListener,
        View.OnClickListener, OnItemClickListener {
    /**
     * Filled once by the static initializer, then passed to Factory.makeJP by the matching click
     * handler.
     */
    private static JoinPoint.StaticPart onItemClickStaticPart = null;
    private static JoinPoint.StaticPart onClickStaticPart = null;
    private static JoinPoint.StaticPart onAdapterItemClickStaticPart = null;

    /**
     * Used for inflation, Glide, the grid layout manager and the display size lookup.
     */
    private SwipeBackActivity activity;

    /**
     * Null until createDialog runs, yet bind, onCloseClick and the adapter click handler all
     * dereference it.
     */
    private Dialog dialog;
    private View contentView;
    /**
     * Its package list is both the adapter's data and the source of the item handed to the
     * listener, so grid positions and list indices match.
     */
    private MemberSpeedBean speedBean;
    private MemberAcceAdapter adapter;
    /**
     * Optional: if it is null, a selection only dismisses the dialog.
     */
    private OnServiceSelectListener listener;

    static {
        // Runs at class load, so the static parts are set before any handler can use them.
        initStaticParts();
    }

    public MemberAcceDialog(SwipeBackActivity activity) {
        this.activity = activity;
    }

    // 统计埋点所需的连接点
    private static void initStaticParts() {
        Factory factory = new Factory("MemberAcceDialog.java", MemberAcceDialog.class);
        onItemClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onItemClick", "cn.fenrator.dcb.widget.MemberAcceDialog",
                        "android.view.View:int", "v:position", "", "void"), 116);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "cn.fenrator.dcb.widget.MemberAcceDialog",
                        "android.view.View", "v", "", "void"), 126);
        onAdapterItemClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onItemClick", "cn.fenrator.dcb.widget.MemberAcceDialog",
                        "com.chad.library.adapter.base.BaseQuickAdapter:android.view.View:int",
                        "adapter:view:position", "", "void"), 130);
    }

    @SensorsDataInstrumented
    private void onCloseClick(View v) {
        dialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public MemberAcceDialog bind() {
        // Dismissal calls onDismiss, which does nothing, so closing the dialog has no side effect
        // here.
        dialog.setOnDismissListener(this);

        //顶部图片
        ImageView imgTitle = contentView.findViewById(R.id.dialog_member_acce_img);
        // Glide ties the image request to the activity's lifecycle.
        Glide.with(activity).load(speedBean.getIcon()).into(imgTitle);

        //标题
        TextView tvTitle = contentView.findViewById(R.id.dialog_member_acce_title);
        tvTitle.setText(speedBean.getTitle());

        //专区列表
        RecyclerView resList = contentView.findViewById(R.id.member_acce_list);
        // Two columns, so package i goes to row i / 2 and column i % 2; for example, i = 3 lands
        // in row 1, column 1.
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 2);
        resList.setLayoutManager(layoutManager);

        adapter = new MemberAcceAdapter(R.layout.member_acce_item);
        adapter.addChildClickViewIds(R.id.member_acce_item_parent);
        // The adapter holds the same list that onItemClick indexes, so a tap at position i selects
        // entry i.
        adapter.setNewInstance(speedBean.getSpeedUpPackageList());
        // Taps on a cell go to the BaseQuickAdapter overload of onItemClick below.
        adapter.setOnItemClickListener(this);
        resList.setAdapter(adapter);

        return this;
    }

    public MemberAcceDialog createDialog() {
        contentView = View.inflate(activity, R.layout.dialog_member_acce, null);
        ImageView imgClose = contentView.findViewById(R.id.member_acce_cancle);
        // The close icon dismisses through onCloseClick, so the click is also tracked.
        imgClose.setOnClickListener(close -> onCloseClick(close));

        dialog = new Dialog(activity, R.style.ActionSheetDialogStyle);
        dialog.setContentView(contentView);
        Window dialogWindow = dialog.getWindow();

        // If there is no window, the dialog keeps the theme's default gravity and width.
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM);
            // Stretches the window to the display width; on a screen 1080 px wide, p.width becomes
            // 1080.
            Display display = activity.getWindowManager().getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
            layoutParams.width = size.x;
            dialogWindow.setAttributes(layoutParams);
        }

        return this;
    }

    public void setListener(OnServiceSelectListener listener) {
        this.listener = listener;
    }

    public MemberAcceDialog setSpeedBean(MemberSpeedBean speedBean) {
        this.speedBean = speedBean;
        return this;
    }

    public void show() {
        // Skips the call when createDialog has not run and avoids showing the dialog twice.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void onItemClick(View view, int pos) {
        // Boxes pos with Conversions.intObject because join point arguments are Objects.
        JoinPoint joinPoint = Factory.makeJP(onItemClickStaticPart, this, this, view, Conversions.intObject(pos));
        Statistics.aspectOf().onItemClick(joinPoint);
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
        JoinPoint joinPoint = Factory.makeJP(onAdapterItemClickStaticPart, this, this,
                new Object[]{baseQuickAdapter, view, Conversions.intObject(position)});
        Statistics.aspectOf().onItemClick(joinPoint);
        // Dismisses before the callback, so the listener runs with the dialog already closing.
        dialog.dismiss();
        if (listener != null) {
            // Tapping the second cell gives position = 1, and the listener receives package 1 from the
            // bean's list.
            listener.onServiceSelected(position, speedBean.getSpeedUpPackageList().get(position));
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
    }

    public interface OnServiceSelectListener {
        void onServiceSelected(int pos, ServiceListBean item);
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        // Reports through onItemPreClick rather than onItemClick, unlike the two item handlers.
        Statistics.aspectOf().onItemPreClick(joinPoint);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
