/*
 * Shows a share screen: a fixed grid of four share targets, plus a title, description and QR image
 * fetched from the server for the user's district. onCreate looks up the views, fills the grid,
 * then requests the share config, and the grid's item-click listener is attached only once that
 * request returns. On success the listener shares the server's title, description, URL and icon.
 * On failure, fallback text and a bundled QR image are shown, and setListener attaches a
 * listener that shares a fixed homepage built from HostConfig. In both cases the tapped item's
 * name is what ShareDelegate receives to pick the channel.
 */
package cn.fenrator.dcb.activity.user;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.activity.commonlity.NavBaseActivity;
import cn.fenrator.dcb.api.commonlity.ApiServiceFactory;
import cn.fenrator.dcb.common.HostConfig;
import cn.fenrator.dcb.common.adpater.ShareAdapter;
import cn.fenrator.dcb.common.api.UserApi;
import cn.fenrator.dcb.common.model.ShareConfig;
import cn.fenrator.dcb.common.model.ShareItem;
import cn.fenrator.dcb.common.utils.ApiCallback;
import cn.fenrator.dcb.common.utils.RequestSigner;
import cn.fenrator.dcb.model.ShareListItemBean;
import cn.fenrator.dcb.ui.view.FixedHeightGridView;
import cn.fenrator.dcb.utils.b0.ShareDelegate;
import cn.fenrator.thirdparty.db.DataMap;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/dcb/shareApp")
public class ShareAppActivity extends NavBaseActivity {

    /**
     * Grid of share targets, set in findView and then used by initData and both listener binders,
     * so those must run after findView.
     */
    FixedHeightGridView shareGridView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_app);
        setPageName("dcb://shareApp");
        setPageTitle("客户端内置分享页面");
        // findView has to come before initData, which sets the adapter on shareGridView; otherwise
        // that call would hit a null field.
        findView();
        OnClick(R.id.lrLeft);
        initData();
        // Started last, so whichever callback fires, the grid already holds its adapter; both
        // click listeners read the tapped item back through parent.getAdapter().
        loadShareConfig();
    }

    private void findView() {
        shareGridView = findViewById(R.id.gridViewShareContainer);
    }

    void loadShareConfig() {
        // The district code stored in DataMap is the only request parameter, and it is signed
        // before sending, so the returned config can differ per district.
        String districtCode = DataMap.get("districtCode").getValue();
        JSONObject params = new JSONObject();
        params.put("districtCode", districtCode);
        UserApi service = ApiServiceFactory.createServiceOther(UserApi.class, "appConfig");
        post(service.shareConfig(RequestSigner.sign(params)), new ApiCallback<ShareConfig>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(ShareConfig shareConfig) {
                TextView txtDesc = $(R.id.title_desc);
                // Title and description are joined by a newline into one two-line TextView.
                txtDesc.setText(shareConfig.getTitle()+"\n"+shareConfig.getDesc());
                ImageView imgQrCode = $(R.id.dcbQrcode);
                Glide.with(mContext).load(shareConfig.getIcon()).into(imgQrCode);
                bindItemClick(shareConfig);
            }

            @Override
            public void onFailure(Object error) {
                TextView txtDesc = $(R.id.title_desc);
                // Same two-line layout as the success path, but with fixed text instead of server
                // values.
                txtDesc.setText("星河便民通\n贵州省政务民生服务平台");
                ImageView imgQrCode = $(R.id.dcbQrcode);
                //默认二维码
                imgQrCode.setImageResource(R.drawable.qrcode);
                setListener();
            }
        });
    }

    public void bindItemClick(final ShareConfig shareConfig){
        // The final config is captured by the lambda. Each tap builds a fresh share bean whose
        // site, page and title URLs are all the config URL, then hands it to ShareDelegate with
        // the item's display name.
        shareGridView.setOnItemClickListener((parent, view, position, id) -> {
            ShareItem shareItem = (ShareItem)parent.getAdapter().getItem(position);
            ShareListItemBean post = new ShareListItemBean();
            post.setSiteUrl(shareConfig.getUrl());
            post.setTitle(shareConfig.getTitle());
            post.setUrl(shareConfig.getUrl());
            post.setTitleUrl(shareConfig.getUrl());
            post.setImgUrl(shareConfig.getIcon());
            post.setText(shareConfig.getDesc());
            ShareDelegate.share(this, post, shareItem.getName());
            // Reports the grid tap to Sensors analytics after the share call has been made.
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
        });
    }

    @Override
    public void initData() {
        // Builds the four share targets in display order; each name is what the click listeners
        // pass to ShareDelegate to choose the channel.
        List<ShareItem> list = new ArrayList<>();
        ShareItem item1 = new ShareItem();
        item1.setName("微信好友");
        item1.setResourceId(R.drawable.share_weixin_icon);
        ShareItem item2 = new ShareItem();
        item2.setName("朋友圈");
        item2.setResourceId(R.drawable.share_pengyouquan_icon);
        ShareItem item3 = new ShareItem();
        item3.setName("QQ");
        item3.setResourceId(R.drawable.share_qq_icon);
        ShareItem item4 = new ShareItem();
        item4.setName("微博");
        item4.setResourceId(R.drawable.share_weibo_icon);
        list.add(item1);
        list.add(item2);
        list.add(item3);
        list.add(item4);
        ShareAdapter shareAdapter = new ShareAdapter(this,list);
        shareGridView.setAdapter(shareAdapter);

    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Any view routed here closes the page; onCreate registers lrLeft through OnClick, so the
        // back control ends up here.
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void setListener() {
        // Fallback listener, attached only after the config request fails. It shares the homepage
        // (HostConfig's base URL plus appRS/index) with a fixed title, text and remote image,
        // ignoring any server config.
        shareGridView.setOnItemClickListener((parent, view, position, id) -> {
            ShareListItemBean post = new ShareListItemBean();
            String homepage = HostConfig.getBaseUrl() + "appRS/index";
            String title = "星河便民通 互联网+益民服务平台";
            post.setSiteUrl(homepage);
            post.setTitle(title);
            post.setUrl(homepage);
            post.setTitleUrl(homepage);
            post.setImgUrl("https://www.share-host.example/other/images/index-gzh.png");
            post.setText("贵州政务服务网移动互联网唯一门户");
            ShareItem shareItem = (ShareItem)parent.getAdapter().getItem(position);
            ShareDelegate.share(this, post, shareItem.getName());
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
        });
    }
}
