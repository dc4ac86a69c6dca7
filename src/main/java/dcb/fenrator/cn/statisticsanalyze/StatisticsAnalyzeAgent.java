/*
 * Wraps the Umeng analytics agent so that one call turns on debug logging, sets the normal
 * scenario type and starts analytics with a fixed configuration.
 */
package dcb.fenrator.cn.statisticsanalyze;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

public class StatisticsAnalyzeAgent extends MobclickAgent {

    public static void setDebugMode(Context context, boolean debug) {
        MobclickAgent.setDebugMode(debug);
        MobclickAgent.setScenarioType(context,
                MobclickAgent.EScenarioType.E_UM_NORMAL);
        // Every call builds a new config with a fixed app key and the dcb channel, and then starts
        // the agent.
        MobclickAgent.UMAnalyticsConfig config = new MobclickAgent.UMAnalyticsConfig(context, "YOUR_UMENG_APP_KEY", "dcb");
        MobclickAgent.startWithConfigure(config);
    }

}
