/*
 * Fills the card picker list. The constructor reorders the caller's list in place and inserts an
 * "add card" row. Binding sends that row to a web page and lets selectable cards be picked. A pick
 * is saved in the memory cache and announced by a local broadcast, then the list closes by popping
 * the top activity's back stack. The chosen index is an index into the reordered list, so it
 * counts the add row.
 */
package com.jalbenex.pay.ui.adapter

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.CacheMemoryStaticUtils
import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.Glide
import com.jalbenex.pay.R
import com.jalbenex.pay.presenter.entity.CardInfo
import com.jalbenex.pay.utils.TFCardStringUtil
import com.jalbenex.pay.widget.web.WebActivity
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class CardAdapter(private val listCardInfo: MutableList<CardInfo>, context: Context) : RecyclerView.Adapter<CardAdapter.ViewHolder>() {
    /**
     * Null means no row shows the selected check box.
     */
    private var selectedPosition: Int? = null
    /**
     * A row counts as the add row when its bankName equals this text.
     */
    private var addCardLabel: String

    /**
     * Rows are reordered as useable "0" cards, then the add row, then every other value, including
     * null. Original "-1" cards are dropped. For example, [A "1", B "0", C "-1", D "0"] becomes
     * [B, D, add, A].
     */
    init {
        val disableCard = arrayListOf<CardInfo>()
        val enableCard = arrayListOf<CardInfo>()
        listCardInfo.forEach { card ->
            when (card.useable) {
                "0" -> {
                    disableCard.add(card)
                }
                "-1" -> {
                }// useable 为 "-1" 的卡不加入列表
                else -> {
                    enableCard.add(card)
                }
            }
        }

        //分类处理后重新排列
        listCardInfo.clear()
        listCardInfo.addAll(disableCard)// useable 为 "0" 的卡排在最前
        addCardLabel = context.getString(R.string.add_card)
        val addCard = CardInfo(
            useable = "-1",
            bankName = addCardLabel
        )
        listCardInfo.add(addCard)//添加添加卡片那行
        listCardInfo.addAll(enableCard)

        // The selection defaults to 0, the first row after reordering.
        selectedPosition = CacheMemoryStaticUtils.get("KEY_CARD_SELECTED", 0)
    }

    /**
     * Requires the top activity to be a FragmentActivity; the cast throws otherwise.
     */
    private fun returnToPrevious() {
        val activity = ActivityUtils.getTopActivity() as FragmentActivity
        activity.supportFragmentManager.popBackStack()
    }

    private fun openAddCard(v: View) {
        // With no "KEY_ADD_CARD" entry, the default empty string is used as the URL.
        val url = CacheMemoryStaticUtils.get("KEY_ADD_CARD", "");
        WebActivity.start(ActivityUtils.getTopActivity(), url)
        returnToPrevious()
    }

    private fun ViewHolder.onBindCard() {
        val cardInfo = listCardInfo[adapterPosition]
        val cardType = cardInfo.cardType
        // cardType must be a numeric string; a null cardType leaves the title empty.
        payText.text = if (cardType == null) null else TFCardStringUtil.getCardTitle(
            cardInfo.bankName,
            cardType.toInt(),
            cardInfo.cardNo
        )
        Glide.with(itemView).load(cardInfo.bankLogoUrl)
            .placeholder(R.drawable.sdk_card).into(bankIcon)

        selectedPosition.let {
            // The row is checked only when the stored selection equals its current adapter
            // position.
            if (if (it == null) false else it.toInt() == adapterPosition) {
                selectedIcon.setImageResource(R.drawable.comp_checkbox_selected)
            } else {
                selectedIcon.setImageResource(R.drawable.comp_checkbox_normal)
            }
        }
        // useable "0" rows show at full opacity with the notice hidden. useable "1" rows show at
        // half opacity, are not clickable and show the notice. A null useable skips this step.
        cardInfo.useable?.let {
            if (it.toInt() == 0) {
                itemView?.alpha = 1F
                itemView?.isClickable = true
                notSupportText?.visibility = View.GONE
            } else if (it.toInt() == 1) {
                itemView?.alpha = 0.5f
                itemView?.isClickable = false
                notSupportText?.visibility = View.VISIBLE
            }
        }
        itemView.setOnClickListener { v ->
            if (cardInfo.useable?.toInt() == 0) {
                selectedPosition = adapterPosition
                CacheMemoryStaticUtils.put("KEY_CARD_SELECTED", adapterPosition)
                Intent().run {
                    action = "KEY_CARD_SELECTED"
                    LocalBroadcastManager.getInstance(itemView.context).sendBroadcast(this)
                }
                // Every row is redrawn because the previously checked row must also be cleared.
                this@CardAdapter.notifyDataSetChanged()
                // The list closes 200 ms later, after the redraw is posted, rather than at once.
                Handler().postDelayed({ returnToPrevious() }, 200)
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(viewGroup.context).inflate(
                R.layout.tf_other_cards_item,
                viewGroup,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return listCardInfo.size
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, i: Int) {
        // The add row gets an arrow instead of a check box, and its tap opens the add-card page
        // instead of selecting it.
        if (addCardLabel == listCardInfo[i].bankName) {
            viewHolder.notSupportText.visibility = View.GONE
            viewHolder.itemView.alpha = 1F
            //添加卡片那行
            viewHolder.payText.text = StringUtils.getString(R.string.add_card)
            viewHolder.bankIcon.setImageResource(R.drawable.sdk_card)
            viewHolder.selectedIcon.setImageResource(R.drawable.comp_arrow)
            viewHolder.itemView.setOnClickListener { v -> openAddCard(v) }
        } else {
            viewHolder.onBindCard()
        }

    }

    /**
     * Declared inner so the onBindCard extension can reach the adapter's list and selection.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val payText: TextView = itemView.findViewById(R.id.tv_pay)
        val notSupportText: TextView = itemView.findViewById(R.id.tv_not_support_card)
        val bankIcon: ImageView = itemView.findViewById(R.id.bank_icon)
        val selectedIcon: ImageView = itemView.findViewById(R.id.iv_selected)
    }
}
