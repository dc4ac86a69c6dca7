/*
 * Lists the scope descriptions of a JsAuthBean, one row each. The scope value goes to tv_phone and
 * the scope text to tv_right. The constructor takes no list, so data must be supplied after
 * construction.
 */
package cn.fenrator.dcb.adapter.jsadapter;

import androidx.annotation.NonNull;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.model.jsbean.JsAuthBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class JsAutherAdapter extends BaseQuickAdapter<JsAuthBean.UnauthorizedShowBean.ScopeDescriptionsBean, BaseViewHolder> {

    public JsAutherAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, JsAuthBean.UnauthorizedShowBean.ScopeDescriptionsBean item) {
        // The two setText calls chain because each returns the holder.
        helper.setText(R.id.tv_phone, item.getScopeValue())
                .setText(R.id.tv_right, item.getScopeText());
    }
}
