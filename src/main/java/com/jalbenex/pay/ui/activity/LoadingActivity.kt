/*
 * Shows a LoadingFragment in the fragment container of the tf_activity_sms layout. start opens it
 * from any Context and passes no extras.
 */
package com.jalbenex.pay.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.jalbenex.pay.R
import com.jalbenex.pay.base.TFBaseActivity
import com.jalbenex.pay.ui.fragment.LoadingFragment

class LoadingActivity : TFBaseActivity() {

    private fun showFragment(fragment: Fragment) {
        // The fragment is replaced only while the back stack is empty; the replace is not added to
        // the back stack.
        if (supportFragmentManager.backStackEntryCount == 0) {
            supportFragmentManager.beginTransaction().run {
                replace(R.id.tf_fragment_container, fragment)
                commit()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.tf_activity_sms)
        showFragment(LoadingFragment())
    }

    companion object Launcher {
        @JvmStatic
        fun start(context: Context) {
            context!!.startActivity(
                Intent(context, LoadingActivity::class.java)
            )
        }
    }

}
