/*
 * Drives the combined search-results page with four row types. Types 9004 and 9005 are preview
 * sections for services and goods, each showing up to three entries and an optional "more" link.
 * Types 9006 and 9007 are full goods and service lists. On every bind, each row builds a fresh
 * child adapter inside its own RecyclerView, gives it the current keyword, and sends item clicks
 * back to this adapter's onItemClick. The "more" links do not open pages themselves. They post a
 * SelectTabEvent naming the target tab, so whatever is subscribed to EventBus performs the tab
 * switch.
 */
package cn.fenrator.dcb.adapter.search;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.adapter.multi.BaseMultiTypeAdapter;
import cn.fenrator.dcb.adapter.multi.BaseViewHolderEx;
import cn.fenrator.dcb.adapter.service.SearchServiceAdapter;
import cn.fenrator.dcb.adapter.shop.SearchShopAdapter;
import cn.fenrator.dcb.common.utils.DensityUtils2;
import cn.fenrator.dcb.entity.MultipleSearchEntity;
import cn.fenrator.dcb.event.SelectTabEvent;
import cn.fenrator.dcb.model.search.SearchListBean;
import cn.fenrator.dcb.utils.RemarkUtils;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import org.greenrobot.eventbus.EventBus;

/**
 * 多类型布局adapter
 */

public class SearhResultAdapter extends BaseMultiTypeAdapter<MultipleSearchEntity, BaseViewHolderEx> implements OnItemClickListener, LoadMoreModule {

    /**
     * These two fields point only to the child adapter from the most recent bind of a full-list
     * row, and each later bind replaces them.
     */
    private SearchServiceAdapter serviceAdapter;
    private SearchShopAdapter shopAdapter;
    /**
     * Passed to every child adapter when it is created. A later change reaches only the child
     * adapters built at the next bind.
     */
    private String keyword;

    public SearhResultAdapter(List<MultipleSearchEntity> data, String keyword) {
        super(data);
        this.keyword = keyword;
        // A row type is tied to its layout here, and convert dispatches on the same numbers. A new
        // type needs both an entry here and a case there. Types 9004 and 9005 share one layout,
        // and so do 9006 and 9007, so only the binding code tells each pair apart.
        addItemType(9004, R.layout.search_resultservicce_layout);//服务(最多三条)
        addItemType(9005, R.layout.search_resultservicce_layout);//商品(最多三条)
        addItemType(9006, R.layout.search_serviceshop_layout);//商品列表
        addItemType(9007, R.layout.search_serviceshop_layout);//服务列表
    }

