/*
 * Keeps one websocket connection that pushes payment results. connect builds a socket for the
 * given URL, turns each incoming text into a TFPayBackBean through k.c and hands it to the
 * listener on the activity's UI thread. A close with any code other than 1000 posts message 1 to a
 * main-looper handler two seconds later. disconnect clears the handler's queue before closing with
 * code 1000; a socket still connecting then reports another code, and its message finds no socket
 * and does nothing.
 */
package com.jalbenex.pay.websocket;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.blankj.utilcode.util.GsonUtils;
import com.jalbenex.pay.presenter.entity.TFPayBackBean;
import com.jalbenex.pay.utils.Logger;
import com.jalbenex.pay.utils.TFHttpUtil;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.framing.CloseFrame;
import org.java_websocket.handshake.ServerHandshake;

import java.net.URI;

public class PayWebSocketManager {

    private static final String TAG = "b";

    /**
     * Prefix that ends in token=, so a caller appends the token; connect itself uses its url
     * argument unchanged.
     */
    public static final String WS_URL = TFHttpUtil.getWsMainUrl()
            + "tianfupay/websocket/connect?token=";

    private static final PayWebSocketManager INSTANCE = new PayWebSocketManager();

    // Keeps retrying every 2 seconds after an abnormal close
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Only message 1 is handled: it calls reconnect, then queues itself again after 2000 ms while
            // isClosed returns true, so the loop stops once it returns false or disconnect clears the
            // queue. It always works on whichever socket the field holds at that moment.
            if (msg.what == 1 && webSocket != null) {
                webSocket.reconnect();
                if (webSocket.isClosed()) {
                    handler.sendEmptyMessageDelayed(1, 2000);
                }
            }
        }
    };

    private WebSocketClient webSocket;

    public static PayWebSocketManager getInstance() {
        return INSTANCE;
    }

    private PayWebSocketManager() {
    }

    public void connect(final Activity activity, String url, final PayResultListener listener) {
        Logger.d(TAG, "url " + url);

        webSocket = new WebSocketClient(URI.create(url)) {

            @Override
            public void onOpen(ServerHandshake handshakedata) {
                Logger.d(TAG, "onOpen: " + handshakedata.getHttpStatus() + " " + handshakedata.getHttpStatusMessage());
                webSocket.send("hello world");
            }

            @Override
            public void onMessage(String message) {
                Logger.d(TAG, "onMessage: " + message);
                final TFPayBackBean payBean = GsonUtils.fromJson(message, TFPayBackBean.class);
                // The bean is built on the callback's thread and then posted, so the listener
                // always runs on the activity's UI thread.
                activity.runOnUiThread(() -> deliver(listener, payBean));
            }

            @Override
            public void onClose(int code, String reason, boolean remote) {
                Logger.d(TAG, "onClose: " + code + "/" + reason);
                // Code 1000 is the WebSocket normal-closure code that disconnect sends, so it
                // causes no retry; any other code, such as 1006, starts the two-second loop.
                if (code != CloseFrame.NORMAL) {
                    handler.sendEmptyMessageDelayed(1, 2000);
                }
            }

            @Override
            public void onError(Exception ex) {
                Logger.d(TAG, "onError: " + ex.getMessage());
            }

            private void deliver(PayResultListener listener, TFPayBackBean backBean) {
                listener.onPayResult(backBean);
            }
        };
        webSocket.connect();
    }

    public void disconnect() {
        // Clearing the queue first stops a pending message from reaching the socket after it is
        // closed and set to null.
        handler.removeCallbacksAndMessages(null);

        if (webSocket != null) {
            webSocket.close(CloseFrame.NORMAL, "bye");
            webSocket = null;
        }
    }
}
