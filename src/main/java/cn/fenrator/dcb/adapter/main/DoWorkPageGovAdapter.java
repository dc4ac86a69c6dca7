/*
 * Binds the rows of a government-services page in a RecyclerView. Each row gets a layout and a
 * binding routine chosen by the item's integer view type. convert sends each row to a convert
 * routine, which casts the item's payload to the type it expects, fills the row, and usually
 * builds a nested RecyclerView whose child adapter reports taps back here. Every tap, whether from
 * rows, nested adapters or the scrolling news text, ends in onClick, onItemChildClick or
 * onServiceClick. From there it leads to openService with an id and target URL, to closing the
 * host activity, or to the address dialog. searchKeyword, fetched by the top rows, is shared state
 * that later goes into the search link, and showBackButton must be set before a top row binds.
 */
package cn.fenrator.dcb.adapter.main;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.Statistics;
import cn.fenrator.dcb.activity.commonlity.PrePageActivity;
import cn.fenrator.dcb.activity.commonlity.SwipeBackActivity;
import cn.fenrator.dcb.adapter.gov.AllGovBottomAdapter;
import cn.fenrator.dcb.adapter.gov.AllGovCenterAdapter;
import cn.fenrator.dcb.adapter.multi.BaseMultiTypeAdapter;
import cn.fenrator.dcb.adapter.multi.BaseViewHolderEx;
import cn.fenrator.dcb.adapter.multi.SimpleCategoryViewHolder;
import cn.fenrator.dcb.api.MainApiV3;
import cn.fenrator.dcb.api.commonlity.ApiServiceFactory;
import cn.fenrator.dcb.common.utils.ApiCallback;
import cn.fenrator.dcb.common.utils.DensityUtils2;
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;
import cn.fenrator.dcb.entity.GovDoworkTopEntity;
import cn.fenrator.dcb.entity.GovMultipleEntity;
import cn.fenrator.dcb.entity.GuiZhouServiceBean;
import cn.fenrator.dcb.model.GovNewsBean;
import cn.fenrator.dcb.model.JumpServiceBean;
import cn.fenrator.dcb.model.SubscribeServiceBean;
import cn.fenrator.dcb.model.common.ServiceListBean;
import cn.fenrator.dcb.model.search.SearchSceneBean;
import cn.fenrator.dcb.ui.view.AutoVerticalScrollTextView;
import cn.fenrator.dcb.ui.view.me.ChildRecyclerView;
import cn.fenrator.dcb.ui.widget.GovAddressSelectDialog;
import cn.fenrator.dcb.utils.RemarkUtils;
import cn.fenrator.dcb.utils.crypto.JsonUtils;
import cn.fenrator.thirdparty.db.DataMap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;

/**
 * One instance listens for its own views, for every nested child adapter and for the news ticker,
 * so all taps on the page are routed in this class.
 */
public class DoWorkPageGovAdapter extends BaseMultiTypeAdapter<GovMultipleEntity<Object>, BaseViewHolderEx> implements View.OnClickListener, OnItemChildClickListener, AutoVerticalScrollTextView.ServiceClickListener {
    /**
     * Last default search hint returned by a scene lookup. Both top rows share it, so whichever
     * response arrives last wins. While it stays empty, convertAllTop requests it again on every
     * bind.
     */
    public String searchKeyword = "";
    /**
     * Read on every bind of the two top rows; the setter doesn't rebind, so a change shows only
     * when those rows bind again.
     */
    private boolean showBackButton;
    /**
     * Glide options shared by both top banners, built from the same mipmap that the fallback
     * branches set as a background.
     */
    RequestOptions topBackgroundOptions = new RequestOptions()
            .placeholder(R.mipmap.icon_gov_bg)
            .error(R.mipmap.icon_gov_bg)
            .fallback(R.mipmap.icon_gov_bg);
    /**
     * Built lazily on the first tap on the address label and reused afterwards; building it needs
     * the context to be a SwipeBackActivity.
     */
    private GovAddressSelectDialog addressPopupWindow;

