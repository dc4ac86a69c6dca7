// Stand-in for JPush's common service base (cn.jpush.android.service, not served): with no JPush SDK nothing binds it.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
