/*
 * Binds a two-column grid of title and value cells with an icon, and draws two divider views whose
 * visibility, size and gravity depend on the cell's position and the list size. Positions are read
 * in pairs: even positions are left-column cells and odd positions are right-column cells, so the
 * first row holds positions 0 and 1. The view service_double07_child_line is hidden on the first
 * row and inset by 10dp on one side elsewhere. The view service_double07_s_line appears only on
 * left-column cells. Each bean is stamped with module data and a one-based index, then tagged on
 * the parent layout.
 */
package cn.fenrator.dcb.adapter.service;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.adapter.multi.BaseViewHolderEx;
import cn.fenrator.dcb.common.utils.DensityUtils2;
import cn.fenrator.dcb.model.common.ServiceListBean;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 两列文字+值 007
 *
 */
public class ServiceDouble07Adapter extends BaseQuickAdapter<ServiceListBean, BaseViewHolderEx> {

    private String moduleId;

    private String moduleName;

    public ServiceDouble07Adapter(int layoutResId, String moduleId, String moduleName) {
        super(layoutResId);
        this.moduleId = moduleId;
        this.moduleName = moduleName;
    }

    @Override
    protected void convert(@NonNull BaseViewHolderEx baseViewHolderEx, ServiceListBean serviceListBean) {
        serviceListBean.setModuleId(moduleId);
        serviceListBean.setModuleName(moduleName);
        serviceListBean.setServiceIndex( (baseViewHolderEx.getItemPosition() + 1) + "");
        View viewLeft = baseViewHolderEx.getView(R.id.service_double07_s_line);
        View viewRight = baseViewHolderEx.getView(R.id.service_double07_child_line);
        LinearLayout.LayoutParams layoutLeftParams = (LinearLayout.LayoutParams)viewLeft.getLayoutParams();
        LinearLayout.LayoutParams layoutRightParams = (LinearLayout.LayoutParams)viewRight.getLayoutParams();


        // First-row cells, positions 0 and 1, hide child_line. Every later cell shows it with a
        // 10dp margin: a left margin for even positions and a right margin for odd ones. For
        // example, position 2 gets leftMargin and position 3 gets rightMargin.
        if((baseViewHolderEx.getItemPosition() == 0 ) || (baseViewHolderEx.getItemPosition() == 1)){
            viewRight.setVisibility(View.GONE);
        } else {
            if (baseViewHolderEx.getItemPosition() % 2 == 0 ){      //左边
                layoutRightParams.leftMargin = DensityUtils2.dpToPx(10f);
                layoutRightParams.rightMargin = 0;
            } else {
                layoutRightParams.rightMargin = DensityUtils2.dpToPx(10f);
                layoutRightParams.leftMargin = 0;
            }
            viewRight.setVisibility(View.VISIBLE);
            viewRight.setLayoutParams(layoutRightParams);
        }

        // With two or fewer items there is only one row, so s_line is hidden in every cell.
        if(getData().size() <= 2){
            viewLeft.setVisibility(View.GONE);
        }else{
            viewLeft.setVisibility(View.VISIBLE);
            // Position 0 gets a 44dp s_line pinned to the bottom of the cell.
            if(baseViewHolderEx.getItemPosition() == 0){    //从第一行第一个item到倒数第一和倒数第二的item
                layoutLeftParams.height = DensityUtils2.dpToPx(44);
                layoutLeftParams.gravity = Gravity.BOTTOM;
            }else if(baseViewHolderEx.getItemPosition() % 2 == 0){
                // With an even count such as 6 items, position 4 (size minus 2, the left cell of
                // the last row) gets a 44dp line pinned to the top. Position 2 gets a full-height
                // line, of height MATCH_PARENT.
                if(getData().size() % 2 == 0){   //数据量为偶的时候

                    if(baseViewHolderEx.getItemPosition() == getData().size() - 2){
                        layoutLeftParams.height = DensityUtils2.dpToPx(44);
                        layoutLeftParams.gravity = Gravity.TOP;
                    }else{
                        layoutLeftParams.height = LinearLayout.LayoutParams.MATCH_PARENT;
                        layoutLeftParams.gravity = Gravity.BOTTOM;
                    }

                }else{    //当数据量为奇数
                    // With an odd count such as 5 items, position 4 sits alone in the last row and
                    // hides s_line, while position 2 gets a full-height line.
                    if(baseViewHolderEx.getItemPosition() == getData().size() - 1){
                        viewLeft.setVisibility(View.GONE);
                    }else{
                        layoutLeftParams.height = LinearLayout.LayoutParams.MATCH_PARENT;
                        layoutLeftParams.gravity = Gravity.BOTTOM;
                    }
                }
            }else{
                // Odd positions are right-column cells, which never show s_line.
                viewLeft.setVisibility(View.GONE);
            }
        }
        // The params are applied after all the branches so the height and gravity changes take
        // effect; they are reapplied even when the view is hidden.
        viewLeft.setLayoutParams(layoutLeftParams);

        baseViewHolderEx.setText(R.id.service_double07_child_content, serviceListBean.getSubTitle());
        baseViewHolderEx.setText(R.id.service_double07_child_title, serviceListBean.getTitle());

        ImageView arrowImage = baseViewHolderEx.getView(R.id.service_double07_child_img);
        // The icon is loaded without request options, so no rounding or fallback drawables are
        // applied.
        Glide.with(getContext()).load(serviceListBean.getIcon()).into(arrowImage);

        LinearLayout layout = baseViewHolderEx.getView(R.id.service_double07_child_parent);
        // The tag is keyed by the parent's id, so lookups must pass that id to getTag.
        layout.setTag(R.id.service_double07_child_parent, serviceListBean);
    }
}
