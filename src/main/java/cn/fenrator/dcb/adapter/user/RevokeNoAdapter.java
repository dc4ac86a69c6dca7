/*
 * Lists detail entries as one-based numbered titles, with each subtitle passed through StringEscapeUtils.unescapeHtml4 and
 * then rendered as HTML.
 */
package cn.fenrator.dcb.adapter.user;

import android.text.Html;

import androidx.annotation.NonNull;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.adapter.multi.BaseViewHolderEx;
import cn.fenrator.dcb.common.model.DestroyDetailBean;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.apache.commons.lang3.StringEscapeUtils;

public class RevokeNoAdapter extends BaseQuickAdapter<DestroyDetailBean, BaseViewHolderEx> {
    public RevokeNoAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolderEx helper, DestroyDetailBean item) {
        // The index is zero-based, so the first item shows as "1. " plus its title.
        helper.setText(R.id.title, "" + (helper.getItemIndex() + 1) + ". " + item.getTitle());
        // The output of StringEscapeUtils.unescapeHtml4 is parsed by Html.fromHtml, so its tags become styled text in the
        // subtitle.
        helper.setText(R.id.tv_subtitle, Html.fromHtml(StringEscapeUtils.unescapeHtml4(item.getSubTitle())));
    }
}
