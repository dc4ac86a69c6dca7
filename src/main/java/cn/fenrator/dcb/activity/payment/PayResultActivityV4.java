/*
 * Shows the screen after a completed payment: a two-row progress list built from routed fields, an
 * optional action button, and recommendation sections fetched from the server. Routing fills the
 * public fields before onCreate, which runs findView and then initData. initData builds the
 * progress rows at once and posts a landing-page request. LandPageCallback hands the response to
 * showLandPageContent, which refills the recommendEntities list that the recommendation adapter
 * already holds.
 */
package cn.fenrator.dcb.activity.payment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.activity.commonlity.SwipeBackActivity;
import cn.fenrator.dcb.adapter.common.PaySuccessProAdapter;
import cn.fenrator.dcb.adapter.multi.PayRecommonAdapter;
import cn.fenrator.dcb.api.MainApi;
import cn.fenrator.dcb.api.commonlity.ApiServiceFactory;
import cn.fenrator.dcb.entity.LandPageInfoEntity;
import cn.fenrator.dcb.entity.PayRecommonEntity;
import cn.fenrator.dcb.event.OpenPageAndCloseEvent;
import cn.fenrator.dcb.model.JumpServiceBean;
import cn.fenrator.dcb.model.PayResultProgRow;
import cn.fenrator.dcb.utils.crypto.JsonUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The public fields below are filled from extras of the same names, except closeCenterPage, whose
 * key is isCloseCenterPage.
 */
@Route(path = "/dcb/payComplete")
public class PayResultActivityV4 extends SwipeBackActivity implements View.OnClickListener {

    /**
     * JSON text; only its quantity value is read, and it becomes the amount in the first progress
     * row.
     */
    @Autowired
    public String payResult = "";

    @Autowired
    public String orderTitle = "";


    @Autowired
    public String orderRemark = "";


    @Autowired
    public String btnTitle;

    @Autowired
    public String btnTargetUrl;

    @Autowired
    public boolean closeCenterPage = false;


    @Autowired
    public String rechargeType = "";

    @Autowired
    public String uriResource = "";

    RecyclerView payResultList;
    private TextView mainButton,subButton;
    private RecyclerView recommendList;
    private PayRecommonAdapter recommendAdapter;
    private List<PayRecommonEntity> recommendEntities;
    private TextView noMoreView;

    private void findView(){
        payResultList = findViewById(R.id.pay_result_list_view);
        payResultList.setLayoutManager(new LinearLayoutManager(this));

        recommendList = findViewById(R.id.pay_result_recommon_list);
        mainButton = findViewById(R.id.pay_result_main_btn);
        subButton =  findViewById(R.id.pay_result_sub_btn);
        noMoreView = findViewById(R.id.pay_result_no_more);
    }

    /**
     * A null body, or one whose five lists are all null or empty, hides both views and leaves the
     * adapter's earlier entries as they were.
     */
    private void showRecommendations(LandPageInfoEntity body){
        if(body == null){
            recommendList.setVisibility(View.GONE);
            noMoreView.setVisibility(View.GONE);
            return;
        }
        boolean hasData = (body.getHotService() != null && body.getHotService().size() > 0)
                || (body.getRecommendService() != null && body.getRecommendService().size() > 0)
                || (body.getAd() != null && body.getAd().size() > 0)
                || (body.getRelatedService() != null && body.getRelatedService().size() > 0)
                || (body.getRecommendGoods() != null && body.getRecommendGoods().size() > 0);
        if(hasData){
            recommendList.setVisibility(View.VISIBLE);
            // The no-more view appears only when the goods list has items; data in other sections
            // alone leaves it hidden.
            if(body.getRecommendGoods() != null && body.getRecommendGoods().size() > 0){
                noMoreView.setVisibility(View.VISIBLE);
            }else {
                noMoreView.setVisibility(View.GONE);
            }

            // Clearing first stops repeat responses from stacking sections. Once any list has
            // data, all five sections are added in a fixed order with codes 1001 to 1005, even
            // null or empty ones, so the adapter always gets exactly five entries.
            recommendEntities.clear();
            recommendEntities.add(new PayRecommonEntity(1001,body.getRecommendService()));
            recommendEntities.add(new PayRecommonEntity(1002,body.getHotService()));
            recommendEntities.add(new PayRecommonEntity(1003,body.getAd()));
            recommendEntities.add(new PayRecommonEntity(1004,body.getRelatedService()));
            recommendEntities.add(new PayRecommonEntity(1005,body.getRecommendGoods()));

            // The adapter was built on this same list object in initData, so changing its contents
            // and notifying is enough; assigning a new list would leave the adapter on the old
            // one.
            recommendAdapter.notifyDataSetChanged();
        }else {
            recommendList.setVisibility(View.GONE);
            noMoreView.setVisibility(View.GONE);
        }
    }

    public void showLandPageContent(LandPageInfoEntity result){
        showRecommendations(result);
    }

