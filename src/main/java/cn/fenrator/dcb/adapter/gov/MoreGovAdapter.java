/*
 * Drives a sectioned list: header rows show a section name and normal rows show one service's
 * title and icon. Before each normal row binds, its bean is stamped with its list position,
 * section id and section name. The tagged bean then carries that context for click handling
 * elsewhere.
 */
package cn.fenrator.dcb.adapter.gov;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.adapter.multi.BaseViewHolderEx;
import cn.fenrator.dcb.model.common.ServiceListBean;
import cn.fenrator.dcb.model.moreservice.MoreServiceSection;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;

import java.util.List;

public class MoreGovAdapter extends BaseSectionQuickAdapter<MoreServiceSection, BaseViewHolderEx> {

    public MoreGovAdapter(int layoutResId, int sectionHeadResId, List<MoreServiceSection> data) {
        // The superclass constructor takes the header layout, and the normal row layout is
        // registered after it.
        super(sectionHeadResId, data);
        setNormalLayout(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolderEx helper, MoreServiceSection item) {
        ServiceListBean serviceListBean = item.bean;
        // Positions count header rows too, so the first service under the first header is stamped
        // "1", not "0".
        serviceListBean.setServiceIndex(helper.getItemPosition() + "");
        serviceListBean.setModuleId(item.getSectionId());
        serviceListBean.setModuleName(item.header);
        // A bean with a null id clears the title and starts an empty Glide load, so a reused row
        // does not keep the previous icon. No tag is set on this path.
        if (serviceListBean.getId() == null) {
            helper.setText(R.id.footer_title, "");
            Glide.with(getContext()).load("").into((ImageView) helper.getView(R.id.iv_footer));
        } else {
            helper.setText(R.id.footer_title, serviceListBean.getTitle());
            // Built again on every bind, whereas the other adapters keep their options in a field.
            RequestOptions gridOptions = new RequestOptions()
                    .placeholder(R.drawable.service_list_common_oval_22)
                    .error(R.drawable.service_list_common_oval_22)
                    .fallback(R.drawable.service_list_common_oval_22);

            Glide.with(getContext()).load(serviceListBean.getIcon()).apply(gridOptions).into((ImageView) helper.getView(R.id.iv_footer));
            ((LinearLayoutCompat) helper.getView(R.id.more_service_parent)).setTag(R.id.more_service_parent, serviceListBean);
        }
    }

    @Override
    protected void convertHeader(BaseViewHolderEx helper, MoreServiceSection item) {
        // Header rows show only the section's header string.
        helper.setText(R.id.header_title, item.header);
    }
}
