/*
 * Adapter that binds news items into the list_item_news row layout. Each row gets the title and
 * two text fields, and Glide loads the item's icon URL into an image view.
 */
package cn.fenrator.dcb.news.adapter;

import android.content.Context;
import android.widget.ImageView;

import cn.bingoogolapple.androidcommon.adapter.BGAAdapterViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;
import cn.fenrator.dcb.news.R;
import cn.fenrator.dcb.news.vo.NewsContentResp;

import com.bumptech.glide.Glide;

/**
 * 资讯列表的适配器
 */
public class NewsContentAdapter extends BGAAdapterViewAdapter<NewsContentResp.DataBean.NewsBean> {

    public NewsContentAdapter(Context context ) {
        super(context,R.layout.list_item_news);
    }

    /**
     * Left empty, so no child view in a row gets its own listener.
     */
    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper) {

    }

    @Override
    protected void fillData(BGAViewHolderHelper viewHolderHelper, int position, NewsContentResp.DataBean.NewsBean newsBean) {
        viewHolderHelper.setText(R.id.tvNewsTitle, newsBean.getTitle());

        viewHolderHelper.setText(R.id.tvOrg, newsBean.getDate());
        viewHolderHelper.setText(R.id.tvDate, newsBean.getOrg());

        // The loading drawable is shown both while the image loads and if it fails; dontAnimate
        // swaps the placeholder directly without a fade.
        Glide.with(mContext)
                .load(newsBean.getIcon())
                .placeholder(R.drawable.loading)
                .error(R.drawable.loading)
                .dontAnimate()
                .into((ImageView) viewHolderHelper.getView(R.id.photo_zixun));
    }


}
