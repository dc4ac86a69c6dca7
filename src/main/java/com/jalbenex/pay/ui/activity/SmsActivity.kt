/*
 * Shows the SMS verification screen. onCreate reads a TFCheckPwdBackBean from the in-memory cache
 * under "KEY_CHECK_PWD" and passes its phone number and remaining time to a ValidateCodeFragment
 * as arguments. start opens it with no extras, so the bean must be cached before start is called.
 */
package com.jalbenex.pay.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.CacheMemoryStaticUtils
import com.jalbenex.pay.R
import com.jalbenex.pay.base.TFBaseActivity
import com.jalbenex.pay.presenter.entity.TFCheckPwdBackBean
import com.jalbenex.pay.ui.fragment.ValidateCodeFragment

class SmsActivity : TFBaseActivity() {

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
        setContentView(R.layout.tf_activity_sms)
        // The non-null cast throws if nothing is cached under "KEY_CHECK_PWD" or the entry has a
        // different type.
        val checkPwdbackBean = CacheMemoryStaticUtils.get(
            "KEY_CHECK_PWD"
        ) as TFCheckPwdBackBean
        val validateCodeFragment = ValidateCodeFragment()
        // The keys "KEY_PARAM_PHONE" and "KEY_REST_TIME" are the names the fragment must use to
        // read these values.
        val argument = Bundle()
        argument.putString("KEY_PARAM_PHONE", checkPwdbackBean.phone)
        argument.putInt("KEY_REST_TIME", checkPwdbackBean.rest_time)
        validateCodeFragment.arguments = argument
        showFragment(validateCodeFragment)
    }

    companion object Launcher {
        @JvmStatic
        fun start(context: Context) {
            context!!.startActivity(
                Intent(context, SmsActivity::class.java)
            )

        }
    }
}
