/*
 * Binds QuickMultipleEntity rows into one shared module layout. convert reduces each entity type
 * to a title plus a list of services, which is shown in a four-column grid, and a top-banner row
 * also fills the banner. A MultipleTabEntity row instead receives the single tab-strip view
 * (SimpleCategoryViewHolder), which is created once and moved into whichever holder binds that
 * row. Feed cards are recorded in feedItems as well as in getData(), so setFeedData, addFeedData
 * and clearFeedData can replace or drop just them while the page's own rows stay. Service and
 * banner clicks all go through openService with the item's id and target URL.
 */
package cn.fenrator.dcb.adapter.multi;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.entity.AllCommonIremMultipleEntity;
import cn.fenrator.dcb.entity.AllTopBannerMultipleEntity;
import cn.fenrator.dcb.entity.ChinaPageEntity;
import cn.fenrator.dcb.entity.HomeAllCityEntity;
import cn.fenrator.dcb.entity.HomeTopMultipleEntity;
import cn.fenrator.dcb.entity.MultipleTabEntity;
import cn.fenrator.dcb.entity.QuickMultipleEntity;
import cn.fenrator.dcb.model.city.CurrentAddBean;
import cn.fenrator.dcb.model.common.ModuleDataBean;
import cn.fenrator.dcb.model.common.ServiceListBean;
import cn.fenrator.dcb.ui.view.me.ChildRecyclerView;
import cn.fenrator.dcb.utils.bubble.BubbleMessageController;
import cn.fenrator.dcb.widget.banner.Banner;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/** The configurable pages' list: page modules (title + services), the home top row, and the feed tab strip followed by the feed cards. */
public class MultiTypeAdapter extends BaseMultiTypeAdapter<QuickMultipleEntity, BaseViewHolderEx> {
    public boolean isNewData;
    public boolean selectionActive = true;
    public String pageId;
    /**
     * Started by onTanMeiVisible and stopped by onTanMeiHidden and release; it may stay null, and
     * every use checks for that.
     */
    public BubbleMessageController bubbleController;
    /** The services list of the last module bound, read by the exposure tracker. */
    public RecyclerView lastServiceList;
    private String channelId = "";
    private String stateId = "";
    /**
     * The tab index applied to the strip on each bind of the tab row and by setCurrentTab.
     */
    private int currentTab;
    private CurrentAddBean currentAddress;
    /**
     * One strip shared across binds; it is null until a tab row has been bound once.
     */
    private SimpleCategoryViewHolder categoryViewHolder;
    /**
     * Records which rows in getData() are feed cards. The later removeAll calls match rows by
     * equals.
     */
    private final List<QuickMultipleEntity> feedItems = new ArrayList<>();

    public MultiTypeAdapter(List<QuickMultipleEntity> data, String pageId) {
        super(data);
        this.pageId = pageId;
    }

    @NonNull
    @Override
    protected BaseViewHolderEx onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every view type inflates the same layout; row kinds differ only in what convert fills
        // in.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_multi_module, parent, false);
        return new BaseViewHolderEx(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolderEx holder, int position) {
        // Subtracting the header count gives the data index; getItemOrNull yields null outside the
        // data, so header and footer positions fall through to super.
        QuickMultipleEntity item = getItemOrNull(position - getHeaderLayoutCount());
        // Tab rows are caught before super, so BaseQuickAdapter's convert never receives a
        // MultipleTabEntity.
        if (item instanceof MultipleTabEntity) {
            bindTabs(holder, (MultipleTabEntity) item);
            return;
        }
        super.onBindViewHolder(holder, position);
    }

    @Override
    protected void convert(@NonNull BaseViewHolderEx helper, QuickMultipleEntity item) {
        if (item instanceof ModuleDataBean) {
            ModuleDataBean module = (ModuleDataBean) item;
            bindModule(helper, module.getModuleName(), module.getServiceList());
        } else if (item instanceof HomeTopMultipleEntity) {
            HomeTopMultipleEntity top = (HomeTopMultipleEntity) item;
            // The title is the address from the local config; without a config it is null, and
            // bindModule hides the title.
            String place = top.getLocalConfig() != null ? top.getLocalConfig().getAddressInfo() : null;
            bindModule(helper, place, top.getFixedService());
        } else if (item instanceof AllCommonIremMultipleEntity) {
            bindModule(helper, ((AllCommonIremMultipleEntity) item).getTitle(), null);
        } else if (item instanceof HomeAllCityEntity) {
            bindModule(helper, ((HomeAllCityEntity) item).getmDatas().getTitle(), ((HomeAllCityEntity) item).getmDatas().getItems());
        } else if (item instanceof ChinaPageEntity) {
            bindModule(helper, null, ((ChinaPageEntity) item).getService());
        } else if (item instanceof AllTopBannerMultipleEntity) {
            // The title and grid are cleared first (null title, empty list), then the banner is
            // shown and filled.
            bindModule(helper, null, null);
            Banner banner = helper.getView(R.id.multi_module_banner);
            banner.setVisibility(View.VISIBLE);
            banner.setAllTopData(((AllTopBannerMultipleEntity) item).getDatas()).setBannerHeight(120);
            banner.setBannerClickListener(b -> openService(b.getId(), b.getTargetUrl()));
            banner.setOnItemChildClickListener((a, v, p) -> {
                ServiceListBean s = (ServiceListBean) a.getData().get(p);
                openService(s.getId(), s.getTargetUrl());
            });
            banner.startChinaAllImageBanner();
        } else {
            // Any other entity type gets a hidden title and an empty grid.
            bindModule(helper, null, null);
        }
    }

