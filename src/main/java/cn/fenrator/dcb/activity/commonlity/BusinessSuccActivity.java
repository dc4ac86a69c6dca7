/*
 * Shows a result page after a business operation. The route parameter is parsed as JSON into a
 * BussinessBean, which fills the title, the description and an optional action button; a
 * landing-page request keyed by that bean's service type then fills a recommendation list.
 * initEventAndData drives the setup and registers with EventBus, and onDestroy undoes that
 * registration. The request is handed a LandPageCallback holding this activity, and
 * onLandPageLoaded renders a loaded result through showRecommon. Clicks are reported to the
 * Statistics aspect before the back or submit handling runs, and to Sensors Data after it.
 */
package cn.fenrator.dcb.activity.commonlity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.Statistics;
import cn.fenrator.dcb.adapter.multi.PayRecommonAdapter;
import cn.fenrator.dcb.api.MainApi;
import cn.fenrator.dcb.api.commonlity.ApiServiceFactory;
import cn.fenrator.dcb.entity.LandPageInfoEntity;
import cn.fenrator.dcb.entity.PayRecommonEntity;
import cn.fenrator.dcb.model.BussinessBean;
import cn.fenrator.dcb.model.JumpServiceBean;
import cn.fenrator.dcb.ui.commonlity.BaseBindActivity;
import cn.fenrator.dcb.utils.crypto.JsonUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;

@Route(path = "/dcb/commonComplete")
public class BusinessSuccActivity extends BaseBindActivity implements View.OnClickListener {

    /**
     * Static join point describing onClick, built once in the static initializer; onClick pairs it
     * with the clicked view for the Statistics aspect.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    @Autowired
    public String pageParam;
    @BindView(R.id.bussiness_result_recommon_list)
    RecyclerView recommonList;
    @BindView(R.id.bussiness_result_recommon_lable)
    TextView lableView;
    @BindView(R.id.bussiness_result_title)
    TextView title;
    @BindView(R.id.bussiness_result_desc)
    TextView desc;
    @BindView(R.id.bussiness_result_back)
    TextView back;
    @BindView(R.id.bussiness_result_submit)
    TextView submit;
    /**
     * Parsed from pageParam in initData and read again in onClick for the submit button's target
     * URL.
     */
    private BussinessBean bussinessBean;
    /**
     * Backing list shared with recommonAdapter; showRecommon clears and refills this same
     * instance, so it must not be replaced after the adapter is built.
     */
    private List<PayRecommonEntity> recommonEntities;
    private PayRecommonAdapter recommonAdapter;

    static {
        initStaticParts();
    }

