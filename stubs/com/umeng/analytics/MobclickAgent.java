// Stand-in for Umeng analytics (com.umeng.analytics, not served): keeps the settings it is given and sends nothing.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    static boolean debug;
    static EScenarioType scenarioType = EScenarioType.E_UM_NORMAL;
    static UMAnalyticsConfig config;

    public enum EScenarioType {E_UM_NORMAL, E_UM_GAME}

    public static class UMAnalyticsConfig {
        public final Context context;
        public final String appKey;
        public final String channel;

        public UMAnalyticsConfig(Context context, String appKey, String channel) {
            this.context = context;
            this.appKey = appKey;
            this.channel = channel;
        }
    }

    public static void setDebugMode(boolean isDebug) {
        debug = isDebug;
    }

    public static void setScenarioType(Context context, EScenarioType type) {
        scenarioType = type;
    }

    public static void startWithConfigure(UMAnalyticsConfig umConfig) {
        config = umConfig;
    }
}
