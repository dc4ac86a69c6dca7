/*
 * Contract for gateway requests answered through either a string callback or a model callback with
 * a target class, and for running the key handshake.
 */
package com.jalbenex.pay.network;

import android.content.Context;

import com.jalbenex.pay.network.callback.RequestModelCallBack;
import com.jalbenex.pay.network.callback.RequestStringCallBack;

import java.util.Map;

public interface RequestManager {

    void doRequest(Context context, String path, Map params, Map headers, RequestStringCallBack callback, boolean isMergeJsonStr);

    <T> void doRequest(Context context, String path, Map params, Map headers, RequestModelCallBack callback, final Class<T> clazz, boolean isMergeJsonStr);

    void shakeHands(Context context, Map headers, RequestStringCallBack callback);
}
