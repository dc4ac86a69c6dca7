package com.jalbenex.pay.config;

/** The payment SDK's server environment: 0 production, 1 test. */
public class PayNetworkConfig {
    private static int currentEnv = 0;

    public static void setCurrentEnv(int env) {
        currentEnv = env;
    }

    public static int getCurrentEnv() {
        return currentEnv;
    }
}
