/*
 * Lists the service entries of one chat response, one row per ChatResponseBean, all with the same
 * layout. Each row shows its title, an optional arrow and a divider that is hidden on the last
 * row. The adapter is itself the click listener for every row. Bind stores the row position as a
 * view tag, and onClick reads it back to build a JumpServiceBean from that item's id and target
 * URL for the jump listener. Every click goes to the Statistics aspect first and to Sensors Data
 * last.
 */
package cn.fenrator.dcb.adapter.baseservice;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.Statistics;
import cn.fenrator.dcb.model.JumpServiceBean;
import cn.fenrator.dcb.model.chat.ChatResponseBean;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.List;

public class ChatServiceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    /**
     * Held by reference, not copied; getItemCount and bind read it live, so outside changes show
     * only after a notify call.
     */
    private List<ChatResponseBean> items;
    private Context context;
    /**
     * Optional; when null, clicks are still tracked but no jump happens.
     */
    private OnJumpClickListener jumpListener;

    public interface OnJumpClickListener {
        void onJumpClick(View v, JumpServiceBean jumpService);
    }

    public void setJumpListener(OnJumpClickListener jumpListener) {
        this.jumpListener = jumpListener;
    }

    public void setQuestion(String question) {
    }

    /**
     * Package-private, so instances are built inside this package, as SmartChatAdapter does for
     * each response row.
     */
    ChatServiceAdapter(Context context, List<ChatResponseBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemViewType(int position) {
        // Always 0: every row uses the same layout.
        return 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ChatViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_chat_service_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ChatViewHolder) {
            ChatViewHolder chatHolder = (ChatViewHolder) holder;
            // A null or empty title clears the text view.
            if (!TextUtils.isEmpty(items.get(position).getTitle())) {
                chatHolder.nameText.setText(items.get(position).getTitle());
            } else {
                chatHolder.nameText.setText("");
            }
            // showArrow 0 hides the arrow with INVISIBLE, which keeps its space; any other value,
            // for example 1, shows it.
            if (items.get(position).getShowArrow() == 0) {
                chatHolder.moreIcon.setVisibility(View.INVISIBLE);
            } else {
                chatHolder.moreIcon.setVisibility(View.VISIBLE);
            }
            // The position is stored under the parent view's resource id so onClick can read it
            // back, and the same adapter instance serves as the listener for all rows.
            chatHolder.itemParent.setTag(R.id.chat_item_parent, position);
            chatHolder.itemParent.setOnClickListener(this);

            // Example: with 3 items, only position 2 hides its divider.
            if (position == items.size() - 1) {
                chatHolder.line.setVisibility(View.INVISIBLE);
            } else {
                chatHolder.line.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    private static JoinPoint.StaticPart clickStaticPart = null;

    private static void ajc$preClinit() {
        Factory factory = new Factory("ChatServiceAdapter.java", ChatServiceAdapter.class);
        clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "cn.fenrator.dcb.adapter.baseservice.ChatServiceAdapter", "android.view.View", "v", "", "void"), 87);
    }

    static {
        ajc$preClinit();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
        Statistics.aspectOf().onItemPreClick(joinPoint);
        if (v.getId() == R.id.chat_item_parent) {
            // The position comes from the tag set during bind, so it is the index as of the last
            // bind of that row.
            int position = (int) v.getTag(R.id.chat_item_parent);
            if (jumpListener != null) {
                JumpServiceBean bean = new JumpServiceBean(items.get(position).getId(), items.get(position).getTargetUrl());
                jumpListener.onJumpClick(v, bean);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Caches the row views found by id once per holder, so bind does no lookups.
     */
    static class ChatViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout itemParent;
        TextView nameText;
        ImageView moreIcon;
        View line;

        ChatViewHolder(View itemView) {
            super(itemView);
            itemParent = itemView.findViewById(R.id.chat_item_parent);
            ImageView itemImg = itemView.findViewById(R.id.chat_item_img);
            nameText = itemView.findViewById(R.id.chat_item_name);
            moreIcon = itemView.findViewById(R.id.chat_item_more);
            line = itemView.findViewById(R.id.voice_res_line);
        }
    }

}
