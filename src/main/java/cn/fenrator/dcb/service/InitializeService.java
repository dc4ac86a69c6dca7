package cn.fenrator.dcb.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import cn.fenrator.dcb.common.ServerUrls;
import cn.fenrator.dcb.news.manager.NewsManager;
import cn.fenrator.dcb.socket.SocketClient;

import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import ly.count.android.sdk.Countly;
import ly.count.android.sdk.CountlyConfig;

/**
 * Starts the data-collecting SDKs once the user has agreed to the privacy terms: Countly and
 * SensorsData, both reporting to ServerUrls.getCollectUrl; loads the news columns and opens the push socket.
 */
public class InitializeService extends IntentService {

    public InitializeService() {
        super("InitializeService");
    }

    public static void start(Context context) {
        context.startService(new Intent(context, InitializeService.class));
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (!Countly.sharedInstance().isInitialized()) {
            Countly.sharedInstance().init(new CountlyConfig(getApplication(), "YOUR_COUNTLY_APP_KEY", ServerUrls.getCollectUrl()));
        }
        SensorsDataAPI.startWithConfigOptions(getApplication(), new SAConfigOptions(ServerUrls.getCollectUrl()));
        NewsManager.getInstance().initialize(getApplication());
        // the push channel (DcbApplication.finishLoadConfigData); released in onTerminate, which also runs only after consent
        SocketClient.getInstance();
    }
}
