/*
 * Static factories for the payment builders, each call returning a fresh instance for submitOrder
 * or paySuccess.
 */
package com.rallaria.router;

public class PaymentRouterHelper {

    public static PaymentActivityHelper getPaymentActivityHelper() {
        return new PaymentActivityHelper();
    }

    public static PaySuccessActivityHelper getPaySuccessActivityHelper() {
        return new PaySuccessActivityHelper();
    }
}
