/*
 * Binds each module entry to one of six card layouts, chosen by the entry's view type, and fills
 * the card mainly from the first service in the module's service list. Cards of type 8001 and 8006
 * also nest a two-column grid that shows the remaining services. This adapter is the click
 * listener for the nested grids and for the card headers. Each handler recovers a ServiceListBean
 * from adapter data or a view tag and passes its id and target URL to openService. The eduAdapter
 * field is shared between setupEduRecycler and onItemClick.
 */
package cn.fenrator.dcb.adapter;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.adapter.common.MyFeed06Adapter;
import cn.fenrator.dcb.adapter.main.my.MyEduAdapter;
import cn.fenrator.dcb.adapter.multi.BaseMultiTypeAdapter;
import cn.fenrator.dcb.adapter.multi.BaseViewHolderEx;
import cn.fenrator.dcb.common.utils.DensityUtils2;
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;
import cn.fenrator.dcb.model.common.ModuleDataBean;
import cn.fenrator.dcb.model.common.ServiceListBean;
import cn.fenrator.dcb.utils.RemarkUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class FeedAdapter extends BaseMultiTypeAdapter<ModuleDataBean, BaseViewHolderEx> implements OnItemClickListener, OnItemChildClickListener, View.OnClickListener {

    /**
     * Holds a MyEduAdapter that either setupEduRecycler created or onItemClick last received.
     * onItemClick reassigns it before reading, so a click always reads the data of the grid that
     * raised it.
     */
    private MyEduAdapter eduAdapter;

    /**
     * Each number is a view-type key tied to one layout; convert switches on the same keys to
     * choose its binding.
     */
    public FeedAdapter(List<ModuleDataBean> data) {
        super(data);
        addItemType(8001, R.layout.feed_item4_layout);
        addItemType(8003, R.layout.feed_item3_layout);
        addItemType(8002, R.layout.feed_item1_layout);
        addItemType(8004, R.layout.feed_item2_layout);
        addItemType(8005, R.layout.feed_item5_layout);
        addItemType(8006, R.layout.feed_item6_layout);
    }

    /**
     * Index 0 is shown as the card's header image, so the grid gets the subList from index 1. For
     * example, 4 services give grid items 1 to 3. The layout manager and adapter are created only
     * when missing, so a recycled RecyclerView keeps them and only its data is replaced.
     */
    private void setupEduRecycler(RecyclerView recyclerView, ModuleDataBean moduleDataBean) {
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(),2, GridLayoutManager.VERTICAL,false));
        }
        List<ServiceListBean> serviceListBeanList = moduleDataBean.getServiceList().subList(1, moduleDataBean.getServiceList().size());
        if (recyclerView.getAdapter() == null) {
            eduAdapter = new MyEduAdapter(R.layout.v3_edu_item_layout, serviceListBeanList);
            recyclerView.setAdapter(eduAdapter);
        } else {
            ((MyEduAdapter)recyclerView.getAdapter()).setNewInstance(serviceListBeanList);
        }
        // Routes grid item clicks to onItemClick through the adapter currently held in eduAdapter.
        eduAdapter.setOnItemClickListener(this);
    }

    /**
     * Fills the 06 card header from the first service and makes it clickable through onClick. When
     * there is more than one service, the rest go to a MyFeed06Adapter grid whose child clicks
     * reach onItemChildClick.
     */
    private void bindFeed06Item(BaseViewHolder holder, ModuleDataBean item) {
        if (item.getServiceList() != null && item.getServiceList().size() > 0) {
            ServiceListBean child = item.getServiceList().get(0);
            holder.setText(R.id.my_feed_06_title, child.getTitle());
            holder.setText(R.id.my_feed_06_sub_title, child.getSubTitle());
            ImageView childIcon = holder.getView(R.id.my_feed_06_img);
            Glide.with(getContext()).load(child.getIcon()).into(childIcon);
            ImageView feed06Icon = holder.getView(R.id.my_feed_06_icon);
            LinearLayout child06Parent = holder.getView(R.id.my_feed_06_parent);
            // Copies the module name and number onto the service bean itself, so the bean carries
            // its module when it is later read back from the view tag.
            child.setModuleName(item.getModuleName());
            child.setModuleId(item.getModuleNo());
            // The tag is keyed by the view's own id; onClick reads it back under the same key.
            child06Parent.setTag(R.id.my_feed_06_parent, child);
            child06Parent.setOnClickListener(this);
            // With exactly one service, an existing nested grid is emptied.
            if (item.getServiceList().size() > 1) {
                RecyclerView recyclerView = holder.getView(R.id.my_feed_06_list);
                if (recyclerView.getLayoutManager() == null) {
                    recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
                }
                if (recyclerView.getAdapter() == null) {
                    MyFeed06Adapter feed06Adapter = new MyFeed06Adapter(R.layout.feed_item_06_child, item.getModuleNo(), item.getModuleName());
                    feed06Adapter.addChildClickViewIds(R.id.feed_item_06_child_parent);
                    recyclerView.setAdapter(feed06Adapter);
                    feed06Adapter.setOnItemChildClickListener(this);
                    // The listener and child-click id are registered before the data arrives.
                    // Later binds on the same RecyclerView only replace the list.
                    feed06Adapter.setList(item.getServiceList().subList(1, item.getServiceList().size()));
                } else {
                    ((MyFeed06Adapter)recyclerView.getAdapter()).setList(item.getServiceList().subList(1, item.getServiceList().size()));
                }
            } else {
                RecyclerView recyclerView = holder.getView(R.id.my_feed_06_list);
                if (recyclerView.getAdapter() != null) {
                    ((MyFeed06Adapter)recyclerView.getAdapter()).setList(null);
                }
            }
        }
    }

    /**
     * Same header binding as bindFeed06Item but with no nested grid; an empty or null service list
     * leaves the views as they are.
     */
    private void bindFeed05Item(BaseViewHolder holder, ModuleDataBean item) {
        if (item.getServiceList() != null && item.getServiceList().size() > 0) {
            ServiceListBean child = item.getServiceList().get(0);
            holder.setText(R.id.my_feed_05_title, child.getTitle());
            holder.setText(R.id.my_feed_05_sub_title, child.getSubTitle());
            ImageView childIcon = holder.getView(R.id.my_feed_05_img);
            Glide.with(getContext()).load(child.getIcon()).into(childIcon);
            ImageView feed05Icon = holder.getView(R.id.my_feed_05_icon);
            LinearLayout child05Parent = holder.getView(R.id.my_feed_05_parent);
            child.setModuleName(item.getModuleName());
            child.setModuleId(item.getModuleNo());
            child05Parent.setTag(R.id.my_feed_05_parent, child);
            child05Parent.setOnClickListener(this);

        }
    }

    /**
     * bean is the first service, or null when the list is null or empty. Most cases return early
     * on an empty list before using it.
     */
    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(@NonNull BaseViewHolderEx helper, ModuleDataBean moduleDataBean) {
        ServiceListBean bean = null;
        if (moduleDataBean.getServiceList() != null && moduleDataBean.getServiceList().size() > 0) {
            bean = moduleDataBean.getServiceList().get(0);
        }

        // Shared by types 8002 and 8003: the top corners are rounded by 8dp, the source and
        // transformed images are cached on disk, and a placeholder shape is shown while loading.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCornersTransformation(DensityUtils2.dp2px(8.0F),
                0, RoundedCornersTransformation.CornerType.TOP))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.image_null_shape);

        switch (helper.getViewType()) {
            // Header image loaded with GranularRoundedCorners, given 8dp for its first two values and 0 for
            // the last two; the remaining services fill the edu grid.
            case 8001:
                if (moduleDataBean.getServiceList() == null || moduleDataBean.getServiceList().size() <= 0) {
                    return;
                }
                RequestOptions options1 = new RequestOptions().
                        transform(new GranularRoundedCorners(DensityUtils2.dp2px(8.0F),
                                DensityUtils2.dp2px(8.0F),
                                0.0F,
                                0.0F));
                Glide.with(getContext()).asBitmap().load(moduleDataBean.getServiceList().get(0).getIcon())
                        .apply(options1)
                        .into(((AppCompatImageView) helper.getView(R.id.iv_feed_item4)));
                RecyclerView recyclerView = helper.getView(R.id.edu_recyclerview);
                setupEduRecycler(recyclerView, moduleDataBean);
                break;
            // Price card. A non-empty amt must parse as a float, since parseFloat throws
            // otherwise. Example: amt "99" with discountAmt "79" shows ¥79 plus a struck-through
            // ¥99. amt "99" with no discount shows ¥99 alone. amt "0" or empty hides the old price
            // and shows only the discount, if any.
            case 8002:
                if (moduleDataBean.getServiceList() == null || moduleDataBean.getServiceList().size() <= 0) {
                    return;
                }
                helper.setText(R.id.tv_feed2_title, bean.getTitle()).setText(R.id.tv_feed2_content, bean.getSubTitle());
                Glide.with(getContext()).asBitmap().load(moduleDataBean.getServiceList().get(0).getIcon())
                        .apply(options)
                        .into(((AppCompatImageView) helper.getView(R.id.iv_image)));

                String discountAmt = moduleDataBean.getServiceList().get(0).getDiscountAmt();
                String oldTxt = moduleDataBean.getServiceList().get(0).getAmt();
                helper.setGone(R.id.old_monkey, false);
                helper.setGone(R.id.tv_feed2_monkey, false);
                helper.setGone(R.id.tv_qi, false);

                // 金额为空，不显示价格
                if (TextUtils.isEmpty(oldTxt) || Float.parseFloat(oldTxt) <= 0) {
                    helper.setGone(R.id.old_monkey, true);
                    if (!TextUtils.isEmpty(discountAmt)) {
                        helper.setText(R.id.tv_feed2_monkey, "¥" + discountAmt);
                    } else {
                        helper.setGone(R.id.tv_feed2_monkey, true);
                        // With neither a price nor a discount, both the price and the tv_qi label
                        // are hidden.
                        helper.setGone(R.id.tv_qi, true);
                    }
                } else {
                    // 优惠价不为空
                    if (!TextUtils.isEmpty(discountAmt)) {
                        helper.setText(R.id.tv_feed2_monkey, "¥" + discountAmt);
                        TextView textView = helper.getView(R.id.old_monkey);
                        textView.setText("¥" + oldTxt);
                        // Paint.setFlags replaces the whole flag set, and invalidate redraws the
                        // view with the new paint.
                        textView.getPaint().setFlags(textView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//中划线
                        textView.invalidate();
                    } else {
                        // 优惠价为空，使用原价
                        helper.setText(R.id.tv_feed2_monkey, "¥" + oldTxt);
                        helper.setGone(R.id.old_monkey, true);
                    }
                }
                // Stores the first service on the item view for later retrieval.
                helper.getContentView().setTag(moduleDataBean.getServiceList().get(0));
                break;
            case 8003:
                if (moduleDataBean.getServiceList() == null || moduleDataBean.getServiceList().size() <= 0) {
                    return;
                }
                // The remark_data remark is the hint line; an empty remark list gives an empty hint.
                String hintTxt = bean.getRemark() != null && bean.getRemark().size() > 0 ? RemarkUtils.getRemarkData(bean.getRemark()) : "";
                Glide.with(getContext()).asBitmap().load(bean.getIcon())
                        .apply(options)
                        .into(((ImageView) helper.getView(R.id.iv_feed_item3)));
                helper.setText(R.id.tv_title, bean.getTitle()).setText(R.id.tv_subtitle, bean.getSubTitle());
                helper.setText(R.id.tv_jinru, hintTxt);
                helper.getContentView().setTag(bean);
                break;
            // Image-only card. All four corners are rounded by 8dp, and Glide's default disk
            // caching applies because no strategy is set here.
            case 8004:
                if (moduleDataBean.getServiceList() == null || moduleDataBean.getServiceList().size() <= 0) {
                    return;
                }
                RequestOptions options2 = RequestOptions.bitmapTransform(new RoundedCornersTransformation(DensityUtils2.dp2px(8.0F),
                        0, RoundedCornersTransformation.CornerType.ALL))
                        .placeholder(R.drawable.image_null_shape);

                Glide.with(getContext()).asBitmap().load(bean.getIcon())
                        .apply(options2)
                        .into(((AppCompatImageView) helper.getView(R.id.iv_feed_item2)));
                helper.getContentView().setTag(bean);
                break;
            // Types 8005 and 8006 do their own null and empty checks inside their helpers, so they
            // have no early return here.
            case 8005:
                bindFeed05Item(helper, moduleDataBean);
                break;
            case 8006:
                bindFeed06Item(helper, moduleDataBean);
                break;
        }
    }

    /**
     * Fired only by MyEduAdapter grids, since that is the only adapter given this listener. The
     * cast reassigns eduAdapter, and the id and URL are read at the clicked position.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        openService((eduAdapter = (MyEduAdapter) adapter).getData().get(position).getId(), eduAdapter.getData().get(position).getTargetUrl());
    }


    /**
     * Fired by MyFeed06Adapter child views. The view's tag under the feed_item_06_child_parent key
     * must be a ServiceListBean.
     */
    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        int id = view.getId();
        if (id == R.id.feed_item_06_child_parent) {
            ServiceListBean child = (ServiceListBean)view.getTag(R.id.feed_item_06_child_parent);
            openService(child.getId(), child.getTargetUrl());
        }
    }

    /**
     * Handles taps on the 05 and 06 card headers. The ServiceListBean was stored as a tag under
     * each header's own id by bindFeed05Item or bindFeed06Item.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.my_feed_05_parent) {
            ServiceListBean child = (ServiceListBean)view.getTag(R.id.my_feed_05_parent);
            openService(child.getId(), child.getTargetUrl());
        } else if (id == R.id.my_feed_06_parent) {
            ServiceListBean child = (ServiceListBean)view.getTag(R.id.my_feed_06_parent);
            openService(child.getId(), child.getTargetUrl());
        }

    }
}
