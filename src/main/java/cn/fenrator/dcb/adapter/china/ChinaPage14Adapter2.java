/*
 * Binds each home entity's service list into a fixed layout with five slots. The first service
 * becomes a title row, and the second and third become image cards with coloured labels. The
 * fourth becomes an image with a title and subtitle, and every service from the fifth on goes into
 * a vertical scrolling text view. When displayMode is 1, the content is hidden and one placeholder
 * is shown; an empty list shows a different placeholder. Clicks read back the ServiceListBean that
 * was tagged on the view, wrap its id and target URL in a JumpServiceBean, and pass it to
 * jumpToService. Taps on the scroll view arrive through onJumpService and take the same path.
 */
package cn.fenrator.dcb.adapter.china;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.activity.commonlity.SwipeBackActivity;
import cn.fenrator.dcb.adapter.multi.BaseViewHolderEx;
import cn.fenrator.dcb.common.utils.DensityUtils2;
import cn.fenrator.dcb.common.utils.UrlUtils2;
import cn.fenrator.dcb.model.JumpServiceBean;
import cn.fenrator.dcb.model.common.ChinaGoHomeEntity;
import cn.fenrator.dcb.model.common.ServiceListBean;
import cn.fenrator.dcb.ui.view.ChinaVerticalScrollTextView;
import cn.fenrator.dcb.utils.RemarkUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ChinaPage14Adapter2 extends BaseQuickAdapter<ChinaGoHomeEntity, BaseViewHolderEx> implements ChinaVerticalScrollTextView.OnJumpServiceListener, View.OnClickListener {

    /**
     * Callback from ChinaVerticalScrollTextView; it routes scrolled entries to the same jump used
     * for direct clicks.
     */
    @Override
    public void onJumpService(JumpServiceBean jumpServiceBean) {
        jumpToService(jumpServiceBean);
    }

    @Override
    protected void convert(@NonNull BaseViewHolderEx holder, ChinaGoHomeEntity item) {
        // Mode 1 shows the empty_p placeholder whatever the data holds, and returns before any
        // service is read.
        if (displayMode == 1) {
            holder.setGone(R.id.china_page_item14_2_parent, true);
            holder.setGone(R.id.china_page_item14_2_empty_p, false);
            holder.setGone(R.id.china_page_item14_2_empty, true);
            return;
        } else {
            // getServices() has size() called on it directly, so it must not be null here.
            if (item.getServices().size() <= 0) {
                holder.setGone(R.id.china_page_item14_2_parent, true);
                holder.setGone(R.id.china_page_item14_2_empty_p, true);
                holder.setGone(R.id.china_page_item14_2_empty, false); // 显示空视图

                return; // 如果无数据时直接退出
            } else {
                // Every branch sets all three views, because a recycled holder would otherwise
                // keep the visibility left by a previous item.
                holder.setGone(R.id.china_page_item14_2_parent, false);
                holder.setGone(R.id.china_page_item14_2_empty_p, true);
                holder.setGone(R.id.china_page_item14_2_empty, true); // 隐藏空视图
            }

        }



        // 圆角裁剪
        RequestOptions options = new RequestOptions()
                .transform(new RoundedCorners(DensityUtils2.dp2px(8.0F)));

        // The title is made visible first, since a recycled holder may have had it hidden.
        TextView china_page_item14_2_title1 = holder.getView(R.id.china_page_item14_2_title1);
        LinearLayout parent1 = holder.getView(R.id.china_page_item14_2_parent1);
        china_page_item14_2_title1.setVisibility(View.VISIBLE);
        if (item.getServices().size() > 0) {
            // The tag key is the view's own id, and onClick reads it back with that same key, so
            // the two must stay matched.
            parent1.setTag(R.id.china_page_item14_2_parent1, item.getServices().get(0));
            parent1.setOnClickListener(this);
            china_page_item14_2_title1.setText(item.getServices().get(0).getTitle());
        } else {
            china_page_item14_2_title1.setVisibility(View.GONE);
        }



        ImageView china_page_item14_2_img1 = holder.getView(R.id.china_page_item14_2_img1);
        FrameLayout china_page_item14_2_p1 = holder.getView(R.id.china_page_item14_2_p1);
        TextView china_page_item14_2_title_n1 = holder.getView(R.id.china_page_item14_2_title_n1);

        // Each slot checks that the list is longer than its index. For example, with 3 services
        // the title row and both cards show, while the fourth-service block and the scroll view
        // are hidden.
        if (item.getServices().size() > 1) {
            china_page_item14_2_p1.setVisibility(View.VISIBLE);
            // The label colour comes from the remark's bgColor value, with a default when it is
            // absent. A value that Color.parseColor cannot parse throws IllegalArgumentException
            // during bind.
            String bgColor1 = RemarkUtils.findRemarkValueWithDefault(item.getServices().get(1).getRemark(), "bgColor", "#EEA309");

            // The radius 5 is in dp; buildBackgroundDrawable converts it to pixels.
            GradientDrawable background1 = createRoundedBackground(Color.parseColor(bgColor1), 5);
            china_page_item14_2_title_n1.setBackground(background1);
            china_page_item14_2_title_n1.setText(item.getServices().get(1).getTitle());

            china_page_item14_2_img1.setTag(R.id.china_page_item14_2_img1, item.getServices().get(1));
            china_page_item14_2_img1.setOnClickListener(this);

            // All three image loads reuse the options built above, so each icon gets 8dp rounded
            // corners.
            Glide.with(getContext()).load(item.getServices().get(1).getIcon())
                    .apply(options).into(china_page_item14_2_img1);
        } else {
            china_page_item14_2_p1.setVisibility(View.GONE);
        }


        ImageView china_page_item14_2_img2 = holder.getView(R.id.china_page_item14_2_img2);

        FrameLayout china_page_item14_2_p2 = holder.getView(R.id.china_page_item14_2_p2);
        TextView china_page_item14_2_title_n2 = holder.getView(R.id.china_page_item14_2_title_n2);
        if (item.getServices().size() > 2) {
            china_page_item14_2_p2.setVisibility(View.VISIBLE);
            String bgColor2 = RemarkUtils.findRemarkValueWithDefault(item.getServices().get(2).getRemark(), "bgColor", "#1BD484");

            GradientDrawable background2 = createRoundedBackground(Color.parseColor(bgColor2), 5);
            china_page_item14_2_title_n2.setBackground(background2);
            china_page_item14_2_title_n2.setText(item.getServices().get(2).getTitle());

            china_page_item14_2_img2.setTag(R.id.china_page_item14_2_img2, item.getServices().get(2));
            china_page_item14_2_img2.setOnClickListener(this);
            Glide.with(getContext()).load(item.getServices().get(2).getIcon())
                    .apply(options).into(china_page_item14_2_img2);
        } else {
            china_page_item14_2_p2.setVisibility(View.GONE);
        }

        // The fourth service shows both its title and its subtitle next to its image.
        if (item.getServices().size() > 3) {
            holder.setGone(R.id.china_page_item14_2_scroll_parent, false);
            ImageView china_page_item14_2_img3 = holder.getView(R.id.china_page_item14_2_img3);
            china_page_item14_2_img3.setTag(R.id.china_page_item14_2_img3, item.getServices().get(3));
            china_page_item14_2_img3.setOnClickListener(this);

            Glide.with(getContext()).load(item.getServices().get(3).getIcon())
                    .apply(options).into(china_page_item14_2_img3);
            holder.setText(R.id.china_page_item14_2_title2, item.getServices().get(3).getTitle());
            holder.setText(R.id.china_page_item14_2_title3, item.getServices().get(3).getSubTitle());
        } else {
            holder.setGone(R.id.china_page_item14_2_scroll_parent, true);
        }


        if (item.getServices().size() > 4) {
            holder.setGone(R.id.china_page_item14_2_view, false);
            // Receives every remaining service. For example, 7 services give subList(4, 7), which
            // holds indices 4 to 6.
            ChinaVerticalScrollTextView view = holder.getView(R.id.china_page_item14_2_view);

            view.setTextStillTime(3000);//设置停留时长间隔

            // subList is a view of the list and not a copy, so later changes to getServices() can
            // affect what the scroller holds.
            view.setList(item.getServices().subList(4, item.getServices().size()));

            view.startScroll();
            // Registers this adapter so taps on scrolled entries arrive in onJumpService.
            view.setListener(this);
        } else {
            holder.setGone(R.id.china_page_item14_2_view, true);
        }



    }

    // 创建圆角背景
    private GradientDrawable createRoundedBackground(int color, int radius) {
        // Builds a filled rounded shape with no stroke, so the border colour argument is ignored.
        return this.buildBackgroundDrawable(
                true,  // 填充背景
                color, // 填充颜色
                false, // 不使用边框
                0,     // 边框颜色（不使用）
                radius // 圆角半径
        );
    }

    // 构建背景Drawable的方法
    public GradientDrawable buildBackgroundDrawable(
            boolean hasBackground,
            int bgColor,
            boolean hasBorder,
            int borderColor,
            int cornerRadius
    ) {
        // A new drawable is created on each call, so each label owns its own instance and
        // recolouring one does not touch the others.
        GradientDrawable drawable = new GradientDrawable();

        // 设置圆角半径
        drawable.setCornerRadius(DensityUtils2.dp2px(cornerRadius));

        // 设置背景色
        if (hasBackground) {
            drawable.setColor(bgColor);
        }

        // 设置边框
        if (hasBorder) {
            int borderWidth = DensityUtils2.dp2px(1.0F);  // 设置边框宽度为1dp
            drawable.setStroke(borderWidth, borderColor);
        }

        return drawable;
    }




    // 代理跳转
    public void jumpToService(JumpServiceBean jumpServiceBean) {
        // When the host is a SwipeBackActivity, a fresh bean carrying only the id and target URL
        // goes to its click handler. The return stops the URL from also being opened directly.
        if (getContext() instanceof SwipeBackActivity){
            SwipeBackActivity activity = (SwipeBackActivity) getContext();
            activity.onServiceItemClick(new JumpServiceBean(jumpServiceBean.getId(), jumpServiceBean.getTargetUrl()));
            return;
        }
        // Every other context opens the target URL through UrlUtils2.
        UrlUtils2.openUrl(getContext(), jumpServiceBean.getTargetUrl());
    }

    /**
     * Only the value 1 is handled specially; any other value binds the data normally.
     */
    private int displayMode = 0;

    /**
     * Does not rebind rows itself; the new mode applies the next time rows are bound.
     */
    public void setDisplayMode(int mode) {
        displayMode = mode;
    }

    public ChinaPage14Adapter2(int layoutResId) {
        super(layoutResId);
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        JumpServiceBean jumpServiceBean;
        // Dispatches by view id. A view with none of the four ids falls through with no jump, but
        // is still tracked below.
        switch (v.getId()) {
            case R.id.china_page_item14_2_parent1:
                ServiceListBean service1 = (ServiceListBean) v.getTag(R.id.china_page_item14_2_parent1);
                jumpServiceBean = new JumpServiceBean(service1.getId(), service1.getTargetUrl());
                jumpToService(jumpServiceBean);
                break;

            case R.id.china_page_item14_2_img1:
                ServiceListBean service2 = (ServiceListBean) v.getTag(R.id.china_page_item14_2_img1);
                jumpServiceBean = new JumpServiceBean(service2.getId(), service2.getTargetUrl());
                jumpToService(jumpServiceBean);
                break;

            case R.id.china_page_item14_2_img2:
                ServiceListBean service3 = (ServiceListBean) v.getTag(R.id.china_page_item14_2_img2);
                jumpServiceBean = new JumpServiceBean(service3.getId(), service3.getTargetUrl());
                jumpToService(jumpServiceBean);
                break;
            case R.id.china_page_item14_2_img3:
                ServiceListBean service4 = (ServiceListBean) v.getTag(R.id.china_page_item14_2_img3);
                jumpServiceBean = new JumpServiceBean(service4.getId(), service4.getTargetUrl());
                jumpToService(jumpServiceBean);
                break;
        }
        // Analytics click tracking runs after the switch, for every click, whether a jump happened
        // or not.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
