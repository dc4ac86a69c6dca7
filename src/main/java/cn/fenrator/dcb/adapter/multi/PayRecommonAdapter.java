/*
 * Binds the rows of a payment landing list, where each PayRecommonEntity's view type picks one of
 * five layouts: two vertical lists (1001, 1002), a banner (1003) and two two-column grids (1004,
 * 1005). convert dispatches on the holder's view type to a bind method. Every list or grid builds
 * a new child adapter over the entity's service list and registers this adapter as that child's
 * click listener. Child clicks and banner jumps both end in openService with the tapped service's
 * id and target URL. Each child click is first reported to the Statistics aspect through a join
 * point built from a static part set when the class loads.
 */
package cn.fenrator.dcb.adapter.multi;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.Statistics;
import cn.fenrator.dcb.adapter.pay.PayLandGoodsAdapter;
import cn.fenrator.dcb.adapter.pay.PayLandHotAdapter;
import cn.fenrator.dcb.adapter.pay.PayLandRecommAdapter;
import cn.fenrator.dcb.adapter.pay.PayLandRelativeAdapter;
import cn.fenrator.dcb.common.utils.DensityUtils2;
import cn.fenrator.dcb.entity.PayRecommonEntity;
import cn.fenrator.dcb.model.JumpServiceBean;
import cn.fenrator.dcb.model.common.ServiceListBean;
import cn.fenrator.dcb.widget.banner.Banner;
import cn.fenrator.dcb.widget.banner.JumpListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class PayRecommonAdapter extends BaseMultiTypeAdapter<PayRecommonEntity, BaseViewHolderEx> implements OnItemChildClickListener, JumpListener
{
    /**
     * Registers each view type with its row layout; 1001 and 1002 share one layout and differ only
     * in the child adapter bound into it.
     */
    public PayRecommonAdapter(List<PayRecommonEntity> data)
    {
        super(data);
        addItemType(1001, R.layout.pay_recommon_recycler);
        addItemType(1002, R.layout.pay_recommon_recycler);
        addItemType(1003, R.layout.adapter_pay_land_ad_child);
        addItemType(1004, R.layout.adapter_pay_land_relative_item);
        addItemType(1005, R.layout.adapter_pay_land_goods_item);
    }

    /**
     * Fills the shared recycler with a vertical list of hot services. A new PayLandHotAdapter is
     * created on every bind, so a recycled row drops whatever adapter it held before. Taps on
     * pay_land_hot_parent come back to onItemChildClick.
     */
    private void bindHotList(BaseViewHolder helper, PayRecommonEntity data)
    {
        RecyclerView dataList = helper.getView(R.id.pay_item_recycler_list);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        // The cast holds only while pay_item_recycler_list is the row's root view, so its params
        // come from the outer RecyclerView; the 12 dp margin is converted to pixels and written
        // back through setLayoutParams.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) dataList.getLayoutParams();
        layoutParams.rightMargin = DensityUtils2.dp2px(12.0F);
        dataList.setLayoutParams(layoutParams);
        dataList.setLayoutManager(manager);
        BaseQuickAdapter<ServiceListBean, BaseViewHolderEx> adapter = new PayLandHotAdapter(R.layout.adapter_pay_land_hot_child);
        adapter.addChildClickViewIds(R.id.pay_land_hot_parent);
        adapter.setNewInstance(data.getService());
        adapter.setOnItemChildClickListener(this);
        dataList.setAdapter(adapter);
    }

    /**
     * Same steps as bindHotList but with PayLandRecommAdapter and its own click id; both types
     * inflate the same layout, so the two methods must look up the same recycler id.
     */
    private void bindRecommonList(BaseViewHolder helper, PayRecommonEntity data)
    {
        RecyclerView dataList = helper.getView(R.id.pay_item_recycler_list);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) dataList.getLayoutParams();
        layoutParams.rightMargin = DensityUtils2.dp2px(12.0F);
        dataList.setLayoutParams(layoutParams);
        dataList.setLayoutManager(manager);
        BaseQuickAdapter<ServiceListBean, BaseViewHolderEx> adapter = new PayLandRecommAdapter(R.layout.adapter_pay_land_recommon_child);
        adapter.addChildClickViewIds(R.id.pay_land_recommon_parent);
        adapter.setNewInstance(data.getService());
        adapter.setOnItemChildClickListener(this);
        dataList.setAdapter(adapter);
    }

    /**
     * Shows the banner only when the entity has at least one service; a null or empty list sets it
     * to GONE so the row takes no space.
     */
    private void bindBanner(BaseViewHolderEx helper, PayRecommonEntity data)
    {
        Banner dataBanner = helper.getContentView().findViewById(R.id.banner_adv_pay);
        if (data.getService() != null && data.getService().size() > 0)
        {
            dataBanner.setVisibility(View.VISIBLE);
            // The services are copied into a new list before reaching the banner, so later changes
            // to the entity's list do not reach it.
            List<ServiceListBean> bannerDataInner = new ArrayList<>(data.getService());
            dataBanner.setIndicatorGravity(6);
            dataBanner.setServiceData(bannerDataInner);
            dataBanner.setInterval(5000);
            dataBanner.setPlaceholderResId(R.drawable.fragment_common_banner);
            dataBanner.setBannerHeight(100);
            dataBanner.setCornerRadius(8);
            dataBanner.setAutoPlay(true);
            dataBanner.startImageBanner();
            // Taps on banner pages come back through onJump on this adapter.
            dataBanner.setBannerClickListener(this);
        }
        else
        {
            dataBanner.setVisibility(View.GONE);
        }
    }

    /**
     * Banner taps arrive here through JumpListener and take the same openService path as taps in
     * the nested lists.
     */
    @Override
    public void onJump(JumpServiceBean bean)
    {
        openService(bean.getId(), bean.getTargetUrl());
    }

    /**
     * With services present, shows the title and fills a two-column grid; with a null or empty
     * list it only hides the title, leaving the list view itself untouched.
     */
    private void bindRelativeList(BaseViewHolder helper, PayRecommonEntity data)
    {
        if (data.getService() != null && data.getService().size() > 0)
        {
            helper.setGone(R.id.pay_land_relative_title, false);
            RecyclerView dataList = helper.getView(R.id.pay_land_relative_list);
            GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
            dataList.setLayoutManager(manager);
            BaseQuickAdapter<ServiceListBean, BaseViewHolderEx> adapter = new PayLandRelativeAdapter(R.layout.adapter_pay_land_relative_child);
            // The click id must match the tag key read in onItemChildClick, which fetches the
            // tapped ServiceListBean with view.getTag under this same id.
            adapter.addChildClickViewIds(R.id.pay_land_relative_title);
            adapter.setNewInstance(data.getService());
            adapter.setOnItemChildClickListener(this);
            dataList.setAdapter(adapter);
        }
        else
        {
            helper.setGone(R.id.pay_land_relative_title, true);
        }
    }

    /**
     * Same shape as bindRelativeList, using the goods title, goods list and PayLandGoodsAdapter
     * with pay_land_goods_parent as the click id.
     */
    private void bindGoodsList(BaseViewHolder helper, PayRecommonEntity data)
    {
        if (data.getService() != null && data.getService().size() > 0)
        {
            helper.setGone(R.id.pay_land_goods_title, false);
            RecyclerView dataList = helper.getView(R.id.pay_land_goods_list);
            GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
            dataList.setLayoutManager(manager);
            BaseQuickAdapter<ServiceListBean, BaseViewHolderEx> adapter = new PayLandGoodsAdapter(R.layout.adapter_pay_land_goods_child);
            adapter.addChildClickViewIds(R.id.pay_land_goods_parent);
            adapter.setNewInstance(data.getService());
            adapter.setOnItemChildClickListener(this);
            dataList.setAdapter(adapter);
        }
        else
        {
            helper.setGone(R.id.pay_land_goods_title, true);
        }
    }

    /**
     * Any view type outside 1001 to 1005 falls through and binds nothing.
     */
    @Override
    protected void convert(@NonNull BaseViewHolderEx helper, PayRecommonEntity data)
    {
        switch (helper.getViewType())
        {
            case 1001:
                bindHotList(helper, data);
                break;
            case 1002:
                bindRecommonList(helper, data);
                break;
            case 1003:
                bindBanner(helper, data);
                break;
            case 1004:
                bindRelativeList(helper, data);
                break;
            case 1005:
                bindGoodsList(helper, data);
                break;
        }
    }

    /**
     * Reports the click to Statistics, then maps the clicked view's id to the ServiceListBean
     * stored in its tag under that same id and opens that service. Ids not listed here open
     * nothing.
     */
    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position)
    {
        // The join point carries this adapter as both this and target plus the three arguments,
        // with position boxed, so the aspect sees the same call the listener received.
        Statistics.aspectOf().onItemChildClick(Factory.makeJP(ajc$tjp_0, this, this,
                new Object[]{adapter, view, Conversions.intObject(position)}));
        switch (view.getId())
        {
            case R.id.pay_land_hot_parent:
                ServiceListBean hotBean = (ServiceListBean) view.getTag(R.id.pay_land_hot_parent);
                openService(hotBean.getId(), hotBean.getTargetUrl());
                break;
            case R.id.pay_land_recommon_parent:
                ServiceListBean recommonBean = (ServiceListBean) view.getTag(R.id.pay_land_recommon_parent);
                openService(recommonBean.getId(), recommonBean.getTargetUrl());
                break;
            case R.id.pay_land_relative_title:
                ServiceListBean relativeBean = (ServiceListBean) view.getTag(R.id.pay_land_relative_title);
                openService(relativeBean.getId(), relativeBean.getTargetUrl());
                break;
            case R.id.pay_land_goods_parent:
                ServiceListBean goodsBean = (ServiceListBean) view.getTag(R.id.pay_land_goods_parent);
                openService(goodsBean.getId(), goodsBean.getTargetUrl());
                break;
        }
    }

    /**
     * Describes onItemChildClick's signature for the join points; set once in the static
     * initializer before any instance exists.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    static
    {
        ajc$preClinit();
    }

    /**
     * Builds the method-execution static part for onItemChildClick, naming its declaring class,
     * parameter types, parameter names and void return. It runs from the static initializer, so it
     * is in place before the first click.
     */
    private static void ajc$preClinit()
    {
        Factory factory = new Factory("PayRecommonAdapter.java", PayRecommonAdapter.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemChildClick", "cn.fenrator.dcb.adapter.multi.PayRecommonAdapter", "com.chad.library.adapter.base.BaseQuickAdapter:android.view.View:int", "adapter:view:position", "", "void"), 142);
    }
}
