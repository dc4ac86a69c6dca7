/*
 * Binds the hot-search ("大家在搜") rows. Each row gets a shortened title and an optional badge chosen
 * from the item's remark list. The bean is stamped with its position and a fixed module name, and
 * the row's root view is tagged with the bean.
 */
package cn.fenrator.dcb.adapter.search;

import androidx.appcompat.widget.AppCompatTextView;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.adapter.multi.BaseViewHolderEx;
import cn.fenrator.dcb.model.common.RemarkBean;
import cn.fenrator.dcb.model.common.ServiceListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class SearchHotAdapter extends BaseQuickAdapter<ServiceListBean, BaseViewHolderEx> {

    public SearchHotAdapter(int layoutResId) {
        super(layoutResId);

    }

    @Override
    protected void convert(BaseViewHolderEx helper, ServiceListBean item) {
        item.setServiceIndex(helper.getPositionIndex()+"");
        item.setModuleName("大家在搜");
        helper.getRootView().setTag(item);
        AppCompatTextView tvTitle = helper.getView(R.id.tv_title);
        AppCompatTextView tvHot = helper.getView(R.id.tv_hot);
        // Titles of 10 or more characters are cut to 8 characters plus "...", so a 12-character
        // title becomes 8 characters and "...". A 9-character title is shown in full.
        if (item.getTitle().length() > 9) {
            tvTitle.setText(item.getTitle().substring(0, 8) + "...");
        } else {
            tvTitle.setText(item.getTitle());
        }
        // The badge starts out hidden, so an item with an empty remark list shows no badge, even
        // on a recycled row.
        helper.setGone(R.id.tv_hot, true);

        if (item.getRemark().size() <= 0) {
            return;
        }

        // Only remarks named "serch_tag" affect the badge: "1" gives a yellow "新", "2" a red "爆"
        // and "3" a blue "荐". Any other value hides the badge. If there are several matches, the
        // last one wins.
        for (int i = 0; i < item.getRemark().size(); i++) {
            RemarkBean remark = item.getRemark().get(i);
            if (remark.getName().equals("serch_tag")) {
                switch (remark.getValue()) {
                    case "1":
                        tvHot.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.search_remarkred_yellow_shape));
                        tvHot.setText("新");
                        helper.setGone(R.id.tv_hot, false);
                        break;
                    case "2":
                        tvHot.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.search_remarkred_red_shape));
                        tvHot.setText("爆");
                        helper.setGone(R.id.tv_hot, false);
                        break;
                    case "3":
                        tvHot.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.search_remarkred_blue_shape));
                        tvHot.setText("荐");
                        helper.setGone(R.id.tv_hot, false);
                        break;
                    default:
                        helper.setGone(R.id.tv_hot, true);
                        break;
                }
            }

        }


    }
}
