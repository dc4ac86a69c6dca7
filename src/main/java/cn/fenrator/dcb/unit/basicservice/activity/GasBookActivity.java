/*
 * Lists gas bottle goods fetched from the server and lets the user choose a quantity of each
 * before submitting an order. onCreate starts an RxJava request whose main-thread result replaces
 * the static listGoods, tags every item with menu position "1" and builds a GoodsAdapter over it.
 * The plus and minus callbacks change goodsnum on the list items, then setAll recomputes the
 * totals through the static helpers, which sum only items whose menupos matches SELECTPOSITION.
 * The submit click turns the list and the cached totals into a router URL for the order screen.
 */
package cn.fenrator.dcb.unit.basicservice.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.common.activity.NavBaseActivity;
import cn.fenrator.dcb.common.api.ApiServiceFactory;
import cn.fenrator.dcb.common.utils.URLUtils;
import cn.fenrator.dcb.unit.basicservice.adapter.GoodsAdapter;
import cn.fenrator.dcb.unit.basicservice.api.OrderApi;
import cn.fenrator.dcb.unit.basicservice.vo.GasbottleResp;

import com.alibaba.fastjson.JSON;
import com.orhanobut.logger.Logger;
import com.rallaria.router.Router;
import com.rallaria.router.RouterActivity;
import com.rallaria.router.RouterField;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@RouterActivity("gasBottle")
public class GasBookActivity extends NavBaseActivity {
    @BindView(R.id.search_edit_frame)
    ImageButton ibLeft;
    @BindView(R.id.search_mag_icon)
    TextView tvNavTitle;
    @BindView(R.id.search_plate)
    ImageButton ibRight;
    @BindView(R.id.search_button)
    RelativeLayout ryNavTopBar;
    @BindView(R.id.btnModifyPassword)
    RecyclerView mRecyclerContent;

    @BindView(R.id.btnLogout)
    TextView mListAllNum;
    @BindView(R.id.activity_add_account)
    TextView tvGasSum;
    @BindView(R.id.linearLayoutTop)
    TextView mListAllPrice;
    @BindView(R.id.ivBusinessIcon)
    Button mListSubmit;
    @BindView(R.id.editTextPhoneNum)
    RelativeLayout mListBt;

    @RouterField("parentUriName")
    private String parentUriName;

    private GoodsAdapter mRecyclerViewContentCommonadapter = null;

    private Context mContext;

    private Subscription gasbottleSubscription;

    /**
     * Static so getGoodsNumberAll and getGoodsPriceAll can read it; it is null until the first
     * successful load, and each later load replaces it for every instance of the class.
     */
    public static List<GasbottleResp.DataBean.GoodsesBean> listGoods;

    /**
     * Goods codes in list order, handed to the adapter next to listGoods; initAdapter appends one
     * entry per item.
     */
    private List<String> stringContentList = new ArrayList<>();

    /**
     * Menu tag the totals filter on; initAdapter tags items with the literal "1", so by default
     * every loaded item is counted.
     */
    public static String SELECTPOSITION = "1";

    /**
     * Totals cached by setAll only when the count is nonzero; onClick sends these values rather
     * than a fresh sum.
     */
    int goodsNumberAll;
    double goodsPriceAll;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(cn.fenrator.basicservice.R.layout.activity_gas_book_goods);
        ButterKnife.bind(this);
        mContext = this;
        // The request runs on an IO thread, so the layout manager set next is in place before
        // onNext delivers the adapter on the main thread.
        loadGasbottle();
        setRecyclerView();
        listGoods = GasBookActivity.listGoods;

        initNavWidgets();
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing stops onNext from building an adapter against the views of a destroyed
        // screen.
        if (gasbottleSubscription != null) {
            gasbottleSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    /**
     * Runs once per successful load; the "1" tag on each item is what lets the totals, which
     * compare menupos with SELECTPOSITION, include it.
     */
    private void initAdapter() {
        for (GasbottleResp.DataBean.GoodsesBean goodsBean : listGoods) {

            stringContentList.add(goodsBean.getGoodsCode());
            goodsBean.setMenupos("1");

        }
        setContentCommonadapter();
    }

    private void loadGasbottle() {

        OrderApi gasbottleApi = ApiServiceFactory.createDcbService(OrderApi.class);
        Observable<GasbottleResp> observable = gasbottleApi.gasbottle();
        // subscribeOn moves the network call to an IO thread, and observeOn brings every callback
        // back to the main thread so they can touch views and the dialog.
        gasbottleSubscription = observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GasbottleResp>() {

                    @Override
                    public void onStart() {
                        super.onStart();
                        // The dialog is hidden by whichever terminal callback runs, onCompleted on
                        // success or onError on failure.
                        showLoadingDialog();
                        Logger.d("loadGasbottle.refreshToken()");
                    }

                    @Override
                    public void onCompleted() {
                        Logger.d("loadGasbottle.onCompleted()");
                        hideLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.d("loadGasbottle.onError()");

                        e.printStackTrace();
                        hideLoadingDialog();
                    }

                    @Override
                    public void onNext(GasbottleResp gasbottleResp) {
                        Logger.d("loadGasbottle.onNext()");

                        // Only status 200 replaces listGoods and builds the adapter; any other
                        // status leaves the list and the empty RecyclerView as they were.
                        if (gasbottleResp.getStatus() == 200){
                            listGoods = gasbottleResp.getData().getGoodses();
                            initAdapter();
                        }

                    }
                });
    }