    @Override
    protected void convert(@NonNull BaseViewHolderEx helper, MultipleSearchEntity item) {
        //此处, 设置item内部各个控件状态/属性等, 需要分别按照不同的item type 来进行分开管理
        RequestOptions optionshop = RequestOptions
                .bitmapTransform(new RoundedCornersTransformation(DensityUtils2.dp2px(8.0F), 0, RoundedCornersTransformation.CornerType.TOP))
                .placeholder(R.drawable.image_null_shape);


        switch (helper.getViewType()) {
            case 9004:
                helper.setText(R.id.tv_all_title, item.getTitle());
                // An isMore value of 2 is the only value that wires the link. Any other value
                // hides it.
                if (item.getIsMore() == 2) {
                    helper.setGone(R.id.tv_all_more, false);
                    helper.getView(R.id.tv_all_more).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The tab name in the event is how the subscriber picks the tab, so
                            // this text must match the tab's title exactly.
                            EventBus.getDefault().post(new SelectTabEvent("服务"));
                        }
                    });
                } else {
                    helper.setGone(R.id.tv_all_more, true);
                }
                bindEduServices(helper, item);
                break;
            case 9007:
                bindServiceGrid(helper, item);
                break;
            case 9005:
                helper.setText(R.id.tv_all_title, item.getTitle());
                if (item.getIsMore() == 2) {
                    helper.setGone(R.id.tv_all_more, false);
                    helper.getView(R.id.tv_all_more).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            EventBus.getDefault().post(new SelectTabEvent("商品"));
                        }
                    });
                } else {
                    helper.setGone(R.id.tv_all_more, true);
                }
                bindEduShops(helper, item);
                break;
            case 9006:
                bindShopGrid(helper, item);
                break;
            default:
        }


    }

    private void bindEduServices(BaseViewHolder helper, MultipleSearchEntity item) {
        RecyclerView shopRecyclerView = helper.getView(R.id.edu_recyclerview);
        // The section title, tab id, keyword and scene id are handed to the child adapter along
        // with the layout.
        BaseQuickAdapter<SearchListBean, BaseViewHolderEx> homeHotServiceAdapter = new SearchServiceAdapter(R.layout.search_item_common_layout,item.getTitle(),item.getTabId(),keyword,item.getSenceId());
        shopRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        shopRecyclerView.setAdapter(homeHotServiceAdapter);
        homeHotServiceAdapter.setOnItemClickListener(this);
        // Lists with more than three entries are capped with subList(0, 3). With five entries,
        // only indices 0 to 2 are shown. subList is a view backed by the item's own list, not a
        // copy.
        if (item.getmData().size() > 3) {
            homeHotServiceAdapter.setNewInstance(item.getmData().subList(0, 3));
        } else {
            homeHotServiceAdapter.setNewInstance(item.getmData());
        }
    }

    private void bindEduShops(BaseViewHolder helper, MultipleSearchEntity item) {
        RecyclerView shopRecyclerView = helper.getView(R.id.edu_recyclerview);
        BaseQuickAdapter<SearchListBean, BaseViewHolderEx> homeShopAdapter = new SearchShopAdapter(R.layout.search_connomshop_layout,item.getTitle(),item.getTabId(),keyword,item.getSenceId());
        shopRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        shopRecyclerView.setAdapter(homeShopAdapter);
        // Only clicks on linear_jump_shop are sent to the child-click listener below. Taps
        // elsewhere on the row go to onItemClick.
        homeShopAdapter.addChildClickViewIds(R.id.linear_jump_shop);
        homeShopAdapter.setOnItemClickListener(this);
        // The three-entry cap further down replaces this full list with another setNewInstance, so
        // the cap is what finally shows.
        homeShopAdapter.setNewInstance(item.getmData());
        homeShopAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {

                SearchListBean shopItem = (SearchListBean) adapter.getData().get(position);
                // The target comes from the "merchantUrl" remark, whose value is trimmed, and not
                // from the item's targetUrl. The child click also skips the empty-URL check that
                // onItemClick makes.
                String merchantUrl = RemarkUtils.findTrimmedRemarkValue(shopItem.getRemarkList(),"merchantUrl");

                openService(shopItem.getId(),merchantUrl);
            }

        });

        if (item.getmData().size() > 3) {
            homeShopAdapter.setNewInstance(item.getmData().subList(0, 3));

        } else {
            homeShopAdapter.setNewInstance(item.getmData());

        }
    }


    private void bindShopGrid(BaseViewHolder helper, MultipleSearchEntity item) {
        RecyclerView shopRecyclerView = helper.getView(R.id.common_recyclerView);
        // Nested scrolling is turned off so the inner list does not scroll on its own inside the
        // outer results list, and the whole page scrolls as one.
        shopRecyclerView.setNestedScrollingEnabled(false);
        shopAdapter = new SearchShopAdapter(R.layout.search_resultshop_item_layout, item.getTitle(),item.getTabId(), keyword,item.getSenceId());
        shopAdapter.addChildClickViewIds(R.id.linear_jump_shop);
        shopRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        shopRecyclerView.setAdapter(shopAdapter);
        // Full goods lists are not capped, so every entry in the item's data is shown.
        shopAdapter.setNewInstance(item.getmData());
        shopAdapter.setOnItemClickListener(this);
        shopAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {

                SearchListBean shopItem = (SearchListBean) adapter.getData().get(position);
                String merchantUrl = RemarkUtils.findTrimmedRemarkValue(shopItem.getRemarkList(),"merchantUrl");

                openService(shopItem.getId(),merchantUrl);

            }

        });

    }

    private void bindServiceGrid(BaseViewHolder helper, MultipleSearchEntity item) {
        RecyclerView shopRecyclerView = helper.getView(R.id.common_recyclerView);
        shopRecyclerView.setNestedScrollingEnabled(false);
        serviceAdapter = new SearchServiceAdapter(R.layout.search_resultservice_item_layout,item.getTitle(),item.getTabId(),keyword,item.getSenceId());
        shopRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        shopRecyclerView.setAdapter(serviceAdapter);
        // Services in the full list open only through onItemClick. No child-click ids are
        // registered here.
        serviceAdapter.setNewInstance(item.getmData());
        serviceAdapter.setOnItemClickListener(this);

    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The clicked child adapter is passed in, so one handler serves every nested list. The
        // position refers to that child's data, not to this adapter's rows.
        SearchListBean data = (SearchListBean) adapter. getData().get(position);
        // Items with a null or empty targetUrl are ignored, and nothing opens.
        if (TextUtils.isEmpty(data.getTargetUrl())) return;
        openService(data.getId(),data.getTargetUrl());
    }




    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
