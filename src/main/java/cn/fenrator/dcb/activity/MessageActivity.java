/*
 * Shows the user's message list under a message-helper header. initEventAndData sets up the list
 * and reads a JSON cache on a worker thread, and every onStart requests both the list and the
 * helper data. A server list replaces what is shown and rewrites the cache. Cached entries are
 * appended only while no server list has arrived, which messagesLoaded tracks. The helper response
 * fills the header and sets the URL that tapping it opens.
 */
package cn.fenrator.dcb.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.adapter.common.DynamicAdapter;
import cn.fenrator.dcb.api.DynamicApi;
import cn.fenrator.dcb.api.commonlity.ApiServiceFactory;
import cn.fenrator.dcb.common.event.DynamicEvent;
import cn.fenrator.dcb.common.event.MessageReadEvent;
import cn.fenrator.dcb.common.utils.FileUtils2;
import cn.fenrator.dcb.common.utils.UrlUtils2;
import cn.fenrator.dcb.common.vo.dynamicvo.DynamicMessageBean;
import cn.fenrator.dcb.model.MessageHelperBean;
import cn.fenrator.dcb.ui.commonlity.BaseBindActivity;
import cn.fenrator.thirdparty.db.DataMap;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/dcb/messageList")
public class MessageActivity extends BaseBindActivity implements View.OnClickListener, DynamicAdapter.DynamicItemClickListener {

    /**
     * Filled by the ARouter injector and passed on as "sceneId" when the helper header is tapped.
     */
    @Autowired
    public String sceneId;

    private List<DynamicMessageBean> messageList;//消息列表
    private DynamicAdapter adapter;
    @BindView(R.id.activity_message_back)
    TextView back;
    @BindView(R.id.activity_message_list)
    RecyclerView mListView;
    @BindView(R.id.activity_message_empty)
    TextView mEmptyView;

    @BindView(R.id.message_top_parnent)
    RelativeLayout topParnent;
    @BindView(R.id.message_top_img)
    ImageView topImg;
    @BindView(R.id.message_top_title)
    TextView topTitle;
    @BindView(R.id.message_top_subtitle)
    TextView topSubTitle;
    @BindView(R.id.message_top_dot)
    ImageView topDot;

    private String cachePath;

    /**
     * Set once a server list is shown; after that, a late cache read is ignored, so stale entries
     * are not appended to fresh ones.
     */
    private boolean messagesLoaded;

    /**
     * Default until the helper response arrives; it is then replaced by the response's URL, and if
     * that is empty, tapping the header does nothing.
     */
    private String helperTargetUrl = "dcb://messageHelper?isLogin=true";

