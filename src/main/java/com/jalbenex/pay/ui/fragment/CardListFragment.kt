/*
 * Lists quick-pay cards once the view exists. The ChannelDetailsData from CacheMemoryStaticUtils.get under
 * "channel_params" supplies the add-card URL, passed to CacheMemoryStaticUtils.put under "KEY_ADD_CARD", and the card
 * list handed to CardAdapter on the RecyclerView. The cancel button pops the back stack.
 */
package com.jalbenex.pay.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.CacheMemoryStaticUtils
import com.jalbenex.pay.R
import com.jalbenex.pay.base.TFBaseFragment
import com.jalbenex.pay.presenter.entity.CardInfo
import com.jalbenex.pay.presenter.entity.ChannelDetailsData
import com.jalbenex.pay.ui.adapter.CardAdapter

class CardListFragment : TFBaseFragment() {

    private fun bindCardList() {
        val paymentDetail = CacheMemoryStaticUtils.get("channel_params") as ChannelDetailsData

        (view?.findViewById<View>(R.id.btn_cancel) as ImageButton).setOnClickListener {
            activity.supportFragmentManager.popBackStack()
        }
        CacheMemoryStaticUtils.put("KEY_ADD_CARD", paymentDetail.channel_details.quick_pay?.addCardUrl)
        // setup RecyclerView
        val totalList: List<CardInfo>? = paymentDetail.channel_details.quick_pay?.cardInfoList
        // With no attached context the adapter is null and the list shows nothing; with one, the
        // card list must be non-null and a MutableList, or the assertion or cast throws.
        val adapter = context?.let {
            CardAdapter(totalList!! as MutableList<CardInfo>, it)
        }
        (view?.findViewById<View>(R.id.recycler_view) as RecyclerView).adapter = adapter
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.tf_fragment_card_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindCardList()
    }
}
