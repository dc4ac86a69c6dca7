/*
 * Applies one fixed setup to a CFCA grid password field: a numeric keypad in fixed key order with
 * encrypted input, a done key, and no sound, animation or echo of the last character typed.
 */
package com.jalbenex.pay.utils

import com.lorvatix.mobile.sipedit.grid.GridSipEditText
import com.lorvatix.mobile.sipkeyboard.DisorderType
import com.lorvatix.mobile.sipkeyboard.SIPKeyboardType
import com.jalbenex.pay.R

object PasswordKeyboardUtils {
    fun initKeyboard(sipEditText: GridSipEditText) {
        // Every setter runs on the field that was passed in, so the caller's instance is changed
        // in place and nothing is returned.
        sipEditText.apply {
                setStorkeWidth(1) //数字键盘格子之间的横竖线宽度
                setOutputValueType(2) //输出值类型
                setKeyAnimation(false) //关闭按键动画
                setDisorderType(DisorderType.NONE) //按键不乱序
                setGridColor(R.color.tfb_line_gray) //数字键盘间隔线颜色
                setGridStyle(GridSipEditText.GridStyle.GRID) //键盘样式
                setSipKeyBoardType(SIPKeyboardType.SIP_KEYBOARD_TYPE_NUMBER) //键盘类型
                setEncryptState(true) //加密表现
                setDoneKeyDisplay(true) //显示确定按钮
                setLastCharacterShown(false) //不显示最后输入的字符
                setHasButtonClickSound(false) //关闭按键声音
                setCipherType(0) //加密类型
            }
    }
}
