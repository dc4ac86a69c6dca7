/*
 * Drives an endlessly scrolling image carousel over a fixed list of service entries. The adapter
 * reports Integer.MAX_VALUE items and maps each adapter position onto the list with position
 * modulo the list size, so a 3-item list repeats as 0, 1, 2, 0, 1, 2. Each bind stamps the bean
 * with its real index and a fixed module name, and stores both the bean and the raw position as
 * view tags. The adapter handles clicks itself, turning the stored position back into a bean for
 * the registered OnItemClickListener2.
 */
package cn.fenrator.dcb.adapter.china;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.common.utils.DensityUtils2;
import cn.fenrator.dcb.model.common.ServiceListBean;
import cn.fenrator.dcb.utils.commonlity.ScreenUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ChinaPage13Adapter extends RecyclerView.Adapter<ChinaPage13Adapter.ImageViewHolder> implements View.OnClickListener {

    /**
     * Stored by reference, so the caller's list is read again at every bind and click.
     */
    private List<ServiceListBean> serviceList;
    /**
     * Must be an Activity, because binding casts it for the destroyed check.
     */
    private Context context;
    private OnItemClickListener2 listener;

    public ChinaPage13Adapter(Context context, List<ServiceListBean> serviceList) {
        this.context = context;
        this.serviceList = serviceList;
    }

    @NotNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.adapter_china_page_item_13, parent, false);
        return new ImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NotNull ImageViewHolder holder, int position) {

        // An empty list binds nothing and leaves the view without a click listener; the check also
        // keeps the modulo below from dividing by zero.
        if (serviceList.size() > 0) {
            int index = position % serviceList.size();  // 计算出实际显示的图片的索引

            RequestOptions requestOptions = new RequestOptions()
                    .transform(new RoundedCorners(DensityUtils2.dp2px(8.0F)));

            holder.itemView.setOnClickListener(this);
            ServiceListBean serviceListBean = serviceList.get(index);
            serviceListBean.setServiceIndex(String.valueOf(index));
            serviceListBean.setModuleName("探美贵州");
            // Two tags are kept: the bean under the image id, and the raw adapter position as the
            // plain tag that onClick reads.
            holder.itemView.setTag(R.id.china_page_item_13_img, serviceListBean);
            holder.itemView.setTag(position);

            // The tags are already set when this returns early, so for a destroyed Activity only
            // the image load is skipped.
            if (ScreenUtils.isActivityDestroyed((Activity) context)) {
                return;
            }
            Glide.with(context)
                    .load(serviceList.get(index).getIcon())
                    .apply(requestOptions)
                    .into(holder.imageView);
        }

    }

    @Override
    public int getItemCount() {
        // 将返回值设为一个很大的整数表示无限
        return Integer.MAX_VALUE;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Only views bound here carry an Integer tag; the modulo maps a position such as 7 in a
        // 3-item list back to index 1.
        if (listener != null && v.getTag() instanceof Integer) {
            int position = (Integer) v.getTag();
            listener.onItemClick(v, serviceList.get(position % serviceList.size()));
        }
        // Reports the click to Sensors Analytics whether or not a listener handled it.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    public void setOnItemClickListener(OnItemClickListener2 listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener2 {
        void onItemClick(View view, ServiceListBean serviceListBean);
    }

    static class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public ImageViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.china_page_item_13_img);
        }
    }
}
