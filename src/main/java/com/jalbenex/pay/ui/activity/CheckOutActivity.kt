/*
 * Runs the checkout screen. onCreate puts the ChannelDetailsData from the launch intent into the
 * in-memory cache under "channel_params", shows a CheckOutFragment and registers a local broadcast
 * receiver. onDestroy unregisters that receiver. An exit broadcast finishes the activity. A
 * user-info-updated broadcast reports a payment failure, but only while the cached
 * "IS_PAY_FAILURE_UPDATE_INFO" flag is true. The back key is ignored.
 */
package com.jalbenex.pay.ui.activity

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.blankj.utilcode.util.CacheMemoryStaticUtils
import com.jalbenex.pay.R
import com.jalbenex.pay.base.TFBaseActivity
import com.jalbenex.pay.broadcast.LocalBroadcastReceiver
import com.jalbenex.pay.presenter.entity.ChannelDetailsData
import com.jalbenex.pay.ui.fragment.CheckOutFragment
import com.jalbenex.pay.utils.PayResultUtils

class CheckOutActivity : TFBaseActivity() {
    lateinit var localReceiver: LocalBroadcastReceiver
    /**
     * The fragment is replaced only while the back stack is empty, so a fragment pushed onto the
     * stack is not swapped out; the replace itself is not added to the back stack.
     */
    private fun showFragment(fragment: Fragment) {
        if (supportFragmentManager.backStackEntryCount == 0) {
            supportFragmentManager.beginTransaction().run {
                replace(R.id.tf_fragment_container, fragment)
                commit()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.tf_activity_check_out)
        // The channel data goes into the process-wide cache instead of fragment arguments, so any
        // class can read it by key; a missing extra stores null.
        CacheMemoryStaticUtils.put("channel_params", intent.getParcelableExtra("channel_params") as ChannelDetailsData?)
        showFragment(CheckOutFragment())
        registerLocalReceiver()
    }

    override fun onDestroy() {
        // This relies on registerLocalReceiver having run in onCreate, because localReceiver is
        // lateinit.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(localReceiver)
        super.onDestroy()
    }

    private fun registerLocalReceiver() {
        val localBroadcastManager = LocalBroadcastManager.getInstance(this)
        val filter = IntentFilter()
        filter.addAction("android.intent.action.EXIT_PAY_SDK")
        filter.addAction("android.intent.action.updateUserInfoSuccess")
        // Any action other than the two added to the filter is ignored.
        localReceiver = LocalBroadcastReceiver { intent: Intent ->
            when (intent.action) {
                "android.intent.action.EXIT_PAY_SDK" -> finish()
                "android.intent.action.updateUserInfoSuccess" ->
                    if (CacheMemoryStaticUtils.get("IS_PAY_FAILURE_UPDATE_INFO", false)) {
                        PayResultUtils.payFailure()
                    }
            }
        }
        localBroadcastManager.registerReceiver(localReceiver, filter)
    }

    /**
     * The empty body keeps the system back press from finishing the checkout screen.
     */
    override fun onBackPressed() {
        // 屏蔽返回键
    }

    companion object {
        /**
         * Passes the channel data as the "channel_params" extra that onCreate reads back.
         */
        @JvmStatic
        fun start(context: Context, entity: ChannelDetailsData) {
            context.startActivity(
                Intent(
                    context, CheckOutActivity::class.java
                ).putExtra(
                    "channel_params", entity
                )
            )
        }
    }
}
