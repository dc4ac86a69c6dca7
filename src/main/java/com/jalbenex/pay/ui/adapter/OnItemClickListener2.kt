/*
 * Receives the clicked row view and its adapter position.
 */
package com.jalbenex.pay.ui.adapter

import android.view.View

fun interface OnItemClickListener2 {
    // 点击方法将被调用
    fun onItemClick(view: View, position: Int)
}