    /**
     * Types 1002 to 1004 share one common card layout with a title, a more link and a list, so
     * their binders differ only in what they put into it. Every type registered here has a branch
     * in convert.
     */
    public DoWorkPageGovAdapter(List<GovMultipleEntity<Object>> data) {
        super(data);
        addItemType(1001, R.layout.adapter_dowork_gov_top);
        addItemType(1002, R.layout.adapter_dowork_gov_common);
        addItemType(1003, R.layout.adapter_dowork_gov_common);
        addItemType(1004, R.layout.adapter_dowork_gov_common);
        addItemType(1005, R.layout.adapter_dowork_gov_info);
        addItemType(1006, R.layout.layout_item_category_default);
        addItemType(1007, R.layout.gov_my_use_recycler);
        addItemType(1014, R.layout.adapter_dowork_allgov_top);
        addItemType(1015, R.layout.adapter_dowork_allgov_rcenter);
        addItemType(1016, R.layout.adapter_dowork_allgov_bottom);
    }

    /**
     * Rounded-corner image options for the bottom row's banner; only the first two radius
     * arguments are non-zero, each 8dp converted to pixels.
     */
    private RequestOptions cornerImageOptions = new RequestOptions()
            .placeholder(R.drawable.image_null_shape)
            .error(R.drawable.image_null_shape)
            .fallback(R.drawable.image_null_shape).transform(new GranularRoundedCorners(DensityUtils2.dp2px(8.0F), DensityUtils2.dp2px(8.0F), 0.0F, 0.0F));

    @Override
    protected void convert(@NonNull BaseViewHolderEx helper, GovMultipleEntity<Object> item) {
        // A view type with no case here binds nothing, and the recycled views keep whatever the
        // last bind put in them.
        switch (helper.getViewType()) {
            case 1001:
                convertTop(helper, item);
                break;
            case 1002:
                convertSubscribe(helper, item);
                break;
            case 1003:
                convertCard(helper, item);
                break;
            case 1004:
                convertLight(helper, item);
                break;
            case 1005:
                convertInfo(helper, item);
                break;
            case 1006:
                convertCategoryDefault(helper, item);
                break;
            case 1007:
                convertMyUse(helper, item);
                break;
            case 1014:
                convertAllTop(helper, item);
                break;
            case 1015:
                convertAllCenter(helper, item);
                break;
            case 1016:
                convertAllBottom(helper, item);
                break;
        }
    }

    // Address label for the top card: city·district inside the province code "52", otherwise province·city
    private String getGovAddress() {
        // Every value is read from DataMap afresh. Only the district code's prefix picks the pair,
        // so an empty code falls through to the province·city form.
        if (DataMap.get(Statistics.govDistrictCode).getValue().startsWith("52")) {
            return DataMap.get(Statistics.govCityName).getValue() + "·"
                    + DataMap.get(Statistics.govDistrictName).getValue();
        }
        String nationalAddress = "全国的地址==" + DataMap.get(Statistics.govProvinceName).getValue() + "·"
                + DataMap.get(Statistics.govCityName).getValue();
        // If both names are empty, this returns just the separator "·", which convertTop treats as
        // no address.
        return DataMap.get(Statistics.govProvinceName).getValue() + "·"
                + DataMap.get(Statistics.govCityName).getValue();
    }

