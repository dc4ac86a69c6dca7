/*
 * Renders each module as a card. The module's first service is the header, with title, subtitle,
 * icon and a click that opens it. The remaining services go into a nested three-column grid run by
 * GovLifeChildAdapter. A header click goes through the hosting SwipeBackActivity when there is
 * one, or opens the URL directly otherwise. Grid clicks go to the listener passed to the
 * constructor. The nested layout manager and adapter are created on the first bind of a view and
 * reused on later binds.
 */
package cn.fenrator.dcb.adapter.gov;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.activity.commonlity.SwipeBackActivity;
import cn.fenrator.dcb.adapter.multi.BaseViewHolderEx;
import cn.fenrator.dcb.common.utils.DensityUtils2;
import cn.fenrator.dcb.common.utils.UrlUtils2;
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;
import cn.fenrator.dcb.entity.QuickMultipleEntity;
import cn.fenrator.dcb.model.JumpServiceBean;
import cn.fenrator.dcb.model.common.ModuleDataBean;
import cn.fenrator.dcb.model.common.ServiceListBean;
import cn.fenrator.dcb.utils.RemarkUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class GovLifeAdapter extends BaseQuickAdapter<QuickMultipleEntity, BaseViewHolderEx> {

    /**
     * Built once and reused. GranularRoundedCorners gets 8 dp for its first two arguments and 0 for the last
     * two, so only two corners of the icon are rounded.
     */
    private RequestOptions requestOptions = new RequestOptions()
            .placeholder(R.drawable.image_null_shape)
            .error(R.drawable.image_null_shape)
            .fallback(R.drawable.image_null_shape)
            .transform(new GranularRoundedCorners(DensityUtils2.dp2px(8.0F), DensityUtils2.dp2px(8.0F), 0, 0));
    /**
     * Handed to every nested grid adapter on each bind. It is whatever the caller passed,
     * including null.
     */
    private OnItemClickListener itemClickListener;

    public GovLifeAdapter(int layoutResId, @Nullable List<QuickMultipleEntity> data, OnItemClickListener itemClickListener) {
        super(layoutResId, data);
        this.itemClickListener = itemClickListener;
    }

    /**
     * If the context is a SwipeBackActivity, the id and URL are wrapped in a JumpServiceBean and
     * passed to that activity. Otherwise only the URL is used.
     */
    protected void openService(String id, String targetUrl) {
        if (getContext() instanceof SwipeBackActivity) {
            ((SwipeBackActivity) getContext()).onServiceItemClick(new JumpServiceBean(id, targetUrl));
        } else {
            UrlUtils2.openUrl(getContext(), targetUrl);
        }
    }

    @Override
    protected void convert(@NonNull BaseViewHolderEx helper, QuickMultipleEntity entity) {
        // Assumes every entity is a ModuleDataBean; any other type throws ClassCastException here.
        ModuleDataBean moduleDataBean = (ModuleDataBean) entity;
        // The module must have at least one service, because an empty list throws
        // IndexOutOfBoundsException at get(0).
        ServiceListBean item = moduleDataBean.getServiceList().get(0);
        helper.setText(R.id.item_gov_title, item.getTitle())
                .setText(R.id.item_gov_content, item.getSubTitle());
        TextView joinView = helper.getView(R.id.item_gov_join);
        if (joinView.getTag(R.id.item_gov_join) == null) {
            joinView.setTag(R.id.item_gov_join, joinView.getTextColors());
        }
        joinView.setTextColor((ColorStateList) joinView.getTag(R.id.item_gov_join));
        // getRemark() must return a non-null list. An empty list keeps the default colour.
        if (item.getRemark().size() > 0 ) {
            try {
                // Color.parseColor throws IllegalArgumentException on an unparseable string. The
                // catch swallows it, so the text keeps its default colour.
                helper.setTextColor(R.id.item_gov_join, Color.parseColor(RemarkUtils.getMockColor(item.getRemark())));
            } catch (Exception e) {
            }
        }
        Glide.with(getContext()).load(item.getIcon()).apply(requestOptions).into((ImageView) helper.getView(R.id.item_gov_img));
        RelativeLayout rel = helper.getView(R.id.gov_item_rel);
        rel.setTag(R.id.gov_item_rel, item);
        // A new listener is created on each bind and captures this bind's item, so a reused view
        // always opens the service it currently shows.
        rel.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                openService(item.getId(), item.getTargetUrl());
                // After the service opens, the click is reported to the Sensors analytics helper.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        RecyclerView child_recyclerView = helper.getView(R.id.item_gov_recycleView);
        // Stops the inner grid from taking nested-scroll events, so scrolling is left to the outer
        // list.
        child_recyclerView.setNestedScrollingEnabled(false);
        // A view reused for another module already has a layout manager, so it is kept rather than
        // replaced.
        if (child_recyclerView.getLayoutManager() == null) {
            child_recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        }
        if (child_recyclerView.getAdapter() == null) {
            // subList(1, size) is a view of every service after the header. With four services it
            // holds indexes 1 to 3, giving three grid cells; with one service the grid is empty. A
            // view being reused keeps its adapter and swaps the data in through setNewInstance.
            child_recyclerView.setAdapter(new GovLifeChildAdapter(R.layout.govlife_child_item_layout, moduleDataBean.getServiceList().subList(1, moduleDataBean.getServiceList().size())));
        } else {
            ((GovLifeChildAdapter) child_recyclerView.getAdapter()).setNewInstance(moduleDataBean.getServiceList().subList(1, moduleDataBean.getServiceList().size()));
        }
        ((GovLifeChildAdapter) child_recyclerView.getAdapter()).setOnItemClickListener(itemClickListener);

        // Only the row at position 0 gets a 12 dp top margin. Other rows get back the margin they
        // had before.
        if (helper.getItemPosition() == 0){
            LinearLayoutCompat gov_item_parent = helper.getView(R.id.gov_item_parent);
            // The cast relies on the card root being a direct child of a RecyclerView.
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) gov_item_parent.getLayoutParams();
            if (gov_item_parent.getTag(R.id.gov_item_parent) == null) {
                gov_item_parent.setTag(R.id.gov_item_parent, layoutParams.topMargin);
            }
            layoutParams.topMargin = DensityUtils2.dp2px(12.0F);
            gov_item_parent.setLayoutParams(layoutParams);
        } else if (helper.getView(R.id.gov_item_parent).getTag(R.id.gov_item_parent) != null) {
            View gov_item_parent = helper.getView(R.id.gov_item_parent);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) gov_item_parent.getLayoutParams();
            layoutParams.topMargin = (Integer) gov_item_parent.getTag(R.id.gov_item_parent);
            gov_item_parent.setLayoutParams(layoutParams);
        }

    }

}
