/*
 * Shows a list of payment options built from three parallel string lists, where each row's logo
 * key decides its icon, its arrow and what a click does. setData supplies the rows. setWalletList
 * and setCoinPurseList supply the nested accounts, which are read only when a row is clicked.
 * Clicking "wallet" or "coin_purse" fills or empties that row's nested list and flips one of two
 * adapter-wide flags, while other rows except "wx" go to the registered OnItemClickListener2.
 */
package com.jalbenex.pay.ui.adapter

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.Glide
import com.jalbenex.pay.R
import com.jalbenex.pay.presenter.entity.WalletX

class ItemAdapter : RecyclerView.Adapter<ItemAdapter.ViewHolder>() {
    /**
     * When null, clicks on ordinary rows do nothing.
     */
    private var clickListener: OnItemClickListener2? = null

    /**
     * These are parallel lists indexed by row position, and each needs an entry for every title
     * index because the row count comes from title alone. They are lateinit, so setData must run
     * before the RecyclerView asks for a count or a bind.
     */
    private lateinit var logo: List<String>
    private lateinit var title: List<String>
    private lateinit var fee: List<String>

    /**
     * This is the source for the nested list under the "wallet" and "coin_purse" rows; a null list
     * leaves the nested list empty when expanded.
     */
    private var walletList: List<WalletX>? = null
    private var coinPurseList: List<WalletX>? = null

