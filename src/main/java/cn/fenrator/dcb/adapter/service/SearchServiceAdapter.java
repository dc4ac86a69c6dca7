/*
 * Binds search results into list rows, switching between two row layouts by category, and stamps
 * each result with the context it was shown in. The division, module and scene values given to the
 * constructor are copied onto every bound item together with its position. The item is then stored
 * as the row view's plain tag, so a click handler can read the whole bean back from the view.
 */
package cn.fenrator.dcb.adapter.service;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.adapter.multi.BaseViewHolderEx;
import cn.fenrator.dcb.model.search.SearchListBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 服务列表适配器
 */
public class SearchServiceAdapter extends BaseQuickAdapter<SearchListBean, BaseViewHolderEx> {

    /**
     * These context values are fixed for each adapter instance, and convert writes them onto every
     * item, so all rows in one list share them.
     */
    private String sceneId;

    private String divisionId;

    private String divisionName;

    private String moduleName;

    public SearchServiceAdapter(int layoutResId, String divisionName, String divisionId,String moduleName,String sceneId ) {
        super(layoutResId);
        this.divisionName = divisionName;
        this.divisionId = divisionId;
        this.moduleName = moduleName;
        this.sceneId = sceneId;
    }

    @Override
    protected void convert(@NonNull BaseViewHolderEx baseViewHolderEx, SearchListBean data) {
        // A new options object is built on every bind, and the same oval drawable is passed to placeholder,
        // error and fallback. These options are used only by the icon load in the category "4" branch.
        RequestOptions serviceIconOption = new RequestOptions()
                .placeholder(R.drawable.service_list_common_oval_22)
                .error(R.drawable.service_list_common_oval_22)
                .fallback(R.drawable.service_list_common_oval_22);
        // Category "4" rows show the top block with a title, a subtitle and an icon, and hide the
        // bottom block. Every other category shows only the bottom block's title, so no icon is
        // loaded for it. The comparison calls equals on getCategoryId, so that id must be
        // non-null.
        if (data.getCategoryId().equals("4")) {//停车
            baseViewHolderEx.setGone(R.id.linear_service_top, false).setGone(R.id.linear_service_bottom, true);
            baseViewHolderEx.setText(R.id.tv_title_stop, data.getTitle()).setText(R.id.tv_content_stop, data.getSubTitle());
            Glide.with(getContext()).load(data.getIcon()).apply(serviceIconOption).into((ImageView) baseViewHolderEx.getView(R.id.iv_mk4));
        } else {
            baseViewHolderEx.setGone(R.id.linear_service_top, true).setGone(R.id.linear_service_bottom, false);
            ((TextView) baseViewHolderEx.getView(R.id.tv_title_sbottom)).setText(data.getTitle());
        }

        data.setDivisionId(divisionId);
        data.setDivisionName(divisionName);
        data.setModuleName(moduleName);
        data.setSenceId(sceneId);
        // The index is the zero-based adapter position as text, so the third row gets "2".
        data.setServiceIndex( baseViewHolderEx.getItemPosition() + "");
        // The tag is set last, so it carries the fully stamped bean.
        baseViewHolderEx.getItemView().setTag(data);
    }
}
