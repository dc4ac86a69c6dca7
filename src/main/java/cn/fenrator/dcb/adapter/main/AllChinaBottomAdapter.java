/*
 * Binds ServiceListBean items into cells that show a rounded icon, a title, a subtitle and an
 * optional label. The label is built from the item's remarks by RemarkUtils. Each bind first makes
 * the label, title and subtitle visible, because an earlier bind of a recycled holder may have
 * hidden the label. The cell layout is then tagged with the bean after the bean's service index is
 * set to the holder's item index.
 */
package cn.fenrator.dcb.adapter.main;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.adapter.multi.BaseViewHolderEx;
import cn.fenrator.dcb.common.utils.DensityUtils2;
import cn.fenrator.dcb.model.common.ServiceListBean;
import cn.fenrator.dcb.utils.RemarkUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class AllChinaBottomAdapter extends BaseQuickAdapter<ServiceListBean, BaseViewHolderEx> {
    /**
     * Shared by all binds: corners rounded at 8dp on all sides with zero margin, and
     * image_null_shape passed to placeholder.
     */
    RequestOptions requestOptions = RequestOptions .bitmapTransform(new RoundedCornersTransformation(DensityUtils2.dpToPx(8f),0, RoundedCornersTransformation.CornerType.ALL)) .placeholder(R.drawable.image_null_shape);
    public AllChinaBottomAdapter(int layoutResId, @Nullable List<ServiceListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolderEx helper, ServiceListBean item) {
        helper .setVisible(R.id.cb_tv,true)
                .setVisible(R.id.homechina_title,true)
                .setVisible(R.id.homechina_subtitle,true);

        Glide .with(getContext())
                .load(item.getIcon())
                .apply(requestOptions)
                .into(((ImageView)helper .getView(R.id.cb_iv)));

        // The label defaults to empty. getRemark must return a non-null list, because its size is
        // read here.
        String tag="";
        if(item.getRemark().size()>0){
            tag=RemarkUtils.getRemarkData(item.getRemark());
        }
        helper.setText(R.id.cb_tv,tag);
        // An empty label, whether from having no remarks or from RemarkUtils returning empty,
        // hides the view. The visibility reset at the top of convert shows it again on the next
        // bind.
        if(TextUtils.isEmpty(tag)){
            helper.setGone(R.id.cb_tv,true);
        }
        helper .setText(R.id.homechina_title, item.getTitle())
                .setText(R.id.homechina_subtitle, item.getSubTitle());
        RelativeLayout rel=helper.getView(R.id.alltop_bittom_rel);
        item.setServiceIndex(helper.getItemIndex()+"");
        rel.setTag(R.id.alltop_bittom_rel,item);
    }
}
