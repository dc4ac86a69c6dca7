/*
 * Polls for a payment result on the main thread once the layout is inflated. onCreateView creates
 * the presenter and posts the first message. Each handled message reschedules itself a second
 * later and queries with the value CacheMemoryStaticUtils.get returns for "transaction_id". This goes on until
 * onQueryPayResult or the fifth tick hands a state to PayResultUtils.invoke. onDestroy clears any
 * pending message.
 */
package com.jalbenex.pay.ui.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.blankj.utilcode.util.CacheMemoryStaticUtils
import com.jalbenex.pay.R
import com.jalbenex.pay.base.TFBaseFragment
import com.jalbenex.pay.callback.QueryPayResultView
import com.jalbenex.pay.presenter.entity.TFQueryPayResultBackBean
import com.jalbenex.pay.presenter.imp.TFPayResultPresenter
import com.jalbenex.pay.utils.PayResultUtils

class LoadingExtFragment: TFBaseFragment(),QueryPayResultView {
    companion object {}

    override fun onNetWorkError() {

    }
    /**
     * The first tick runs at once, so counts 1 to 4 each send one query about a second apart, and
     * count 5 stops with invoke(3) without querying.
     */
    private var pollCount=0
    private var resultDelivered=false
    // polls the pay result once a second, gives up after five attempts
    private val handler= object : Handler(Looper.getMainLooper()){
        override fun handleMessage(msg: Message) {
            if (msg.what==1){
                pollCount++
                if (pollCount==5){
                    removeCallbacksAndMessages(null)
                    resultDelivered=true
                    PayResultUtils.invoke(3)
                    return
                }
                // Rescheduled before querying, so polling goes on even if a query never calls
                // back.
                sendEmptyMessageDelayed(1,1000)
                var out_trade_no=CacheMemoryStaticUtils.get("transaction_id","")
                resultPresenter.queryPayResult(out_trade_no)
            }
        }
    }
    private lateinit var resultPresenter:TFPayResultPresenter
    private fun initPresenter() {
        resultPresenter=TFPayResultPresenter(activity,this)
        this.addPresenters(resultPresenter) //绑定生命周期
    }
    override fun onQueryPayResult(data: TFQueryPayResultBackBean) {
        // Any state other than 3 stops the ticks and is passed on, while 3 keeps polling.
        if(data.trade_state!=3 && !resultDelivered){
            resultDelivered=true
            handler.removeCallbacksAndMessages(null)
            PayResultUtils.invoke(data.trade_state)
        }
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.tf_count_time_pay, container, false)
        initPresenter()
        // Must follow initPresenter, because handleMessage reads the lateinit presenter on this
        // first tick.
        handler.sendEmptyMessage(1)
        return root
    }
    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
