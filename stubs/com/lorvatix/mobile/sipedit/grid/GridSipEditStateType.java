/* Stand-in for the CFCA-style secure keyboard SDK (com.lorvatix.mobile): the grid field's keyboard state. */
package com.lorvatix.mobile.sipedit.grid;

public enum GridSipEditStateType {
    KEYBOARD_SHOWN, KEYBOARD_HIDDEN
}
