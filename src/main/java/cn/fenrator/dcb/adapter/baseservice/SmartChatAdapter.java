/*
 * Shows a chat conversation built up message by message: questions, responses and no-data replies,
 * chosen by each message's show type. A response row holds a nested RecyclerView with a fresh
 * ChatServiceAdapter over that response's service list. This adapter registers itself as the
 * nested jump listener, so nested jumps reach the outer OnSmartChatClickListener. The response's
 * optional "more" link stores its target URL as a tag and is handled by this adapter's own
 * onClick, which goes to Statistics before and Sensors Data after.
 */
package cn.fenrator.dcb.adapter.baseservice;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.Statistics;
import cn.fenrator.dcb.model.JumpServiceBean;
import cn.fenrator.dcb.model.chat.SmartChatBean;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;
import java.util.List;

public class SmartChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener, ChatServiceAdapter.OnJumpClickListener {

    private Context context;
    /**
     * Null until the first addMessage; getItemCount treats null as empty.
     */
    private List<SmartChatBean> messages;
    /**
     * Receives both more-link clicks and forwarded service jumps; when it is null, both are
     * dropped.
     */
    private OnSmartChatClickListener listener;

    public interface OnSmartChatClickListener {
        void onMoreClick(View v, String result);

        void onJumpClick(View v, JumpServiceBean jumpService);
    }

    public void setListener(OnSmartChatClickListener listener) {
        this.listener = listener;
    }

    public SmartChatAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // Returns 0 before any message is added, so RecyclerView never asks getItemViewType about
        // a missing list.
        return messages == null ? 0 : messages.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The show type is used directly as the view type that onCreateViewHolder switches on.
        return messages.get(position).getShowType();
    }

    public void addMessage(SmartChatBean history) {
        if (messages == null) {
            messages = new ArrayList<>();
        }
        messages.add(history);
        // Rebinds every row, which also rebuilds the nested adapter of each response.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 2 gives a question row, 4 a no-data row, and any other value, for example 1 or 3, a
        // response row.
        if (viewType == 2) {
            return new QuestionViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_smart_chat_que, parent, false));
        } else if (viewType == 4) {
            return new NoDataViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_chat_res_nodata, parent, false));
        } else {
            return new ResponseViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_smart_chat_res, parent, false));
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof QuestionViewHolder) {
            QuestionViewHolder qHolder = (QuestionViewHolder) holder;
            qHolder.questionText.setText(messages.get(position).getMsg());
        } else if (holder instanceof ResponseViewHolder) {
            ResponseViewHolder aHolder = (ResponseViewHolder) holder;
            // Response rows need getDetail() to be non-null; only the more entry is optional.
            if (messages.get(position).getDetail().getMore() != null) {
                // The target URL is stored under the link's own id so onClick can pass it to
                // onMoreClick; the text gets a trailing " >", so "More" shows as "More >".
                aHolder.moreText.setTag(R.id.voice_res_more, messages.get(position).getDetail().getMore().getTargetUrl());
                aHolder.moreText.setOnClickListener(this);
                aHolder.moreText.setVisibility(View.VISIBLE);

                aHolder.moreText.setText(messages.get(position).getDetail().getMore().getText() + " >");
            } else {
                // A missing more entry hides the link with GONE, which frees its space.
                aHolder.moreText.setVisibility(View.GONE);
            }

            // A new layout manager and nested adapter are created on every bind of a response row.
            LinearLayoutManager manager = new LinearLayoutManager(context);
            aHolder.serviceList.setLayoutManager(manager);
            ChatServiceAdapter adapter = new ChatServiceAdapter(context, messages.get(position).getDetail().getServiceList());
            // The previous message's text is passed as the question, so for position 3 it is
            // messages.get(2); position 0 has no previous message and passes nothing.
            if (messages.size() > 1 && position > 0) {
                adapter.setQuestion(messages.get(position - 1).getMsg());
            }
            // This adapter relays the nested adapter's jump clicks through its own onJumpClick.
            adapter.setJumpListener(this);
            aHolder.serviceList.setAdapter(adapter);

        } else if (holder instanceof NoDataViewHolder) {
            NoDataViewHolder aHolder = (NoDataViewHolder) holder;
            aHolder.messageText.setText(messages.get(position).getMsg());
        }
    }

    private static JoinPoint.StaticPart clickStaticPart = null;

    private static void ajc$preClinit() {
        Factory factory = new Factory("SmartChatAdapter.java", SmartChatAdapter.class);
        clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "cn.fenrator.dcb.adapter.baseservice.SmartChatAdapter", "android.view.View", "v", "", "void"), 105);
    }

    static {
        ajc$preClinit();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
        Statistics.aspectOf().onItemPreClick(joinPoint);
        if (v.getId() == R.id.voice_res_more) {
            // The tag holds the target URL set during bind, which is passed on as result.
            String result = (String) v.getTag(R.id.voice_res_more);
            if (listener != null) {
                listener.onMoreClick(v, result);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    static class QuestionViewHolder extends RecyclerView.ViewHolder {
        TextView questionText;

        QuestionViewHolder(@NonNull View itemView) {
            super(itemView);
            questionText = itemView.findViewById(R.id.chat_question);
        }
    }

    static class ResponseViewHolder extends RecyclerView.ViewHolder {
        TextView moreText;
        RecyclerView serviceList;

        /**
         * Finds the more link and the nested service list by id once per holder.
         */
        ResponseViewHolder(@NonNull View itemView) {
            super(itemView);
            moreText = itemView.findViewById(R.id.voice_res_more);
            serviceList = itemView.findViewById(R.id.voice_res_list);
            RelativeLayout parent = itemView.findViewById(R.id.voice_res_parent);
        }
    }

    static class NoDataViewHolder extends RecyclerView.ViewHolder {
        TextView messageText;

        NoDataViewHolder(@NonNull View itemView) {
            super(itemView);
            messageText = itemView.findViewById(R.id.chat_item_nodata);
        }
    }

    @Override
    public void onJumpClick(View v, JumpServiceBean jumpService) {
        if (listener != null) {
            listener.onJumpClick(v, jumpService);
        }
    }
}
