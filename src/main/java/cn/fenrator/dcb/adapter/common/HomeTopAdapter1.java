/*
 * Binds the home page's quick-entry cells, one ServiceListBean per cell, each a fifth of the
 * screen wide. Each cell shows its icon through Glide and a short optional tag taken from the
 * bean's remarks. The bean gets its position and a fixed module name and is left as a tag on the
 * cell root for a click handler to read.
 */
package cn.fenrator.dcb.adapter.common;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.adapter.multi.BaseViewHolderEx;
import cn.fenrator.dcb.common.utils.ScreenUtils;
import cn.fenrator.dcb.model.common.RemarkBean;
import cn.fenrator.dcb.model.common.ServiceListBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * 首页全业务展示所用的适配器
 */
public class HomeTopAdapter1 extends BaseQuickAdapter<ServiceListBean, BaseViewHolderEx> {

    public HomeTopAdapter1(int layoutResId, List<ServiceListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolderEx helper, ServiceListBean item) {
        // A null item hides the whole cell instead of leaving old content visible, and the next
        // non-null bind shows it again.
        if (item == null) {
            helper.setVisible(R.id.home_frame_parent, false);
            return;
        }

        helper.setVisible(R.id.home_frame_parent, true);

        RelativeLayout mLayoutParent = helper.getView(R.id.home_frame_parent);

        // 每项占屏幕宽度的五分之一
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) mLayoutParent.getLayoutParams();
        // For example, a 1080 px screen gives 216 px per cell, so five fit across. Integer
        // division drops any remainder.
        params.width = ScreenUtils.getScreenWidth(getContext()) / 5;
        mLayoutParent.setLayoutParams(params);

        // The index is the 0-based adapter position as a string, rewritten on every bind.
        item.setServiceIndex("" + helper.getItemPosition());
        item.setModuleName("4.0-首页金刚区");


        //功能图标
        ImageView mImageView = helper.getView(R.id.home_top_fix_img);
        //加载图片
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.service_list_common_oval_44)
                .error(R.drawable.service_list_common_oval_44)
                .fallback(R.drawable.service_list_common_oval_44);
        Glide.with(getContext())
                .load(item.getIcon())
                .apply(options)
                .into(mImageView);

        TextView mTextTitle = helper.getView(R.id.home_top_fix_title);
        if (!TextUtils.isEmpty(item.getTitle())) {
            mTextTitle.setText(item.getTitle());
        } else {
            // With an empty title, a full-width space keeps the title line at its normal height.
            mTextTitle.setText("\u3000");
        }

        TextView mTextTag = helper.getView(R.id.home_top_fix_tag);
        // The tag starts hidden, so a cell with no matching remark shows none.
        mTextTag.setVisibility(View.GONE);
        for (RemarkBean bean : item.getRemark()) {
            if ("remark_data".equals(bean.getName())) {
                String value = bean.getValue();
                // Values longer than 3 characters are cut to 3 plus "...", so "ABCDE" becomes
                // "ABC...". Every matching remark is applied in turn, so the last one wins.
                if (value != null && value.length() > 3) {
                    value = value.substring(0, 3) + "...";
                }
                if (!TextUtils.isEmpty(value)) {
                    mTextTag.setVisibility(View.VISIBLE);
                    mTextTag.setText(value);
                }
            }
        }

        ((RelativeLayout) helper.getView(R.id.home_frame_parent)).setTag(R.id.home_frame_parent, item);
    }
}
