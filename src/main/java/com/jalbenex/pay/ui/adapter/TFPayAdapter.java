/*
 * Lists the user's bank cards as RecyclerView rows so the user can pick a card or go add a new
 * one. The constructor reorders the given list in place: usable cards first, then one synthetic
 * add-card entry, then unusable cards. Every later position refers to that order. onBindViewHolder
 * recognises the add-card entry by its bank name and binds every other row through bindCardItem.
 * Either kind of tap first calls the activity's onBackPressed. Picking a card then sends a local
 * broadcast with the card and its position, while the add-card row opens helpUrl in a WebActivity.
 */
package com.jalbenex.pay.ui.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jalbenex.pay.R;
import com.jalbenex.pay.base.TFBaseActivity;
import com.jalbenex.pay.presenter.entity.TFBankCardInfoBean;
import com.jalbenex.pay.utils.TFCardStringUtil;
import com.jalbenex.pay.widget.web.WebActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

public class TFPayAdapter extends RecyclerView.Adapter<TFPayAdapter.CardViewHolder> {
    /**
     * Set from the add_card string in the constructor. Any row whose bank name equals this label
     * is drawn as the add-card row.
     */
    private String addCardLabel = "";
    private TFBaseActivity activity;
    private ArrayList<TFBankCardInfoBean> cards;
    /**
     * Position in the reordered list whose row gets the selected checkbox. A value that matches no
     * row leaves every card unchecked.
     */
    private int selectedIndex;
    private String helpUrl = "";

    public TFPayAdapter(TFBaseActivity activity, ArrayList<TFBankCardInfoBean> cards, int selectedIndex,String helpUrl) {
        this.activity = activity;
        this.cards = cards;
        this.selectedIndex = selectedIndex;
        this.helpUrl = helpUrl;

        // The list passed in is the same object the adapter keeps, so the caller's list is
        // reordered as well. Cards with useable 0 go first and cards with useable 1 go after the
        // add-card entry. Any other useable value is dropped. Example: [A(1), B(0), C(0)] becomes
        // [B, C, add, A].
        ArrayList<TFBankCardInfoBean> lengendCards = new ArrayList<>();
        ArrayList<TFBankCardInfoBean> marketCards = new ArrayList<>();
        for (int i = 0; i < cards.size(); i++) {
            if (cards.get(i).getUseable() == 0) {
                lengendCards.add(cards.get(i));

            } else if (cards.get(i).getUseable() == 1) {
                marketCards.add(cards.get(i));

            }
        }

        cards.clear();
        cards.addAll(lengendCards);

            TFBankCardInfoBean cb = new TFBankCardInfoBean();
        cb.setBank_name(addCardLabel = activity.getString(R.string.add_card));
        cb.setBank_name(addCardLabel);
        // -1 keeps the synthetic entry out of both groups above. At bind time it is recognised by
        // its name, not by this value.
        cb.setUseable(-1);
        cards.add(cb);

        cards.addAll(marketCards);


    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    @NonNull
    @Override
    public CardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tf_other_cards_item, parent, false);
        return new CardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CardViewHolder holder, int i) {
        // Uses the holder's current adapter position rather than the index argument; bindCardItem
        // does the same.
        final TFBankCardInfoBean card = cards.get(holder.getAdapterPosition());

        if (addCardLabel.equals(card.getBank_name())) {
            holder.itemView.setAlpha(1);
            holder.unsupportedView.setVisibility(View.GONE);
            holder.titleView.setText(addCardLabel);
            holder.bankIcon.setImageResource(R.drawable.sdk_card);

            // The add-card row shows an arrow in place of a checkbox and never takes part in the
            // selection logic.
            holder.selectedCheck.setImageResource(R.drawable.comp_arrow);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // Leaves the current screen before the help page opens.
                    activity.onBackPressed();
                    WebActivity.start(activity,helpUrl);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

        } else {
            bindCardItem(holder);
        }
    }

    class CardViewHolder extends RecyclerView.ViewHolder {

        TextView titleView;
        TextView unsupportedView;
        ImageView bankIcon;
        ImageView selectedCheck;

        public CardViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.tv_pay);
            unsupportedView = view.findViewById(R.id.tv_not_support_card);
            bankIcon = view.findViewById(R.id.bank_icon);
            selectedCheck = view.findViewById(R.id.iv_selected);

        }
    }


    /**
     * Fills a real card row: title, logo loaded through Glide, checkbox state and usability
     * styling.
     */
    private void bindCardItem(@NonNull final CardViewHolder holder) {

        final TFBankCardInfoBean card = cards.get(holder.getAdapterPosition());

        // The title is built from the bank name, card type and card number together.
        String cardTitle = TFCardStringUtil.getCardTitle(card.getBank_name(), card.getCard_type(), card.getCardno());
        holder.titleView.setText(cardTitle);

        Glide.with(activity).load(card.getBank_logo_url()).placeholder(R.drawable.sdk_card).into(holder.bankIcon);


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The position is read at click time, so it is the row's place in the reordered
                // list, the same numbering selectedIndex uses.
                activity.onBackPressed();
                Intent intent = new Intent();
                intent.setAction("ACTION_ITEM_CLICK");
                intent.putExtra("KEY_CARD_DATA", card);
                intent.putExtra("KEY_CARD_SELECTED", holder.getAdapterPosition());
                LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        if (selectedIndex == holder.getAdapterPosition()) {
            holder.selectedCheck.setImageResource(R.drawable.comp_checkbox_selected);
        } else {
            holder.selectedCheck.setImageResource(R.drawable.comp_checkbox_normal);
        }

        if (card.getUseable() == 0) {
            holder.itemView.setAlpha(1);
            holder.itemView.setClickable(true);
            holder.unsupportedView.setVisibility(View.GONE);
        } else if (card.getUseable() == 1) {
            holder.itemView.setAlpha(0.5f);
            holder.itemView.setClickable(false);
            holder.unsupportedView.setVisibility(View.VISIBLE);
        }
    }
}