    // Join point data handed to the Statistics aspect on clicks
    private static void initStaticParts() {
        Factory factory = new Factory("BusinessSuccActivity.java", BusinessSuccActivity.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "cn.fenrator.dcb.activity.commonlity.BusinessSuccActivity",
                        "android.view.View", "v", "", "void"), 136);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_business_succ;
    }


    public void initData() {
        // A null or empty pageParam skips the header setup and leaves those views unchanged.
        if (!TextUtils.isEmpty(pageParam)) {
            bussinessBean = new Gson().fromJson(pageParam, BussinessBean.class);
            title.setText(bussinessBean.getTitle());
            desc.setText(bussinessBean.getSubTitle());
            // The submit button appears only when the function button has a non-empty title; GONE
            // removes it from the layout entirely.
            if (!TextUtils.isEmpty(bussinessBean.getFunctionButton().getTitle())) {
                submit.setVisibility(View.VISIBLE);
                submit.setText(bussinessBean.getFunctionButton().getTitle());
            } else {
                submit.setVisibility(View.GONE);
            }

        }
        submit.setOnClickListener(this);
        back.setOnClickListener(this);
        recommonList.setLayoutManager(new LinearLayoutManager(this));
        recommonEntities = new ArrayList<>();
        // The adapter starts out wrapping the empty list, and rows arrive later through
        // showRecommon.
        recommonAdapter = new PayRecommonAdapter(recommonEntities);
        if (bussinessBean != null) {
            HashMap params = new HashMap<>();
            // The request body carries pageType 2 and the bean's service type, serialised as a JSON
            // request body.
            params.put("pageType", "2");
            params.put("serviceType", bussinessBean.getServiceType());
            MainApi mainApi = ApiServiceFactory.createServiceOther(MainApi.class, "pageHostReq");
            // The response goes to LandPageCallback, which is given a reference to this activity.
            post(mainApi.getLandPageContent(
                    JsonUtils.toJsonRequestBody(params)), new LandPageCallback(this));
        } else {
            showRecommon(null);
        }
        recommonList.setAdapter(recommonAdapter);
    }

    @Override
    protected void initEventAndData() {
        setActivityWhiteTheme();
        setPageName("dcb://commonComplete");
        setPageTitle("业务操作成功页面");
        // This registration is balanced by the unregister in onDestroy.
        EventBus.getDefault().register(this);
        initData();
    }

    private void showRecommon(LandPageInfoEntity landPageInfoEntity) {
        // A null result hides both the list and its label.
        if (landPageInfoEntity == null) {
            recommonList.setVisibility(View.GONE);
            lableView.setVisibility(View.GONE);
            return;
        }
        // The list is shown when at least one of the five sections has entries; a null section
        // counts as empty.
        if ((landPageInfoEntity.getHotService() != null && landPageInfoEntity.getHotService().size() > 0) || (landPageInfoEntity.getRecommendService() != null && landPageInfoEntity.getRecommendService().size() > 0)
                 || (landPageInfoEntity.getAd() != null && landPageInfoEntity.getAd().size() > 0) || (landPageInfoEntity.getRelatedService() != null && landPageInfoEntity.getRelatedService().size() > 0)
                 || (landPageInfoEntity.getRecommendGoods() != null && landPageInfoEntity.getRecommendGoods().size() > 0)) {
            // The label goes with the goods section only. When goods are empty, the other sections
            // still show, but without the label.
            if (landPageInfoEntity.getRecommendGoods() != null && landPageInfoEntity.getRecommendGoods().size() > 0) {
                lableView.setVisibility(View.VISIBLE);
            } else {
                lableView.setVisibility(View.GONE);
            }

            recommonList.setVisibility(View.VISIBLE);

            // All five sections are added even when some are null or empty, so the adapter always
            // receives five rows typed 1001 to 1005 in this fixed order.
            recommonEntities.clear();
            recommonEntities.add(new PayRecommonEntity(1001, landPageInfoEntity.getHotService()));
            recommonEntities.add(new PayRecommonEntity(1002, landPageInfoEntity.getRecommendService()));
            recommonEntities.add(new PayRecommonEntity(1003, landPageInfoEntity.getAd()));
            recommonEntities.add(new PayRecommonEntity(1004, landPageInfoEntity.getRelatedService()));
            recommonEntities.add(new PayRecommonEntity(1005, landPageInfoEntity.getRecommendGoods()));
            recommonAdapter.notifyDataSetChanged();
        } else {
            recommonList.setVisibility(View.GONE);
            lableView.setVisibility(View.GONE);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The aspect records the click before super.onClick and the switch run, so it is captured
        // even when the page then finishes.
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        Statistics.aspectOf().onItemPreClick(joinPoint);
        super.onClick(v);
        switch (v.getId()) {
            case R.id.bussiness_result_back:
                finish();
                break;
            case R.id.bussiness_result_submit:
                // Submit opens the target URL through onServiceItemClick only when one is set, and
                // it closes this page in either case.
                if (!TextUtils.isEmpty(bussinessBean.getFunctionButton().getTargetUrl())) {
                    onServiceItemClick(new JumpServiceBean("", bussinessBean.getFunctionButton().getTargetUrl()));
                }
                finish();
                break;
        }
        // Reported last, after any navigation and the finish call.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Public hook that renders a loaded landing page; a null argument hides the whole
     * recommendation section.
     */
    public void onLandPageLoaded(LandPageInfoEntity landPageInfoEntity) {
        showRecommon(landPageInfoEntity);
    }
}
