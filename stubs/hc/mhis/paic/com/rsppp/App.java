// Stand-in for the Ping An social-security SDK's application holder (hc.mhis.paic.com.rsppp), which no registry serves.
package hc.mhis.paic.com.rsppp;

import android.app.Application;

public class App {
    private static Application app;

    public static void setApp(Application application) {
        app = application;
    }
}