    //设置RecyclerView布局
    private void setRecyclerView() {
        mRecyclerContent.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));

    }

    // 商品列表适配器数据绑定
    private void setContentCommonadapter() {
        // The click handlers below index listGoods by holder position, so the adapter's rows must
        // follow the same order as listGoods.
        mRecyclerViewContentCommonadapter = new GoodsAdapter(this.mContext, stringContentList, listGoods);
        mRecyclerContent.setAdapter(mRecyclerViewContentCommonadapter);

        //RecyclerView的Item点击事件
        mRecyclerViewContentCommonadapter.setOnItemClickListener(new GoodsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(GoodsAdapter.ViewHolder holder) {


            }

            @Override
            public void onItemLongClick(GoodsAdapter.ViewHolder holder) {

            }

            @Override
            public void onItemJiaClick(GoodsAdapter.ViewHolder holder) {
                //加号点击
                String num = holder.mNumber.getText().toString().trim();
                // An empty or "0" count means the item is unselected: goodsnum becomes 1, the text
                // shows "1", and the minus button and count become visible.
                if (num.isEmpty() || num.equals("0")) {
                    Log.e("TAG", "点击获取信息：SELECTPOSITION--" + SELECTPOSITION + "  DemoData.ListMenu_GOODSID" +
                            "[position]--");
                    holder.mImgJian.setVisibility(View.VISIBLE);
                    GasbottleResp.DataBean.GoodsesBean selectedGasBean = listGoods.get(holder.getPosition());
                    selectedGasBean.setGoodsnum(1);

                    listGoods.set(holder.getPosition(),selectedGasBean);
                    holder.mNumber.setText("" + listGoods.get(holder.getPosition()).getGoodsnum());
                    holder.mNumber.setVisibility(View.VISIBLE);

                    // This check uses goodsNumberAll as it stood before setAll runs; the same
                    // check is repeated after setAll below.
                    if (goodsNumberAll == 0) {
                        mListSubmit.setBackgroundColor(getResources().getColor(cn.fenrator.basicservice.R.color.colorUnitNameGray));
                        mListSubmit.setEnabled(false);
                    } else {
                        mListSubmit.setBackgroundColor(getResources().getColor(cn.fenrator.basicservice.R.color.colorSubmitBtnBg));
                        mListSubmit.setEnabled(true);
                    }
                } else {
                    GasbottleResp.DataBean.GoodsesBean selectedGasBean = listGoods.get(holder.getPosition());
                    // Otherwise the count goes up by one from the text, e.g. "3" becomes goodsnum
                    // 4 and the text "4".
                    selectedGasBean.setGoodsnum(Integer.parseInt(num) + 1);

                    listGoods.set(holder.getPosition(),selectedGasBean);
                    holder.mNumber.setText("" + listGoods.get(holder.getPosition()).getGoodsnum());
                }
                // setAll runs before the button check so the check can see the recomputed cached
                // total.
                setAll();
                if (goodsNumberAll == 0) {
                    mListSubmit.setBackgroundColor(getResources().getColor(cn.fenrator.basicservice.R.color.colorUnitNameGray));
                    mListSubmit.setEnabled(false);
                } else {
                    mListSubmit.setBackgroundColor(getResources().getColor(cn.fenrator.basicservice.R.color.colorSubmitBtnBg));
                    mListSubmit.setEnabled(true);
                }

            }

            @Override
            public void onItemJianClick(GoodsAdapter.ViewHolder holder) {
                // parseInt throws NumberFormatException on empty text; the plus handler shows the
                // minus button only together with a count of at least 1.
                String num = holder.mNumber.getText().toString().trim();
                GasbottleResp.DataBean.GoodsesBean selectedGasBean = listGoods.get(holder.getPosition());
                selectedGasBean.setGoodsnum(Integer.parseInt(num) - 1);

                listGoods.set(holder.getPosition(),selectedGasBean);
                holder.mNumber.setText("" + listGoods.get(holder.getPosition()).getGoodsnum());
                // At zero both the count and the minus button are hidden, putting the row back in
                // the state the plus handler treats as unselected.
                if (holder.mNumber.getText().toString().trim().equals("0")) {
                    holder.mNumber.setVisibility(View.GONE);
                    holder.mImgJian.setVisibility(View.GONE);
                }
                setAll();
                // Unlike the plus handler, this check sums the list directly instead of reading
                // the cached field.
                if (getGoodsNumberAll(SELECTPOSITION) == 0) {
                    mListSubmit.setBackgroundColor(getResources().getColor(cn.fenrator.basicservice.R.color.colorUnitNameGray));
                    mListSubmit.setEnabled(false);
                } else {
                    mListSubmit.setBackgroundColor(getResources().getColor(cn.fenrator.basicservice.R.color.colorSubmitBtnBg));
                    mListSubmit.setEnabled(true);
                }

            }
        });
    }

    /**
     * 设置 全局 所有金额数量
     */
    private void setAll() {
        // A zero total hides the count label and shows "￥0" while leaving goodsNumberAll and
        // goodsPriceAll unchanged.
        if (getGoodsNumberAll(SELECTPOSITION) == 0) {
            mListAllNum.setVisibility(View.GONE);
            mListAllPrice.setText("￥0");
            mListAllNum.setText("0");

        } else {
            goodsNumberAll = getGoodsNumberAll(SELECTPOSITION);
            goodsPriceAll = getGoodsPriceAll(SELECTPOSITION);

            // The price is printed as a double, e.g. a total of 28 shows "￥28.0".
            mListAllPrice.setText("￥" + getGoodsPriceAll(SELECTPOSITION));

            // e.g. tagged items with counts 2 and 1 show "共 3 瓶".
            mListAllNum.setText("共 " + getGoodsNumberAll(SELECTPOSITION) + " 瓶");
            mListAllNum.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 根据第一级的下标 得到第二级的所有购物数量
     */
    public static int getGoodsNumberAll(String menupos) {
        // Stays 0 when listGoods is null or when no item matches.
        int mSecondGoodsNum = 0;
        List<GasbottleResp.DataBean.GoodsesBean> mGoodsBeanList = listGoods;
        if (mGoodsBeanList == null) {
            Log.e("TAG", "获取商品类型总数失败");
        } else {
            for (int i = 0; i < mGoodsBeanList.size(); i++) {
                // Matching uses ==, so only items whose menupos is the same String reference as
                // the argument are summed, e.g. counts 2 and 1 give 3.
                if (mGoodsBeanList.get(i).getMenupos() == menupos) {
                    mSecondGoodsNum += mGoodsBeanList.get(i).getGoodsnum();
                }
            }
            Log.e("TAG", "根据第一级的下标 得到第二级的所有购物数量成功：" + mSecondGoodsNum);
        }
        return mSecondGoodsNum;
    }

    /**
     * 根据第一级的下标 得到第二级的所有购物的价格
     */
    public static double getGoodsPriceAll(String menupos) {
        double mGoodsPrice = 0 ;
        List<GasbottleResp.DataBean.GoodsesBean> mGoodsBeanList = listGoods;
        if (mGoodsBeanList == null) {
            Log.e("TAG", "获取商品类型总数失败");
            return 0;
        } else {
            for (int i = 0; i < mGoodsBeanList.size(); i++) {
                if (mGoodsBeanList.get(i).getMenupos() == menupos) {
                    // Each matching item adds count times its text unitPrice, e.g. 2 × "12.5" + 1
                    // × "3" gives 28.0; a non-numeric unitPrice makes parseDouble throw
                    // NumberFormatException.
                    double price = (double) mGoodsBeanList.get(i).getGoodsnum() * Double.parseDouble(mGoodsBeanList.get(i).getUnitPrice());
                    mGoodsPrice += price;


                }
            }

            Log.e("TAG", "根据第一级的下标 得到第二级的所有购物的价格成功：" + mGoodsPrice);
            Log.e("TAG", "根据第一级的下标 得到第二级的所有购物的价格失败");
            // "#.00" drops the leading zero, so 0.5 formats as ".50"; Double.parseDouble still
            // reads it as 0.5. The format always uses '.' as the decimal separator.
            DecimalFormat twoDot = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US));


            // Rounding to two decimals uses DecimalFormat's default HALF_EVEN mode, so 28.0
            // formats as "28.00" and returns 28.0, while 0.125 becomes ".12" and returns 0.12.
            return Double.parseDouble(twoDot.format(mGoodsPrice));
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initNavWidgets() {
        // tvTitle is not declared in this class but inherited; it is looked up here and given
        // parentUriName as its text.
        tvTitle = findViewById(cn.fenrator.basicservice.R.id.tvNavTitle);

        // This lookup replaces the ibLeft that ButterKnife bound, and its click closes the screen.
        ibLeft = findViewById(cn.fenrator.basicservice.R.id.ibLeft);
        ibLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GasBookActivity.this.finish();
            }
        });

        tvTitle.setText(parentUriName);
        ibRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Router.startActivity(GasBookActivity.this, "dcb://gasbottle/orderList");
            }
        });
    }

    @Override
    public void setListener() {

    }

    /**
     * Bound to the submit button, which the plus and minus handlers enable only while the total
     * count is nonzero.
     */
    @OnClick(R.id.m_list_submit)
    public void onClick() {

        String url = "dcb://gasbottle/gassetgasorder";

        // The whole list is serialized, including items with goodsnum 0, followed by the totals
        // cached by setAll.
        url = URLUtils.appendParam(url, "selectedGoods", JSON.toJSONString(listGoods));
        url = URLUtils.appendParam(url, "goodsNumberAll", goodsNumberAll);
        url = URLUtils.appendParam(url, "goodsPriceAll", goodsPriceAll);

        Router.startActivity(this, url);
    }
}
