/*
 * Gives no-op bodies for every callback of the GridSipEditText listener interface a_2, so a
 * subclass overrides only those it needs.
 */
package com.jalbenex.pay.ui.fragment

import com.lorvatix.mobile.sipedit.grid.GridSipEditStateType
import com.lorvatix.mobile.sipedit.grid.GridSipEditText
import com.lorvatix.mobile.sipedit.grid.a_2

/**
 * Listener with empty implementations of all callbacks.
 */
open class EmptyGridSipEditListener : a_2 {

    /**
     * Every override ignores its arguments, including null ones.
     */
    override fun b(text: GridSipEditText?) {

    }

    override fun f(text: GridSipEditText?) {

    }

    override fun g(text: GridSipEditText?) {

    }

    override fun j(text: GridSipEditText?, i: Int) {

    }

    override fun o(type: GridSipEditStateType?) {

    }

    override fun q(text: GridSipEditText?, i: Int) {

    }

}
