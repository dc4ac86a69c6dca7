/*
 * Builds a five-column grid of services grouped by category, fetched with request type 1, plus a
 * personal-service card whose title, subtitle and link come from the same response.
 * initViewAndData sets up the grid and an adapter with section header and footer layouts, and
 * loadData posts the request through the host SwipeBackActivity. On success the card is filled or
 * hidden, the category list is stored in serviceList, and buildSections flattens it into header
 * and item sections for the adapter. Tapping the card opens its stored URL; tapping a grid item
 * passes the service id and URL to the host activity or opens the URL directly.
 */
package cn.fenrator.dcb.ui.fragment.moreservice;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.activity.commonlity.SwipeBackActivity;
import cn.fenrator.dcb.adapter.moreservice.MoreServiceAdapter;
import cn.fenrator.dcb.api.MainApiV3;
import cn.fenrator.dcb.api.commonlity.ApiServiceFactory;
import cn.fenrator.dcb.common.utils.ApiCallback;
import cn.fenrator.dcb.common.utils.UrlUtils2;
import cn.fenrator.dcb.common.vo.BaseResponse;
import cn.fenrator.dcb.model.JumpServiceBean;
import cn.fenrator.dcb.model.common.ServiceListBean;
import cn.fenrator.dcb.model.moreservice.MoreAllBean;
import cn.fenrator.dcb.model.moreservice.MoreServiceSection;
import cn.fenrator.dcb.model.moreservice.ServiceTypeBean;
import cn.fenrator.dcb.ui.commonlity.BaseBindFragment;
import cn.fenrator.dcb.utils.crypto.JsonUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MoreServiceFragment extends BaseBindFragment implements OnItemClickListener {

    @BindView(R.id.service_recycleview)
    RecyclerView recyclerView;
    @BindView(R.id.rl_moreService)
    RelativeLayout rl_moreService;
    @BindView(R.id.tv_t)
    TextView tv_t;
    @BindView(R.id.tv_subtitle)
    TextView tv_subtitle;
    /**
     * Null until a successful response brings a personal-service title or subtitle; every response
     * path that does not set it hides the card.
     */
    private String targetUrl;

    private MoreServiceAdapter adapter;

    public static MoreServiceFragment newInstance(String flag) {
        MoreServiceFragment fragment = new MoreServiceFragment();
        Bundle args = new Bundle();
        args.putString("flag", flag);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 服务别的数据
     */
    private List<MoreAllBean.MoreAllListBean> serviceList = new ArrayList<>();

    @OnClick(R.id.rl_moreService)
    public void Click(View view) {
        UrlUtils2.openUrl(getContext(),targetUrl);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_moreservice_layout;
    }


    @Override
    protected void initViewAndData() {
        recyclerView.setNestedScrollingEnabled(false);
        // Section header and footer layouts are passed with an empty starting list, so the grid
        // stays empty until loadServices delivers data.
        adapter = new MoreServiceAdapter(R.layout.footer_moreservice_layout, R.layout.header_moreservice_layout, new ArrayList<>(), 1);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 5);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @Override
    protected void loadData() {
        loadServices();
    }

    /**
     * 导航服务链接接口
     */
    private void loadServices() {
        HashMap<String, Object> hashMap = new HashMap<>();
        // Type 1 selects this fragment's category list; MoreModelFragment asks the same endpoint
        // with type 2.
        hashMap.put("type", 1);
        // getActivity() is cast without a check, so a host that is not a SwipeBackActivity, or a
        // detached fragment, makes this line throw.
        Flowable<BaseResponse<ServiceTypeBean>> observable =
                ApiServiceFactory.createServiceOther(MainApiV3.class, "pageHostReq").getServiceListByType(JsonUtils.toJsonRequestBody(hashMap));
        ((SwipeBackActivity) getActivity()).post(observable, new ApiCallback<ServiceTypeBean>() {
            @Override
            public void onSuccess(ServiceTypeBean bean) {
                // The card is shown only when the personal service exists and has a title or a
                // subtitle. With just one of them, both text views are still set, the missing one
                // from whatever its getter returns.
                if (bean.getSubjectFunction().getGrfwService() != null) {//获取个人服务数据
                    if (TextUtils.isEmpty(bean.getSubjectFunction().getGrfwService().getTitle()) && TextUtils.isEmpty(bean.getSubjectFunction().getGrfwService().getSubTitle())) {
                        rl_moreService.setVisibility(View.GONE);
                    } else {
                        targetUrl = bean.getSubjectFunction().getGrfwService().getTargetUrl();
                        tv_t.setText(bean.getSubjectFunction().getGrfwService().getTitle());
                        tv_subtitle.setText(bean.getSubjectFunction().getGrfwService().getSubTitle());
                    }
                } else {
                    rl_moreService.setVisibility(View.GONE);
                }
                // An empty category list returns before serviceList or the adapter change, so the
                // grid keeps what it showed before, while the card handling above has already run.
                if (bean.getSubjectFunction().getList().size() <= 0) {
                    return;
                }
                serviceList = bean.getSubjectFunction().getList();
                //解析数据之后改变UI
                adapter.setNewInstance(buildSections());
            }

            @Override
            public void onFailure(Object error) {
                // Failure hides only the card; the grid keeps its current contents.
                rl_moreService.setVisibility(View.GONE);
            }
        }, true);
    }


    /**
     * 得到sections
     */
    private List<MoreServiceSection> buildSections() {
        // Flattens serviceList into one list for the sectioned adapter: for each category a header
        // section carrying rootCategoryIdMsg, followed by one item section per service. For
        // category A with 2 services and B with none, the result is header A, A0, A1, header B, so
        // an empty category still gets a header.
        List<MoreServiceSection> list = new ArrayList<>();
        if (serviceList.size() == 0) {
            return list;
        }
        for (int i = 0; i < serviceList.size(); i++) {
            list.add(new MoreServiceSection(true, serviceList.get(i).getRootCategoryIdMsg()));//添加标题
            if (serviceList.get(i).getServiceList().size() == 0) {
                continue;
            }
            for (int j = 0; j < serviceList.get(i).getServiceList().size(); j++) {
                ServiceListBean bean = serviceList.get(i).getServiceList().get(j);
                // The service's position within its category, counting from 0, is written into the
                // bean itself as a string, so the bean objects held in serviceList are changed.
                bean.setServiceIndex(j + "");
                MoreServiceSection moreServiceSection = new MoreServiceSection(bean);
                // Besides the header entry, each item carries its own category id and title.
                moreServiceSection.setSectionId(serviceList.get(i).getRootCategoryId());
                moreServiceSection.header = (serviceList.get(i).getRootCategoryIdMsg());
                list.add(moreServiceSection);
            }
        }
        return list;
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        this.adapter = (MoreServiceAdapter) adapter;
        // Any exception from the lookup, the section cast or reading moreSection.bean is printed
        // and the tap is dropped.
        try {
            MoreServiceSection moreSection = (MoreServiceSection) this.adapter.getData().get(position);
            // Same routing as MoreModelFragment: a SwipeBackActivity host receives the id and URL,
            // otherwise the URL is opened with getContext().
            if (getActivity() != null && getActivity() instanceof SwipeBackActivity) {
                ((SwipeBackActivity) getActivity()).onServiceItemClick(new JumpServiceBean(moreSection.bean.getId(), moreSection.bean.getTargetUrl()));
            } else {
                UrlUtils2.openUrl(getContext(),moreSection.bean.getTargetUrl());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
