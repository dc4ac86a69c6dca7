/*
 * Binds a grid of service cards plus optional filler and bottom-banner rows from
 * GovBottomServiceEntity items. The position parity picks the left margin of a two-column layout,
 * and bottom and top margins are stretched when there are few items so the content keeps roughly
 * the height of a full list. All sizing uses getData().size(), which counts every entity in the
 * list whatever its type. Each bound card is tagged with its ServiceListBean and told its own
 * position.
 */
package cn.fenrator.dcb.adapter.multi;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.common.utils.DensityUtils2;
import cn.fenrator.dcb.entity.GovBottomServiceEntity;
import cn.fenrator.dcb.model.common.ServiceListBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class GovFragmentSeAdapter extends BaseMultiTypeAdapter<GovBottomServiceEntity, BaseViewHolderEx> {

    public GovFragmentSeAdapter(List<GovBottomServiceEntity> data) {
        super(data);
        // Type 1012 has a layout but no case in convert, so those rows show their layout exactly
        // as inflated.
        addItemType(1011, R.layout.adapter_tab_service_item);
        addItemType(1012, R.layout.adapter_gov_empty_item);
        addItemType(1013, R.layout.adapter_gov_bottom_img_item);
    }

    @Override
    protected void convert(@NonNull BaseViewHolderEx helper, GovBottomServiceEntity item) {
        switch (helper.getViewType()) {
            case 1011:
                bindServiceItem(helper, item);
                break;
            case 1013:
                bindBottomImage(helper, item);
                break;

        }
    }

    private void bindServiceItem(BaseViewHolderEx helper, GovBottomServiceEntity item) {
        TextView titleTextView = helper.getView(R.id.tab_service_item_title);
        ServiceListBean serviceListBean = item.getService();
        // With no title the view keeps its inflated background and size; a non-empty title clears
        // the background and shrinks the view to wrap its text.
        if (!TextUtils.isEmpty(serviceListBean.getTitle())) {
            titleTextView.setBackgroundResource(0);
            //重设置大小.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) titleTextView.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            titleTextView.setLayoutParams(layoutParams);
            titleTextView.setText(serviceListBean.getTitle());
        }

        TextView subTitleTextView = helper.getView(R.id.tab_service_item_desc);
        if (!TextUtils.isEmpty(serviceListBean.getSubTitle())) {
            subTitleTextView.setBackgroundResource(0);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) subTitleTextView.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            subTitleTextView.setLayoutParams(layoutParams);
            subTitleTextView.setText(serviceListBean.getSubTitle());
        }

        ImageView imageView = helper.getView(R.id.tab_service_item_img);

        // The options are rebuilt on every bind, with the same oval drawable passed to three of
        // the chained calls and a dp2px(6f) value given to the transformation.
        RequestOptions placeOptions = new RequestOptions().placeholder(R.drawable.service_list_common_oval_22).error(R.drawable.service_list_common_oval_22).fallback(R.drawable.service_list_common_oval_22)
                .transform(new RoundedCorners(DensityUtils2.dp2px(6.0f)));
        Glide.with(getContext()).load(serviceListBean.getIcon()).apply(placeOptions).into(imageView);

        // The index is stored as a string, so position 3 is stored as "3".
        serviceListBean.setServiceIndex(helper.getItemPosition() + "");

        final RelativeLayout parentLayout = helper.getView(R.id.tab_service_item_parent);
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) parentLayout.getLayoutParams();
        // Positions 0 and 1 form the first row of two, so only they get the 12dp top gap; even
        // positions are the left column and get the left margin.
        if (helper.getItemPosition() == 0 || helper.getItemPosition() == 1) {
            layoutParams.topMargin = DensityUtils2.dp2px(12.0f);
        } else {
            layoutParams.topMargin = 0;
        }

        if (helper.getItemPosition() % 2 == 0) {
            layoutParams.leftMargin = DensityUtils2.dp2px(12.0f);
        } else {
            layoutParams.leftMargin = 0;
        }

        //不足12个时,给最后一行增加底部留白,否则bottomMargin为12dp.
        if (getData().size() % 2 == 0) {
            // With an even count below 12, the last two cards form the final row and get
            // dp2px(90f) times the number of missing rows. For 8 items, (12 - 8) / 2 = 2, so
            // positions 6 and 7 get twice dp2px(90f); all other cards get dp2px(12f).
            if (getData().size() < 12) {
                if ((getData().size() - 1 == helper.getItemPosition()) ||
                        (getData().size() - 2 == helper.getItemPosition())) {
                    layoutParams.bottomMargin = DensityUtils2.dp2px(90.0f)*((12-getData().size())/2);
                } else {
                    layoutParams.bottomMargin = DensityUtils2.dp2px(12.0f);
                }
            } else {
                layoutParams.bottomMargin = DensityUtils2.dp2px(12.0f);
            }
        } else {
            // With an odd count only the last card is alone in the final row. Integer division
            // floors the row count: 7 items give (12 - 7) / 2 = 2, and 11 items give 0, in which
            // case that card keeps the usual dp2px(12f).
            if (getData().size() < 12) {
                //如果是最后一个,那么就追最底部添加.
                if ((getData().size() - 1 == helper.getItemPosition())) {
                    layoutParams.bottomMargin = Math.max(DensityUtils2.dp2px(12.0f), DensityUtils2.dp2px(90.0f)*((12-getData().size())/2));
                } else {
                    layoutParams.bottomMargin = DensityUtils2.dp2px(12.0f);
                }
            } else {
                layoutParams.bottomMargin = DensityUtils2.dp2px(12.0f);
            }

        }

        parentLayout.setLayoutParams(layoutParams);
        //tag保存的是serviceListBean本身
        parentLayout.setTag(R.id.tab_service_item_parent, item.getService());
    }

    private void bindBottomImage(BaseViewHolderEx helper, GovBottomServiceEntity item) {
        RequestOptions placeOptions = new RequestOptions().placeholder(R.drawable.fragment_bottom_bg).error(R.drawable.fragment_bottom_bg).fallback(R.drawable.fragment_bottom_bg);
        FrameLayout frameLayout = helper.getView(R.id.fragment_dowork_bottom_parent);
        // Below 6 items the banner is pushed down by dp2px(80f) per missing item: 4 items give 2
        // times dp2px(80f). The cast requires the banner's parent to be a LinearLayout.
        if (getData().size() < 6){
            LinearLayout.LayoutParams abLayoutParams = (LinearLayout.LayoutParams) frameLayout.getLayoutParams();
            abLayoutParams.topMargin = DensityUtils2.dp2px(80.0f) * (6-getData().size());
            frameLayout.setLayoutParams(abLayoutParams);
            //不足6个时,增加顶部间距.
        }

        ImageView imageView = helper.getView(R.id.fragment_dowork_bottom_img);
        // The image loads only when the view, the service and a non-empty icon are all present;
        // otherwise the ImageView is left as it was.
        if (imageView != null && item.getService() != null && !TextUtils.isEmpty(item.getService().getIcon())) {
            Glide.with(getContext()).load(item.getService().getIcon()).apply(placeOptions).into(imageView);
        }


    }
}
