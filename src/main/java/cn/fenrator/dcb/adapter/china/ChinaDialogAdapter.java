/*
 * Binds service entries into dialog list rows, showing each icon through Glide and its title, and
 * tagging the row container with the bean so a click handler can read it back. Every bind also
 * queues an exposure analytics event on a background executor, so scrolling a row back into view
 * queues it again. Unlike the other adapters in this package, the service index it records is
 * one-based.
 */
package cn.fenrator.dcb.adapter.china;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.Statistics;
import cn.fenrator.dcb.adapter.multi.BaseViewHolderEx;
import cn.fenrator.dcb.common.ServerUrls;
import cn.fenrator.dcb.common.utils.LogUtils2;
import cn.fenrator.dcb.model.common.ServiceListBean;
import cn.fenrator.dcb.utils.ExecutorProvider;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.WeakHashMap;

import ly.count.android.sdk.Countly;

public class ChinaDialogAdapter extends BaseQuickAdapter<ServiceListBean, BaseViewHolderEx> {

    public ChinaDialogAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolderEx holder, ServiceListBean item) {
        // One-based: the row at position 0 is stored as "1", position 4 as "5".
        item.setServiceIndex(String.valueOf(holder.getItemPosition() + 1));
        ImageView imageView = holder.getView(R.id.china_land_item_img);

        Glide.with(getContext()).load(item.getIcon()).into(imageView);

        holder.setText(R.id.china_land_item_title, item.getTitle());
        LinearLayout linearLayout = holder.getView(R.id.china_dialog_item_parent);
        // Keyed by the container's own id, so a click handler must read the bean from this view
        // with the same key.
        linearLayout.setTag(R.id.china_dialog_item_parent, item);

        // Runs off the main thread; the lambda captures item, so it sees whatever the bean holds
        // when the task actually runs.
        ExecutorProvider.getInstance().getExecutor().execute(() -> {
            try {
                WeakHashMap<String, String> commonParams = Statistics.getCommonParams(false);
                // Without common parameters no event is built or sent for this bind.
                if (commonParams == null) {
                    return;
                }

                // A copy, so the event-specific keys below are not written into the map that
                // getCommonParams returned.
                WeakHashMap<String, String> eventParams = new WeakHashMap<>(commonParams);
                eventParams.put("control_id", "china_city_choose");
                eventParams.put("control_value", "全国版九大市州");
                eventParams.put("event_type", "exposure");
                Statistics.initServiceListBean(eventParams, item);

                LogUtils2.logVerbose("exposure->" + eventParams);
                // When a system proxy is detected the event is only logged above and never
                // recorded with Countly.
                if (!ServerUrls.hasSystemProxy()) {
                    Countly.sharedInstance().recordEvent("exposure", eventParams, 1);
                }
            } catch (Exception e) {
            }
        });
    }
}