    /**
     * Relies on findView having run, since it uses the buttons and lists at once. The list and
     * adapter are created here, before the request is posted, so they exist when the response
     * arrives.
     */
    public void initData(){
        // An empty or missing btnTitle hides the main button; its click listener is still set
        // below.
        if(TextUtils.isEmpty(btnTitle)){
            mainButton.setVisibility(View.GONE);
        }else {
            mainButton.setVisibility(View.VISIBLE);
            mainButton.setText(btnTitle);
        }

        mainButton.setOnClickListener(this);
        subButton.setOnClickListener(this);
        noMoreView.setOnClickListener(this);


        recommendList.setLayoutManager(new LinearLayoutManager(this));
        recommendEntities = new ArrayList<>();
        recommendAdapter = new PayRecommonAdapter(recommendEntities);
        recommendList.setAdapter(recommendAdapter);
        // If payResult is empty, not JSON or lacks quantity, amount stays empty and the row shows
        // only the currency suffix; {"quantity":"12.50"} gives "12.50".
        String amount = "";
        if(!TextUtils.isEmpty(payResult)){
            try{
                JSONObject object  = new JSONObject(payResult);
                amount = object.getString("quantity");
            }catch (JSONException e){
                e.printStackTrace();
            }
        }

        // Only the idCard source uses the variant with a fallback second row; any other value,
        // including empty, uses the plain one.
        if (uriResource != null && uriResource.equals("idCard")){
            showPaySuccessProgressWithOrder(amount);
        }else {
            showPaySuccessProgress(amount);
        }

        // The request body carries pageType 1 and the routed rechargeType, sent as JSON through
        // the pageHostReq service.
        HashMap<String,String> map = new HashMap<>();
        map.put("pageType","1");
        map.put("serviceType",rechargeType);
        LandPageCallback callback = new LandPageCallback(this);
        post(ApiServiceFactory.createServiceOther(MainApi.class, "pageHostReq").getLandPageContent(JsonUtils.toJsonRequestBody( map)),
                callback);
    }


    /**
     * super.onClick runs first for every view. Without a target URL the main button does nothing
     * and the screen stays open.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.pay_result_main_btn:
                if(!TextUtils.isEmpty(btnTargetUrl)){
                    // The event carrying the target is posted only when closeCenterPage is true,
                    // and always before the jump; the screen finishes in both cases.
                    if(closeCenterPage){
                        EventBus.getDefault().post(new OpenPageAndCloseEvent(btnTargetUrl));
                    }
                    JumpServiceBean bean = new JumpServiceBean("",btnTargetUrl);
                    onServiceItemClick(bean);
                    finish();
                }
                break;
            case R.id.pay_result_sub_btn:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_result_v4);
        setPageName("NONE");
        setPageTitle("NONE");

        // Registered before the try block, so when setup fails and finish is called, onDestroy's
        // unregister still matches a registration.
        EventBus.getDefault().register(this);
        setActivityWhiteTheme();
        // Any exception from view lookup, JSON handling or request setup is printed and closes the
        // screen instead of leaving it half built.
        try {
            findView();
            initData();
        }catch (Exception e){
            e.printStackTrace();
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void showPaySuccessProgressWithOrder(String amount){
        List<PayResultProgRow> progRowList = new ArrayList<>();
        progRowList.add(new PayResultProgRow("支付成功", 0, amount  + "元", R.drawable.group_btn_ok4));

        // The routed title and remark are used only when both are non-empty; otherwise fixed
        // success and processing text fill the second row.
        if (!TextUtils.isEmpty(orderTitle) && !TextUtils.isEmpty(orderRemark)){
            progRowList.add(new PayResultProgRow(orderTitle, 2, orderRemark, R.drawable.time_point4));
        }else {
            progRowList.add(new PayResultProgRow("支付成功", 2,"订单处理中", R.drawable.time_point4));

        }

        if(payResultList != null){

            // A new adapter is made on each call and replaces whatever the list showed before.
            PaySuccessProAdapter adapter = new PaySuccessProAdapter(R.layout.pay_success_progress_layout);
            payResultList.setAdapter(adapter);
            adapter.setNewInstance(progRowList);
        }
    }

    private void showPaySuccessProgress(String amount){
        List<PayResultProgRow> progRowList = new ArrayList<>();
        progRowList.add(new PayResultProgRow("支付成功", 0,"支付金额" +amount  + "元", R.drawable.group_btn_ok4));

        // Unlike the idCard variant, this row always uses orderTitle and orderRemark as routed,
        // even when they are empty.
        progRowList.add(new PayResultProgRow(orderTitle, 2, orderRemark, R.drawable.time_point4));

        if(payResultList != null){

            PaySuccessProAdapter adapter = new PaySuccessProAdapter(R.layout.pay_success_progress_layout);
            payResultList.setAdapter(adapter);
            adapter.setNewInstance(progRowList);
        }
    }
}
