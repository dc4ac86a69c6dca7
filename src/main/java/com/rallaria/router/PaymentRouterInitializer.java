package com.rallaria.router;

import android.app.Activity;

import java.util.Map;

/**
 * Maps the payment routes to their activities.
 */
@SuppressWarnings("unchecked")
public class PaymentRouterInitializer implements RouterInitializer {
    static {
        // Registers on class load; these routes resolve only after that.
        Router.register(new PaymentRouterInitializer());
    }

    @Override
    public void init(Map<String, Class<? extends Activity>> routes) {
        // This key uses the prefixed form while "paySuccess" does not; helpers must pass the exact
        // string.
        routes.put("dcb://payment/submitOrder", cn.fenrator.dcb.payment.activity.PaymentActivity.class);
        routes.put("paySuccess", cn.fenrator.dcb.payment.activity.PaySuccessActivity.class);
    }
}
