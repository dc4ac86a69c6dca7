/*
 * Shows share targets in a RecyclerView, where each String item is both the label and the key that
 * picks its icon drawable. Binding tags the parent layout with the item string under the layout's
 * own id and makes the adapter its click listener. onClick checks that the clicked view is that
 * parent, reads the string back and hands it to the OnShareClickListener. Each click is first
 * passed to Statistics as an AspectJ join point built from the static part prepared at class load,
 * and it is reported to SensorsDataAutoTrackHelper last.
 */
package cn.fenrator.dcb.adapter.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.Statistics;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 分享图标列表的适配器
 * */

public class ShareListConAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    // AspectJ static join point of onClick, used for click statistics
    private static JoinPoint.StaticPart onClickStaticPart = null;

    /**
     * Used only to inflate item layouts.
     */
    private Context context;

    /**
     * Share target labels, held as given; a label must match a switch case exactly to get its own
     * icon.
     */
    private List<String> items;

    /**
     * Optional; when null, clicks are still recorded but not forwarded.
     */
    private ShareListConAdapter.OnShareClickListener listener;

    static {
        // Prepares onClickStaticPart once, before any instance handles a click.
        ajc$preClinit();
    }

    /**
     * Holds the parent layout that receives clicks, plus the icon and label views filled during
     * binding.
     */
    static class ShareViewHolder extends RecyclerView.ViewHolder {
        LinearLayout parentLayout;
        ImageView iconView;
        TextView textView;
        ShareViewHolder(View itemView){
            super(itemView);
            parentLayout = itemView.findViewById(R.id.share_item_parent);
            iconView = itemView.findViewById(R.id.share_item_img);
            textView = itemView.findViewById(R.id.share_item_text);
        }
    }

    public void setOnShareClickListener(OnShareClickListener listener) {
        this.listener = listener;
    }

    public ShareListConAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("ShareListConAdapter.java", ShareListConAdapter.class);
        // Describes onClick as a method-execution join point with one View parameter named v and a
        // void return, matching the method below.
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "cn.fenrator.dcb.adapter.main.ShareListConAdapter", "android.view.View", "v", "",
                "void"), 117);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ShareListConAdapter.ShareViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_share_list_item_layout,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ShareViewHolder) {
            ShareViewHolder shareviewholder = (ShareViewHolder)holder;
            shareviewholder.textView.setText(items.get(position));
            int imgres;
            // A switch on a String compares with equals, so case and spelling must match exactly,
            // and a null item would throw NullPointerException here.
            switch (items.get(position)) {
                case "QQ" :
                    imgres = R.drawable.share_qq_icon;
                    break;
                case "QQ空间" :
                    imgres = R.drawable.share_zone_icon;
                    break;
                case "微信" :
                    imgres = R.drawable.share_weixin_icon;
                    break;
                case "朋友圈" :
                    imgres = R.drawable.share_pengyouquan_icon;
                    break;
                case "微博" :
                    imgres = R.drawable.share_weibo_icon;
                    break;
                case "复制链接" :
                    imgres = R.drawable.share_copylink;
                    break;
                case "支付宝好友" :
                    imgres = R.drawable.share_alipay_icon;
                    break;
                case "支付宝生活圈" :
                    imgres = R.drawable.share_alilife_icon;
                    break;
                case "短信" :
                    imgres = R.drawable.share_message_icon;
                    break;
                case "刷新" :
                    imgres = R.drawable.share_page_refresh;
                    break;
                case "保存图片" :
                    imgres = R.drawable.share_save_icon;
                    break;
                case "联系客服" :
                    imgres = R.drawable.share_contact_icon;
                    break;
                case "问题反馈" :
                    imgres = R.drawable.share_report_icon;
                    break;
                case "钉钉" :
                    imgres = R.drawable.share_dingding_icon;
                    break;
                // Unknown labels fall back to share_weixin_icon, the same drawable as the 微信 case,
                // so a label like "邮件" shows that icon.
                default :
                    imgres = R.drawable.share_weixin_icon;
                    break;
            }
            shareviewholder.iconView.setImageResource(imgres);
            // The tag carries the label so onClick can report which target was pressed without a
            // position lookup.
            shareviewholder.parentLayout.setTag(R.id.share_item_parent,items.get(position));
            shareviewholder.parentLayout.setOnClickListener(this);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        Statistics.aspectOf().onItemPreClick(joinPoint);
        // Only the parent layout with id share_item_parent is handled; any other id goes straight
        // to tracking.
        int viewId = v.getId();
        switch (viewId) {
            case R.id.share_item_parent :
                // The tag was set during binding and is cast back to the label string.
                String label = (String)v.getTag(R.id.share_item_parent);
                if (null != listener) {
                    listener.onShareClick(v, label);
                }
                break;
            default: break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    /**
     * Callback with the clicked view and the label string, for example "QQ".
     */
    public interface OnShareClickListener {
        public void onShareClick(View view, String iteminfo);
    }
}
