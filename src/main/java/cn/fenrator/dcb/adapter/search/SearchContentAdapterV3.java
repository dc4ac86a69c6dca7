/*
 * Binds search-suggestion rows. If the server sent a highlight string, it is converted by StringEscapeUtils.unescapeHtml4
 * and rendered as HTML styled text; otherwise the plain title is shown. Each row's bean also
 * receives its position, and the root view is tagged with the bean.
 */
package cn.fenrator.dcb.adapter.search;

import android.text.Html;
import android.text.TextUtils;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.adapter.multi.BaseViewHolderEx;
import cn.fenrator.dcb.model.search.SearchKeyBean;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.apache.commons.lang3.StringEscapeUtils;

public class SearchContentAdapterV3 extends BaseQuickAdapter<SearchKeyBean.TitlesBean, BaseViewHolderEx> {
    public SearchContentAdapterV3(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolderEx holderEx, SearchKeyBean.TitlesBean item) {
        // 得到搜索词的高亮语句
        String highlight = item.getHighlight();

        // TextUtils.isEmpty treats both null and "" as having no highlight, so these cases fall
        // back to the plain title.
        if (!TextUtils.isEmpty(highlight)) {
            // 转换成富文本
            String string = StringEscapeUtils.unescapeHtml4(highlight);
            holderEx.setText(R.id.search_con_item_name, Html.fromHtml(string));
        } else {
            holderEx.setText(R.id.search_con_item_name, item.getTitle());
        }
        item.setIndex(holderEx.getPositionIndex() + "");
        // Tagged without a key, so click code reads the bean back with plain getTag().
        holderEx.getRootView().setTag(item);
    }

    public void setKeyword(String keyword){

    }
}
