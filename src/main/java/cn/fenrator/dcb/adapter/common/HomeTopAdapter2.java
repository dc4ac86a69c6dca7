/*
 * Binds a ranked list in which each row shows its 1-based rank and the bean's title. The top three
 * ranks get their own badge backgrounds and all others share one. The bean gets its position and a
 * fixed module name and becomes the row root's tag.
 */
package cn.fenrator.dcb.adapter.common;

import android.annotation.SuppressLint;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.adapter.multi.BaseViewHolderEx;
import cn.fenrator.dcb.model.common.ServiceListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * 首页排行榜的适配器
 */
public class HomeTopAdapter2 extends BaseQuickAdapter<ServiceListBean, BaseViewHolderEx> {

    private List<ServiceListBean> serviceList;

    public HomeTopAdapter2(int layoutResId, List<ServiceListBean> data) {
        super(layoutResId, data);

        serviceList = data;
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    protected void convert(@NonNull BaseViewHolderEx helper, ServiceListBean item) {
        if (item == null)
            return;

        item.setServiceIndex("" + helper.getItemPosition());
        item.setModuleName("4.0-首页百姓聚焦");

        TextView mNoTextView = helper.getView(R.id.people_tv_no);
        // The displayed rank is position plus one, so the first row shows "1".
        helper.setText(R.id.people_tv_no, "" + (helper.getItemPosition() + 1))
                .setText(R.id.people_tv_title, item.getTitle());

        int position = helper.getItemPosition();
        // Positions 0, 1 and 2 get people_no_1, people_no_2 and people_no_3, and position 3 onward
        // gets people_no_other.
        switch (position) {
            case 0:
                mNoTextView.setBackground(getContext().getResources().getDrawable(R.drawable.people_no_1));
                break;
            case 1:
                mNoTextView.setBackground(getContext().getResources().getDrawable(R.drawable.people_no_2));
                break;
            case 2:
                mNoTextView.setBackground(getContext().getResources().getDrawable(R.drawable.people_no_3));
                break;
            default:
                mNoTextView.setBackground(getContext().getResources().getDrawable(R.drawable.people_no_other));
                break;
        }

        // The tag is set without a key, unlike the keyed tags in the other adapters here, so it
        // must be read back with getTag().
        helper.getRootView().setTag(item);
    }
}