    /**
     * Binds the local top row. It fetches the search hint unless the payload is a cached copy,
     * shows the banner from the first configured background picture, and wires the back button,
     * address label and search box. It also fills a four-column grid of recommended services. A
     * payload that isn't a GovDoworkTopEntity binds nothing.
     */
    private void convertTop(BaseViewHolder helper, GovMultipleEntity<Object> item) {
        if (item.getServices() instanceof GovDoworkTopEntity) {
            // Only a non-cached entity triggers the request, so binding a cached one keeps
            // whatever hint text the view already shows.
            if (!((GovDoworkTopEntity) item.getServices()).isCache()) {
                //获取搜索框默认提示语
                HashMap map = new HashMap<>();
                map.put("sceneId", "9c3324bea8a94cfba7c7474590d8fcc8");
                // Looks up the search scene with a fixed scene id through the appConfig service.
                // onClick builds the search link with the same id, so the two must change
                // together.
                Flowable sceneRequest = ApiServiceFactory.createServiceOther(MainApiV3.class, "appConfig").getSceneById(JsonUtils.toJsonRequestBody(map));
                ((SwipeBackActivity) getContext()).post(sceneRequest, new ApiCallback<SearchSceneBean>() {
                    @Override
                    public void onSuccess(final SearchSceneBean data) {
                        // An empty keyword blanks the hint text but leaves searchKeyword at its
                        // previous value.
                        if (data == null || data.getDefaultKeyword().equals("")) {
                            helper.setText(R.id.fragmet_dowork_top_text, "");
                        } else {
                            searchKeyword = data.getDefaultKeyword();
                            helper.setText(R.id.fragmet_dowork_top_text, searchKeyword);
                        }
                    }

                    // A failed request is ignored, leaving both the hint text and searchKeyword as
                    // they were.
                    @Override
                    public void onFailure(Object o) {
                    }

                }, false, false);

            }

            ImageView imageView = helper.getView(R.id.iv_govbg);
            GovDoworkTopEntity entity = ((GovDoworkTopEntity) item.getServices());
            // Banner and subtitle come from the first background picture only. A missing entity, a
            // missing local config or an empty picture list gives the bundled image and the
            // default subtitle instead. A picture with an empty subtitle also gets that default.
            if (entity != null && entity.getLocalConfig() != null && entity.getLocalConfig().getTopBackgroundPic() != null && entity.getLocalConfig().getTopBackgroundPic().size() > 0) {
                ServiceListBean data = entity.getLocalConfig().getTopBackgroundPic().get(0);
                Glide.with(getContext()).load(data.getIcon()).apply(topBackgroundOptions).into(imageView);
                //改标题
                helper.setText(R.id.fragmet_dowork_top_sub_title, TextUtils.isEmpty(data.getSubTitle()) ? "贵州政务服务网移动门户" : data.getSubTitle());
            } else {
                // Sets the bundled image as the view's background rather than loading it through
                // Glide.
                Glide.with(getContext()).clear(imageView);
                imageView.setBackgroundResource(R.mipmap.icon_gov_bg);
                //改标题
                helper.setText(R.id.fragmet_dowork_top_sub_title, "贵州政务服务网移动门户");
            }

            // Visibility is set on every bind, but the listener is attached only while the button
            // is shown.
            helper.setVisible(R.id.fragmet_dowork_top_back, showBackButton);
            if (showBackButton) {
                (helper.getView(R.id.fragmet_dowork_top_back)).setOnClickListener(this);
            }

            // An empty result, or "·" when both names are empty, makes the label show a fixed
            // default site after the same prefix.
            String address = getGovAddress();
            TextView tvAddress = helper.getView(R.id.fragmet_dowork_top_address);
            tvAddress.setOnClickListener(this);
            // For example, a district code starting with 52, city X and district Y give the prefix
            // followed by X·Y.
            tvAddress.setText(!TextUtils.isEmpty(address) && !address.equals("·") ? "办事站点：" + address : "办事站点：贵阳市·观山湖");

            (helper.getView(R.id.fragmet_dowork_top_text)).setOnClickListener(this);

            // The grid gets a new adapter on every bind that has services. With no services, the
            // grid is left as a previous bind set it.
            if (entity != null && entity.getServices() != null && entity.getServices().size() > 0) {
                RecyclerView gvList = helper.getView(R.id.fragmet_dowork_recommen_list);
                gvList.setLayoutManager(new GridLayoutManager(getContext(), 4));
                DoworkRecommAdapter adapter = new DoworkRecommAdapter(R.layout.adapter_dowork_top_child);
                // onItemChildClick reads the ServiceListBean from the tapped view's tag under this
                // same id, so each child view must carry that tag.
                adapter.addChildClickViewIds(R.id.service_dowork_top_parent);
                adapter.setNewInstance(entity.getServices());
                adapter.setOnItemChildClickListener(this);
                gvList.setAdapter(adapter);
            }
        }
    }

