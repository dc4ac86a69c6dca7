// Stand-in for the Agricultural Bank of China pay helper (bank.abc.client), which no registry serves.
// The bank's app is never installed here: isInstalled answers false and startPay opens nothing (unpaid).
package bank.abc.client;

import android.content.Context;

public class AbcPayHelper {
    public static boolean isInstalled(Context context) {
        return false;
    }

    public static void startPay(Context context, String packageName, String className, String method, String tokenId) {
    }
}
