/*
 * Binds a list of orders into two row layouts: type 101 for shop orders and type 102 for
 * life-service orders. Each row gets its status text, icons, amount, a countdown and a horizontal
 * row of action buttons. Every bind creates a fresh OrderBtnAdapter, stores it in a package field,
 * and attaches a ShopButtonItemListener or LifeButtonItemListener that captures the entity and its
 * row position. A cancel button leads through a confirm dialog to cancelOrder, which calls the
 * order API and, on a response, rewrites that row's entity as closed and rebinds it. Other row and
 * button taps go to openService with an id and a target URL.
 */
package cn.fenrator.dcb.adapter.multi;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.adapter.baseservice.OrderAdapterV3;
import cn.fenrator.dcb.adapter.baseservice.OrderBtnAdapter;
import cn.fenrator.dcb.api.commonlity.ApiServiceFactory;
import cn.fenrator.dcb.common.api2.OrderApi2;
import cn.fenrator.dcb.common.model.OrderInfov3;
import cn.fenrator.dcb.common.utils.DensityUtils2;
import cn.fenrator.dcb.common.vo3.StateResp;
import cn.fenrator.dcb.entity.OrderMultiEntity;
import cn.fenrator.dcb.model.common.ServiceListBean;
import cn.fenrator.dcb.ui.fragment.order.OrderFragment;
import cn.fenrator.dcb.ui.view.HorizontalRecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class OrderMultiAdapter extends BaseMultiTypeAdapter<OrderMultiEntity, BaseViewHolderEx> implements OnItemChildClickListener, View.OnClickListener {

    /**
     * Button adapter of the most recently bound shop row. Each bindShopItem replaces it, and
     * ShopButtonItemListener resets it to the adapter actually clicked before reading button data.
     */
    OrderBtnAdapter shopButtonAdapter;

    /**
     * Button adapter of the most recently bound life row, replaced on each bindLifeItem and reset
     * by LifeButtonItemListener to the clicked adapter.
     */
    OrderBtnAdapter lifeButtonAdapter;

    /**
     * Registers the two row layouts and prepares the shared Glide options and countdown formatter
     * that every bind uses.
     */
    public OrderMultiAdapter(List<OrderMultiEntity> data, OrderFragment fragment) {
        super(data);

        RequestOptions requestOptions1 = RequestOptions
                .bitmapTransform(new RoundedCornersTransformation(DensityUtils2.dp2px(8.0F), 0, RoundedCornersTransformation.CornerType.ALL))
                .placeholder(R.drawable.shimer_top1);

        // Shared by all icon loads in both row types, so shop and life icons use the same
        // placeholder drawable.
        requestOptions = new RequestOptions()
                .placeholder(R.drawable.shimer_top3_8x8)
                .error(R.drawable.shimer_top3_8x8)
                .fallback(R.drawable.shimer_top3_8x8);

        // These type numbers must match the cases convert switches on, because each entity's item
        // type selects which layout and bind method is used.
        addItemType(101, R.layout.item_shops_layout);
        addItemType(102, R.layout.item_life_layout);//生活服务

        // The countdown value is passed to format as a millisecond count. With the zone fixed at
        // GMT+0, a value of 90000 prints 00:01:30 and is not shifted by the device zone.
        timeFormat = new SimpleDateFormat("HH:mm:ss");
        //时区设置为0时区，也可以直接选择服务器所在的默认时区
        timeFormat.setTimeZone(TimeZone.getTimeZone("GMT+0"));
    }

    /**
     * Opens the service whose ServiceListBean was stored as the clicked view's tag, keyed by that
     * same view id. Clicks on any other view id are ignored.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.interna_02_more:
                ServiceListBean bean = (ServiceListBean) v.getTag(R.id.interna_02_more);
                openService(bean.getId(), bean.getTargetUrl());
                break;
            case R.id.interna_03_img:
                ServiceListBean bean2 = (ServiceListBean) v.getTag(R.id.interna_03_img);
                openService(bean2.getId(), bean2.getTargetUrl());
                break;
        }
    }

    /**
     * Child-click counterpart of onClick for the parent item views. It reads the bean from the tag
     * keyed by each parent id and passes its id and URL to openService.
     */
    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {

        switch (view.getId()) {
            case R.id.interna_item02_parent:
                ServiceListBean bean = (ServiceListBean) view.getTag(R.id.interna_item02_parent);
                openService(bean.getId(), bean.getTargetUrl());
                break;
            case R.id.interna_item03_parent:
                ServiceListBean bean2 = (ServiceListBean) view.getTag(R.id.interna_item03_parent);
                openService(bean2.getId(), bean2.getTargetUrl());
                break;
        }
    }

    /**
     * Dispatches on the holder's item type. The position passed on is captured by the button
     * listeners and later used by cancelOrder to index getData().
     */
    @Override
    protected void convert(BaseViewHolderEx h, OrderMultiEntity entity) {

        switch (h.getItemType()) {
            case 101:
                bindShopItem(h, entity, h.getItemPosition());
                break;
            case 102:
                bindLifeItem(h, entity, h.getItemPosition());
                break;
        }

    }

    /**
     * Fills a shop order row. getService() and its button and goods lists are dereferenced without
     * checks, and the surplus string is parsed with no fallback, so all of them must be present
     * and valid.
     */
    private void bindShopItem(BaseViewHolderEx h, OrderMultiEntity entity, int position) {

        RelativeLayout rel_timer = h.getView(R.id.rel_timer);
        LinearLayoutCompat linear_shop = h.getView(R.id.linear_shop);
        AppCompatImageView iv_shops_icon = h.getView(R.id.iv_shops_icon);
        Glide.with(getContext())
                .load(entity.getService().getIcon())
               .apply(requestOptions)
                .into(iv_shops_icon);

        RecyclerView button_recycleview = h.getView(R.id.button_recycleview);
        // A new layout manager and button adapter are created on every bind, so a recycled row
        // never keeps the previous order's buttons.
        button_recycleview.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        shopButtonAdapter = new OrderBtnAdapter(R.layout.order_btn_layout);

        // With no buttons the list is hidden and the new adapter is never attached. Its listener
        // is still set below, but it cannot fire.
        if (entity.getService().getButtonList().size() <= 0) {
            button_recycleview.setVisibility(View.GONE);
        } else {
            button_recycleview.setVisibility(View.VISIBLE);
            button_recycleview.setAdapter(shopButtonAdapter);
            shopButtonAdapter.setList(entity.getService().getButtonList());
        }

        // The listener captures this entity and position, so a later cancel targets this row.
        shopButtonAdapter.setOnItemClickListener(new ShopButtonItemListener(this, entity, position));

        // Tapping the row body opens the order page, using the batch number as the id.
        linear_shop.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                openService(entity.getService().getBatchNo(), entity.getService().getOrderUrl());

            }
        });

        TextView tv_texttype = h.getView(R.id.tv_texttype);
        TextView tv_shops_numbers = h.getView(R.id.tv_shops_numbers);
        TextView tv_time = h.getView(R.id.tv_time);
        TextView iv_shops_title = h.getView(R.id.iv_shops_title);

        tv_texttype.setText(entity.getService().getPayStatusDesc());
        iv_shops_title.setText(entity.getService().getServiceName());
        h.setText(R.id.tv_shops_time, "下单时间：" + entity.getService().getOrderTimeLocal());
        h.setText(R.id.tv_monkey, "订单金额：¥" + entity.getService().getOrderAmt());

        // The surplus string is parsed as milliseconds. A value of 0 or less hides the countdown,
        // and a non-numeric value throws NumberFormatException.
        tv_time.setText(timeFormat.format(Long.parseLong(entity.getService().getSurplusMinutes())));
        rel_timer.setVisibility(Long.parseLong(entity.getService().getSurplusMinutes()) <= 0 ? View.GONE : View.VISIBLE);

        // With more than one good the inner item title is hidden. For example, 2 goods gives
        // showShopTitle false but leaves the count label hidden.
        boolean showShopTitle = true;
        if (entity.getService().getGoodsList().size() > 1)
            showShopTitle = false;


        // The count label appears only above three goods. For example, 4 goods shows 共4件. With 3
        // or fewer the label is hidden and its old text is left in place.
        tv_shops_numbers.setVisibility(entity.getService().getGoodsList().size() > 3 ? View.VISIBLE : View.GONE);
        if (entity.getService().getGoodsList().size() > 3) {
            tv_shops_numbers.setText("共" + entity.getService().getGoodsList().size() + "件");
        }
        HorizontalRecyclerView recycler_view = h.getView(R.id.recycler_view);

        // The goods list keeps its layout manager and its OrderAdapterV3 across recycling. On
        // later binds only the title flag and the list are swapped.
        if (recycler_view.getLayoutManager() == null) {
            LinearLayoutManager manager = new LinearLayoutManager(getContext());
            //设置滚动方向 - 水平排列
            manager.setOrientation(RecyclerView.HORIZONTAL);
            recycler_view.setLayoutManager(manager);
        }

        if (recycler_view.getAdapter() == null) {
            BaseQuickAdapter<OrderInfov3.ContentBean.GoodsListBean, BaseViewHolderEx> goodsAdapter = new OrderAdapterV3(R.layout.order_info_item_layout, showShopTitle);
            recycler_view.setAdapter(goodsAdapter);
            goodsAdapter.setList(entity.getService().getGoodsList());
        } else {
            ((OrderAdapterV3) recycler_view.getAdapter()).showShopTitle = showShopTitle;
            ((OrderAdapterV3) recycler_view.getAdapter()).setList(entity.getService().getGoodsList());
        }
        ((OrderAdapterV3) recycler_view.getAdapter()).setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                openService(entity.getService().getBatchNo(), entity.getService().getOrderUrl());

            }

        });
    }

    /**
     * Sends {"orderNo": batchNo} as a JSON body to the order API's cancelOrder and handles the
     * response on the main thread. onNext looks the order up again by batchNo in getData(), so
     * the row edited is the one that still holds that order.
     */
    final void cancelOrder(String batchNo, int position) {

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("orderNo", batchNo);

        ApiServiceFactory.createServiceOther(OrderApi2.class, "tdHostReq")
                .cancelOrder(RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                        jsonObject.toJSONString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .toObservable()
                .subscribe(new Observer<StateResp>() {
                    // Failures and completion leave the row unchanged.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(StateResp t) {

                        // Marks the entity closed locally, without refetching: status 00,
                        // remaining time 0, text 交易关闭 and no buttons. notifyItemChanged then
                        // rebinds the row, and a surplus of 0 hides both the countdown and the
                        // button list.
                        int index = -1;
                        for (int i = 0; i < getData().size(); i++) {
                            if (batchNo.equals(getData().get(i).getService().getBatchNo())) {
                                index = i;
                                break;
                            }
                        }
                        if (index < 0) return;
                        getData().get(index).getService().setPayStatus("00");
                        getData().get(index).getService().setSurplusMinutes("0");
                        getData().get(index).getService().setPayStatusDesc("交易关闭");

                        getData().get(index).getService().setButtonList(new ArrayList<>());
                        notifyItemChanged(index);
                    }
                });
    }

    /**
     * Built once in the constructor with the GMT+0 zone and reused for every countdown in both row
     * types.
     */
    private final SimpleDateFormat timeFormat;
    private RequestOptions requestOptions;

    /**
     * Fills a life-service row with organisation and service names, small and large icons, order
     * time, amount, countdown and buttons. Timer visibility is first set from the pay status and
     * then overridden by the remaining time.
     */
    private void bindLifeItem(BaseViewHolderEx h, OrderMultiEntity entity, int position) {

        LinearLayoutCompat linear_close = h.getView(R.id.linear_close);
        AppCompatImageView iv_lifelogo = h.getView(R.id.iv_lifelogo);
        AppCompatImageView iv_item_life = h.getView(R.id.iv_item_life);
        TextView tv_texttype = h.getView(R.id.tv_texttype);
        RelativeLayout rel_timer = h.getView(R.id.rel_timer);
        TextView iv_life_title = h.getView(R.id.iv_life_title);
        TextView tv_life_t1 = h.getView(R.id.tv_life_t1);
        LinearLayoutCompat linear_life = h.getView(R.id.linear_life);

        linear_life.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                openService(entity.getService().getBatchNo(), entity.getService().getOrderUrl());
            }
        });

        tv_texttype.setText(entity.getService().getPayStatusDesc());
        iv_life_title.setText(entity.getService().getOrgName());
        tv_life_t1.setText(entity.getService().getServiceName());

        Glide.with(getContext())
                .load(entity.getService().getIcon())
                .apply(requestOptions)
                .into(iv_item_life);
        Glide.with(getContext())
                .load(entity.getService().getBigIcon())
                .apply(requestOptions)
                .into(iv_lifelogo);

        h.setText(R.id.tv_life_t2, entity.getService().getOrderTimeLocal());
        h.setText(R.id.tv_life_t3, "订单金额：￥" + entity.getService().getOrderAmt());


        AppCompatTextView tv_time = h.getView(R.id.tv_time);
        tv_time.setText(timeFormat.format(Long.parseLong(entity.getService().getSurplusMinutes())));

        // Maps the status code to a case. 00 and 02 show the timer and the close area, and 01
        // hides the timer but shows the close area. 03, 04 and unknown codes leave both views as
        // the recycled row had them.
        int pays = -1;
        switch (entity.getService().getPayStatus()) {
            case "00":
                pays = 1;
                break;
            case "01":
                pays = 2;
                break;
            case "02":
                pays = 0;
                break;
            case "03":
                pays = 3;
                break;
            case "04":
                pays = 4;
                break;
        }
        switch (pays) {
            case 1:
                rel_timer.setVisibility(View.VISIBLE);
                linear_close.setVisibility(View.VISIBLE);
                break;
            case 2:
                rel_timer.setVisibility(View.GONE);
                linear_close.setVisibility(View.VISIBLE);
                break;
            case 3:
                break;
            case 4:
                break;
            case 0:
                rel_timer.setVisibility(View.VISIBLE);
                linear_close.setVisibility(View.VISIBLE);
                break;
        }


        RecyclerView button_recycleview = h.getView(R.id.button_recycleview);
        button_recycleview.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // As in the shop row, a new button adapter is made per bind. With an empty button list it
        // stays detached.
        lifeButtonAdapter = new OrderBtnAdapter(R.layout.order_btn_layout);

        if (entity.getService().getButtonList().size() <= 0) {
            button_recycleview.setVisibility(View.GONE);
        } else {
            button_recycleview.setVisibility(View.VISIBLE);
            button_recycleview.setAdapter(lifeButtonAdapter);
            lifeButtonAdapter.setList(entity.getService().getButtonList());
        }

        lifeButtonAdapter.setOnItemClickListener(new LifeButtonItemListener(this, entity, position));

        // This check runs last, so remaining time wins over pay status for the timer. For example,
        // after cancelOrder sets status 00 and surplus 0, case 1 shows the timer and this block
        // hides it again, together with the buttons.
        if (Long.parseLong(entity.getService().getSurplusMinutes()) <= 0) {
            rel_timer.setVisibility(View.GONE);
            button_recycleview.setVisibility(View.GONE);
        } else {
            rel_timer.setVisibility(View.VISIBLE);
        }
    }
}