    private void bindTabs(BaseViewHolderEx holder, MultipleTabEntity item) {
        ViewGroup root = (ViewGroup) holder.itemView;
        if (categoryViewHolder == null) {
            View view = LayoutInflater.from(root.getContext()).inflate(R.layout.layout_item_category_default, root, false);
            categoryViewHolder = new SimpleCategoryViewHolder(view);
        }
        // A View can have only one parent. When a different holder binds the tab row, the strip is
        // detached from its old parent and becomes the only child of this root.
        if (categoryViewHolder.itemView.getParent() != root) {
            if (categoryViewHolder.itemView.getParent() != null) ((ViewGroup) categoryViewHolder.itemView.getParent()).removeView(categoryViewHolder.itemView);
            root.removeAllViews();
            root.addView(categoryViewHolder.itemView);
        }
        // The position is set before the data so the strip opens at currentTab.
        categoryViewHolder.setInitialPosition(currentTab);
        categoryViewHolder.bindData(item);
    }

    private void bindModule(BaseViewHolderEx helper, String title, List<ServiceListBean> services) {
        TextView titleView = helper.getViewOrNull(R.id.multi_module_title);
        RecyclerView list = helper.getViewOrNull(R.id.multi_module_list);
        // Returns without binding when either view is missing from the holder.
        if (titleView == null || list == null) return;
        titleView.setText(title);
        titleView.setVisibility(title == null || title.isEmpty() ? View.GONE : View.VISIBLE);
        // The grid gets its own copy of the list; a null list gives an empty grid.
        ServiceAdapter adapter = new ServiceAdapter(services == null ? new ArrayList<>() : new ArrayList<>(services));
        adapter.setOnItemClickListener((a, v, p) -> {
            ServiceListBean bean = (ServiceListBean) a.getData().get(p);
            openService(bean.getId(), bean.getTargetUrl());
        });
        // A new four-column layout manager and a new adapter are set on every bind.
        list.setLayoutManager(new GridLayoutManager(helper.itemView.getContext(), 4));
        list.setAdapter(adapter);
        // Overwritten on every bind, so this is the most recently bound module's grid, not
        // necessarily one that is on screen.
        lastServiceList = list;
    }

    static class ServiceAdapter extends BaseQuickAdapter<ServiceListBean, BaseViewHolderEx> {
        ServiceAdapter(List<ServiceListBean> data) {
            super(R.layout.adapter_multi_service_item, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolderEx helper, ServiceListBean item) {
            helper.setText(R.id.multi_service_name, item.getTitle());
            ImageView icon = helper.getView(R.id.multi_service_icon);
            // Glide is skipped when the icon URL is null or empty.
            if (item.getIcon() != null && !item.getIcon().isEmpty()) Glide.with(icon).load(item.getIcon()).into(icon);
        }
    }

    /** The feed cards follow the page's own rows; a first page replaces them, a next page adds to them. */
    public void setFeedData(List data) {
        // The old cards are removed from the data before feedItems is cleared; after the clear
        // there would be nothing left to match.
        getData().removeAll(feedItems);
        feedItems.clear();
        // addFeedData issues a range insert, and the notifyDataSetChanged that follows then
        // redraws everything.
        addFeedData(data);
        notifyDataSetChanged();
    }

    public void addFeedData(List data) {
        // Each element is cast; an element that is not a QuickMultipleEntity throws a
        // ClassCastException.
        for (Object o : data) feedItems.add((QuickMultipleEntity) o);
        int start = getData().size();
        // Only the newly appended tail of feedItems is added. For example, with 5 page rows and 10
        // cards, adding 10 more takes subList(10, 20) and inserts them at data index 15, i.e.
        // adapter position 15 plus the header count. An empty list notifies a range of zero.
        getData().addAll(feedItems.subList(feedItems.size() - data.size(), feedItems.size()));
        notifyItemRangeInserted(start + getHeaderLayoutCount(), data.size());
    }

    /** Ends the feed: no more cards follow. */
    public void clearFeedData() {
        getData().removeAll(feedItems);
        feedItems.clear();
        notifyDataSetChanged();
    }

    public void refreshFeedTab(int tab) {
        setCurrentTab(tab);
        // On a tab switch the strip moves to the new tab and the feed is emptied until that tab's
        // cards arrive.
        setFeedData(new ArrayList<>());
    }

    public void setCurrentTab(int tab) {
        currentTab = tab;
        if (categoryViewHolder != null) categoryViewHolder.setInitialPosition(tab);
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setStateId(String stateId) {
        this.stateId = stateId;
    }

    public void setCurrentAddress(CurrentAddBean bean) {
        currentAddress = bean;
    }

    public void updateHomeTop(HomeTopMultipleEntity entity) {
        int index = -1;
        // Only the first HomeTopMultipleEntity row is replaced; if there is none, nothing changes.
        for (int i = 0; i < getData().size(); i++) if (getData().get(i) instanceof HomeTopMultipleEntity) { index = i; break; }
        if (index < 0) return;
        getData().set(index, entity);
        // The adapter position is the data index plus the header rows.
        notifyItemChanged(index + getHeaderLayoutCount());
    }

    public void onTanMeiVisible() {
        if (bubbleController != null) bubbleController.start();
    }

    public void onTanMeiHidden() {
        if (bubbleController != null) bubbleController.stop();
    }

    public void release() {
        if (bubbleController != null) bubbleController.stop();
        if (categoryViewHolder != null) categoryViewHolder.clearCache();
    }

    public SimpleCategoryViewHolder getCategoryViewHolder() {
        return categoryViewHolder;
    }

    public ChildRecyclerView getChildRecyclerView() {
        // Null until the tab row has been bound once.
        return categoryViewHolder == null ? null : categoryViewHolder.getCurrentRecycler();
    }
}
