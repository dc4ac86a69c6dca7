/*
 * Runs the same polling loop as its layout's sibling screen, driven by a main-thread handler.
 * Creating the view builds the presenter and sends the first message. Each message queries the
 * result for the "transaction_id" value from CacheMemoryStaticUtils.get and schedules the next one a second later. A
 * reply with a final state, or reaching the fifth tick, goes to PayResultUtils.invoke, and
 * destroying the fragment removes queued messages.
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

class LoadingFragment : TFBaseFragment(), QueryPayResultView {
    companion object {}

    override fun onNetWorkError() {

    }
    /**
     * Ticks start immediately, so counts 1 to 4 each query roughly a second apart, and count 5
     * ends the loop with invoke(3) and no query.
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
                // Scheduling first keeps the loop alive even when a query gets no reply.
                sendEmptyMessageDelayed(1,1000)
                var out_trade_no=CacheMemoryStaticUtils.get("transaction_id", "")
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
        // Only a state other than 3 ends polling, and that state is forwarded.
        if(data.trade_state!=3 && !resultDelivered){
            resultDelivered=true
            handler.removeCallbacksAndMessages(null)
            PayResultUtils.invoke(data.trade_state)
        }
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.tf_fragment_loading, container, false)
        initPresenter()
        // initPresenter has to come first, because the first tick uses the lateinit presenter.
        handler.sendEmptyMessage(1)
        return root
    }
    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
