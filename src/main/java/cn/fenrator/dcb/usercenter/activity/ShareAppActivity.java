/*
 * Share screen that fills a grid with five fixed share targets, each a name and an icon. Tapping a
 * cell builds a ShareContent carrying the app's title, link and promotional text, then hands it to
 * ShareDelegate.share together with the tapped item's display name. The back button only finishes
 * the activity.
 */
package cn.fenrator.dcb.usercenter.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.common.activity.NavBaseActivity;
import cn.fenrator.dcb.common.widget.FixedHeightGridView;
import cn.fenrator.dcb.share.ShareContent;
import cn.fenrator.dcb.share.ShareDelegate;
import cn.fenrator.dcb.usercenter.adapter.ShareContainerAdapter;
import cn.fenrator.dcb.common.model.ShareItem;

import com.rallaria.router.RouterActivity;

import java.util.ArrayList;
import java.util.List;

@RouterActivity("shareApp")
public class ShareAppActivity extends NavBaseActivity {

    @BindView(R.id.txNickName)
    TextView tvNavTitle;

    @BindView(R.id.tvqueryplan)
    FixedHeightGridView gridViewShareContainer;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(cn.fenrator.useraccount.R.layout.activity_share_app);
        ButterKnife.bind(this);
        initData();
        setListener();
    }

    @Override
    public void initData() {
        // The title is literal text here, not a string resource.
        tvNavTitle.setText("分享应用");

        // The list order is the order handed to the adapter, so it decides how the cells are laid
        // out.
        List<ShareItem> shareItemList = new ArrayList<>();
        ShareItem msgShareItem = new ShareItem();
        msgShareItem.setName("短信");
        msgShareItem.setResourceId(cn.fenrator.useraccount.R.drawable.share_icon_message);

        ShareItem weiboShareItem = new ShareItem();
        weiboShareItem.setName("微博");
        weiboShareItem.setResourceId(cn.fenrator.useraccount.R.drawable.share_icon_sina);

        ShareItem qqShareItem = new ShareItem();
        qqShareItem.setName("QQ");
        qqShareItem.setResourceId(cn.fenrator.useraccount.R.drawable.share_icon_qq);

        ShareItem wechatShareItem = new ShareItem();
        wechatShareItem.setName("微信");
        wechatShareItem.setResourceId(cn.fenrator.useraccount.R.drawable.share_icon_wechat);

        ShareItem wechatCommunityShareItem = new ShareItem();
        wechatCommunityShareItem.setName("朋友圈");
        wechatCommunityShareItem.setResourceId(cn.fenrator.useraccount.R.drawable.share_icon_circle);

        shareItemList.add(msgShareItem);
        shareItemList.add(weiboShareItem);
        shareItemList.add(qqShareItem);
        shareItemList.add(wechatShareItem);
        shareItemList.add(wechatCommunityShareItem);

        // The adapter gets the per-cell layout and the item list; the click listener later reads
        // items back through getAdapter().getItem, so the cast there depends on this adapter
        // holding ShareItem objects.
        ShareContainerAdapter shareContainerAdapter = new ShareContainerAdapter(this,
                cn.fenrator.useraccount.R.layout.gridview_item_share, shareItemList);
        gridViewShareContainer.setAdapter(shareContainerAdapter);
    }

    @Override
    public void setListener() {
        gridViewShareContainer.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped position indexes the adapter, giving the ShareItem shown in that
                // cell.
                ShareItem item = (ShareItem) parent.getAdapter().getItem(position);
                ShareContent shareContent = new ShareContent();
                // Site, url and titleUrl are all set to the same download page.
                shareContent.setSite("https://www.shareapp.example/olb-wp/app");
                // 分享内容标题
                shareContent.setTitle("示例应用 让生活更简单");
                // 分享内容链接
                shareContent.setUrl("https://www.shareapp.example/olb-wp/app");
                shareContent.setTitleUrl("https://www.shareapp.example/olb-wp/app");
                // 平台分享内容
                shareContent.setText("示例应用互联网+益民服务平台 让生活更简单");
                // This text is set last, so it is the version passed on: the promotional line
                // followed by the download link.
                shareContent.setText("示例应用互联网+益民服务平台 让生活更简单,下载地址为:https://www.shareapp.example/olb-wp/app");

                // The platform argument is the same display label shown in the grid cell.
                ShareDelegate.share(ShareAppActivity.this, shareContent, item.getName());
            }
        });
    }

    @OnClick(R.id.btnModifyAvatar)
    public void onClick() {
        finish();
    }

    /**
     * Left empty; the title and back button are already handled through the bound fields and
     * onClick.
     */
    @Override
    public void initNavWidgets() {

    }
}
