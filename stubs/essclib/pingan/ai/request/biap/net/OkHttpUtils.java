// Stand-in for the Ping An ESSC SDK's shared HTTP client (essclib.pingan.ai.request.biap.net, not served).
package essclib.pingan.ai.request.biap.net;

import okhttp3.OkHttpClient;

public class OkHttpUtils {
    private static OkHttpClient client;

    public static synchronized void init() {
        if (client == null) {
            client = new OkHttpClient();
        }
    }

    public static OkHttpClient getClient() {
        init();
        return client;
    }
}
