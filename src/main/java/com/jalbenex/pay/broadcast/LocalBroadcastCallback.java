package com.jalbenex.pay.broadcast;

import android.content.Intent;

/** Receives the SDK's in-process broadcasts (LocalBroadcastReceiver). */
public interface LocalBroadcastCallback {
    void onIntent(Intent intent);
}
