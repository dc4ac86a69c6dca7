/*
 * Shows a simple list of account rows, each pairing the alias and the amount found at the same
 * index in two parallel lists. ItemAdapter creates a new instance each time it fills or empties a
 * nested list.
 */
package com.jalbenex.pay.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.StringUtils
import com.jalbenex.pay.R

class WalletAdapter : RecyclerView.Adapter<WalletAdapter.ViewHolder>() {

    /**
     * These are lateinit, so setData must run before the list is measured or bound. fee needs at
     * least as many entries as alias, because the count comes from alias alone.
     */
    private lateinit var alias: List<String>
    private lateinit var fee: List<String>

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameView: TextView = itemView.findViewById(R.id.tv_name)
        val priceView: TextView = itemView.findViewById(R.id.tv_item_price)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(alias: List<String>, fee: List<String>) {
        this.alias = alias
        this.fee = fee
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.tf_pay_item, parent, false)
        return ViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return alias.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.nameView.text = alias[position]
        holder.priceView.text = StringUtils.getString(R.string.rmb_str, fee[position])
    }
}
