/*
 * Binds each account entry of an account-list response to one row of a list layout, filling three
 * text views and an organisation icon loaded from a URL. It also gives a swipe flag for each row
 * position.
 */
package cn.fenrator.dcb.usercenter.adapter;

import android.content.Context;

import cn.fenrator.dcb.common.adpater.BaseAdapterHelper;
import cn.fenrator.dcb.common.adpater.QuickAdapter;
import cn.fenrator.dcb.usercenter.vo.AccountListResp;
import cn.fenrator.useraccount.R;

import java.util.List;

public class AccountListAdapter extends QuickAdapter<AccountListResp.DataBean.AccountsBean> {

    public AccountListAdapter(Context context, int layoutResId, List<AccountListResp.DataBean.AccountsBean> data) {
        super(context, layoutResId, data);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, AccountListResp.DataBean.AccountsBean item) {
        helper.setText(R.id.tvNickname, item.getUnitName());
        helper.setText(R.id.tvOrgName, item.getUnitOrgName());
        helper.setText(R.id.tvAccountNo, item.getUnitAccount());
        helper.setFaceBookSimpleDraweeViewImageUrl(R.id.ivOrgIcon, item.getOrgIcon());
    }

    /**
     * Swipe depends only on position parity, never on the item. Position 0 gives 0 % 2 == 0 and
     * returns false; position 3 gives 1 and returns true.
     */
    public boolean getSwipEnableByPosition(int position){
        if(position % 2 == 0){
            return false;
        }
        return true;
    }
}