    /**
     * Binds the top row of the all-services variant, following convertTop with a few differences.
     * The hint request runs whenever searchKeyword is still empty instead of depending on a cache
     * flag. It uses another scene id and other view ids. Back-button visibility is set even when
     * the payload isn't a GovDoworkTopEntity.
     */
    private void convertAllTop(BaseViewHolder helper, GovMultipleEntity<Object> item) {


        helper.setVisible(R.id.fragmet_dowork_all_top_back, showBackButton);
        if (item.getServices() instanceof GovDoworkTopEntity) {
            GovDoworkTopEntity entity = ((GovDoworkTopEntity) item.getServices());

            // searchKeyword is shared with convertTop, so a hint already fetched by the local top
            // row skips this request. This row's search text is then not set here at all.
            if (TextUtils.isEmpty(searchKeyword)) {
                //获取搜索框默认提示语
                HashMap map = new HashMap<>();
                // This scene id must match the one used in the fragmet_alldowork_top_text branch
                // of onClick.
                map.put("sceneId", "d4f806822e874c55b0e19588fd78fcca");
                Flowable sceneRequest = ApiServiceFactory.createServiceOther(MainApiV3.class, "appConfig").getSceneById(JsonUtils.toJsonRequestBody(map));
                ((SwipeBackActivity) getContext()).post(sceneRequest, new ApiCallback<SearchSceneBean>() {
                    @Override
                    public void onSuccess(final SearchSceneBean data) {
                        if (data == null || data.getDefaultKeyword().equals("")) {
                            helper.setText(R.id.fragmet_alldowork_top_text, "");
                        } else {
                            searchKeyword = data.getDefaultKeyword();
                            helper.setText(R.id.fragmet_alldowork_top_text, searchKeyword);
                        }
                    }

                    @Override
                    public void onFailure(Object o) {
                    }

                }, false, false);

            }

            ImageView imageView = helper.getView(R.id.iv_govbg);
            // The two branches use different default subtitles. A configured picture with an empty
            // subtitle therefore shows other text than having no picture at all.
            if (entity != null && entity.getLocalConfig() != null && entity.getLocalConfig().getTopBackgroundPic() != null && entity.getLocalConfig().getTopBackgroundPic().size() > 0) {
                ServiceListBean data = entity.getLocalConfig().getTopBackgroundPic().get(0);
                Glide.with(getContext()).load(data.getIcon()).apply(topBackgroundOptions).into(imageView);
                //改标题
                helper.setText(R.id.fragmet_dowork_top_sub_title, TextUtils.isEmpty(data.getSubTitle()) ? "老百姓都是我们的贵人" : data.getSubTitle());
            } else {
                imageView.setBackgroundResource(R.mipmap.icon_gov_bg);
                //改标题
                helper.setText(R.id.fragmet_dowork_top_sub_title, "贵州政务服务网移动门户");
            }

            // Unlike the visibility set at the top, the listener is attached only when the payload
            // is a GovDoworkTopEntity.
            if (showBackButton) {
                (helper.getView(R.id.fragmet_dowork_all_top_back)).setOnClickListener(this);
            }

            (helper.getView(R.id.fragmet_alldowork_top_text)).setOnClickListener(this);

            // Same four-column grid setup as convertTop, bound into this layout's own list.
            if (entity != null && entity.getServices() != null && entity.getServices().size() > 0) {
                RecyclerView gvList = helper.getView(R.id.fragmet_all_dowork_recommen_list);
                gvList.setLayoutManager(new GridLayoutManager(getContext(), 4));
                DoworkRecommAdapter adapter = new DoworkRecommAdapter(R.layout.adapter_dowork_top_child);
                adapter.addChildClickViewIds(R.id.service_dowork_top_parent);
                adapter.setNewInstance(entity.getServices());
                adapter.setOnItemChildClickListener(this);
                gvList.setAdapter(adapter);
            }


        }
    }

