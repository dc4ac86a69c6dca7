/* Stand-in for the CFCA-style secure keyboard SDK (com.lorvatix.mobile): the keyboard's layout. */
package com.lorvatix.mobile.sipkeyboard;

public enum SIPKeyboardType {
    SIP_KEYBOARD_TYPE_NUMBER
}
