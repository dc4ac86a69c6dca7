/*
 * Binds each RechargeTypeBean to a pay-type row through DefaultListAdapter's convert hook and
 * chooses between two sections of the same row by the bean's code. Code "05" fills a card section.
 * Every other code shows a type name, an optional description, and extra icon-and-title lines
 * built from the bean's infos, with the icons loaded through Glide.
 */
package cn.fenrator.dcb.payment.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.fenrator.dcb.common.adpater.ItemHolder;
import cn.fenrator.dcb.common.adpater.DefaultListAdapter;
import cn.fenrator.dcb.common.vo.RechargeTypeBean;
import cn.fenrator.payment.R;

import com.bumptech.glide.Glide;

import java.util.List;

public class RechargeTypeAdapter extends DefaultListAdapter<RechargeTypeBean> {


    public RechargeTypeAdapter(Context context, List<RechargeTypeBean> datas) {

        super(context, R.layout.list_item_pay_type, datas);

    }

    @Override
    protected void convert(ItemHolder vh, RechargeTypeBean rechargeTypeBean) {
        // A null bean or a null code returns before any view is touched, so the row keeps whatever
        // its views already show.
        if (rechargeTypeBean == null || rechargeTypeBean.getCode() == null) {
            return;
        }
        // code "05" uses the card layout with name, discount and description
        if (rechargeTypeBean.getCode().equals("05")) {
            // Both branches set the visibility of rechargeTypeName and rechargeTypeLayout, so a
            // row never shows both sections at once.
            vh.setVisible(R.id.rechargeTypeName, false);
            vh.setVisible(R.id.rechargeTypeLayout, true);
            vh.setVisible(R.id.rechargeDesc, false);
            vh.setVisible(R.id.descs, false);

            vh.setText(R.id.rechargeName, rechargeTypeBean.getCardName());
            vh.setText(R.id.discountType, rechargeTypeBean.getDiscountCount());
            vh.setText(R.id.desc, rechargeTypeBean.getDesc());
            vh.setImage(R.id.ivPayTypeIcon, rechargeTypeBean.getIconResourceId());
        } else {
            vh.setVisible(R.id.rechargeTypeLayout, false);
            vh.setVisible(R.id.rechargeTypeName, true);
            vh.setImage(R.id.ivPayTypeIcon, rechargeTypeBean.getIconResourceId());
            vh.setText(R.id.rechargeTypeName, rechargeTypeBean.getTypeName());

            View itemView = vh.getItemView();
            vh.setText(R.id.rechargeDesc, rechargeTypeBean.getUnioDesc());
            vh.setVisible(R.id.rechargeDesc, !TextUtils.isEmpty(rechargeTypeBean.getUnioDesc()));
            LinearLayout layout = itemView.findViewById(R.id.descs);
            // getInfos() must not be null. An empty list hides the whole descs container.
            layout.setVisibility(rechargeTypeBean.getInfos().isEmpty() ? View.GONE : View.VISIBLE);
            // Clearing first stops lines added by an earlier convert call on the same item view
            // from piling up before the new ones are appended.
            layout.removeAllViews();

            for (RechargeTypeBean.Info info : rechargeTypeBean.getInfos()) {
                View view = View.inflate(context, R.layout.list_item_pay_type_desc, null);
                ImageView iconView = view.findViewById(R.id.icon);
                TextView titleView = view.findViewById(R.id.title);

                Glide.with(context).load(info.getIcon()).into(iconView);
                titleView.setText(info.getTitle());

                layout.addView(view);
            }
        }

    }
}
