/*
 * Builds the four block types of a page from InternaMultiEntity rows, each holding a list of
 * ServiceListBean. In each block the first bean is the header; later beans go to a card or to a
 * nested RecyclerView with its own child adapter. Every tappable view is tagged with its bean
 * under its own id, and both direct clicks and nested child clicks come back to this adapter,
 * which reads the tag and calls openService. The switch view instead posts a ToggleChinaEvent on
 * the default EventBus.
 */
package cn.fenrator.dcb.adapter.multi;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.adapter.common.Interna02Adapter;
import cn.fenrator.dcb.adapter.common.Interna03Adapter;
import cn.fenrator.dcb.adapter.common.Interna04Adapter;
import cn.fenrator.dcb.common.utils.DensityUtils2;
import cn.fenrator.dcb.entity.InternaMultiEntity;
import cn.fenrator.dcb.event.ToggleChinaEvent;
import cn.fenrator.dcb.model.common.ServiceListBean;
import cn.fenrator.dcb.utils.commonlity.ControlUrlBuilder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import org.greenrobot.eventbus.EventBus;

public class InternaMultiAdapter extends BaseMultiTypeAdapter<InternaMultiEntity, BaseViewHolderEx> implements OnItemChildClickListener, View.OnClickListener {

    /**
     * Built once and shared by every type 1003 header image, so all of them get the same
     * rounded-corner transformation.
     */
    private RequestOptions imageOptions;

    public InternaMultiAdapter(List<InternaMultiEntity> data) {
        super(data);
        // The transformation gets a corner radius of dp2px(8f), margin 0, and all four corners.
        imageOptions = RequestOptions.bitmapTransform(new RoundedCornersTransformation(DensityUtils2.dp2px(8.0f), 0, RoundedCornersTransformation.CornerType.ALL)).placeholder(R.drawable.shimer_top1);
        addItemType(1001, R.layout.interna_top_layout);
        addItemType(1002, R.layout.interna_item_no_02);
        addItemType(1003, R.layout.interna_item_no_03);
        addItemType(1004, R.layout.interna_item_no_04);
    }

    private void bindTopSwitch(BaseViewHolder helper, InternaMultiEntity item) {
        // Every bind method skips the whole block when the service list is null or empty, so such
        // a row keeps whatever its recycled views last showed.
        if (item.getService() != null && item.getService().size() > 0) {
            ServiceListBean serviceListBean = item.getService().get(0);
            ImageView imgTop = helper.getView(R.id.interna_top_img);
            Glide.with(getContext()).load(serviceListBean.getIcon()).into(imgTop);
            TextView switchTextView = helper.getView(R.id.interna_page_card_switch);
            // The tag is keyed by the switch view's own id, the same key scheme used for the bean
            // tags.
            switchTextView.setTag(R.id.interna_page_card_switch, ControlUrlBuilder.buildControlUrl("切换至全国版"));
            switchTextView.setOnClickListener(this);
        }
    }

    private void bindTop02(BaseViewHolder helper, InternaMultiEntity item) {
        if (item.getService() != null && item.getService().size() > 0) {
            ServiceListBean serviceListBean = item.getService().get(0);
            helper.setText(R.id.interna_02_title, serviceListBean.getTitle());
            TextView textView = helper.getView(R.id.interna_02_more);
            textView.setText(serviceListBean.getSubTitle());
            textView.setTag(R.id.interna_02_more, serviceListBean);
            textView.setOnClickListener(this);
            // Beans after the header fill a horizontal list. A new LinearLayoutManager and
            // Interna02Adapter are created on every bind, and child clicks on
            // interna_item02_parent are sent to onItemChildClick.
            if (item.getService().size() > 1) {
                RecyclerView recyclerView = helper.getView(R.id.interna_item02_list);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                recyclerView.setLayoutManager(linearLayoutManager);
                BaseQuickAdapter<ServiceListBean, BaseViewHolderEx> adapter = new Interna02Adapter(R.layout.interna_no_02_child);
                adapter.addChildClickViewIds(R.id.interna_item02_parent);
                // subList gives a view of indexes 1 up to size - 1 that is backed by the entity's
                // list, so changes to that list show up in it.
                adapter.setNewInstance(item.getService().subList(1, item.getService().size()));
                adapter.setOnItemChildClickListener(this);
                recyclerView.setAdapter(adapter);
            }
        }
    }

