/* Stand-in for the CFCA-style secure keyboard SDK (com.lorvatix.mobile): fills its sealed-input record (i_2). */
package com.lorvatix.mobile.sipkeyboard;

public final class SipResults {
    public static i_2 of(String encryptedValue, String clientRandom) {
        i_2 result = new i_2();
        result.b(encryptedValue);
        result.d(clientRandom);
        return result;
    }
}
