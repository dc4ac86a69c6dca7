/* Stand-in for the CFCA-style secure keyboard SDK (com.lorvatix.mobile): how keys are shuffled. */
package com.lorvatix.mobile.sipkeyboard;

public enum DisorderType {
    NONE
}
