/*
 * Renders each favourite-news entry into one row. Organisation, title, date and column fill four
 * text views, and the icon URL goes to a Drawee view for loading. The QuickAdapter base supplies
 * the layout, the data list and the helper passed to convert.
 */
package cn.fenrator.dcb.usercenter.adapter;

import android.content.Context;

import cn.fenrator.dcb.common.adpater.BaseAdapterHelper;
import cn.fenrator.dcb.common.adpater.QuickAdapter;
import cn.fenrator.dcb.usercenter.vo.MyFavouriteResp;
import cn.fenrator.useraccount.R;

import java.util.List;

public class FavouriteNewsAdapter extends QuickAdapter<MyFavouriteResp.DataBean> {

    public FavouriteNewsAdapter(Context context, int layoutResId, List<MyFavouriteResp.DataBean> data) {
        super(context, layoutResId, data);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, MyFavouriteResp.DataBean item) {
        helper.setText(R.id.tvOrgName, item.getOrganization());
        helper.setText(R.id.tvNewsTitle, item.getTitle());
        helper.setText(R.id.tvPostTime, item.getDate());
        helper.setText(R.id.tvCategory, item.getColumn());
        helper.setFaceBookSimpleDraweeViewImageUrl(R.id.ivFavouriteIcon, item.getIcon());
    }
}