    @OnClick({R.id.activity_message_back, R.id.message_top_parnent})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.activity_message_back:
                finish();
                break;
            case R.id.message_top_parnent:
                if (TextUtils.isEmpty(helperTargetUrl)) {
                    break;
                }
                Map<String, Object> params = new HashMap<>();
                params.put("sceneId", sceneId);
                UrlUtils2.openUrlWithParams(this, helperTargetUrl, params);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_layout;
    }

    @Override
    protected void initEventAndData() {
        setActivityWhiteTheme();
        setPageName("dcb://messageList");
        setPageTitle("我的消息列表页面");

        // The same file is read by readCachedMessages and rewritten by showMessages.
        cachePath = getCacheDir().getAbsolutePath() + "/dcbCache/message/dataPath.json";

        initMessageList();
        // Must follow initMessageList, because the cache result is appended to messageList through
        // the adapter.
        loadCachedMessages();
    }

    /**
     * 消息列表初始化.
     */
    private void initMessageList() {
        LinearLayoutManager llm = new LinearLayoutManager(MessageActivity.this);
        mListView.setLayoutManager(llm);
        messageList = new ArrayList<>();
        adapter = new DynamicAdapter(MessageActivity.this, messageList);
        adapter.setListener(MessageActivity.this);
        mListView.setAdapter(adapter);
    }

    private void loadCachedMessages() {
        new Thread(() -> {
            readCachedMessages();
        }).start();
    }

    /**
     * 调用请求获取数据.
     */
    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every onStart, so returning to the screen fetches the list and helper data
        // again.
        requestMessageData();
    }

    private void requestMessageData() {
        //我的-消息列表
        post(ApiServiceFactory.createServiceOther(DynamicApi.class, "searchHostReq").getMessageAccountList(),
                new MessageListCallback(this),true);

        //我的-消息小助手
        post(ApiServiceFactory.createServiceOther(DynamicApi.class, "searchHostReq").messageHelperApi(),
                new MessageHelperCallback(this));
    }


    private void readCachedMessages() {
        // Runs on a worker thread, so the list and views are touched only inside runOnUiThread.
        String cacheData = FileUtils2.readFileText(cachePath);
        if (!TextUtils.isEmpty(cacheData)) {
            Gson gson = new Gson();
            List<DynamicMessageBean> messages;
            try {
                messages = gson.fromJson(cacheData, new TypeToken<List<DynamicMessageBean>>() {
                }.getType());
            } catch (JsonParseException e) {
                return;
            }
            if (null != messages && messages.size() > 0) {
                runOnUiThread(() -> {
                    appendMessages(messages);
                });
            }
        }
    }

    private void showMessages(List<DynamicMessageBean> data) {
        messagesLoaded = true;
        messageList.clear();
        // Every server response, even an empty one, clears "userMessageData" and posts both
        // events.
        DataMap.put("userMessageData","");
        EventBus.getDefault().post(new DynamicEvent());
        EventBus.getDefault().post(new MessageReadEvent());
        // A null or empty response shows the empty view and leaves the cache file as it was; a
        // non-empty one is saved as JSON before it is shown.
        if (null != data && data.size() > 0) {
            Gson gson = new Gson();
            String fileText = gson.toJson(data);
            FileUtils2.writeStringToFile(cachePath, fileText);

            mEmptyView.setVisibility(View.GONE);
            mListView.setVisibility(View.VISIBLE);
            messageList.addAll(data);
            adapter.notifyDataSetChanged();
        } else {
            mEmptyView.setVisibility(View.VISIBLE);
            mListView.setVisibility(View.GONE);
        }
    }

    private void bindHelperHeader(MessageHelperBean data) {
        if (data == null) {
            return;
        }
        Glide.with(this)
                .load(data.getIcon())
                .into(topImg);

        topTitle.setText(data.getTitle());
        topSubTitle.setText(data.getSubTitle());
        // The dot is shown only when the helper reports a count above zero.
        if (data.getLatestMessageCount() > 0) {
            topDot.setVisibility(View.VISIBLE);
        } else {
            topDot.setVisibility(View.GONE);
        }

        helperTargetUrl = data.getTargetUrl();
    }

    private void appendMessages(List<DynamicMessageBean> messages) {
        // Cache results that arrive after the server list are dropped.
        if (messagesLoaded) {
            return;
        }
        mEmptyView.setVisibility(View.GONE);
        mListView.setVisibility(View.VISIBLE);
        messageList.addAll(messages);
        adapter.notifyDataSetChanged();
    }

    // 消息列表请求回调
    public void onMessageListLoaded(List<DynamicMessageBean> data) {
        showMessages(data);
    }

    // 消息小助手请求回调
    public void onMessageHelperLoaded(MessageHelperBean data) {
        bindHelperHeader(data);
    }

    @Override
    public void onItemClick(View v, int position) {
        HashMap<String, Object> params = new HashMap<>();
        // The position indexes messageList, the same list the adapter displays.
        params.put("messageAccountId",messageList.get(position).getId());
        params.put("messageIcon",messageList.get(position).getIcon());
        UrlUtils2.openUrlWithParams(this,"dcb://messageDetail",params);
    }
}