    /**
     * The payload is cast without a type check, so items of type 1015 must carry a List of
     * ServiceListBean.
     */
    private void convertAllCenter(BaseViewHolder helper, GovMultipleEntity<Object> item) {
        List<ServiceListBean> list = (List<ServiceListBean>) item.getServices();

        RecyclerView mRecyclerView = helper.getView(R.id.recycler_center);
        // A new layout manager is set on every bind. The adapter is created once per view and
        // afterwards only given the new list, so the listener wired at creation stays.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        if (mRecyclerView.getAdapter() == null) {
            AllGovCenterAdapter adapter = new AllGovCenterAdapter(R.layout.adapter_dowork_allgov_center, list);
            adapter.addChildClickViewIds(R.id.center_imrel);
            adapter.setOnItemChildClickListener(this);
            mRecyclerView.setAdapter(adapter);
        } else {
            ((AllGovCenterAdapter) mRecyclerView.getAdapter()).setNewInstance(list);
        }
    }

    /**
     * Binds the bottom card from a GuiZhouServiceBean: a banner with image, title, subtitle and
     * remark line, an optional more button, and a vertical service list. The banner and its remark
     * list are dereferenced without checks, so both must be non-null.
     */
    private void convertAllBottom(BaseViewHolder helper, GovMultipleEntity<Object> item) {
        GuiZhouServiceBean bean = (GuiZhouServiceBean) item.getServices();
        // The image loads only when an icon URL exists; otherwise the view keeps whatever it
        // showed before.
        if (!TextUtils.isEmpty(bean.getBanner().getIcon())) {
            Glide.with(getContext()).load(bean.getBanner().getIcon())
                    .apply(cornerImageOptions).into((ImageView) helper.getView(R.id.iv_all_bbg));
        }
        helper.setText(R.id.tv_all_btitle, bean.getBanner().getTitle())
                .setText(R.id.tv_allgov_bsubtitle, bean.getBanner().getSubTitle());
        // An empty remark list gives empty text; otherwise RemarkUtils turns the list into one
        // string.
        helper.setText(R.id.tv_allgov_bssubtitle, bean.getBanner().getRemark().size() > 0 ? (RemarkUtils.getRemarkData(bean.getBanner().getRemark())) : "");
        //是否有更多操作
        if (bean.getButton() != null && !TextUtils.isEmpty(bean.getButton().getTitle())) {
            // The button bean is stored as the view's tag under the more_rel key, and onClick
            // reads it back from there to open its service.
            RelativeLayout rlClick = helper.getView(R.id.more_rel);
            helper.setGone(R.id.more_rel, false);
            rlClick.setTag(R.id.more_rel, bean.getButton());
            rlClick.setOnClickListener(this);
            //更多操作
            helper.setText(R.id.tv_bottom_btitle, bean.getButton().getTitle())
            ;
        } else {
            // Without a button title, the whole more row is hidden.
            helper.setGone(R.id.more_rel, true);
        }

        RelativeLayout rlb = helper.getView(R.id.bottom_rel_b);
        // onClick casts this tag to ServiceListBean, so the banner must be of that type for a tap
        // on the card to open its service.
        rlb.setTag(R.id.bottom_rel_b, bean.getBanner());
        rlb.setOnClickListener(this);
        RecyclerView mRecyclerView = helper.getView(R.id.allgov_brecycleview);
        // A new adapter is built on every bind. Taps on rel_click_btoom in each child reach
        // onItemChildClick.
        AllGovBottomAdapter adapter = new AllGovBottomAdapter(R.layout.item_allgov_blayout, bean.getService());
        adapter.addChildClickViewIds(R.id.rel_click_btoom);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter.setOnItemChildClickListener(this);
        mRecyclerView.setAdapter(adapter);
    }


    /**
     * Fills the common card as a two-column highlight grid with its more link hidden. An empty or
     * null list hides the card's parent instead, and a non-List payload binds nothing.
     */
    private void convertLight(BaseViewHolder helper, GovMultipleEntity<Object> item) {
        if (item.getServices() instanceof List) {
            List<ServiceListBean> list = (List<ServiceListBean>) item.getServices();
            if (list != null && list.size() > 0) {
                helper.setVisible(R.id.adapter_dowork_common_parent, true);
                helper.setText(R.id.adapter_dowork_common_title, "亮点专区");
                helper.setGone(R.id.adapter_dowork_common_more, false);
                RecyclerView gvList = helper.getView(R.id.adapter_dowork_common_list);
                gvList.setLayoutManager(new GridLayoutManager(getContext(), 2));
                // A new adapter is created on every bind. Taps on each child's parent view go to
                // onItemChildClick.
                DoworkLightAdapter adapter = new DoworkLightAdapter(R.layout.adapter_dowork_light_child);
                adapter.addChildClickViewIds(R.id.light_service_item_parent);
                adapter.setNewInstance(list);
                adapter.setOnItemChildClickListener(this);
                gvList.setAdapter(adapter);
            } else {
                helper.setVisible(R.id.adapter_dowork_common_parent, false);
            }
        }
    }

    /**
     * Shows services in a three-column grid. A non-List payload binds nothing, and an empty or
     * null list hides the parent view instead.
     */
    private void convertMyUse(BaseViewHolder helper, GovMultipleEntity<Object> item) {
        if (item.getServices() instanceof List) {
            RecyclerView gvList = helper.getView(R.id.gov_my_use_list);
            List<ServiceListBean> list = (List<ServiceListBean>) item.getServices();
            if (list != null && list.size() > 0) {
                helper.setVisible(R.id.adapter_dowork_common_parent, true);
                gvList.setLayoutManager(new GridLayoutManager(getContext(), 3));
                DoworkMyUseAdapter adapter = new DoworkMyUseAdapter(R.layout.adapter_gov_my_use_layout);
                adapter.addChildClickViewIds(R.id.gov_my_use_parent);
                adapter.setNewInstance(list);
                adapter.setOnItemChildClickListener(this);
                gvList.setAdapter(adapter);
            } else {
                helper.setVisible(R.id.adapter_dowork_common_parent, false);
            }
        }
    }

    /**
     * Binds the news row: an icon, an optional more link, and a vertical text ticker over the news
     * list. The ticker reports tapped entries to onServiceClick. An empty or missing list hides
     * the row's parent.
     */
    private void convertInfo(BaseViewHolder helper, GovMultipleEntity<Object> item) {
        if (item.getServices() instanceof GovNewsBean) {
            GovNewsBean dataBean = (GovNewsBean) item.getServices();
            if (dataBean != null && dataBean.getList() != null && dataBean.getList().size() > 0) {
                helper.setVisible(R.id.fragment_dowork_info_parent, true);
                ImageView ivImg = helper.getView(R.id.fragment_dowork_info_img);
                RequestOptions infoOptions = new RequestOptions().placeholder(R.drawable.fragment_dowork_policy)
                        .error(R.drawable.fragment_dowork_policy)
                        .fallback(R.drawable.fragment_dowork_policy);
                Glide.with(getContext()).load(dataBean.getIcon())
                        .apply(infoOptions).into(ivImg);
                TextView tvMore = helper.getView(R.id.fragment_dowork_info_more);
                //有更多链接时显示"更多"
                if (!TextUtils.isEmpty(dataBean.getMoreTargetUrl())) {
                    helper.setVisible(R.id.fragment_dowork_info_line, true);
                    tvMore.setVisibility(View.VISIBLE);
                    // The URL string itself is the tag. onClick's fragment_dowork_info_more branch
                    // casts it back to String and opens it with an empty id.
                    tvMore.setTag(R.id.fragment_dowork_info_more, dataBean.getMoreTargetUrl());
                    tvMore.setOnClickListener(this);
                } else {
                    helper.setVisible(R.id.fragment_dowork_info_line, false);
                    tvMore.setVisibility(View.GONE);
                }
                AutoVerticalScrollTextView newsTicker = helper.getView(R.id.fragment_dowork_info_desc);
                newsTicker.setTextStillTime(3000);
                // The list is set before scrolling starts. This adapter is then registered, so
                // ticker taps reach onServiceClick.
                newsTicker.setList(dataBean.getList());
                newsTicker.startScrolling();
                newsTicker.setListener(this);
            } else {
                helper.setVisible(R.id.fragment_dowork_info_parent, false);
            }
        }
    }

    /**
     * Splits the list: the first entry becomes the tappable header link and the rest fill a
     * horizontal card list under a fixed title. For 4 entries, entry 0 goes to the header and
     * entries 1 to 3 go to the cards. With exactly one entry only the header is set, and the list
     * and title keep what a previous bind left.
     */
    private void convertCard(BaseViewHolder helper, GovMultipleEntity<Object> item) {
        if (item.getServices() instanceof List) {
            List<ServiceListBean> list = (List<ServiceListBean>) item.getServices();
            if (list != null && list.size() > 0) {
                helper.setVisible(R.id.adapter_dowork_common_parent, true);
                TextView tvTitle = helper.getView(R.id.adapter_dowork_common_more);
                tvTitle.setText(list.get(0).getTitle());
                // The whole first bean is the tag, so onClick takes its ServiceListBean path for
                // this view, not the String path used by convertSubscribe.
                tvTitle.setTag(R.id.adapter_dowork_common_more, list.get(0));
                tvTitle.setOnClickListener(this);
                if (list.size() > 1) {
                    // subList returns a view backed by the payload list, so the card adapter and
                    // the item share the same elements.
                    list = list.subList(1, list.size());
                    helper.setText(R.id.adapter_dowork_common_title, "电子证照");
                    RecyclerView gvList = helper.getView(R.id.adapter_dowork_common_list);

                    // Layout manager and adapter are created once per recycled view and then
                    // reused, so a rebind only swaps the list.
                    if (gvList.getLayoutManager() == null) {
                        LinearLayoutManager manager = new LinearLayoutManager(getContext());
                        gvList.setLayoutManager(manager);
                        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    }

                    if (gvList.getAdapter() == null) {
                        DoworkCardAdapter adapter = new DoworkCardAdapter(R.layout.adapter_card_service_item);
                        adapter.addChildClickViewIds(R.id.card_service_item_img);
                        gvList.setAdapter(adapter);
                        adapter.setList(list);
                    } else {
                        ((DoworkCardAdapter) gvList.getAdapter()).setList(list);
                    }

                    ((DoworkCardAdapter) gvList.getAdapter()).setOnItemChildClickListener(this);
                }
            } else {
                helper.setVisible(R.id.adapter_dowork_common_parent, false);
            }
        }
    }

    /**
     * Shows subscribed services in a four-column grid under a fixed title, with the more link
     * tagged by the subscription's URL string. A payload of another type binds nothing.
     */
    private void convertSubscribe(BaseViewHolder helper, GovMultipleEntity<Object> item) {
        if (item.getServices() instanceof SubscribeServiceBean) {
            SubscribeServiceBean subscribeServiceBean = (SubscribeServiceBean) item.getServices();
            // The list is cast without checking its elements, so getList must hold ServiceListBean
            // entries.
            List<ServiceListBean> list = (List<ServiceListBean>) subscribeServiceBean.getList();
            if (list != null && list.size() > 0) {
                helper.setVisible(R.id.adapter_dowork_common_parent, true);
                helper.setText(R.id.adapter_dowork_common_title, "我的订阅");
                TextView tvMore = helper.getView(R.id.adapter_dowork_common_more);
                // A String tag makes onClick open this URL with an empty id. A null URL is neither
                // String nor ServiceListBean, so a tap on the link then does nothing.
                tvMore.setTag(R.id.adapter_dowork_common_more, subscribeServiceBean.getMoreTargetUrl());
                tvMore.setOnClickListener(this);

                RecyclerView gvList = helper.getView(R.id.adapter_dowork_common_list);
                gvList.setLayoutManager(new GridLayoutManager(getContext(), 4));

                DoworkSubsAdapter adapter = new DoworkSubsAdapter(R.layout.adapter_dowork_subs_child);
                adapter.addChildClickViewIds(R.id.gov_subs_child_top_parent);
                adapter.setNewInstance(list);
                adapter.setOnItemChildClickListener(this);
                gvList.setAdapter(adapter);
            } else {
                helper.setVisible(R.id.adapter_dowork_common_parent, false);
            }
        }


    }

    private void convertCategoryDefault(BaseViewHolder helper, GovMultipleEntity<Object> item) {
    }

    public SimpleCategoryViewHolder getCategoryViewHolder() {
        return null;
    }

    public ChildRecyclerView getChildRecyclerView() {
        return null;
    }


    /**
     * Called by the news ticker with the tapped entry; it opens that entry by id and target URL
     * like every other tap.
     */
    @Override
    public void onServiceClick(JumpServiceBean bean) {
        openService(bean.getId(), bean.getTargetUrl());
    }

    /**
     * Handles taps on views this adapter bound directly. Each branch reads back the tag its binder
     * stored under the same view id, so a binder and its branch must change together.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.more_rel:
                ServiceListBean serviceListBean1 = ((ServiceListBean) v.getTag(R.id.more_rel));
                openService(serviceListBean1.getId(), serviceListBean1.getTargetUrl());
                break;
            case R.id.bottom_rel_b:
                ServiceListBean serviceListBean2 = ((ServiceListBean) v.getTag(R.id.bottom_rel_b));
                openService(serviceListBean2.getId(), serviceListBean2.getTargetUrl());
                break;
            case R.id.adapter_dowork_common_more:
                Object tag = v.getTag(R.id.adapter_dowork_common_more);
                if (tag instanceof String) {
                    openService("", (String) tag);
                } else if (tag instanceof ServiceListBean) {
                    ServiceListBean bean = ((ServiceListBean) tag);
                    openService(bean.getId(), bean.getTargetUrl());
                }

                break;
            // Both back buttons close the host only when it is a PrePageActivity; in any other
            // host the tap does nothing.
            case R.id.fragmet_dowork_top_back:
                if (getContext() instanceof PrePageActivity) {
                    ((PrePageActivity) getContext()).finish();
                }
                break;
            case R.id.fragmet_dowork_all_top_back:
                if (getContext() instanceof PrePageActivity) {
                    ((PrePageActivity) getContext()).finish();
                }
                break;
            case R.id.fragment_dowork_info_more:
                openService("", (String) v.getTag(R.id.fragment_dowork_info_more));
                break;
            case R.id.fragmet_dowork_top_text:
                // The link carries the scene id and appends searchKeyword as it is. Before any
                // hint has arrived, defaultText is empty.
                openService("9c3324bea8a94cfba7c7474590d8fcc8", "dcb://searchApps?sceneId=9c3324bea8a94cfba7c7474590d8fcc8&defaultText=" + searchKeyword);
                break;
            case R.id.fragmet_alldowork_top_text:
                openService("d4f806822e874c55b0e19588fd78fcca", "dcb://searchApps?sceneId=d4f806822e874c55b0e19588fd78fcca&defaultText=" + searchKeyword);
                break;
            case R.id.fragmet_dowork_top_address:
                // Works out the address pair like getGovAddress but adds a third case. A district
                // code starting with 52 gives city and district, any other non-empty code gives
                // province and city, and an empty code gives a fixed city with a whole-city area.
                String Province;
                String government_affairs;
                if (DataMap.get(Statistics.govDistrictCode).getValue().startsWith("52")) {
                    Province = DataMap.get(Statistics.govCityName).getValue();
                    government_affairs = DataMap.get(Statistics.govDistrictName).getValue();
                } else if (!TextUtils.isEmpty(DataMap.get(Statistics.govDistrictCode).getValue())) {

                    Province = DataMap.get(Statistics.govProvinceName).getValue();
                    government_affairs = DataMap.get(Statistics.govCityName).getValue();

                } else {
                    Province = "贵阳市";
                    government_affairs = "全市";
                }

                // Written before the dialog is built or refreshed, so anything either reads from
                // DataMap already sees this value.
                DataMap.put("EntryAddType", "Gov");
                // The dialog is built once and cached. Every tap then sets the current address,
                // refreshes and shows it, so the first tap sets the address twice.
                if (addressPopupWindow == null) {
                    GovAddressSelectDialog govAddressSelectDialog = new GovAddressSelectDialog(((SwipeBackActivity) getContext()));
                    govAddressSelectDialog.initViews();
                    govAddressSelectDialog.setCurrentSite(Province + "-" + government_affairs);
                    govAddressSelectDialog.createDialog();

                    addressPopupWindow = govAddressSelectDialog;
                }
                if (addressPopupWindow != null) {
                    addressPopupWindow.setCurrentSite(Province + "-" + government_affairs);
                    addressPopupWindow.refreshAdapters();
                    addressPopupWindow.showDialog();
                }

                break;
        }

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.gov_my_use_parent:
                ServiceListBean serviceListBean = ((ServiceListBean) view.getTag(R.id.gov_my_use_parent));
                openService(serviceListBean.getId(), serviceListBean.getTargetUrl());
                break;
            case R.id.tab_service_item_parent:
                ServiceListBean serviceListBean9 = ((ServiceListBean) view.getTag(R.id.tab_service_item_parent));
                openService(serviceListBean9.getId(), serviceListBean9.getTargetUrl());
                break;
            case R.id.center_imrel:
                ServiceListBean serviceListBean13 = ((ServiceListBean) view.getTag(R.id.center_imrel));
                openService(serviceListBean13.getId(), serviceListBean13.getTargetUrl());
                break;
            case R.id.service_dowork_top_parent:
                ServiceListBean serviceListBean2 = ((ServiceListBean) view.getTag(R.id.service_dowork_top_parent));
                openService(serviceListBean2.getId(), serviceListBean2.getTargetUrl());
                break;
            case R.id.service_dowork_top_img:
                ServiceListBean serviceListBean3 = ((ServiceListBean) view.getTag(R.id.service_dowork_top_img));
                openService(serviceListBean3.getId(), serviceListBean3.getTargetUrl());
                break;
            case R.id.gov_subs_child_top_parent:
                ServiceListBean serviceListBean4 = ((ServiceListBean) view.getTag(R.id.gov_subs_child_top_parent));
                openService(serviceListBean4.getId(), serviceListBean4.getTargetUrl());
                break;
            case R.id.card_service_item_img:
                ServiceListBean serviceListBean5 = ((ServiceListBean) view.getTag(R.id.card_service_item_img));
                openService(serviceListBean5.getId(), serviceListBean5.getTargetUrl());
                break;
            case R.id.light_service_item_parent:
                ServiceListBean serviceListBean6 = ((ServiceListBean) view.getTag(R.id.light_service_item_parent));
                openService(serviceListBean6.getId(), serviceListBean6.getTargetUrl());
                break;
            case R.id.rel_click_btoom:
                ServiceListBean serviceListBean8 = ((ServiceListBean) view.getTag(R.id.rel_click_btoom));
                openService(serviceListBean8.getId(), serviceListBean8.getTargetUrl());
                break;
        }

    }

    /**
     * Takes effect at the next bind of a top row; rows already on screen aren't refreshed by this
     * call.
     */
    public void setShowBackButton(boolean showBackButton) {
        this.showBackButton = showBackButton;
    }
}