    /**
     * The flags are shared by the adapter, not kept per row. While a flag is true, the next click
     * on the matching row fills its nested list and sets the flag false; the click after that
     * empties the list and sets it true again.
     */
    private var isWalletCollapsed = true
    private var isCoinPurseCollapsed = true


    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val logoView: ImageView = itemView.findViewById(R.id.iv_logo)
        val nameView: TextView = itemView.findViewById(R.id.tv_name)
        val feeView: TextView = itemView.findViewById(R.id.tv_fee)
        val recyclerView: RecyclerView = itemView.findViewById(R.id.recycler_view_item)
        val arrowView: ImageView = itemView.findViewById(R.id.iv_arrow)
    }

    /**
     * Replaces all three lists together and redraws every row.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setData(logo: List<String>, title: List<String>, fee: List<String>) {
        this.logo = logo
        this.title = title
        this.fee = fee
        notifyDataSetChanged() // 数据变本要刷新界面就就添加它
    }

    fun setWalletList(list: List<WalletX>?) {
        this.walletList = list
    }

    fun setCoinPurseList(list: List<WalletX>?) {
        this.coinPurseList = list
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // 传入一个布局id，返回一个视图
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.tf_check_out_item, parent, false)
        return ViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        // 返回数据项的总数
        return title.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        // 将数据绑定到视图上
        bindLogo(viewHolder, position)

        viewHolder.nameView.text = title[position]

        // An empty fee clears the fee text; otherwise the fee is formatted through the
        // rmb_str resource.
        if (!TextUtils.isEmpty(fee[position])) {
            viewHolder.feeView.text = StringUtils.getString(R.string.rmb_str, fee[position])
        } else {
            viewHolder.feeView.text = ""
        }

        // The action depends on the logo key at this position. "wallet" and "coin_purse" toggle
        // their nested list, "wx" ignores the click, and any other key goes to the listener with
        // the holder's current adapter position.
        viewHolder.itemView.setOnClickListener {
            if (logo[position] == "wallet") {
                toggleWallet(viewHolder, walletList)
            } else if (logo[position] == "coin_purse") {
                toggleCoinPurse(viewHolder, coinPurseList)
            } else if (logo[position] == "wx") {
                // 微信取消点击
            } else {
                clickListener?.onItemClick(viewHolder.itemView, viewHolder.adapterPosition)
            }
        }

        // Only "wx" hides the arrow; every other key, "coin_purse" included, shows it.
        if (logo[position] == "wallet") {
            // 钱包
            viewHolder.arrowView.visibility = View.VISIBLE
        } else if (logo[position] == "wx") {
            // 微信
            viewHolder.arrowView.visibility = View.GONE
        } else {
            // 其他
            viewHolder.arrowView.visibility = View.VISIBLE
        }
    }

    /**
     * 钱包
     */
    @SuppressLint("WrongConstant")
    private fun toggleWallet(holder: ViewHolder, wallets: List<WalletX>?) {
        // Both branches install a new WalletAdapter instead of updating the old one. For example,
        // two WalletX entries give two aliases and two amounts, so the nested list shows two rows;
        // the other branch passes empty lists, which leaves zero rows.
        val context = holder.itemView.context

        if (isWalletCollapsed) {
            val walletAdapter = WalletAdapter()
            val aliases = mutableListOf<String>()
            val amounts = mutableListOf<String>()
            wallets?.let {
                for (wallet in wallets) {
                    aliases.add(wallet.vaccAlias)
                    amounts.add(wallet.amount)
                }
            }

            walletAdapter.setData(aliases, amounts)
            holder.recyclerView.adapter = walletAdapter
            // The arrow drawable tracks the state: ic_expand after filling, comp_arrow after
            // emptying.
            holder.arrowView.background = ContextCompat.getDrawable(context, R.drawable.ic_expand)
            isWalletCollapsed = false
        } else {
            val walletAdapter = WalletAdapter()
            val aliases = listOf<String>()
            val amounts = listOf<String>()
            walletAdapter.setData(aliases, amounts)
            holder.recyclerView.adapter = walletAdapter
            holder.arrowView.background = ContextCompat.getDrawable(context, R.drawable.comp_arrow)
            isWalletCollapsed = true
        }
    }

    /**
     * 零钱
     */
    @SuppressLint("WrongConstant")
    private fun toggleCoinPurse(holder: ViewHolder, coinPurse: List<WalletX>?) {
        // This follows the same fill-or-empty flow as toggleWallet, driven by isCoinPurseCollapsed and the
        // coin purse list.
        val context = holder.itemView.context

        if (isCoinPurseCollapsed) {
            val walletAdapter = WalletAdapter()
            val aliases = mutableListOf<String>()
            val amounts = mutableListOf<String>()
            coinPurse?.let {
                for (wallet in coinPurse) {
                    aliases.add(wallet.vaccAlias)
                    amounts.add(wallet.amount)
                }
            }
            walletAdapter.setData(aliases, amounts)
            holder.recyclerView.adapter = walletAdapter
            holder.arrowView.background = ContextCompat.getDrawable(context, R.drawable.ic_expand)
            isCoinPurseCollapsed = false
        } else {
            val walletAdapter = WalletAdapter()
            val aliases = listOf<String>()
            val amounts = listOf<String>()
            walletAdapter.setData(aliases, amounts)
            holder.recyclerView.adapter = walletAdapter
            holder.arrowView.background = ContextCompat.getDrawable(context, R.drawable.comp_arrow)
            isCoinPurseCollapsed = true
        }
    }

    @SuppressLint("WrongConstant")
    private fun bindLogo(holder: ViewHolder, position: Int) {
        // "wallet", "coin_purse" and "wx" map to bundled drawables set as the view background. A
        // key starting with "http" is loaded by Glide, with sdk_card shown until the image
        // arrives.
        val context = holder.itemView.context
        Glide.with(holder.itemView).clear(holder.logoView)
        holder.logoView.setImageDrawable(null)
        holder.logoView.background = null

        if (logo[position] == "wallet") {
            holder.logoView.background = ContextCompat.getDrawable(context, R.drawable.wallet)
        } else if (logo[position] == "coin_purse") {
            holder.logoView.background =
                ContextCompat.getDrawable(context, R.drawable.change_wallet)
        } else if (logo[position] == "wx") {
            holder.logoView.background = ContextCompat.getDrawable(context, R.drawable.we_chat)
        } else if (logo[position].startsWith("http")) {
            // 网络url
            Glide.with(holder.itemView)
                .load(logo[position])
                .placeholder(R.drawable.sdk_card)
                .into(holder.logoView)
        }
    }

    /**
     * Replaces any earlier listener, since only one is kept.
     */
    fun setOnItemClickListener(itemClickListener: OnItemClickListener2) {
        this.clickListener = itemClickListener
    }
}