    private void bindTop03(BaseViewHolder helper, InternaMultiEntity item) {
        if (item.getService() != null && item.getService().size() > 0) {
            ServiceListBean serviceListBean = item.getService().get(0);
            helper.setText(R.id.interna_03_top_title, serviceListBean.getTitle());
            TextView textView = helper.getView(R.id.interna_03_more);
            textView.setText(serviceListBean.getSubTitle());
            textView.setTag(R.id.interna_03_more, serviceListBean);
            textView.setOnClickListener(this);
            // The second bean fills the feature card: its icon is loaded into interna_03_img and
            // its title and subtitle are set, and the image is tagged so onClick can open it.
            if (item.getService().size() > 1) {
                ServiceListBean serviceHeaderItem = item.getService().get(1);
                ImageView headerImage = helper.getView(R.id.interna_03_img);
                Glide.with(getContext()).load(serviceHeaderItem.getIcon()).apply(imageOptions).into(headerImage);
                helper.setText(R.id.interna_03_title, serviceHeaderItem.getTitle());
                helper.setText(R.id.interna_03_desc, serviceHeaderItem.getSubTitle());
                headerImage.setTag(R.id.interna_03_img, serviceHeaderItem);
                headerImage.setOnClickListener(this);
            }
            // Only beans from index 2 on reach the vertical list. With 5 beans, 0 is the header, 1
            // is the card and 2 to 4 go to Interna03Adapter.
            if (item.getService().size() > 2) {
                RecyclerView recyclerView = helper.getView(R.id.interna_item03_list);
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                BaseQuickAdapter<ServiceListBean, BaseViewHolderEx> adapter = new Interna03Adapter(R.layout.interna_no_03_child);
                adapter.addChildClickViewIds(R.id.interna_item03_parent);
                adapter.setNewInstance(item.getService().subList(2, item.getService().size()));
                adapter.setOnItemChildClickListener(this);
                recyclerView.setAdapter(adapter);
            }
        }
    }

    /**
     * Same layout scheme as type 1002 except the list under the header is vertical and uses
     * Interna04Adapter.
     */
    private void bindTop04(BaseViewHolder helper, InternaMultiEntity item) {
        if (item.getService() != null && item.getService().size() > 0) {
            ServiceListBean headerItem = item.getService().get(0);
            helper.setText(R.id.interna_04_title, headerItem.getTitle());
            TextView textView = helper.getView(R.id.interna_04_more);
            textView.setText(headerItem.getSubTitle());
            textView.setTag(R.id.interna_04_more, headerItem);
            textView.setOnClickListener(this);
            if (item.getService().size() > 1) {
                RecyclerView recyclerView = helper.getView(R.id.interna_item04_list);
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                BaseQuickAdapter<ServiceListBean, BaseViewHolderEx> adapter = new Interna04Adapter(R.layout.interna_no_04_child);
                adapter.addChildClickViewIds(R.id.interna_item04_parent);
                adapter.setNewInstance(item.getService().subList(1, item.getService().size()));
                adapter.setOnItemChildClickListener(this);
                recyclerView.setAdapter(adapter);
            }
        }
    }

    @Override
    protected void convert(BaseViewHolderEx helper, InternaMultiEntity item) {
        // View types not registered in the constructor fall through the switch and bind nothing.
        switch (helper.getViewType()) {
            case 1001:
                bindTopSwitch(helper, item);
                break;
            case 1002:
                bindTop02(helper, item);
                break;
            case 1003:
                bindTop03(helper, item);
                break;
            case 1004:
                bindTop04(helper, item);
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // Each branch reads the bean stored under the clicked view's own id, then passes its id
        // and target URL to openService.
        switch (view.getId()) {
            case R.id.interna_02_more:
                ServiceListBean serviceListBean2 = (ServiceListBean) view.getTag(R.id.interna_02_more);
                openService(serviceListBean2.getId(), serviceListBean2.getTargetUrl());
                break;
            case R.id.interna_03_img:
                ServiceListBean serviceListBean3_1 = (ServiceListBean) view.getTag(R.id.interna_03_img);
                openService(serviceListBean3_1.getId(), serviceListBean3_1.getTargetUrl());
                break;
            case R.id.interna_04_more:
                ServiceListBean serviceListBean4 = (ServiceListBean) view.getTag(R.id.interna_04_more);
                openService(serviceListBean4.getId(), serviceListBean4.getTargetUrl());
                break;
            case R.id.interna_03_more:
                ServiceListBean serviceListBean3_2 = (ServiceListBean) view.getTag(R.id.interna_03_more);
                openService(serviceListBean3_2.getId(), serviceListBean3_2.getTargetUrl());
                break;
            case R.id.interna_page_card_switch:
                // The switch view only posts an event; it never calls openService.
                EventBus.getDefault().post(new ToggleChinaEvent());
                break;
        }
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // The nested adapters must tag each child view with its bean under the same parent id,
        // because the bean read here is dereferenced without a null check.
        switch (view.getId()) {
            case R.id.interna_item02_parent:
                ServiceListBean serviceListBean = (ServiceListBean) view.getTag(R.id.interna_item02_parent);
                openService(serviceListBean.getId(), serviceListBean.getTargetUrl());
                break;
            case R.id.interna_item03_parent:
                ServiceListBean serviceListBean1 = (ServiceListBean) view.getTag(R.id.interna_item03_parent);
                openService(serviceListBean1.getId(), serviceListBean1.getTargetUrl());
                break;
            case R.id.interna_item04_parent:
                ServiceListBean serviceListBean2 = (ServiceListBean) view.getTag(R.id.interna_item04_parent);
                openService(serviceListBean2.getId(), serviceListBean2.getTargetUrl());
                break;
        }
    }
}
