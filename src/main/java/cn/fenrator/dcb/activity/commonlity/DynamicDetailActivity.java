/*
 * The messages of one message account (/dcb/messageDetail, opened from the message list with
 * messageAccountId): it loads the account's message list, shows it with DynamicDetailAdapter (a tap on
 * a message opens its target) and tells the server the account's messages were read.
 */
package cn.fenrator.dcb.activity.commonlity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.adapter.common.DynamicDetailAdapter;
import cn.fenrator.dcb.api.DynamicApi;
import cn.fenrator.dcb.api.commonlity.ApiServiceFactory;
import cn.fenrator.dcb.common.utils.UrlUtils2;
import cn.fenrator.dcb.model.DynamicDetailBean;
import cn.fenrator.dcb.utils.crypto.JsonUtils;

/**
 * items is the one list the adapter shows: onDetailLoaded refills it and the tap handler reads
 * from it by position.
 */
public class DynamicDetailActivity extends SwipeBackActivity {
    /**
     * Refilled in place by onDetailLoaded and never replaced, then the adapter is notified.
     */
    private final List<DynamicDetailBean.PageResultBean.ListBean> items = new ArrayList<>();
    private DynamicDetailAdapter adapter;
    private View emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dynamic_detail);
        setPageName("dcb://messageDetail");
        setPageTitle("消息详情页面");
        setActivityWhiteTheme();
        ((TextView) findViewById(R.id.tv_title)).setText("消息详情");
        // This routes the title bar's back view to SwipeBackActivity.onClick, which calls
        // onBackPressed.
        OnClick(R.id.ibLeft);
        emptyView = findViewById(R.id.relativeLayoutEmptyData);
        RecyclerView list = findViewById(R.id.dynamic_detail_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DynamicDetailAdapter(this, items);
        list.setAdapter(adapter);
        // The tapped position indexes the same items list, and that message's targetUrl goes to
        // the app's URL router.
        adapter.setListener((view, position) -> UrlUtils2.openUrl(this, items.get(position).getTargetUrl()));

        // One params map, holding only messageAccountId from the intent extra, is sent with both
        // requests below.
        Map<String, Object> params = new HashMap<>();
        params.put("messageAccountId", getIntent().getStringExtra("messageAccountId"));
        DynamicApi api = ApiServiceFactory.createServiceOther(DynamicApi.class, "searchHostReq");
        // The list request shows the loading dialog while it is pending, and a refused request is
        // shown as a toast because showError defaults to true.
        post(api.getMessageList(JsonUtils.toJsonRequestBody(params)), new DynamicDetailCallback(this), true);
        // The read receipt starts at the same time as the list request, with no loading dialog, so
        // the two requests can finish in either order.
        post(api.messageReadCallback(JsonUtils.toJsonRequestBody(params)), DynamicDetailSuccessCallback.INSTANCE);
    }

    public void onDetailLoaded(DynamicDetailBean bean) {
        items.clear();
        // A null bean, page result or list at any level leaves items empty, so the empty view
        // shows instead of the list.
        if (bean != null && bean.getPageResult() != null && bean.getPageResult().getList() != null) {
            items.addAll(bean.getPageResult().getList());
        }
        adapter.notifyDataSetChanged();
        emptyView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** The read receipt needs no answer on screen. */
    public static void onDetailSuccess(Object response) {
    }
}
