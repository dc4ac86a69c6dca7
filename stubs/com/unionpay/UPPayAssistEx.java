// Stand-in for the UnionPay payment control (com.unionpay.UPPayAssistEx), which no registry serves.
// There is no UnionPay plugin here: startPay opens nothing, so the order stays unpaid.
package com.unionpay;

import android.content.Context;

public class UPPayAssistEx {
    public static final int PLUGIN_VALID = 0;
    public static final int PLUGIN_NOT_FOUND = -1;

    public static int startPay(Context context, String spId, String sysProvider, String orderInfo, String mode) {
        return PLUGIN_NOT_FOUND;
    }
}
